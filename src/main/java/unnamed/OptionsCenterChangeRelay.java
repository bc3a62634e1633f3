/*
 * Passes every change event it receives straight to SettingsPanel.onCenterChanged on the panel
 * fixed at construction.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards center value changes to the settings panel.
 */
class OptionsCenterChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsCenterChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onCenterChanged(e);
    }
}
