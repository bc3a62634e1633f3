/*
 * Relays every key press it hears to onWidthKeyPressed of the ReleasePanel passed to its
 * constructor.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleasePanelWidthKeyListener extends KeyAdapter {
	ReleasePanelWidthKeyListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyPressed(KeyEvent event) {
		target.onWidthKeyPressed(event);
	}

	private final ReleasePanel	target;
}
