package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ControlActionListener implements ActionListener {
	private final ScrollableCanvasPane pane;
	private final ExportFilter controlPanel;

	ControlActionListener(ExportFilter controlPanel, ScrollableCanvasPane pane) {
		this.controlPanel = controlPanel;
		this.pane = pane;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		controlPanel.setHandler(pane.getCanvas());
	}
}
