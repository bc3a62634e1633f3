/*
 * Forwards every change event, such as each slider movement, to PropertiesPanel.onOpacityChange,
 * passing it unchanged.
 */
package app.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class PropertiesOpacityListener implements ChangeListener {
	PropertiesOpacityListener(PropertiesPanel owner) {
		target = owner;
	}
	
	public void stateChanged(ChangeEvent event) {
		target.onOpacityChange(event);
	}

	private final PropertiesPanel	target;
}
