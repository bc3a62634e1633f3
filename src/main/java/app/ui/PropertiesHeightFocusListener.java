/*
 * Relays each loss of focus, not focus gains, to onHeightFocus of the PropertiesPanel it holds.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertiesHeightFocusListener extends FocusAdapter {
	PropertiesHeightFocusListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocus(event);
	}

	private final PropertiesPanel	target;
}
