package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PropertyTypeListener implements ItemListener {
	PropertyTypeListener(PropertyPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onTypeChanged(event);
	}

	private final PropertyPanel	target;
}
