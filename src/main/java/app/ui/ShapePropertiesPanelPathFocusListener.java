/*
 * Relays each loss of focus, not focus gains, to onPathFocusLost of the ShapePropertiesPanel
 * passed to its constructor.
 */
package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ShapePropertiesPanelPathFocusListener extends FocusAdapter {
	ShapePropertiesPanelPathFocusListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onPathFocusLost(event);
	}

	private final ShapePropertiesPanel	target;
}
