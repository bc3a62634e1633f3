package app.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ElementPickColorListener implements ActionListener {
	ElementPickColorListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void actionPerformed(ActionEvent event) {
		target.pickColor(event);
	}

	private final ElementPropertiesPanel	target;
}
