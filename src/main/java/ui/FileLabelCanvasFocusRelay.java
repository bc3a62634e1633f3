/*
 * Forwards each focus-gained event to the target FileLabelCanvas's onFocus; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FileLabelCanvasFocusRelay extends FocusAdapter {

	private final FileLabelCanvas target;

	FileLabelCanvasFocusRelay(FileLabelCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
