/*
 * Relays each loss of focus to onFieldYFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelYFocusListener extends FocusAdapter {
	FilePanelYFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onFieldYFocusLost(event);
	}

	private final FilePanel	target;
}
