/*
 * Relays each loss of focus to fileField_focusLost of the ElementPropertiesPanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ElementFileFocusListener extends FocusAdapter {
	ElementFileFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.fileField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
