package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HeightFocusListener extends FocusAdapter {
	HeightFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final FilePanel	target;
}
