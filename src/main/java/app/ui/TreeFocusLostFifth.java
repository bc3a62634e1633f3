package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TreeFocusLostFifth extends FocusAdapter {
	TreeFocusLostFifth(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onNameFocus(event);
	}

	private final PropertiesPanel	target;
}
