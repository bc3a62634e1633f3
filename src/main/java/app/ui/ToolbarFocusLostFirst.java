package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ToolbarFocusLostFirst extends FocusAdapter {
	ToolbarFocusLostFirst(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
