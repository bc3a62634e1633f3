package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PropertyVisibleListener implements ItemListener {
	PropertyVisibleListener(PropertyPanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onVisibleChanged(event);
	}

	private final PropertyPanel	target;
}
