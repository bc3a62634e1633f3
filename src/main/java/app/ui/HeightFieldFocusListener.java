package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class HeightFieldFocusListener extends FocusAdapter {
	HeightFieldFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.heightField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
