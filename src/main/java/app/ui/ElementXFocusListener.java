/*
 * Relays each loss of focus to xField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementXFocusListener extends FocusAdapter {
	ElementXFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.xField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
