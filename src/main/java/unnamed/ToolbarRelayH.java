package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the H tool button's action event to the parent panel.
 */
class ToolbarRelayH implements ActionListener {
    private final EditorPanel target;
    ToolbarRelayH(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolJAction(e);
    }
}
