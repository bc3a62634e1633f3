package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class DialogFocusLostFirst extends FocusAdapter {
	DialogFocusLostFirst(BoundsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final BoundsPanel	target;
}
