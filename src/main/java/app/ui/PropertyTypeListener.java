package app.ui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PropertyTypeListener implements ItemListener {
	PropertyTypeListener(FilePanel owner) {
		target = owner;
	}
	
	public void itemStateChanged(ItemEvent event) {
		target.onTypeChanged(event);
	}

	private final FilePanel	target;
}
