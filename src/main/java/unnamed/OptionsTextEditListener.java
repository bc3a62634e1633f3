package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Reacts to text input for configuration values.
 */
class OptionsTextEditListener implements DocumentListener {
    public void insertUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();
        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }

            activeSession = ComponentLocator.getSession();
        }

        activeSession.setFlag(43, true);
    }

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

    public void changedUpdate(DocumentEvent documentEvent) {
    }
}
