/*
 * Relays each loss of focus to onXFocus of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertiesXFocusListener extends FocusAdapter {
	PropertiesXFocusListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocus(event);
	}

	private final PropertiesPanel	target;
}
