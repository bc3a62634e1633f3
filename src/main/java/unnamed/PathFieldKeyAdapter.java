/*
 * Passes each key press in the field it is attached to on to SettingsPanel.onKeyPressed; key
 * releases and typed characters are ignored.
 */
package unnamed;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PathFieldKeyAdapter extends KeyAdapter {
	private final SettingsPanel panel;

	PathFieldKeyAdapter(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void keyPressed(KeyEvent e) {
		panel.onKeyPressed(e);
	}
}
