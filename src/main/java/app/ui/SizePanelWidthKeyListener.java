/*
 * Relays every key press it hears to onWidthKey of the SizePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SizePanelWidthKeyListener extends KeyAdapter {
	SizePanelWidthKeyListener(SizePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKey(event);
	}

	private final SizePanel	target;
}
