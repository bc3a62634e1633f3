package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes bold action event to parent panel.
 */
class ToolbarBoldRelay implements ActionListener {
    private final EditorPanel target;
    ToolbarBoldRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolBAction(e);
    }
}
