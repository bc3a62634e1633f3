/*
 * Forwards each focus-gained event to the target ColorPanel's onFocusGained; focus loss is
 * ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ColorPanelFocusRelay extends FocusAdapter {

	private final ColorPanel target;

	ColorPanelFocusRelay(ColorPanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
