package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartSelectAdapter extends MouseAdapter {
	private final ConfigPanel panel;

	ChartSelectAdapter(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.onOption2Clicked(e);
	}
}
