package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import ui.ImagePanel3;

/**
 * Selects a page canvas of the page designer while it has the focus, and shows its card.
 */
class EditorCanvasFocusListener extends FocusAdapter {
	private final EditorPanel panel;
	private final ImagePanel3 canvas;
	private final String card;

	EditorCanvasFocusListener(EditorPanel panel, ImagePanel3 canvas, String card) {
		this.panel = panel;
		this.canvas = canvas;
		this.card = card;
	}

	@Override
	public void focusGained(FocusEvent e) {
		canvas.setSelected(true);
		panel.cardLayout.show(panel.cardPanel, card);
	}

	@Override
	public void focusLost(FocusEvent e) {
		canvas.setSelected(false);
	}
}
