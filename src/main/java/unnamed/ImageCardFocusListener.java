package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Shows the property card of an element of the image tabs when the element gains the focus.
 */
class ImageCardFocusListener extends FocusAdapter {
	private final ImageViewPanel panel;
	private final String card;

	ImageCardFocusListener(ImageViewPanel panel, String card) {
		this.panel = panel;
		this.card = card;
	}

	@Override
	public void focusGained(FocusEvent e) {
		panel.cardLayout.show(panel.cardPanel, card);
	}
}
