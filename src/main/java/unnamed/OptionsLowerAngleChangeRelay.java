/*
 * Passes each change event straight to SettingsPanel.onLowerAngleChanged on the panel stored at
 * construction, with no filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards lower angle changes to the settings panel.
 */
class OptionsLowerAngleChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsLowerAngleChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onLowerAngleChanged(e);
    }
}
