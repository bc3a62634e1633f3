/*
 * Relays each loss of focus to onOpenPathFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelOpenPathFocusListener extends FocusAdapter {
	ReleasePanelOpenPathFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onOpenPathFocusLost(event);
	}

	private final ReleasePanel	target;
}
