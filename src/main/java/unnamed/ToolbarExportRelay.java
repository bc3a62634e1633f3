package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Relays export trigger to the editor panel.
 */
class ToolbarExportRelay implements ActionListener {
    private final EditorPanel target;
    ToolbarExportRelay(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolEAction(e);
    }
}
