/*
 * Passes key presses to BoundsPanel.onHeightKeyPressed; typed and released keys keep KeyAdapter's
 * empty defaults.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoundsHeightKeyListener extends KeyAdapter {
	BoundsHeightKeyListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKeyPressed(event);
	}

	private final BoundsPanel	target;
}
