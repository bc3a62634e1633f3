/*
 * When run, builds a permanent FOCUS_LOST event with the frame's file menu as its source and
 * dispatches it to the frame.
 */
package unnamed;

class FileMenuFocusLostTask implements Runnable {
	private final MainFrame frame;

	FileMenuFocusLostTask(MainFrame frame) {
		this.frame = frame;
	}

	@Override
	public void run() {
		frame.dispatchEvent(new java.awt.event.FocusEvent(
				frame.fileMenu,
				java.awt.event.FocusEvent.FOCUS_LOST,
				false
		));
	}
}
