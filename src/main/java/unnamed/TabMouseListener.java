/*
 * Passes each mouse-release event to the onTabClick method of its ImageBrowserPanel, so the tab
 * acts on release rather than on press.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabMouseListener extends MouseAdapter {
	private final ImageBrowserPanel panel;

	TabMouseListener(ImageBrowserPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		panel.onTabClick(e);
	}
}
