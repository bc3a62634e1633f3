/*
 * Routes each action event from the cancel button to the owning chooser's cancelSelection,
 * ignoring the event object itself.
 */
package app.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelListener implements ActionListener {
  private final LocalizedFileChooser chooser;

  CancelListener(LocalizedFileChooser chooser) {
    this.chooser = chooser;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    this.chooser.cancelSelection();
  }
}
