/*
 * Switches a CardLayout to a fixed card whenever the component that carries this listener gains
 * focus.
 */
package unnamed;

import java.awt.CardLayout;
import java.awt.Container;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Shows the property card of an element (of the image tabs or the page designer) when the element gains the focus.
 */
class CardFocusListener extends FocusAdapter {
	private final CardLayout layout;
	private final Container cards;
	private final String card;

	CardFocusListener(CardLayout layout, Container cards, String card) {
		this.layout = layout;
		this.cards = cards;
		this.card = card;
	}

	@Override
	public void focusGained(FocusEvent e) {
		// The name must match a card added to the container; CardLayout.show does nothing for an
		// unknown name, and losing focus never switches back.
		layout.show(cards, card);
	}
}
