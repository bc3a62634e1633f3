/*
 * Passes each change event, unchanged, to SettingsPanel.onUpperAngleChanged on the panel stored at
 * construction, with no filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards upper angle changes to the settings panel.
 */
class OptionsUpperAngleChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsUpperAngleChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onUpperAngleChanged(e);
    }
}
