/*
 * Action listener that sends every action event to pasteClipboard on the ClipboardTextField given
 * at construction.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PasteActionListener implements ActionListener {
    private final ClipboardTextField m_field;
    PasteActionListener(ClipboardTextField field) {
        m_field = field;
    }
    public void actionPerformed(ActionEvent e) {
        m_field.pasteClipboard();
    }
}
