/*
 * Relays every key press it hears to onYKeyPressed of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleasePanelYKeyListener extends KeyAdapter {
	ReleasePanelYKeyListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onYKeyPressed(event);
	}

	private final ReleasePanel	target;
}
