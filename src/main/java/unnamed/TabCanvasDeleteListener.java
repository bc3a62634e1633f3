/*
 * On each action, gives the canvas the scroll pane holds at that moment to the model's setHandler.
 * The canvas is read when the action happens, not when the listener is built.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TabCanvasDeleteListener implements ActionListener {
	private final ScrollableCanvasPane pane;
	private final ImageFileModel model;

	TabCanvasDeleteListener(ImageFileModel model, ScrollableCanvasPane pane) {
		this.model = model;
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		model.setHandler(pane.getCanvas());
	}
}
