package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ToolbarFocusLostFifth extends FocusAdapter {
	ToolbarFocusLostFifth(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
