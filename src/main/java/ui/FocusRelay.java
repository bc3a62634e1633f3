/*
 * Forwards each focus-gained event to handleFocusEvent of the target ResizableImagePanel; focus
 * loss is ignored.
 */
package ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FocusRelay extends FocusAdapter {

	private final ResizableImagePanel target;

	FocusRelay(ResizableImagePanel target) {
		this.target = target;
	}

	public void focusGained(FocusEvent event) {
		target.handleFocusEvent(event);
	}
}
