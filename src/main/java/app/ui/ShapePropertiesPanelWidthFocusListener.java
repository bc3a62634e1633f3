/*
 * Relays each loss of focus, not focus gains, to onWidthFocusLost of the ShapePropertiesPanel
 * passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ShapePropertiesPanelWidthFocusListener extends FocusAdapter {
	ShapePropertiesPanelWidthFocusListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onWidthFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
