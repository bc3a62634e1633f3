/*
 * Relays each loss of focus to onWidthFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelWidthFocusListener extends FocusAdapter {
	FilePanelWidthFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final FilePanel	target;
}
