/*
 * Passes componentMoved and componentResized events on to the matching handlers of the target
 * IconLabel; shown and hidden events do nothing.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class IconLabelMoveResizeForwarder extends ComponentAdapter {

	private final IconLabel target;

	IconLabelMoveResizeForwarder(IconLabel target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
