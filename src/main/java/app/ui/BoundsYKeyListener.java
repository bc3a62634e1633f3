/*
 * Passes key presses to BoundsPanel.onYKeyPressed; typed and released keys keep empty defaults.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class BoundsYKeyListener extends KeyAdapter {
	BoundsYKeyListener(BoundsPanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyPressed(event);
	}

	private final BoundsPanel	target;
}
