/*
 * Forwards each focus-gained event to the target IconLabel's onFocusGained; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class IconLabelFocusRelay extends FocusAdapter {

	private final IconLabel target;

	IconLabelFocusRelay(IconLabel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
