/*
 * Forwards each action event to the cancel method of the file chooser dialog it was created with.
 */
package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CancelActionListener implements ActionListener {
    private final FileChooserDialog dialog;

    CancelActionListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.cancel(actionEvent);
    }
}
