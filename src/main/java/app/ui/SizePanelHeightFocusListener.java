/*
 * Relays each loss of focus to onHeightFocusLost of the SizePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SizePanelHeightFocusListener extends FocusAdapter {
	SizePanelHeightFocusListener(SizePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final SizePanel	target;
}
