package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the select tool button's action event to the parent panel.
 */
class PathDocumentListener implements ActionListener {
    private final EditorPanel target;
    PathDocumentListener(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolAAction(e);
    }
}
