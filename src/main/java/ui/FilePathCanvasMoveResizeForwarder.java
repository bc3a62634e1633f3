package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class FilePathCanvasMoveResizeForwarder extends ComponentAdapter {

	private final FilePathCanvas target;

	FilePathCanvasMoveResizeForwarder(FilePathCanvas target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentShown(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentHidden(event);
	}
}
