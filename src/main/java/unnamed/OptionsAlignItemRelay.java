package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Reacts to selection events.
 */
class OptionsAlignItemRelay implements ItemListener {
    private final SettingsPanel target;
    OptionsAlignItemRelay(SettingsPanel t) { target = t; }
    public void itemStateChanged(ItemEvent e) {
        target.onModeChanged(e);
    }
}
