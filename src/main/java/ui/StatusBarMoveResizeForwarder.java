package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class StatusBarMoveResizeForwarder extends ComponentAdapter {

	private final StatusBar target;

	StatusBarMoveResizeForwarder(StatusBar target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentHidden(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentShown(event);
	}
}
