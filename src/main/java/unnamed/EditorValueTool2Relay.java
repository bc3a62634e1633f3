/*
 * Keeps the EditorPanel it was built with and calls onValueTool2 on it for every action event,
 * passing the event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the action event of value tool button 2 to the parent panel.
 */
class EditorValueTool2Relay implements ActionListener {
    private final EditorPanel target;
    EditorValueTool2Relay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onValueTool2(e);
    }
}
