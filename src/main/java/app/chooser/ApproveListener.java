/*
 * Forwards each action event from the approve button to the owning chooser's approve method,
 * passing the event along unchanged.
 */
package app.chooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApproveListener implements ActionListener {
  private final LocalizedFileChooser chooser;

  ApproveListener(LocalizedFileChooser chooser) {
    this.chooser = chooser;
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    this.chooser.approve(event);
  }
}
