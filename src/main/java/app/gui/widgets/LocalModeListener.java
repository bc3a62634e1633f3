package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalModeListener implements ActionListener {
    private final FileChooserDialog dialog;

    LocalModeListener(FileChooserDialog dialog) {
        this.dialog = dialog;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        this.dialog.approve(actionEvent);
    }
}
