/*
 * Keeps the EditorPanel it was built with and calls onButtonTool on it for every action event.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the button tool button's action event to the parent panel.
 */
class EditorButtonToolRelay implements ActionListener {
    private final EditorPanel target;
    EditorButtonToolRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onButtonTool(e);
    }
}
