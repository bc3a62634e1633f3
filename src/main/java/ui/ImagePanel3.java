/*
 * Extends ResizableImagePanel with a two-way link to a FilePathPanel, an enabled flag exposed as
 * the display option, and an image load that can run without firing property changes. A quiet load
 * sets a flag, which the firePropertyChange override checks, for exactly the length of the
 * inherited loadImage call.
 */
package ui;

import app.ui.FilePathPanel;

import java.awt.Dimension;

/**
 * Page canvas of the page designer: a resizable image panel that holds the
 * page's elements; its image path and display option are edited by a
 * FilePathPanel.
 */
public class ImagePanel3 extends ResizableImagePanel {

	private FilePathPanel handler;

	private boolean quiet;

	/**
	 * Sets the path panel that edits this canvas.
	 */
	public void setHandler(FilePathPanel aPanel) {
		handler = aPanel;
		// The panel is told about this canvas too, so both sides refer to each other; null only
		// drops the local reference.
		if (handler != null)
			handler.setTarget(this);
	}

	public Dimension getMarginSize() {
		return getHandleSize();
	}

	/**
	 * Loads the image at <code>path</code>; a quiet load fires no property change.
	 */
	public void loadImage(String path, boolean quiet) {
		// Cleared in finally, so a load that throws does not leave every later property change
		// suppressed.
		this.quiet = quiet;
		try {
			loadImage(path);
		} finally {
			this.quiet = false;
		}
	}

	public void setImagePath(String path) {
		loadImage(path, false);
	}

	/** Lets the handles resize the page. */
	public void setEditMode(boolean aValue) {
		setAnimating(aValue);
	}

	public boolean getDisplayOption() {
		return isEnabled();
	}

	public void setDisplayOption(boolean aValue) {
		setEnabled(aValue);
	}

	/**
	 * While quiet, every change fired through this overload is dropped, not only the image path
	 * change.
	 */
	protected void firePropertyChange(String name, Object oldValue, Object newValue) {
		if (!quiet)
			super.firePropertyChange(name, oldValue, newValue);
	}
}
