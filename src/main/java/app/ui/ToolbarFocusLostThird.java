package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ToolbarFocusLostThird extends FocusAdapter {
	ToolbarFocusLostThird(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
