/*
 * Forwards each focus-gained event to the target ValueCanvas's onFocus; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ValueCanvasFocusRelay extends FocusAdapter {

	private final ValueCanvas target;

	ValueCanvasFocusRelay(ValueCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
