/*
 * Overrides only focusLost, forwarding it to FilePathPanel.onPathFocusLost; other focus events are
 * ignored.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePathFocusLostListener extends FocusAdapter {
	FilePathFocusLostListener(FilePathPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocusLost(event);
	}

	private final FilePathPanel	target;
}
