package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayFive extends FocusAdapter {

	private final StatusBar target;

	FocusRelayFive(StatusBar target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
