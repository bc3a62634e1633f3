/*
 * Passes each mouse-press event to the onDragStart method of its ScrollableCanvasPane; other mouse
 * events do nothing.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class CanvasMouseListener extends MouseAdapter {
	private final ScrollableCanvasPane pane;

	CanvasMouseListener(ScrollableCanvasPane pane) {
		this.pane = pane;
	}

	@Override
	public void mousePressed(MouseEvent evt) {
		pane.onDragStart(evt);
	}
}
