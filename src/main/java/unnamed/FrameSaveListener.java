/*
 * Calls MainFrame.onSave with each action event it receives, and does nothing else.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FrameSaveListener implements ActionListener {
	private final MainFrame frame;

	FrameSaveListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void actionPerformed(ActionEvent e) {
		frame.onSave(e);
	}
}
