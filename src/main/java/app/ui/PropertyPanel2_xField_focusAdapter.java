package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PropertyPanel2_xField_focusAdapter extends FocusAdapter {
	PropertyPanel2_xField_focusAdapter(PropertyPanel2 owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.xField_focusLost(event);
	}

	private final PropertyPanel2	target;
}
