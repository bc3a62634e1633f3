/*
 * Hands every item event, both selections and deselections, to SettingsPanel.onModeChanged on the
 * stored panel.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards mode selection changes to the settings panel.
 */
class OptionsModeItemRelay implements ItemListener {
    private final SettingsPanel target;
    OptionsModeItemRelay(SettingsPanel t) { target = t; }
    public void itemStateChanged(ItemEvent e) {
        target.onModeChanged(e);
    }
}
