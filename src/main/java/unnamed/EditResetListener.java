package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Updates session state when the document text changes.
 */
class EditResetListener implements DocumentListener {
    public void insertUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();

        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }
            ComponentLocator.getSession().setFlag(44, true);
            activeSession = ComponentLocator.getSession();
        }

        activeSession.setDirty(false);
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();

        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }
            ComponentLocator.getSession().setFlag(44, true);
            activeSession = ComponentLocator.getSession();
        }

        activeSession.setDirty(false);
    }

    public void changedUpdate(DocumentEvent documentEvent) {
    }
}
