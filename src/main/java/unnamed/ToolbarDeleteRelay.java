package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Sends delete event triggers to panel handler.
 */
class ToolbarDeleteRelay implements ActionListener {
    private final EditorPanel target;
    ToolbarDeleteRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolDAction(e);
    }
}
