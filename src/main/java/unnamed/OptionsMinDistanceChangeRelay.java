/*
 * Passes each change event straight to SettingsPanel.onMinDistanceChanged on the panel fixed at
 * construction, without filtering.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards minimum distance changes to the settings panel.
 */
class OptionsMinDistanceChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsMinDistanceChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onMinDistanceChanged(e);
    }
}
