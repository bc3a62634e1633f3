/*
 * Keeps the EditorPanel it was built with and calls onLabelTool on it for every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the label tool button's action event to the parent panel.
 */
class EditorLabelToolRelay implements ActionListener {
    private final EditorPanel target;
    EditorLabelToolRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onLabelTool(e);
    }
}
