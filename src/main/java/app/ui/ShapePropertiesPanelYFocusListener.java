/*
 * Relays each loss of focus to onYFocusLost of the ShapePropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ShapePropertiesPanelYFocusListener extends FocusAdapter {
	ShapePropertiesPanelYFocusListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onYFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
