/*
 * Keeps the EditorPanel it was built with and calls onValueTool5 on it for every action event,
 * passing the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of value tool button 5 to the parent panel.
 */
class EditorValueTool5Relay implements ActionListener {
    private final EditorPanel target;
    EditorValueTool5Relay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onValueTool5(e);
    }
}
