/*
 * Focus listener that forwards each focus-gained event to the ImagePanel's onFocusGained and
 * ignores focus loss.
 */
package app.ui2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainedHandler extends FocusAdapter {
    FocusGainedHandler(ImagePanel t) {
        target = t;
    }

    public void focusGained(FocusEvent focusevent) {
        target.onFocusGained(focusevent);
    }

    private final ImagePanel target;
}
