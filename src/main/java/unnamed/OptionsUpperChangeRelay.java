/*
 * Relays every change event, unchanged, to SettingsPanel.onUpperChanged on the panel fixed at
 * construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards upper value changes to the settings panel.
 */
class OptionsUpperChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsUpperChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onUpperChanged(e);
    }
}
