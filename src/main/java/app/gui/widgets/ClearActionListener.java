/*
 * Passes each action event to FileListPanel.onClearClicked, so the handling lives in the panel;
 * the listener keeps no state.
 */
package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ClearActionListener implements ActionListener {

    private final FileListPanel panel;

    ClearActionListener(FileListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onClearClicked(e);
    }
}
