/*
 * Relays each loss of focus to onFieldXFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelXFocusListener extends FocusAdapter {
	FilePanelXFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onFieldXFocusLost(event);
	}

	private final FilePanel	target;
}
