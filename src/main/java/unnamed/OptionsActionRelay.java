package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Connects a button click to the settings panel.
 */
class OptionsActionRelay implements ActionListener {
    private final SettingsPanel target;
    OptionsActionRelay(SettingsPanel t) { target = t; }
    public void actionPerformed(ActionEvent e) {
        target.onBrowseClicked(e);
    }
}
