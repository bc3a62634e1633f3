package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes the G tool button's action event to the parent panel.
 */
class TextBrowseListener implements ActionListener {
    private final EditorPanel target;
    TextBrowseListener(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        target.onToolIAction(e);
    }
}
