/*
 * Passes the OK button's action events to LoginDialog.onOkClicked; it holds only the dialog
 * reference.
 */
package app.login;

import java.awt.event.ActionEvent;

class OkListener implements java.awt.event.ActionListener {
  private final LoginDialog window;

  OkListener(LoginDialog window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae) {
    window.onOkClicked(ae);
  }
}
