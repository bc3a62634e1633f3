/*
 * Passes each change event straight to SettingsPanel.onMaxDistanceChanged on the panel fixed at
 * construction, without filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards maximum distance changes to the settings panel.
 */
class OptionsMaxDistanceChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsMaxDistanceChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onMaxDistanceChanged(e);
    }
}
