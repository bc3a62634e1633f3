/*
 * Passes each change event, unchanged, to SettingsPanel.onCenterAngleChanged on the panel stored
 * at construction, with no filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards center angle changes to the settings panel.
 */
class OptionsCenterAngleChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsCenterAngleChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onCenterAngleChanged(e);
    }
}
