package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TextFocusListener extends FocusAdapter {
	TextFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTextFocusLost(event);
	}

	private final FilePanel	target;
}
