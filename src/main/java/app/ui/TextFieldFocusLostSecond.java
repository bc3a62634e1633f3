package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFieldFocusLostSecond extends FocusAdapter {
	TextFieldFocusLostSecond(ImageSettingsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final ImageSettingsPanel	target;
}
