/*
 * Keeps the EditorPanel it was built with and calls onValueTool1 on it for every action event,
 * passing the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of value tool button 1 to the parent panel.
 */
class EditorValueTool1Relay implements ActionListener {
    private final EditorPanel target;
    EditorValueTool1Relay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onValueTool1(e);
    }
}
