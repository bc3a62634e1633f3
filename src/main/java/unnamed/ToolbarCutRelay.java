package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Channels cut action execution request.
 */
class ToolbarCutRelay implements ActionListener {
    private final EditorPanel target;
    ToolbarCutRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolCAction(e);
    }
}
