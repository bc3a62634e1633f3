package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FieldXFocusListener extends FocusAdapter {
	FieldXFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onFieldXFocusLost(event);
	}

	private final FilePanel	target;
}
