package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FirstActionListener implements ActionListener {

    private final FileListPanel panel;

    FirstActionListener(FileListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onAddClicked(e);
    }
}
