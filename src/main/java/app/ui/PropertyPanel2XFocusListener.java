/*
 * Relays each loss of focus to xField_focusLost of the PropertyPanel2 passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2XFocusListener extends FocusAdapter {
	PropertyPanel2XFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.xField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
