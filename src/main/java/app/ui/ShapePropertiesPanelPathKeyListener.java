/*
 * Relays typed characters to onPathKeyTyped and key presses to onPathNavigationKey of the
 * ShapePropertiesPanel it holds. One keystroke produces both events.
 */
package app.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ShapePropertiesPanelPathKeyListener extends KeyAdapter {
	ShapePropertiesPanelPathKeyListener(ShapePropertiesPanel owner) {
		target = owner;
	}
	
	public void keyTyped(KeyEvent event) {
		target.onPathKeyTyped(event);
	}

	public void keyPressed(KeyEvent event) {
		target.onPathNavigationKey(event);
	}

	private final ShapePropertiesPanel	target;
}
