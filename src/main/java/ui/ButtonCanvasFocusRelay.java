/*
 * Forwards each focus-gained event to the target ButtonCanvas's onFocus; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ButtonCanvasFocusRelay extends FocusAdapter {

	private final ButtonCanvas target;

	ButtonCanvasFocusRelay(ButtonCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
