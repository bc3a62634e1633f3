package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Links help button action to editor panel's handler.
 */
class ToolbarHelpRelay implements ActionListener {
    private final EditorPanel target;
    ToolbarHelpRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolHAction(e);
    }
}
