package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayTwelve extends FocusAdapter {

	private final ButtonCanvas target;

	FocusRelayTwelve(ButtonCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
