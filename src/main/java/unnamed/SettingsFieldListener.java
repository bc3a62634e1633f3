/*
 * Insertions and removals in a watched document both set flag 43 on the session that
 * ComponentLocator returns. Attribute-only changes set nothing.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the display settings page (flag 43) changed when the text of one of its fields changes.
 */
class SettingsFieldListener implements DocumentListener {
    public void insertUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();
        // In mode 0 a missing session turns the edit into a no-op, and the session is looked up
        // again before the flag is set.
        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }

            activeSession = ComponentLocator.getSession();
        }

        activeSession.setFlag(43, true);
    }

    /**
     * Repeats the insertUpdate steps, so deleting text also marks the page changed.
     */
    public void removeUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();
        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }

            activeSession = ComponentLocator.getSession();
        }

        activeSession.setFlag(43, true);
    }

    /**
     * Attribute changes leave the text as it was, so they do not mark the page changed.
     */
    public void changedUpdate(DocumentEvent documentEvent) {
    }
}
