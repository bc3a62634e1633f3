/*
 * Relays each loss of focus to yField_focusLost of the PropertyPanel2 passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2YFocusListener extends FocusAdapter {
	PropertyPanel2YFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.yField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
