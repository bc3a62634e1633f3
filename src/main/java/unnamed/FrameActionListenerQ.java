package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerQ implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerQ(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onExit(e);
	}
}
