/*
 * Passes focus loss to BoundsPanel.onXFocusLost; focus gain keeps FocusAdapter's empty default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BoundsXFocusListener extends FocusAdapter {
	BoundsXFocusListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final BoundsPanel	target;
}
