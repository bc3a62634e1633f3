/*
 * Relays each loss of focus to onHeightFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelHeightFocusListener extends FocusAdapter {
	ReleasePanelHeightFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final ReleasePanel	target;
}
