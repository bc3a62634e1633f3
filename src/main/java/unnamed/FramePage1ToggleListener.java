/*
 * Passes the item event to MainFrame.onPage1Selected, then updates AppControl's running state from
 * its visibility.
 */
package unnamed;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class FramePage1ToggleListener implements ItemListener {
	private final MainFrame frame;

	FramePage1ToggleListener(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void itemStateChanged(ItemEvent e) {
		frame.onPage1Selected(e);
		// In mode 0 this only calls setRunning(true), and only when AppControl is not visible. In
		// any other mode, setRunning takes isVisible's value.
		boolean visible = AppControl.isVisible();
		if (ActiveSession.mode == 0) {
			if (visible)
				return;
			visible = true;
		}
		AppControl.setRunning(visible);
	}
}
