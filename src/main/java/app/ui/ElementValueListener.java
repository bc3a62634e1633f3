/*
 * Relays every item state change, deselections as well as selections, to
 * valueCombo_itemStateChanged of the ElementPropertiesPanel it holds.
 */
package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ElementValueListener implements ItemListener {
	ElementValueListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.valueCombo_itemStateChanged(event);
	}

	private final ElementPropertiesPanel	target;
}
