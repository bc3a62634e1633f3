package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards item state changes to the settings panel.
 */
class OptionsCheckItemRelay implements ItemListener {
    private final SettingsPanel target;
    OptionsCheckItemRelay(SettingsPanel t) { target = t; }
    public void itemStateChanged(ItemEvent e) {
        target.onEnabledChanged(e);
    }
}
