/*
 * Forwards every item selection or deselection event to ItemInfoPanel.onItemChanged without
 * filtering by state.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ItemInfoChangeListener implements ItemListener {
	ItemInfoChangeListener(ItemInfoPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onItemChanged(event);
	}

	private final ItemInfoPanel	target;
}
