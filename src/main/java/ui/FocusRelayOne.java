package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayOne extends FocusAdapter {

	private final ImagePanel target;

	FocusRelayOne(ImagePanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
