package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class YFieldFocusListener extends FocusAdapter {
	YFieldFocusListener(ElementPropertiesPanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.yField_focusLost(event);
	}

	private final ElementPropertiesPanel	target;
}
