/*
 * Forwards every item selection or deselection event to
 * ElementPropertiesPanel.activeCombo_itemStateChanged without filtering by state.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ElementStateListener implements ItemListener {
	ElementStateListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.activeCombo_itemStateChanged(event);
	}

	private final ElementPropertiesPanel	target;
}
