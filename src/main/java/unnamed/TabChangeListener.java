/*
 * Passes every change event from the tab component it is registered on to
 * EditorPanel.onTabChanged, with no filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards tab changes to the page designer.
 */
class TabChangeListener implements ChangeListener {
    private final EditorPanel target;
    TabChangeListener(EditorPanel e) { target = e; }
    public void stateChanged(ChangeEvent e) {
        target.onTabChanged(e);
    }
}
