package app.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TooltipFocusListener extends FocusAdapter {
	TooltipFocusListener(FilePanel owner) {
		target = owner;
	}
	
	public void focusLost(FocusEvent event) {
		target.onTooltipFocusLost(event);
	}

	private final FilePanel	target;
}
