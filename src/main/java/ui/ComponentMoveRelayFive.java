package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentMoveRelayFive extends ComponentAdapter {

	private final FilePathCanvas target;

	ComponentMoveRelayFive(FilePathCanvas target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentShown(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentHidden(event);
	}
}
