package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusGainListener extends FocusAdapter {

	private final FilePathCanvas target;

	FocusGainListener(FilePathCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
