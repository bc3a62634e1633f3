package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameActionListenerD implements ActionListener {
	private final MainFrame frame;

	FrameActionListenerD(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onFourthAction(e);
	}
}
