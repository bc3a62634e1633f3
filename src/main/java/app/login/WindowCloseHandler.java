/*
 * Cancels the given login dialog through LoginDialog.cancelDialog when the user tries to close its
 * window.
 */
package app.login;

class WindowCloseHandler extends java.awt.event.WindowAdapter {
  private final LoginDialog window;

  WindowCloseHandler(LoginDialog window) {
    this.window = window;
  }

  @Override
  public void windowClosing(java.awt.event.WindowEvent e) {
    LoginDialog.cancelDialog(window);
  }
}
