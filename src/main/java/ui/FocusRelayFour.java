package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayFour extends FocusAdapter {

	private final ImageFilePanel target;

	FocusRelayFour(ImageFilePanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
