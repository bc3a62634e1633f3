package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the M tool button's action event to the parent panel.
 */
class ToolbarRelayM implements ActionListener {
    private final EditorPanel target;
    ToolbarRelayM(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolFAction(e);
    }
}
