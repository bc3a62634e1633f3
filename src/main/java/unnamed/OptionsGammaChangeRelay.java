package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards maximum distance changes to the settings panel.
 */
class OptionsGammaChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsGammaChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onMaxDistanceChanged(e);
    }
}
