/*
 * Text inserts and removals both run the same steps; changedUpdate, which reports attribute
 * changes, is ignored.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Marks the install page (flag 44) changed and the project unsaved when the text of one of its fields changes.
 */
class InstallFieldListener implements DocumentListener {
    public void insertUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();

        // In mode 0, a missing session means there is nothing to mark. Otherwise flag 44 is set
        // and the session is fetched again before setDirty.
        if (ActiveSession.mode == 0) {
            if (activeSession == null) {
                return;
            }
            ComponentLocator.getSession().setFlag(44, true);
            activeSession = ComponentLocator.getSession();
        }

        // Outside mode 0 no flag is set, and only setDirty(false) runs.
        activeSession.setDirty(false);
    }

    public void removeUpdate(DocumentEvent documentEvent) {
        ActiveSession activeSession = ComponentLocator.getSession();

        // Same steps as insertUpdate: in mode 0, flag 44 is set first and a missing session drops
        // the event.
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
