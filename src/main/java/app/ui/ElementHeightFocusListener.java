/*
 * Relays each loss of focus to heightField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementHeightFocusListener extends FocusAdapter {
	ElementHeightFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.heightField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
