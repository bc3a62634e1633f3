/*
 * Keeps the EditorPanel it was built with and calls onSelectTool on it for every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the select tool button's action event to the parent panel.
 */
class EditorSelectToolRelay implements ActionListener {
    private final EditorPanel target;
    EditorSelectToolRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onSelectTool(e);
    }
}
