/*
 * Starts the program through FrameDriver and checks the state the start leaves. The main window is
 * showing and stored in PTScripter.frame, and ComponentLocator holds a session and an empty
 * document. The first view item is disabled, and the copy is unregistered with its trial timer
 * running.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PTScripterTest {

    @Test
    public void startShowsTheMainWindowWithItsDocumentAndSession() throws Exception {
        // the message bundle's name is hidden: loadBundle fails and the start shows its error message (answered)
        MainFrame frame = FrameDriver.start();
        assertSame(frame, PTScripter.frame);
        assertTrue(frame.isShowing());
        assertNotNull(ComponentLocator.getSession());
        assertEquals(0, ComponentLocator.getSettings().getTotalEntries());
        assertFalse(frame.viewItem1.isEnabled());     // no pages to switch to yet
        // the licence check fails (no stored licence): unregistered, the trial timer runs
        assertFalse(AppControl.isActive());
        assertTrue(AppControl.isRunning());
    }
}
