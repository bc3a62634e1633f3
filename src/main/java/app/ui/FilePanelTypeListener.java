/*
 * Relays every item state change, selections and deselections alike, to onTypeChanged of its
 * FilePanel.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePanelTypeListener implements ItemListener {
	FilePanelTypeListener(FilePanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onTypeChanged(event);
	}

	private final FilePanel	target;
}
