/*
 * Action listener that sends every action event to selectAllText on the ClipboardTextField given
 * at construction.
 */
package app.ui2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectAllActionListener implements ActionListener {
    private final ClipboardTextField m_field;
    SelectAllActionListener(ClipboardTextField field) {
        m_field = field;
    }
    public void actionPerformed(ActionEvent e) {
        m_field.selectAllText();
    }
}
