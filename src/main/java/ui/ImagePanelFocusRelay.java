/*
 * Forwards each focus-gained event to the target ImagePanel's onFocusGained; focus loss is
 * ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImagePanelFocusRelay extends FocusAdapter {

	private final ImagePanel target;

	ImagePanelFocusRelay(ImagePanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
