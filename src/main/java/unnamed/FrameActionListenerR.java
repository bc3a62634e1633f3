package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerR implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerR(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onRemove(e);
	}
}
