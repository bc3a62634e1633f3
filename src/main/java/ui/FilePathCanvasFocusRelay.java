/*
 * Forwards each focus-gained event to the target FilePathCanvas's onFocus; focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePathCanvasFocusRelay extends FocusAdapter {

	private final FilePathCanvas target;

	FilePathCanvasFocusRelay(FilePathCanvas target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocus(event);
	}
}
