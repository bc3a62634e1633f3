/*
 * Relays each loss of focus to imageField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementImageFocusListener extends FocusAdapter {
	ElementImageFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.imageField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
