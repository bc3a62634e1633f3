/*
 * Passes each action event to FileListPanel.onAddClicked, so the handling lives in the panel; the
 * listener keeps no state.
 */
package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AddActionListener implements ActionListener {

    private final FileListPanel panel;

    AddActionListener(FileListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddClicked(e);
    }
}
