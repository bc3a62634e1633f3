package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Passes event to handler for further steps.
 */
class OptionsBorderChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsBorderChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onLowerChanged(e);
    }
}
