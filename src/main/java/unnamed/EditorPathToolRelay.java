/*
 * Keeps the EditorPanel it was built with and calls onPathTool on it for every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the path tool button's action event to the parent panel.
 */
class EditorPathToolRelay implements ActionListener {
    private final EditorPanel target;
    EditorPathToolRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onPathTool(e);
    }
}
