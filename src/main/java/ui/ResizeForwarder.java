/*
 * Forwards only componentResized events to handleComponentEvent of the target ResizableImagePanel.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeForwarder extends ComponentAdapter {

	private final ResizableImagePanel target;

	ResizeForwarder(ResizableImagePanel target) {
		this.target = target;
	}

	public void componentResized(ComponentEvent event) {
		target.handleComponentEvent(event);
	}
}
