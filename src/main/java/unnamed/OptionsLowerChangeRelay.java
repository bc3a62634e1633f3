/*
 * Relays every change event, unchanged, to SettingsPanel.onLowerChanged on the panel given at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards lower value changes to the settings panel.
 */
class OptionsLowerChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsLowerChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onLowerChanged(e);
    }
}
