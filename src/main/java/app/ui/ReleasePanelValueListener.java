/*
 * Relays every item state change, selections and deselections alike, to onValueChanged of its
 * ReleasePanel.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ReleasePanelValueListener implements ItemListener {
	ReleasePanelValueListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onValueChanged(event);
	}

	private final ReleasePanel	target;
}
