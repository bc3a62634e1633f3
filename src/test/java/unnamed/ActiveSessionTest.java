/*
 * Checks that an ActiveSession's numbered flags keep the project unsaved. A sync alone clears none
 * of the other set flags; after setDirty(true), the next sync clears them and the session counts
 * as saved.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActiveSessionTest {

    @Test
    public void pageChangesStayPendingUntilTheProjectIsSaved() {
        ActiveSession session = new ActiveSession(null);
        session.setFlag(42, true);           // an element of the page designer changed
        session.setFlag(45, true);           // the page list changed
        assertFalse(session.isSaved());
        session.setFlag(42, false);          // the designer wrote itself into the document
        // Only flag 42 has been cleared at this point, so flag 45 survives this sync.
        session.sync();
        assertTrue(session.isFlagSet(45));   // still unsaved: nothing else is cleared
        session.setDirty(true);              // saveAndCheck
        session.sync();
        assertFalse(session.isFlagSet(45));
        assertTrue(session.isSaved());
    }
}
