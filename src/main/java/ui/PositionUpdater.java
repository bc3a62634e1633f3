/*
 * Runs a background loop that lays out the east, south and corner handles of a ResizableImagePanel
 * through its static accessors, repaints and sleeps, then recomputes the positions one handle size
 * further inward, repaints and sleeps again. Hit rectangles are set only in the first half of each
 * cycle. The loop ends once setStopped(true) is seen at the top of an iteration.
 */
package ui;

/**
 * Periodically recomputes the handle positions of a panel and repaints it.
 */
class PositionUpdater extends Thread {
	private ResizableImagePanel owner;

	/**
	 * Sleep time in milliseconds before each of the two repaints' follow-up steps; the
	 * one-argument constructor uses 500.
	 */
	long delay;

	/**
	 * Volatile so a stop set from another thread is seen by run; it is checked only at the loop
	 * top, so stopping can take up to two delays.
	 */
	volatile boolean stopped;

	public PositionUpdater(ResizableImagePanel par) {
		this(par, 500);

		this.owner = par;
	}

	public PositionUpdater(ResizableImagePanel par, long delay) {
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

			// With width 100, icon width 8 and handle width 4, east x is 100 - 8 - 4 = 88; with
			// height 60 and icon height 10, east y is (60 - 10) / 2 - 1 = 24.
			ResizableImagePanel.setEastHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getEastHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width);

			ResizableImagePanel.setEastHandleY(owner, (owner.getHeight()
					- ResizableImagePanel.getEastHandle(owner).getIconHeight())
					/ 2 - 1);

			// The east hit area reaches 5 pixels above and below the icon and runs to the right
			// edge: (88, 19, 12, 20) for the numbers above.
			ResizableImagePanel.getEastBounds(owner).setBounds(
					ResizableImagePanel.getEastHandleX(owner),
					ResizableImagePanel.getEastHandleY(owner) - 5,
					owner.getWidth()
							- ResizableImagePanel.getEastHandleX(owner),
					ResizableImagePanel.getEastHandle(owner).getIconHeight() + 10);

			ResizableImagePanel.setSouthHandleX(owner, (owner.getWidth()
					- ResizableImagePanel.getSouthHandle(owner).getIconWidth())
					/ 2 - 1);

			ResizableImagePanel.setSouthHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getSouthHandle(owner).getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			ResizableImagePanel.getSouthBounds(owner).setBounds(
					ResizableImagePanel.getSouthHandleX(owner) - 5,
					ResizableImagePanel.getSouthHandleY(owner),
					ResizableImagePanel.getSouthHandle(owner).getIconWidth() + 10,
					owner.getHeight()
							- ResizableImagePanel.getSouthHandleY(owner));

			ResizableImagePanel.setCornerHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getCornerHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width);

			ResizableImagePanel.setCornerHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getCornerHandle(owner)
							.getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			ResizableImagePanel.getCornerBounds(owner).setBounds(
					ResizableImagePanel.getCornerHandleX(owner),
					ResizableImagePanel.getCornerHandleY(owner),
					owner.getWidth()
							- ResizableImagePanel.getCornerHandleX(owner),
					owner.getHeight()
							- ResizableImagePanel.getCornerHandleY(owner));

			owner.repaint();
			try {
				Thread.currentThread().sleep(delay);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Handle size is subtracted twice here, so the same numbers give east x 84, and south
			// and corner move inward likewise while the hit areas keep their first-half bounds.
			ResizableImagePanel.setEastHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getEastHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width
					- ResizableImagePanel.getHandleSizeOf(owner).width);
			ResizableImagePanel.setEastHandleY(owner, (owner.getHeight()
					- ResizableImagePanel.getEastHandle(owner).getIconHeight())
					/ 2 - 1);
			ResizableImagePanel.setSouthHandleX(owner, (owner.getWidth()
					- ResizableImagePanel.getSouthHandle(owner).getIconWidth())
					/ 2 - 1);

			ResizableImagePanel.setSouthHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getSouthHandle(owner).getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height
					- ResizableImagePanel.getHandleSizeOf(owner).height);
			ResizableImagePanel.setCornerHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getCornerHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width
					- ResizableImagePanel.getHandleSizeOf(owner).width);
			ResizableImagePanel.setCornerHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getCornerHandle(owner)
							.getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			owner.repaint();
			// An exception from this sleep keeps the loop going while ExtendedPanel.state is 0 and
			// ends the thread otherwise.
			try {
				Thread.currentThread().sleep(delay);
				continue;
			} catch (Exception e) {
				e.printStackTrace();
				if (ExtendedPanel.state == 0)
					continue;
			}
			break;
		}
	}
}
