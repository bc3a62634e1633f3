/*
 * Passes key presses to BoundsPanel.onWidthKeyPressed; typed and released keys keep empty
 * defaults.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoundsWidthKeyListener extends KeyAdapter {
	BoundsWidthKeyListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKeyPressed(event);
	}

	private final BoundsPanel	target;
}
