package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Job 17, the install page (page 5). loadSettings stops at the document, and so does the install:
 * SettingsStore keeps the install settings under a hidden key (decryptString("")), so reading them throws
 * ClassCastException in loadSettings, ensureDirectories, copyInstallFiles and DocumentExporter. The install
 * also needs the MainFrame (flushPending, exportAll), which a test cannot start: an unregistered start
 * arms the trial's exit timer.
 */
public class ConfigPanelTest {

    @Test
    public void editingTheInstallFieldsMarksThePageAndSavingClearsTheMark() {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        ActiveSession session = new ActiveSession(null);
        ComponentLocator.setSession(session);
        ConfigPanel page = new ConfigPanel(null);

        page.targetField.setText("images");

        assertTrue(session.isFlagSet(44));
        assertFalse(session.isSaved());
        page.saveSettings(new SettingsStore(), session);
        assertFalse(session.isFlagSet(44));
    }
}
