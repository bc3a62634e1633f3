package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards center angle changes to the settings panel.
 */
class OptionsFontChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsFontChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onCenterAngleChanged(e);
    }
}
