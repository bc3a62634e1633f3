package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards upper angle changes to the settings panel.
 */
class OptionsDensityChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsDensityChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onUpperAngleChanged(e);
    }
}
