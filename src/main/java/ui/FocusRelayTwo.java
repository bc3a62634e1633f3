package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayTwo extends FocusAdapter {

	private final ImagePanel2 target;

	FocusRelayTwo(ImagePanel2 target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
