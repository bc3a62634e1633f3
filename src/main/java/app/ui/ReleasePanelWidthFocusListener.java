/*
 * Relays each loss of focus to onWidthFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelWidthFocusListener extends FocusAdapter {
	ReleasePanelWidthFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final ReleasePanel	target;
}
