/*
 * Relays each loss of focus to onYFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelYFocusListener extends FocusAdapter {
	ReleasePanelYFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocusLost(event);
	}

	private final ReleasePanel	target;
}
