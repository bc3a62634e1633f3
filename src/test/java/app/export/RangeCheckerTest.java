/*
 * Checks both range checks against accepted, out-of-range and unparsable text.
 */
package app.export;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** RangeChecker tells malformed (1), out of range (2) and accepted (0) values apart. */
public class RangeCheckerTest {

    @Test
    public void intRange() {
        assertEquals(0, RangeChecker.checkIntRange("5", 1, 10));
        assertEquals(2, RangeChecker.checkIntRange("0", 1, 10));
        assertEquals(2, RangeChecker.checkIntRange("11", 1, 10));
        assertEquals(1, RangeChecker.checkIntRange("ten", 1, 10));
        // With a minimum of -1, 99 is accepted even though it is above the maximum of 10.
        assertEquals(0, RangeChecker.checkIntRange("99", -1, 10));
    }

    @Test
    public void floatRange() {
        // -360 is equal to the lower bound and still gives 0, so the float lower bound is
        // inclusive.
        assertEquals(0, RangeChecker.checkFloatRange("-360", -360f, 360f));
        assertEquals(2, RangeChecker.checkFloatRange("360.5", -360f, 360f));
        // A comma used as the decimal separator does not parse, so the text counts as malformed.
        assertEquals(1, RangeChecker.checkFloatRange("1,5", -360f, 360f));
    }
}
