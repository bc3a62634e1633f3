/*
 * Passes the cancel button's action events to LoginDialog.onCancelClicked; it holds only the
 * dialog reference.
 */
package app.login;

import java.awt.event.ActionEvent;

class CancelListener implements java.awt.event.ActionListener {
  private final LoginDialog window;

  CancelListener(LoginDialog window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae) {
    window.onCancelClicked(ae);
  }
}
