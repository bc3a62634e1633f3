package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Monitors option selection.
 */
class OptionsBoxItemRelay implements ItemListener {
    private final SettingsPanel target;
    OptionsBoxItemRelay(SettingsPanel t) { target = t; }
    public void itemStateChanged(ItemEvent e) {
        target.onOptionChanged(e);
    }
}
