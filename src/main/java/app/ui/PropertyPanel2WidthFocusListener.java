/*
 * Relays each loss of focus to widthField_focusLost of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2WidthFocusListener extends FocusAdapter {
	PropertyPanel2WidthFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.widthField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
