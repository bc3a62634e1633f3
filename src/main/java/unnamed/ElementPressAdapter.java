/*
 * On a mouse press, clears the tab marks on the image page.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ElementPressAdapter extends MouseAdapter {
	private final ImageViewPanel panel;

	ElementPressAdapter(ImageViewPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		// Because the color is null, every tab background is reset to null, whichever tab matches.
		panel.fileModel.setLabel("", null);
	}
}
