package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TooltipFieldFocusListener extends FocusAdapter {
	TooltipFieldFocusListener(EditorOwner owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTooltipFocus(event);
	}

	private final EditorOwner	target;
}
