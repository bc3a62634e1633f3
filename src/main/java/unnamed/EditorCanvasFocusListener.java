/*
 * While its canvas holds the focus, the canvas stays selected; on focus loss it is only
 * deselected.
 */
package unnamed;

import java.awt.event.FocusEvent;

import ui.ImagePanel3;

/**
 * Selects a page canvas of the page designer while it has the focus, and shows its card.
 */
class EditorCanvasFocusListener extends CardFocusListener {
	private final ImagePanel3 canvas;

	EditorCanvasFocusListener(EditorPanel panel, ImagePanel3 canvas, String card) {
		super(panel.cardLayout, panel.cardPanel, card);
		this.canvas = canvas;
	}

	@Override
	public void focusGained(FocusEvent e) {
		// Selects the canvas before the superclass switches the card, so the card appears with its
		// canvas already selected.
		canvas.setSelected(true);
		super.focusGained(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		// Only deselects; the card shown when focus was gained stays as it is.
		canvas.setSelected(false);
	}
}
