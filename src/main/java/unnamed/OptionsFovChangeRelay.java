/*
 * Hands each change event, unchanged, to SettingsPanel.onFovChanged on the panel given when the
 * relay was built.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Updates settings for a new field of view.
 */
class OptionsFovChangeRelay implements ChangeListener {
    private final SettingsPanel target;
    OptionsFovChangeRelay(SettingsPanel t) { target = t; }
    public void stateChanged(ChangeEvent e) {
        target.onFovChanged(e);
    }
}
