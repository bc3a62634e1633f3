/*
 * Sets flag 42 on the session returned by ComponentLocator for every property change, whatever its
 * name.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Marks the page designer (flag 42) changed when one of its elements changes. The element
 * properties that the other pages' listeners watch go by hidden names; this one takes any change.
 */
class EditorPropertyListener implements PropertyChangeListener {
    public void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();

        // In mode 0 with no active session there is nothing to mark, so the event is dropped.
        if (ActiveSession.mode == 0 && activeSession == null) {
            return;
        }

        activeSession.setFlag(42, true);
    }
}
