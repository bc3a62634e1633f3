package ui;

/**
 * Periodically recomputes the handle positions of a panel and repaints it.
 */
class SecondaryPositionUpdater extends Thread {

	private ResizableImagePanel2 owner;

	long delay;

	volatile boolean stopped;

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
			ResizableImagePanel2.setLeftHandleX(
					owner,
					owner.getWidth()
							- ResizableImagePanel2.getLeftHandleIcon(owner)
									.getIconWidth()
							- ResizableImagePanel2.getHandleSize(owner).width);
			ResizableImagePanel2.setLeftHandleY(
					owner,
					(owner.getHeight() - ResizableImagePanel2
							.getLeftHandleIcon(owner).getIconHeight()) / 2 - 1);

			ResizableImagePanel2.getTopLeftHitArea(owner).setBounds(
					ResizableImagePanel2.getLeftHandleX(owner),
					ResizableImagePanel2.getLeftHandleY(owner) - 5,
					owner.getWidth()
							- ResizableImagePanel2.getLeftHandleX(owner),
					ResizableImagePanel2.getLeftHandleIcon(owner)
							.getIconHeight() + 10);

			ResizableImagePanel2
					.setRightHandleX(
							owner,
							(owner.getWidth() - ResizableImagePanel2
									.getRightHandleIcon(owner).getIconWidth()) / 2 - 1);

			ResizableImagePanel2.setRightHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getRightHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height);

			ResizableImagePanel2.getRightHitArea(owner).setBounds(
					ResizableImagePanel2.getRightHandleX(owner) - 5,
					ResizableImagePanel2.getRightHandleY(owner),
					ResizableImagePanel2.getRightHandleIcon(owner)
							.getIconWidth() + 10,
					owner.getHeight()
							- ResizableImagePanel2.getRightHandleY(owner));

			ResizableImagePanel2.setBottomHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getBottomHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width);
			ResizableImagePanel2.setBottomHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getBottomHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height);

			ResizableImagePanel2.getBottomHitArea(owner).setBounds(
					ResizableImagePanel2.getBottomHandleX(owner),
					ResizableImagePanel2.getBottomHandleY(owner),
					owner.getWidth()
							- ResizableImagePanel2.getBottomHandleX(owner),
					owner.getHeight()
							- ResizableImagePanel2.getBottomHandleY(owner));

			owner.repaint();
			try {
				Thread.currentThread().sleep(delay);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ResizableImagePanel2.setLeftHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getLeftHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width
					- ResizableImagePanel2.getHandleSize(owner).width);

			ResizableImagePanel2.setLeftHandleY(
					owner,
					(owner.getHeight() - ResizableImagePanel2
							.getLeftHandleIcon(owner).getIconHeight()) / 2 - 1);
			ResizableImagePanel2
					.setRightHandleX(
							owner,
							(owner.getWidth() - ResizableImagePanel2
									.getRightHandleIcon(owner).getIconWidth()) / 2 - 1);
			ResizableImagePanel2.setRightHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getRightHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height
					- ResizableImagePanel2.getHandleSize(owner).height);

			ResizableImagePanel2.setBottomHandleX(owner, owner.getWidth()
					- ResizableImagePanel2.getBottomHandleIcon(owner)
							.getIconWidth()
					- ResizableImagePanel2.getHandleSize(owner).width
					- ResizableImagePanel2.getHandleSize(owner).width);

			ResizableImagePanel2.setBottomHandleY(owner, owner.getHeight()
					- ResizableImagePanel2.getBottomHandleIcon(owner)
							.getIconHeight()
					- ResizableImagePanel2.getHandleSize(owner).height
					- ResizableImagePanel2.getHandleSize(owner).height);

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
