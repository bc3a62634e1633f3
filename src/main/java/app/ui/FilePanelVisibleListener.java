/*
 * Relays every item state change, selections and deselections alike, to onVisibleChanged of its
 * FilePanel.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FilePanelVisibleListener implements ItemListener {
	FilePanelVisibleListener(FilePanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onVisibleChanged(event);
	}

	private final FilePanel	target;
}
