package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ButtonPanelAdapter extends MouseAdapter {
	private final ScrollableCanvasPane pane;
	private final ExportFilter controlPanel;

	ButtonPanelAdapter(ExportFilter controlPanel, ScrollableCanvasPane pane) {
		this.controlPanel = controlPanel;
		this.pane = pane;
	}

	@Override
	public void mousePressed(MouseEvent e) {
		controlPanel.setLabel("", null);
	}

	@Override
	public void mouseReleased(MouseEvent e) {
		ExportFilter.getCards(controlPanel).addNewItem(pane.getCanvas());
	}
}
