package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayNine extends FocusAdapter {

	private final IconLabel target;

	FocusRelayNine(IconLabel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
