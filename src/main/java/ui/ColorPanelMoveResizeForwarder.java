/*
 * Passes componentMoved and componentResized events on to the matching handlers of the target
 * ColorPanel; shown and hidden events are left to ComponentAdapter's empty defaults.
 */
package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ColorPanelMoveResizeForwarder extends ComponentAdapter {

	private final ColorPanel target;

	ColorPanelMoveResizeForwarder(ColorPanel target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
