/*
 * Relays each loss of focus to onTooltipFocusLost of the FilePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilePanelTooltipFocusListener extends FocusAdapter {
	FilePanelTooltipFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTooltipFocusLost(event);
	}

	private final FilePanel	target;
}
