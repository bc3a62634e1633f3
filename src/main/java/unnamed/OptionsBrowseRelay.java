/*
 * Relays each action event, unchanged, to SettingsPanel.onBrowseClicked on the panel given when
 * the relay was built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Connects a button click to the settings panel.
 */
class OptionsBrowseRelay implements ActionListener {
    private final SettingsPanel target;
    OptionsBrowseRelay(SettingsPanel t) { target = t; }
    public void actionPerformed(ActionEvent e) {
        target.onBrowseClicked(e);
    }
}
