package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Shows the property card of a page designer element when the element gains the focus.
 */
class EditorCardFocusListener extends FocusAdapter {
	private final EditorPanel panel;
	private final String card;

	EditorCardFocusListener(EditorPanel panel, String card) {
		this.panel = panel;
		this.card = card;
	}

	@Override
	public void focusGained(FocusEvent e) {
		panel.cardLayout.show(panel.cardPanel, card);
	}
}
