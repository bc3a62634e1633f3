package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Responds to changes in settings controls.
 */
class OptionsAlignChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsAlignChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onUpperChanged(e);
    }
}
