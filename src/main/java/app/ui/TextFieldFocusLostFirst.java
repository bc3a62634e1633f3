package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldFocusLostFirst extends FocusAdapter {
	TextFieldFocusLostFirst(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final ImageSettingsPanel	target;
}
