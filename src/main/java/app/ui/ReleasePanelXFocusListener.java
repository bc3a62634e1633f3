/*
 * Relays each loss of focus to onXFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelXFocusListener extends FocusAdapter {
	ReleasePanelXFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final ReleasePanel	target;
}
