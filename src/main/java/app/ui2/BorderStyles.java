/*
 * Static factories for sunken and raised bevel borders. Each style comes with default insets, with
 * custom insets, or with custom insets plus highlight and shadow colors.
 */
package app.ui2;

import ui.border.SunkenBevelBorder;
import ui.border.RaisedBevelBorder;

import java.awt.Color;
import java.awt.Insets;

public class BorderStyles {
    public static SunkenBevelBorder createEtchedBorder() {
        // The default insets are 1 top, 2 left, 1 bottom and 1 right, in the order of the
        // java.awt.Insets constructor.
        return new SunkenBevelBorder(new Insets(1, 2, 1, 1));
    }
    public static SunkenBevelBorder createEtchedBorderInsets(
        Insets insets
    ) {
        return new SunkenBevelBorder(insets);
    }
    public static SunkenBevelBorder createEtchedBorderColors(
        Insets insets,
        Color highlight,
        Color shadow
    ) {
        return new SunkenBevelBorder(insets, highlight, shadow);
    }
    public static RaisedBevelBorder createBevelBorder() {
        // Uses the same default insets as the sunken factory, so the two styles line up.
        return new RaisedBevelBorder(new Insets(1, 2, 1, 1));
    }
    public static RaisedBevelBorder createBevelBorderInsets(
        Insets insets
    ) {
        return new RaisedBevelBorder(insets);
    }
    public static RaisedBevelBorder createBevelBorderColors(
        Insets insets,
        Color highlight,
        Color shadow
    ) {
        return new RaisedBevelBorder(insets, highlight, shadow);
    }
}
