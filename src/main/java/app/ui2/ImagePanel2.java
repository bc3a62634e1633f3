/*
 * Keeps a main image, an optional fallback image and a tile flag, and repaints whenever either
 * image changes. Every path and File setter goes through load and then setImage, so a path that
 * fails to load only clears the main image and lets the fallback show. paintComponent picks the
 * image and then either tiles it from the top-left corner or scales it down to fit inside the
 * insets.
 */
package app.ui2;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JPanel;

/**
 * Panel that paints an image behind its children, either fitted into the
 * panel (never enlarged, proportions kept, centred) or tiled over it. The
 * fallback image shows while no image is set or it could not be loaded.
 */
public class ImagePanel2 extends JPanel {

	private Image image;

	private Image fallbackImage;

	private boolean tiled;

	public void setTileImage(Image img) {
		image = img;
		tiled = true;
		repaint();
	}

	public void setImage(Image img) {
		image = img;
		tiled = false;
		repaint();
	}

	public void showImage(Image img) {
		setImage(img);
	}

	public void setImage(String path) {
		setImage(load(path));
	}

	public void setImagePath(String path) {
		setImage(load(path));
	}

	public void setImage(File file) {
		// A null File clears the main image rather than failing.
		setImage(file == null ? null : load(file.getPath()));
	}

	public void setFile(File file) {
		setImage(file);
	}

	public void setFallbackImage(Image img) {
		fallbackImage = img;
		repaint();
	}

	public void setAlternateImagePath(String path) {
		setFallbackImage(load(path));
	}

	// loads an image file; null for an empty path or a file that holds no image
	private static Image load(String path) {
		if (path == null || path.equals("")) {
			return null;
		}
		ImageIcon icon = new ImageIcon(Toolkit.getDefaultToolkit().createImage(path));
		// The ImageIcon constructor waits on a MediaTracker, so the status is final here; any
		// status but COMPLETE, such as an error or an abort, gives null.
		return icon.getImageLoadStatus() == MediaTracker.COMPLETE ? icon.getImage() : null;
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Image img = image != null ? image : fallbackImage;
		if (img == null) {
			return;
		}
		int iw = img.getWidth(this);
		int ih = img.getHeight(this);
		// Sizes are -1 while the image is still loading; painting is skipped, and the panel, as
		// the image observer, is repainted when the data arrives.
		if (iw <= 0 || ih <= 0) {
			return;
		}
		// Only the main image is tiled; the fallback is always fitted, even in tile mode.
		if (tiled && img == image) {
			for (int y = 0; y < getHeight(); y += ih) {
				for (int x = 0; x < getWidth(); x += iw) {
					g.drawImage(img, x, y, this);
				}
			}
			return;
		}
		Insets in = getInsets();
		int w = getWidth() - in.left - in.right;
		int h = getHeight() - in.top - in.bottom;
		// The scale never exceeds 1. For a 200x100 content area and a 400x100 image it is min(0.5,
		// 1.0) = 0.5, so the image is drawn at 200x50 with a y offset of 25.
		double scale = Math.min(1.0, Math.min((double) w / iw, (double) h / ih));
		int dw = (int) (iw * scale);
		int dh = (int) (ih * scale);
		g.drawImage(img, in.left + (w - dw) / 2, in.top + (h - dh) / 2, dw, dh, this);
	}
}
