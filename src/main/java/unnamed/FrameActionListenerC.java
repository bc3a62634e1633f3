package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerC implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerC(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onThirdAction(e);
	}
}
