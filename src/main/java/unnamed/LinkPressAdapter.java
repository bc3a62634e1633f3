/*
 * Each mouse press on the link element calls notifyColorChanged on its ColorPanel with
 * Color.yellow.
 */
package unnamed;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import ui.ColorPanel;

class LinkPressAdapter extends MouseAdapter {
	private final ColorPanel colorPanel;

	LinkPressAdapter(ColorPanel colorPanel) {
		this.colorPanel = colorPanel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		colorPanel.notifyColorChanged(Color.yellow);
	}
}
