/*
 * Focus listener that forwards each focus-lost event to the ImagePanel's onFocusLost, ignoring
 * focus gain.
 */
package app.ui2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusLostHandler extends FocusAdapter {
    FocusLostHandler(ImagePanel t) {
        target = t;
    }

    public void focusLost(FocusEvent focusevent) {
        target.onFocusLost(focusevent);
    }

    private final ImagePanel target;
}
