/*
 * Relays each loss of focus to yField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementYFocusListener extends FocusAdapter {
	ElementYFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.yField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
