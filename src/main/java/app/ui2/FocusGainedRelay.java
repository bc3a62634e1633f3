/*
 * Focus listener that forwards each focus-gained event to the BasePanel's onFocusGained, ignoring
 * focus loss.
 */
package app.ui2;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainedRelay extends FocusAdapter {
    FocusGainedRelay(BasePanel t) {
        target = t;
    }

    public void focusGained(FocusEvent focusevent) {
        target.onFocusGained(focusevent);
    }

    private final BasePanel target;
}
