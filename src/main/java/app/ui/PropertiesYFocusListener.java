/*
 * Relays each loss of focus to onYFocus of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertiesYFocusListener extends FocusAdapter {
	PropertiesYFocusListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocus(event);
	}

	private final PropertiesPanel	target;
}
