/*
 * Forwards each action event, such as a button press, to the approve method of the file chooser
 * dialog it was created with.
 */
package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ApproveActionListener implements ActionListener {
    private final FileChooserDialog dialog;

    ApproveActionListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.approve(actionEvent);
    }
}
