/*
 * Passes key presses to BoundsPanel.onXKeyPressed; typed and released keys keep empty defaults.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoundsXKeyListener extends KeyAdapter {
	BoundsXKeyListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKeyPressed(event);
	}

	private final BoundsPanel	target;
}
