package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ChartActionListenerA implements ActionListener {
	private final ConfigPanel panel;

	ChartActionListenerA(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		panel.onBrowseClicked(e);
	}
}
