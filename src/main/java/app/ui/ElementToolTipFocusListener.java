/*
 * Relays each loss of focus to toolTipField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementToolTipFocusListener extends FocusAdapter {
	ElementToolTipFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.toolTipField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
