/*
 * Checks how the install page affects the session's flags. Typing into an install field sets flag
 * 44 until saveSettings clears it, and pressing install with only a path set stops at one message
 * box. Both tests first give ComponentLocator a fresh ActiveSession, and the page's edits show up
 * on that session.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JOptionPane;

import org.junit.Test;

/**
 * The install page (page 5). loadSettings stops at the document: SettingsStore keeps the install
 * settings under a hidden key (decryptString("")), so reading them throws ClassCastException. The install
 * stops in MainFrame.exportAll, whose first file has a hidden name (export code 9).
 */
public class ConfigPanelTest {

    @Test
    public void editingTheInstallFieldsMarksThePageAndSavingClearsTheMark() {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        ActiveSession session = new ActiveSession(null);
        ComponentLocator.setSession(session);
        ConfigPanel page = new ConfigPanel(null);

        // Setting the text changes the field's document, and that alone is expected to set flag 44
        // at once.
        page.targetField.setText("images");

        assertTrue(session.isFlagSet(44));
        assertFalse(session.isSaved());
        // Saving into a fresh SettingsStore clears flag 44 on the session passed in.
        page.saveSettings(new SettingsStore(), session);
        assertFalse(session.isFlagSet(44));
    }

    @Test
    public void anInstallWithoutANameStopsAtItsMessage() throws Exception {
        ActiveSession session = new ActiveSession(null);
        ComponentLocator.setSession(session);
        ConfigPanel page = new ConfigPanel(null);       // no MainFrame: the install must stop before it
        page.pathField.setText("out");

        // one message, answered; nothing thrown: the pending page edits are not flushed
        assertNull(FrameDriver.run(page.installButton::doClick, JOptionPane.OK_OPTION));
        // Flag 44, set when the path field was edited, is still set after the install stops.
        assertTrue(session.isFlagSet(44));
    }
}
