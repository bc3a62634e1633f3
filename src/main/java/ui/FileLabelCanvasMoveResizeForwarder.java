/*
 * Passes componentMoved and componentResized events on to the matching handlers of the target
 * FileLabelCanvas; shown and hidden events are left to ComponentAdapter's empty defaults.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FileLabelCanvasMoveResizeForwarder extends ComponentAdapter {

	private final FileLabelCanvas target;

	FileLabelCanvasMoveResizeForwarder(FileLabelCanvas target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
