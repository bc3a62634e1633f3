package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the N tool button's action event to the parent panel.
 */
class ToolbarRelayN implements ActionListener {
    private final EditorPanel target;
    ToolbarRelayN(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolGAction(e);
    }
}
