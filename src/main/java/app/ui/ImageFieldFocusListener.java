package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ImageFieldFocusListener extends FocusAdapter {
	ImageFieldFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.imageField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
