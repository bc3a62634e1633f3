package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelAdapter extends MouseAdapter {
	private final ScrollableCanvasPane pane;
	private final ControlPanel controlPanel;

	ButtonPanelAdapter(ControlPanel controlPanel, ScrollableCanvasPane pane) {
		this.controlPanel = controlPanel;
		this.pane = pane;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		controlPanel.showCard("", null);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		ControlPanel.getCards(controlPanel).setCanvas(pane.getCanvas());
	}
}
