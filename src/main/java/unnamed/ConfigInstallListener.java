/*
 * Relays every action event from its source to ConfigPanel.onInstallClicked, passing the event
 * along unchanged.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ConfigInstallListener implements ActionListener {
	private final ConfigPanel panel;

	ConfigInstallListener(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onInstallClicked(e);
	}
}
