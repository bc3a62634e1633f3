/*
 * Passes focus loss to BoundsPanel.onHeightFocusLost; focus gain keeps FocusAdapter's empty
 * default.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class BoundsHeightFocusListener extends FocusAdapter {
	BoundsHeightFocusListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final BoundsPanel	target;
}
