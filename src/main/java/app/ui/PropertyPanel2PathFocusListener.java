/*
 * Relays each loss of focus to pathField_focusLost of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2PathFocusListener extends FocusAdapter {
	PropertyPanel2PathFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.pathField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
