/*
 * Relays each loss of focus to onXFocusLost of the ShapePropertiesPanel passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ShapePropertiesPanelXFocusListener extends FocusAdapter {
	ShapePropertiesPanelXFocusListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onXFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
