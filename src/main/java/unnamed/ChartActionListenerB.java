package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartActionListenerB implements ActionListener {
	private final ConfigPanel panel;

	ChartActionListenerB(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onInstallClicked(e);
	}
}
