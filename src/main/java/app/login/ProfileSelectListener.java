/*
 * Passes item events from the profile chooser, for selection and deselection alike, to
 * LoginDialog.onProfileSelected.
 */
package app.login;

import java.awt.event.ItemEvent;

class ProfileSelectListener implements java.awt.event.ItemListener {
  private final LoginDialog window;

  ProfileSelectListener(LoginDialog window) {
    this.window = window;
  }

  public void itemStateChanged(ItemEvent ie) {
    window.onProfileSelected(ie);
  }
}
