/*
 * Relays each loss of focus to onTextFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelTextFocusListener extends FocusAdapter {
	FilePanelTextFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTextFocusLost(event);
	}

	private final FilePanel	target;
}
