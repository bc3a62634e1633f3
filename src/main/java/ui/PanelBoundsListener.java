package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class PanelBoundsListener extends ComponentAdapter {

	private final ImagePanel2 target;

	PanelBoundsListener(ImagePanel2 target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentMoved(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentResized(event);
	}
}
