package app.gui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FourthActionListener implements ActionListener {

    private final FileListPanel panel;

    FourthActionListener(FileListPanel p) {
        this.panel = p;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        panel.onClearClicked(e);
    }
}
