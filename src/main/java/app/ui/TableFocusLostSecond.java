package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TableFocusLostSecond extends FocusAdapter {
	TableFocusLostSecond(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocusLost(event);
	}

	private final ReleasePanel	target;
}
