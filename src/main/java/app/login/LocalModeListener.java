/*
 * Forwards each action event to the login dialog's onLocalSelected handler so that dialog can
 * react to the local choice.
 */
package app.login;

import java.awt.event.ActionEvent;

class LocalModeListener implements java.awt.event.ActionListener {
  private final LoginDialog window;

  LocalModeListener(LoginDialog window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae) {
    window.onLocalSelected(ae);
  }
}
