/*
 * Relays every key press it hears to onHeightKey of the SizePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SizePanelHeightKeyListener extends KeyAdapter {
	SizePanelHeightKeyListener(SizePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKey(event);
	}

	private final SizePanel	target;
}
