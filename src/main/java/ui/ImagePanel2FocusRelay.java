/*
 * Forwards each focus-gained event to the target ImagePanel2's onFocusGained in this package;
 * focus loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImagePanel2FocusRelay extends FocusAdapter {

	private final ImagePanel2 target;

	ImagePanel2FocusRelay(ImagePanel2 target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.onFocusGained(event);
	}
}
