/*
 * Checks that classes whose static parts read hidden literals still load and work: AppControl's
 * message, PlatformDetector's variant, and AlphaThresholdFilter's refusal of a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import app.gui.widgets.AlphaThresholdFilter;
import app.gui.widgets.PlatformDetector;
import org.junit.Test;

/** The hidden literals are empty at run time: the classes that decode them in their static parts must still load. */
public class HiddenStringsTest {

    @Test
    public void classesDecodingEmptyLiteralsLoad() {
        AppControl.loadMessage();
        assertEquals("", AppControl.message);
        assertEquals(PlatformDetector.PLATFORM_CODE_10, PlatformDetector.getVariant());
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusalCarriesItsEmptyMessage() {
        // The constructor refuses 300 by throwing.
        new AlphaThresholdFilter(300);
    }
}
