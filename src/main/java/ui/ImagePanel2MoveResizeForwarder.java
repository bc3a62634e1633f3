/*
 * Passes componentMoved and componentResized events on to the matching handlers of the target
 * ImagePanel2; shown and hidden events are left to ComponentAdapter's empty defaults.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ImagePanel2MoveResizeForwarder extends ComponentAdapter {

	private final ImagePanel2 target;

	ImagePanel2MoveResizeForwarder(ImagePanel2 target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
