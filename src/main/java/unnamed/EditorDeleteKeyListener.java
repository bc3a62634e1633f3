/*
 * Holds no state of its own: each action calls the static EditorPanel.removeSelectedFor with the
 * panel given at construction.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The DELETE key of the page canvas: removes the element that has the focus.
 */
class EditorDeleteKeyListener implements ActionListener {
    private final EditorPanel target;
    EditorDeleteKeyListener(EditorPanel e) { target = e; }
    public void actionPerformed(ActionEvent e) {
        EditorPanel.removeSelectedFor(target);
    }
}
