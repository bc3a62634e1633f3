/*
 * Relays every key press it hears to onHeightKeyPressed of the ReleasePanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleasePanelHeightKeyListener extends KeyAdapter {
	ReleasePanelHeightKeyListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onHeightKeyPressed(event);
	}

	private final ReleasePanel	target;
}
