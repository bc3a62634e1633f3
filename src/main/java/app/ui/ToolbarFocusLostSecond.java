package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ToolbarFocusLostSecond extends FocusAdapter {
	ToolbarFocusLostSecond(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
