/*
 * Loops on a background thread, laying out the east, south and corner handles of a
 * ResizableImagePanel2 through that class's static accessors. Each cycle sets positions and hit
 * areas, repaints and sleeps, then sets the positions again one handle size further inward,
 * repaints and sleeps. It runs until setStopped(true) is seen at the start of a cycle, or until
 * the second sleep fails while ExtendedPanel.state is nonzero.
 */
package ui;

/**
 * Periodically recomputes the handle positions of a panel and repaints it.
 */
class SecondaryPositionUpdater extends Thread {

	private ResizableImagePanel2 owner;

	long delay;

	/**
	 * Volatile so a stop requested from another thread is visible to run.
	 */
	volatile boolean stopped;

	/**
	 * Uses a 500 millisecond delay.
	 */
	public SecondaryPositionUpdater(ResizableImagePanel2 par) {
		this(par, 500);

		this.owner = par;
	}

	public SecondaryPositionUpdater(ResizableImagePanel2 par, long delay) {
		this.owner = par;
		this.delay = delay;
		stopped = false;
	}

	public void setStopped(boolean aValue) {
		stopped = aValue;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void run() {
		while (!stopped) {
			ResizableImagePanel2.setEastHandleX(
					owner,
					owner.getWidth()
							- ResizableImagePanel2.getEastHandleIcon(owner)
									.getIconWidth()
							- ResizableImagePanel2.getHandleSize(owner).width);
			ResizableImagePanel2.setEastHandleY(
					owner,
					(owner.getHeight() - ResizableImagePanel2
							.getEastHandleIcon(owner).getIconHeight()) / 2 - 1);

			ResizableImagePanel2.getEastHitArea(owner).setBounds(
					ResizableImagePanel2.getEastHandleX(owner),
					ResizableImagePanel2.getEastHandleY(owner) - 5,
					owner.getWidth()
							- ResizableImagePanel2.getEastHandleX(owner),
					ResizableImagePanel2.getEastHandleIcon(owner)
							.getIconHeight() + 10);

			// With width 100 and south icon width 8, south x is (100 - 8) / 2 - 1 = 45; with
			// height 60, icon height 6 and handle height 4, south y is 60 - 6 - 4 = 50.
			ResizableImagePanel2
					.setSouthHandleX(
							owner,
							(owner.getWidth() - ResizableImagePanel2
									.getSouthHandleIcon(owner).getIconWidth()) / 2 - 1);

			ResizableImagePanel2.setSouthHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getSouthHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height);

			// The south hit area centers on the icon with 5 pixels spare on each side and runs to
			// the bottom edge: (40, 50, 18, 10) for those numbers.
			ResizableImagePanel2.getSouthHitArea(owner).setBounds(
					ResizableImagePanel2.getSouthHandleX(owner) - 5,
					ResizableImagePanel2.getSouthHandleY(owner),
					ResizableImagePanel2.getSouthHandleIcon(owner)
							.getIconWidth() + 10,
					owner.getHeight()
							- ResizableImagePanel2.getSouthHandleY(owner));

			ResizableImagePanel2.setCornerHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getCornerHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width);
			ResizableImagePanel2.setCornerHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getCornerHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height);

			// The corner hit area spans from the corner handle position to the panel's
			// bottom-right corner.
			ResizableImagePanel2.getCornerHitArea(owner).setBounds(
					ResizableImagePanel2.getCornerHandleX(owner),
					ResizableImagePanel2.getCornerHandleY(owner),
					owner.getWidth()
							- ResizableImagePanel2.getCornerHandleX(owner),
					owner.getHeight()
							- ResizableImagePanel2.getCornerHandleY(owner));

			owner.repaint();
			// A failure in this first sleep is printed and ignored, and the cycle goes on to the
			// second phase.
			try {
				Thread.currentThread().sleep(delay);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ResizableImagePanel2.setEastHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getEastHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width
					- ResizableImagePanel2.getHandleSize(owner).width);

			ResizableImagePanel2.setEastHandleY(
					owner,
					(owner.getHeight() - ResizableImagePanel2
							.getEastHandleIcon(owner).getIconHeight()) / 2 - 1);
			ResizableImagePanel2
					.setSouthHandleX(
							owner,
							(owner.getWidth() - ResizableImagePanel2
									.getSouthHandleIcon(owner).getIconWidth()) / 2 - 1);
			ResizableImagePanel2.setSouthHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getSouthHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height
					- ResizableImagePanel2.getHandleSize(owner).height);

			ResizableImagePanel2.setCornerHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getCornerHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width
					- ResizableImagePanel2.getHandleSize(owner).width);

			// Subtracting the handle height twice lifts the corner by one more handle size; for
			// height 60, icon height 8 and handle height 4, y drops from 48 to 44.
			ResizableImagePanel2.setCornerHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getCornerHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height
					- ResizableImagePanel2.getHandleSize(owner).height);

			owner.repaint();
			try {
				Thread.currentThread().sleep(delay);
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				// The thread ends only when this sleep throws while ExtendedPanel.state is
				// nonzero.
				if (ExtendedPanel.state == 0)
					continue;
			}
			break;
		}
	}
}
