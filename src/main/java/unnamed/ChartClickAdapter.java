package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ChartClickAdapter extends MouseAdapter {
	private final ConfigPanel panel;

	ChartClickAdapter(ConfigPanel panel) {
		this.panel = panel;
	}

	@Override
	public void mouseClicked(MouseEvent e) {
		panel.onOption1Clicked(e);
	}
}
