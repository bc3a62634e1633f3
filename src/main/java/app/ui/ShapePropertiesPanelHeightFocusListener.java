/*
 * Relays each loss of focus, not focus gains, to onHeightFocusLost of the ShapePropertiesPanel
 * passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ShapePropertiesPanelHeightFocusListener extends FocusAdapter {
	ShapePropertiesPanelHeightFocusListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onHeightFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
