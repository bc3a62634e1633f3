/*
 * Forwards each focus-gained event to the target StatusBar's onFocusGained; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class StatusBarFocusRelay extends FocusAdapter {

	private final StatusBar target;

	StatusBarFocusRelay(StatusBar target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
