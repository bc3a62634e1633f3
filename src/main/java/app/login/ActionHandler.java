package app.login;

import java.awt.event.ActionEvent;

class ActionHandler implements java.awt.event.ActionListener {
  private final LoginDialog window;

  ActionHandler(LoginDialog window) {
    this.window = window;
  }

  public void actionPerformed(ActionEvent ae) {
    window.onOkClicked(ae);
  }
}
