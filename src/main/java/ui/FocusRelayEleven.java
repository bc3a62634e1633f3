package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelayEleven extends FocusAdapter {

	private final FileLabelCanvas target;

	FocusRelayEleven(FileLabelCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
