/*
 * Relays each loss of focus to widthField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementWidthFocusListener extends FocusAdapter {
	ElementWidthFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.widthField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
