/*
 * Calls applyLookAndFeel on a fresh root pane and requires UIManager to report the very same
 * LookAndFeel instance afterwards.
 */
package app.laf;

import static org.junit.Assert.assertSame;

import javax.swing.JRootPane;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import org.junit.Test;

/** Where the Windows look and feel is not installed, the current look stays. */
public class LookAndFeelSetupTest {

    @Test
    public void missingWindowsLookKeepsTheCurrentLook() {
        LookAndFeel before = UIManager.getLookAndFeel();
        LookAndFeelSetup.applyLookAndFeel(new JRootPane());
        // assertSame rather than assertEquals, so even an equal new instance would fail.
        assertSame(before, UIManager.getLookAndFeel());
    }
}
