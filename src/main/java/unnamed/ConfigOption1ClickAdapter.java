/*
 * Calls ConfigPanel.onOption1Clicked on each mouse click; presses, releases and motion fall to
 * MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigOption1ClickAdapter extends MouseAdapter {
	private final ConfigPanel panel;

	ConfigOption1ClickAdapter(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.onOption1Clicked(e);
	}
}
