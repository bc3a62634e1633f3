package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TreeFocusLostFirst extends FocusAdapter {
	TreeFocusLostFirst(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocus(event);
	}

	private final PropertiesPanel	target;
}
