/*
 * Routes mouse enter, exit and click events to the ConfigPanel's onLinkEntered, onLinkExited and
 * onLinkClicked methods, one per event; presses, releases and motion do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverClickAdapter extends MouseAdapter {
	private final ConfigPanel panel;

	HoverClickAdapter(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseEntered(MouseEvent e) {
		panel.onLinkEntered(e);
	}

	@Override
	public void mouseExited(MouseEvent e) {
		panel.onLinkExited(e);
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.onLinkClicked(e);
	}
}
