/*
 * Hands every item event, both selections and deselections, to SettingsPanel.onTypeChanged on the
 * stored panel.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * Forwards type selection changes to the settings panel.
 */
class OptionsTypeItemRelay implements ItemListener {
    private final SettingsPanel target;
    OptionsTypeItemRelay(SettingsPanel t) { target = t; }
    public void itemStateChanged(ItemEvent e) {
        target.onTypeChanged(e);
    }
}
