/*
 * Builds SettingsPanel for an unregistered copy with a fresh session and checks its input rules.
 * The angle field keeps its last good value when given one over 360 or text that is not a number.
 * The upper limit slider caps the centre slider, whose value in turn becomes the upper slider's
 * minimum.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;

/**
 * The display settings (page 4). loadSettings stops at the document: SettingsStore keeps the page
 * settings under a hidden key (decryptString("")), so reading them throws ClassCastException.
 */
public class SettingsPanelTest {

    private ActiveSession session;
    private SettingsPanel page;

    @Before
    public void newPage() {
        AppControl.setActive(false);                    // an unregistered copy, as after the start
        session = new ActiveSession(null);
        ComponentLocator.setSession(session);
        page = new SettingsPanel();
    }

    @Test
    public void anAngleBeyond360IsRefusedAndTheOldValueRestored() {
        // A valid angle first, so the refusals have a good value to return to.
        enterAngle("90");
        assertEquals("90", page.angleField.getText());

        // The closer runs on its own thread and is started first, because the refusal's message
        // box may hold this thread until it is closed.
        closeTheMessageWhenShown();
        enterAngle("400");
        assertEquals("90", page.angleField.getText());

        closeTheMessageWhenShown();
        enterAngle("ninety");
        assertEquals("90", page.angleField.getText());
    }

    @Test
    public void theLimitSlidersBoundTheCentreSlider() {
        // Lowering the upper limit to 40 lowers the centre slider's maximum to match and raises
        // flag 43.
        page.upperSlider.setValue(40);
        assertEquals(40, page.centerSlider.getMaximum());
        assertTrue(session.isFlagSet(43));

        page.centerSlider.setValue(60);
        // The slider's model clamps 60 to its maximum of 40.
        assertEquals(40, page.centerSlider.getValue());
        // The centre value becomes the upper slider's minimum, so the upper limit cannot go below
        // the centre.
        assertEquals(40, page.upperSlider.getMinimum());
    }

    /** The field is never shown (initComponents stops at add(.., decryptString(""))): its focus listeners are told directly. */
    private void enterAngle(String text) {
        // Same order as a user's edit: focus gained, text typed, focus lost, and the value is
        // judged on the loss.
        for (FocusListener l : page.angleField.getFocusListeners())
            l.focusGained(new FocusEvent(page.angleField, FocusEvent.FOCUS_GAINED));
        page.angleField.setText(text);
        for (FocusListener l : page.angleField.getFocusListeners())
            l.focusLost(new FocusEvent(page.angleField, FocusEvent.FOCUS_LOST));
    }

    /** Answers the message box that a refused value opens. */
    private static void closeTheMessageWhenShown() {
        Thread closer = new Thread(() -> {
            // Polls every 50 ms for at most 200 rounds, about ten seconds, then gives up.
            for (int i = 0; i < 200; i++) {
                for (Window w : Window.getWindows()) {
                    // Closes only the first showing JDialog it finds, on the event thread, and
                    // then ends.
                    if (w instanceof JDialog && w.isShowing()) {
                        SwingUtilities.invokeLater(w::dispose);
                        return;
                    }
                }
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    return;
                }
            }
        });
        // A daemon thread, so a closer that never finds a box cannot keep the JVM running.
        closer.setDaemon(true);
        closer.start();
    }
}
