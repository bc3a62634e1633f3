/*
 * Relays each loss of focus to nameField_focusLost of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2NameFocusListener extends FocusAdapter {
	PropertyPanel2NameFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.nameField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
