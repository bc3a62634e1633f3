/*
 * Passes each mouse-drag event to the onDragMove method of its ScrollableCanvasPane; other motion
 * events do nothing.
 */
package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

class CanvasDragListener extends MouseMotionAdapter {
	private final ScrollableCanvasPane pane;

	CanvasDragListener(ScrollableCanvasPane pane) {
		this.pane = pane;
	}

	@Override
	public void mouseDragged(MouseEvent evt) {
		pane.onDragMove(evt);
	}
}
