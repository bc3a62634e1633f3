/*
 * Ties an angle field's focus events to SettingsPanel: gaining focus calls rememberValue and
 * losing it calls validateAngle.
 */
package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class AngleFieldFocusRelay extends FocusAdapter {
	private final SettingsPanel panel;

	AngleFieldFocusRelay(SettingsPanel panel) {
		this.panel = panel;
	}

	@Override
	public void focusGained(FocusEvent e) {
		panel.rememberValue(e);
	}

	@Override
	public void focusLost(FocusEvent e) {
		panel.validateAngle(e);
	}
}
