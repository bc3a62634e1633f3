/*
 * A mouse press on the canvas calls setLabel on the model with empty text and null. The release
 * then adds the pane's current canvas as a new item to the owner that ImageFileModel.ownerOf
 * returns for this model.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TabCanvasMouseAdapter extends MouseAdapter {
	private final ScrollableCanvasPane pane;
	private final ImageFileModel model;

	TabCanvasMouseAdapter(ImageFileModel model, ScrollableCanvasPane pane) {
		this.model = model;
		this.pane = pane;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		model.setLabel("", null);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		ImageFileModel.ownerOf(model).addNewItem(pane.getCanvas());
	}
}
