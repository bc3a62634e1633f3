/*
 * Relays each loss of focus to onPathFocus of the PropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertiesPathFocusListener extends FocusAdapter {
	PropertiesPathFocusListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocus(event);
	}

	private final PropertiesPanel	target;
}
