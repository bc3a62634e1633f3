/*
 * Passes each action event to FileListPanel.onAddDirectoryClicked, so the handling lives in the
 * panel; the listener keeps no state of its own.
 */
package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddDirectoryActionListener implements ActionListener {

    private final FileListPanel panel;

    AddDirectoryActionListener(FileListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddDirectoryClicked(e);
    }
}
