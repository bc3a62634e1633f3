/*
 * Relays typed characters to onSavePathKeyTyped and key presses to onSavePathNavigate of the
 * ReleasePanel it holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ReleasePanelSavePathKeyListener extends KeyAdapter {
	ReleasePanelSavePathKeyListener(ReleasePanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onSavePathKeyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onSavePathNavigate(event);
	}

	private final ReleasePanel	target;
}
