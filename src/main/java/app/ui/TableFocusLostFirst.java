package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusLostFirst extends FocusAdapter {
	TableFocusLostFirst(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final ReleasePanel	target;
}
