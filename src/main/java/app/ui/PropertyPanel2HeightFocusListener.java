/*
 * Relays each loss of focus to heightField_focusLost of the PropertyPanel2 passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2HeightFocusListener extends FocusAdapter {
	PropertyPanel2HeightFocusListener(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.heightField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
