/*
 * Passes focus loss to BoundsPanel.onWidthFocusLost; focus gain keeps FocusAdapter's empty
 * default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BoundsWidthFocusListener extends FocusAdapter {
	BoundsWidthFocusListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final BoundsPanel	target;
}
