/*
 * Forwards each focus-gained event to the target ImageFilePanel's onFocusGained; focus loss is
 * ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageFilePanelFocusRelay extends FocusAdapter {

	private final ImageFilePanel target;

	ImageFilePanelFocusRelay(ImageFilePanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
