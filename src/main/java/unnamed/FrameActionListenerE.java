package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerE implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerE(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onFifthAction(e);
	}
}
