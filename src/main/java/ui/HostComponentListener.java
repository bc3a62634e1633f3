package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class HostComponentListener extends ComponentAdapter {

	private final ImagePanel target;

	HostComponentListener(ImagePanel target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
