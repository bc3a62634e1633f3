/*
 * Relays each loss of focus to onWidthFocusLost of the SizePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SizePanelWidthFocusListener extends FocusAdapter {
	SizePanelWidthFocusListener(SizePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final SizePanel	target;
}
