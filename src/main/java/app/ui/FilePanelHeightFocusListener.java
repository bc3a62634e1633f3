/*
 * Relays each loss of focus to onHeightFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelHeightFocusListener extends FocusAdapter {
	FilePanelHeightFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final FilePanel	target;
}
