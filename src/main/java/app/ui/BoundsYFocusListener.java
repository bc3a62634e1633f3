/*
 * Passes focus loss to BoundsPanel.onYFocusLost; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BoundsYFocusListener extends FocusAdapter {
	BoundsYFocusListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocusLost(event);
	}

	private final BoundsPanel	target;
}
