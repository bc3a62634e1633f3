package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ResizeForwarderAlt extends ComponentAdapter {

	private final ResizableImagePanel target;

	ResizeForwarderAlt(ResizableImagePanel target) {
		this.target = target;
	}

	public void componentShown(ComponentEvent event) {
		target.handleComponentEvent(event);
	}
}
