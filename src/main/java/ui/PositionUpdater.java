package ui;

/**
 * Periodically recomputes the handle positions of a panel and repaints it.
 */
class PositionUpdater extends Thread {
	private ResizableImagePanel owner;

	long delay;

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

			ResizableImagePanel.setTopHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getTopHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width);

			ResizableImagePanel.setTopHandleY(owner, (owner.getHeight()
					- ResizableImagePanel.getTopHandle(owner).getIconHeight())
					/ 2 - 1);

			ResizableImagePanel.getBodyBounds(owner).setBounds(
					ResizableImagePanel.getTopHandleX(owner),
					ResizableImagePanel.getTopHandleY(owner) - 5,
					owner.getWidth()
							- ResizableImagePanel.getTopHandleX(owner),
					ResizableImagePanel.getTopHandle(owner).getIconHeight() + 10);

			ResizableImagePanel.setLeftHandleX(owner, (owner.getWidth()
					- ResizableImagePanel.getLeftHandle(owner).getIconWidth())
					/ 2 - 1);

			ResizableImagePanel.setLeftHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getLeftHandle(owner).getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			ResizableImagePanel.getBottomBounds(owner).setBounds(
					ResizableImagePanel.getLeftHandleX(owner) - 5,
					ResizableImagePanel.getLeftHandleY(owner),
					ResizableImagePanel.getLeftHandle(owner).getIconWidth() + 10,
					owner.getHeight()
							- ResizableImagePanel.getLeftHandleY(owner));

			ResizableImagePanel.setRightHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getRightHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width);

			ResizableImagePanel.setRightHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getRightHandle(owner)
							.getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			ResizableImagePanel.getRightBounds(owner).setBounds(
					ResizableImagePanel.getRightHandleX(owner),
					ResizableImagePanel.getRightHandleY(owner),
					owner.getWidth()
							- ResizableImagePanel.getRightHandleX(owner),
					owner.getHeight()
							- ResizableImagePanel.getRightHandleY(owner));

			owner.repaint();
			try {
				Thread.currentThread().sleep(delay);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ResizableImagePanel.setTopHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getTopHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width
					- ResizableImagePanel.getHandleSizeOf(owner).width);
			ResizableImagePanel.setTopHandleY(owner, (owner.getHeight()
					- ResizableImagePanel.getTopHandle(owner).getIconHeight())
					/ 2 - 1);
			ResizableImagePanel.setLeftHandleX(owner, (owner.getWidth()
					- ResizableImagePanel.getLeftHandle(owner).getIconWidth())
					/ 2 - 1);

			ResizableImagePanel.setLeftHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getLeftHandle(owner).getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height
					- ResizableImagePanel.getHandleSizeOf(owner).height);
			ResizableImagePanel.setRightHandleX(owner, owner.getWidth()
					- ResizableImagePanel.getRightHandle(owner).getIconWidth()
					- ResizableImagePanel.getHandleSizeOf(owner).width
					- ResizableImagePanel.getHandleSizeOf(owner).width);
			ResizableImagePanel.setRightHandleY(owner, owner.getHeight()
					- ResizableImagePanel.getRightHandle(owner)
							.getIconHeight()
					- ResizableImagePanel.getHandleSizeOf(owner).height
					- ResizableImagePanel.getHandleSizeOf(owner).height);

			owner.repaint();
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
