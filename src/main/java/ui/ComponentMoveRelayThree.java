package ui;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class ComponentMoveRelayThree extends ComponentAdapter {

	private final FileLabelCanvas target;

	ComponentMoveRelayThree(FileLabelCanvas target) {
		this.target = target;
	}

	public void componentMoved(ComponentEvent event) {
		target.onComponentShown(event);
	}

	public void componentResized(ComponentEvent event) {
		target.onComponentHidden(event);
	}
}
