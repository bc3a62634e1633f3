/*
 * Relays every key press it hears to onXKeyPressed of the ReleasePanel passed to its constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleasePanelXKeyListener extends KeyAdapter {
	ReleasePanelXKeyListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onXKeyPressed(event);
	}

	private final ReleasePanel	target;
}
