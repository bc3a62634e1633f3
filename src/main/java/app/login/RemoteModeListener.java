/*
 * Forwards each action event to the login dialog's onRemoteSelected handler so that dialog can
 * react to the remote choice.
 */
package app.login;

import java.awt.event.ActionEvent;

class RemoteModeListener implements java.awt.event.ActionListener {
  private final LoginDialog window;

  RemoteModeListener(LoginDialog window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae) {
    window.onRemoteSelected(ae);
  }
}
