/*
 * Relays each loss of focus to onSavePathFocusLost of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ReleasePanelSavePathFocusListener extends FocusAdapter {
	ReleasePanelSavePathFocusListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onSavePathFocusLost(event);
	}

	private final ReleasePanel	target;
}
