/*
 * Relays each loss of focus to onWidthFocus of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertiesWidthFocusListener extends FocusAdapter {
	PropertiesWidthFocusListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocus(event);
	}

	private final PropertiesPanel	target;
}
