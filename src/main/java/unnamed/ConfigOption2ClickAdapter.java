/*
 * Calls ConfigPanel.onOption2Clicked on each mouse click; presses, releases and motion fall to
 * MouseAdapter's empty defaults.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ConfigOption2ClickAdapter extends MouseAdapter {
	private final ConfigPanel panel;

	ConfigOption2ClickAdapter(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.onOption2Clicked(e);
	}
}
