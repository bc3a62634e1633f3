/*
 * Forwards only componentShown events to handleComponentEvent of the target ResizableImagePanel.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ShowForwarder extends ComponentAdapter {

	private final ResizableImagePanel target;

	ShowForwarder(ResizableImagePanel target) {
		this.target = target;
	}

	public void componentShown(ComponentEvent event) {
		target.handleComponentEvent(event);
	}
}
