/*
 * Relays every action event from its source to ConfigPanel.onBrowseClicked, passing the event
 * unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigBrowseListener implements ActionListener {
	private final ConfigPanel panel;

	ConfigBrowseListener(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onBrowseClicked(e);
	}
}
