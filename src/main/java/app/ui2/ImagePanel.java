/*
 * Displays an image inside a 4-pixel margin and lets the user pan it, place a crosshair marker on
 * it, or drag the whole component. Origin and marker are kept both as pixel points in the image
 * and as ratios of the image's natural size, so the mouse and key handlers work in displayed
 * pixels and map back through contentWidth/Height and imageWidth/Height. When unlocked, paint
 * draws the panned image and the marker into an offscreen buffer and scales it into the content
 * area. When locked, paint shows fadedImage, and drags or arrow keys move the component itself
 * unless it is frozen. Every image load blocks on a MediaTracker, and setOpaque runs after each
 * image change to rebuild fadedImage.
 */
package app.ui2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.FilteredImageSource;
import java.awt.image.PixelGrabber;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;

public class ImagePanel extends JComponent {

	/**
	 * Values accepted by setMode. In select mode a click sets the marker; in move mode a drag pans
	 * the image.
	 */
	public static final int MODE_SELECT = 1;
	public static final int MODE_MOVE = 2;

	/**
	 * Shown while the panel has focus: a red etched edge around a 2-pixel white line.
	 */
	private CompoundBorder focusBorder = BorderFactory.createCompoundBorder(new EtchedBorder(EtchedBorder.RAISED, new Color(255, 200, 200), new Color(180, 0, 0)), BorderFactory.createLineBorder(Color.white, 2));

	/**
	 * Shown without focus. Its 4 pixels per side match the 4-pixel inset used in paint and the 8
	 * pixels subtracted in setSize.
	 */
	private EmptyBorder idleBorder = new EmptyBorder(4, 4, 4, 4);

	private Image image = null;

	/**
	 * The image paint last scaled onto the screen: buffer when unlocked, fadedImage when locked.
	 */
	private Image displayImage;

	/**
	 * Offscreen image the size of the natural image, redrawn on every unlocked paint. Setting it
	 * to null makes paint recreate it at the current image size.
	 */
	private Image buffer;

	private Image fadedImage;

	/**
	 * Displayed size of the image, which is the component size minus the 8-pixel margin. It can
	 * differ from imageWidth/imageHeight, the natural size.
	 */
	private int contentWidth = 0;

	private int contentHeight = 0;

	private int imageWidth = 0;

	private int imageHeight = 0;

	/**
	 * Top-left image pixel of the panned view. Both points are stored by reference and changed in
	 * place with setLocation, so a Point handed to the constructor or setter changes with the
	 * panel.
	 */
	private Point origin = new Point(0, 0);

	private Point marker = new Point(0, 0);

	/**
	 * Origin and marker as fractions of the natural image size. The handlers multiply them by the
	 * content size to get screen pixels and by the image size to get image pixels.
	 */
	private float originRatioX = 0.0f;

	private float originRatioY = 0.0f;

	private float markerRatioX = 0.0f;

	private float markerRatioY = 0.0f;

	/**
	 * Where the last mouse press landed, in component coordinates. The drag handlers test it to
	 * decide whether the drag began inside the content area.
	 */
	private ClonablePoint pressPoint = new ClonablePoint(0, 0);

	/**
	 * Mouse position at the last pan step. It is moved forward on each move-mode drag event, so
	 * each step applies only the new delta.
	 */
	private Point dragStart;

	private Point componentLocation;

	/**
	 * Locked shows fadedImage and makes drags and keys move the component. Frozen stops that
	 * movement while the panel is locked.
	 */
	private boolean locked = false;

	private boolean frozen = false;

	/**
	 * Mirrors the Swing opaque flag. It starts true, so the setSize call made during construction
	 * skips building fadedImage.
	 */
	private boolean opaque = true;

	private int mode = MODE_MOVE;

	public ImagePanel() {
		this((Image) null, false, new Point(0, 0), new Point(0, 0));
	}

	public ImagePanel(String img) {
		this(Toolkit.getDefaultToolkit().getImage(img), false, new Point(0, 0), new Point(0, 0));
	}

	public ImagePanel(String img, boolean locked) {
		this(Toolkit.getDefaultToolkit().getImage(img), locked, new Point(0, 0), new Point(0, 0));
	}

	public ImagePanel(String img, boolean locked, Point origin) {
		this(Toolkit.getDefaultToolkit().getImage(img), locked, origin, new Point(0, 0));
	}

	public ImagePanel(String img, boolean locked, Point origin, Point marker) {
		this(Toolkit.getDefaultToolkit().getImage(img), locked, origin, marker);
	}

	public ImagePanel(Image img) {
		this(img, false, new Point(0, 0));
	}

	public ImagePanel(Image img, boolean locked) {
		this(img, locked, new Point(0, 0));
	}

	public ImagePanel(Image img, boolean locked, Point origin) {
		this(img, locked, origin, new Point(0, 0));
	}

	public ImagePanel(Image image, boolean locked, Point origin, Point marker) {
		if (image != null) {
			// Waits until the image is fully loaded, so getWidth and getHeight return real sizes
			// rather than -1.
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
			this.image = image;
			contentWidth = image.getWidth(this);
			contentHeight = image.getHeight(this);
			imageWidth = contentWidth;
			imageHeight = contentHeight;
			try {
				buffer = createImage(contentWidth, contentHeight);
			} catch (OutOfMemoryError err) {
				err.printStackTrace();
				JOptionPane.showMessageDialog(null, xorDecode(""), xorDecode(""), JOptionPane.ERROR_MESSAGE);
			}

			// the background colour is the average of the four corner pixels
			try {
				Color c;
				int red = 0;
				int green = 0;
				int blue = 0;
				// Reads each corner pixel. A corner adds to the sum only if its grab succeeds, yet
				// the sum is always divided by 4.
				PixelGrabber grab = new PixelGrabber(image, contentWidth - 1, contentHeight - 1, 1, 1, true);
				if (grab.grabPixels()) {
					c = new Color(((int[]) grab.getPixels())[0]);
					red += c.getRed();
					blue += c.getBlue();
					green += c.getGreen();
				}
				grab = new PixelGrabber(image, 0, contentHeight - 1, 1, 1, true);
				if (grab.grabPixels()) {
					c = new Color(((int[]) grab.getPixels())[0]);
					red += c.getRed();
					blue += c.getBlue();
					green += c.getGreen();
				}
				grab = new PixelGrabber(image, contentWidth - 1, 0, 1, 1, true);
				if (grab.grabPixels()) {
					c = new Color(((int[]) grab.getPixels())[0]);
					red += c.getRed();
					blue += c.getBlue();
					green += c.getGreen();
				}
				grab = new PixelGrabber(image, 0, 0, 1, 1, true);
				if (grab.grabPixels()) {
					c = new Color(((int[]) grab.getPixels())[0]);
					red += c.getRed();
					blue += c.getBlue();
					green += c.getGreen();
				}
				setBackground(new Color(red / 4, green / 4, blue / 4));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.locked = locked;
		this.origin = origin;
		this.marker = marker;
		// Ratios use float division against the natural size, so origin (50, 25) on a 200x100
		// image gives 0.25 and 0.25.
		originRatioX = (float) this.origin.x / imageWidth;
		originRatioY = (float) this.origin.y / imageHeight;
		markerRatioX = (float) this.marker.x / imageWidth;
		markerRatioY = (float) this.marker.y / imageHeight;
		// The 8 extra pixels leave room for the 4-pixel border on every side.
		setSize(contentWidth + 8, contentHeight + 8);
		setLocation(0, 0);
		setOpaque(true);
		setForeground(new Color(255, 0, 0));
		try {
			installListeners();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setSize(int width, int height) {
		super.setSize(width, height);
		// Example: setSize(108, 58) gives a 100x50 content area into which paint scales the image.
		contentWidth = width - 8;
		contentHeight = height - 8;
		try {
			if (opaque || image == null) {
				return;
			}
			// A translucent panel rebuilds fadedImage at the new content size. An
			// IllegalArgumentException from this step is ignored and leaves the previous
			// fadedImage.
			fadedImage = createImage(new FilteredImageSource(image.getScaledInstance(contentWidth, contentHeight, Image.SCALE_DEFAULT).getSource(), new AlphaFilter(this, 150)));
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(fadedImage, 0);
			try {
				tracker.waitForID(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (IllegalArgumentException e) {
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
			JOptionPane.showMessageDialog(null, xorDecode(""), xorDecode(""), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}

	public void restoreNaturalSize() {
		// Returns the content area to the image's natural pixel size.
		setSize(imageWidth + 8, imageHeight + 8);
	}

	public int getContentWidth() {
		return contentWidth;
	}

	public int getContentHeight() {
		return contentHeight;
	}

	public int getImageWidth() {
		return imageWidth;
	}

	public int getImageHeight() {
		return imageHeight;
	}

	/**
	 * The component size is kept, so a new image is scaled into the old content area until
	 * restoreNaturalSize is called. A null image keeps the old natural size fields.
	 */
	public void setImage(Image image) {
		if (image != null) {
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		this.image = image;
		// Clearing buffer makes paint allocate one that matches the new image size.
		buffer = null;
		if (image != null) {
			imageWidth = image.getWidth(this);
			imageHeight = image.getHeight(this);
		}
		// Rebuilds fadedImage from the new image, whether as the image itself or as a filtered
		// copy.
		setOpaque(opaque);
	}

	public void loadImage(String img) {
		if (img == null) {
			image = null;
		} else {
			image = Toolkit.getDefaultToolkit().getImage(img);
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(image, 0);
			try {
				tracker.waitForID(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		buffer = null;
		if (image != null) {
			imageWidth = image.getWidth(this);
			imageHeight = image.getHeight(this);
		}
		setOpaque(opaque);
	}

	public Image getImage() {
		return image;
	}

	public void setOrigin(Point origin) {
		this.origin = origin;
		originRatioX = (float) this.origin.x / imageWidth;
		originRatioY = (float) this.origin.y / imageHeight;
	}

	public Point getOrigin() {
		return origin;
	}

	public float getOriginRatioX() {
		return originRatioX;
	}

	public float getOriginRatioY() {
		return originRatioY;
	}

	public void setMarker(Point marker) {
		this.marker = marker;
		markerRatioX = (float) this.marker.x / imageWidth;
		markerRatioY = (float) this.marker.y / imageHeight;
	}

	public Point getMarker() {
		return marker;
	}

	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	public boolean isLocked() {
		return locked;
	}

	public void setFrozen(boolean frozen) {
		this.frozen = frozen;
	}

	public boolean isFrozen() {
		return frozen;
	}

	public void setOpaque(boolean opaque) {
		super.setOpaque(opaque);
		this.opaque = opaque;
		if (image == null) {
			return;
		}
		if (opaque) {
			// An opaque panel shows the unfiltered image when locked.
			fadedImage = image;
			return;
		}
		try {
			// A translucent panel filters the full-size image through AlphaFilter. setSize later
			// rebuilds it at the content size.
			fadedImage = createImage(new FilteredImageSource(image.getSource(), new AlphaFilter(this, 150)));
			MediaTracker tracker = new MediaTracker(this);
			tracker.addImage(fadedImage, 0);
			try {
				tracker.waitForID(0);
			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (OutOfMemoryError err) {
			err.printStackTrace();
			JOptionPane.showMessageDialog(null, xorDecode(""), xorDecode(""), JOptionPane.ERROR_MESSAGE);
		}
	}

	public void setMode(int mode) {
		// Any value other than the two mode constants is ignored and the current mode stays.
		switch (mode) {
		case MODE_SELECT:
			this.mode = MODE_SELECT;
			break;
		case MODE_MOVE:
			this.mode = MODE_MOVE;
			break;
		}
	}

	public int getMode() {
		return mode;
	}

	public void paint(Graphics g) {
		if (!isVisible()) {
			return;
		}
		super.paint(g);
		if (image == null) {
			return;
		}
		if (!locked) {
			if (buffer == null) {
				try {
					buffer = createImage(imageWidth, imageHeight);
				} catch (IllegalArgumentException e) {
					buffer = createImage(1, 1);
					e.printStackTrace();
				} catch (Throwable err) {
					err.printStackTrace();
					JOptionPane.showMessageDialog(null, xorDecode(""), xorDecode(""), JOptionPane.ERROR_MESSAGE);
				}
			}
			Graphics gc = buffer.getGraphics();
			try {
				gc.setColor(getBackground());
				gc.fillRect(0, 0, imageWidth, imageHeight);
				// Drawing at the negated origin puts image pixel origin at the buffer's top-left,
				// which pans the view.
				gc.drawImage(image, -origin.x, -origin.y, this);
				if (!locked) {
					gc.setColor(getForeground());
					// XOR drawing keeps the crosshair visible on both light and dark pixels.
					gc.setXORMode(Color.white);
					// Each arm reaches 5 pixels and is clamped to the image: a marker at x=3 draws
					// from 0 to 8.
					int startX = (marker.x - 5 > 0) ? marker.x - 5 : 0;
					int endX = (marker.x + 5 < imageWidth) ? marker.x + 5 : imageWidth;
					gc.drawLine(startX, marker.y, endX, marker.y);
					startX = (marker.y - 5 > 0) ? marker.y - 5 : 0;
					endX = (marker.y + 5 < imageHeight) ? marker.y + 5 : imageHeight;
					gc.drawLine(marker.x, startX, marker.x, endX);
					displayImage = buffer;
				}
			} finally {
				gc.dispose();
			}
		}
		if (locked) {
			displayImage = fadedImage;
		}
		// The chosen image is scaled into the content area, inside the 4-pixel border.
		g.drawImage(displayImage, 4, 4, contentWidth, contentHeight, this);
	}

	public Dimension getPreferredSize() {
		return new Dimension(contentWidth + 8, contentHeight + 8);
	}

	/**
	 * Lets keyboard focus reach the panel so the arrow-key handling can run.
	 */
	public boolean isFocusTraversable() {
		return true;
	}

	private void installListeners() throws Exception {

		// Each listener is handed this panel. The on* methods below are the package-private
		// handlers that take one event each.
		addKeyListener(new KeyPressedForwarder(this));
		addMouseMotionListener(new MouseDragForwarder(this));
		addFocusListener(new FocusLostHandler(this));
		addFocusListener(new FocusGainedHandler(this));
		addMouseListener(new MousePressedForwarder(this));
	}

	void onMousePressed(MouseEvent event) {
		// Records the press point for the drag handlers and starts the pan delta from it.
		pressPoint = new ClonablePoint(event.getPoint());
		dragStart = (Point) pressPoint.clone();
		if (mode == MODE_SELECT) {
			// The marker moves only if the panel already has focus, so the first click on an
			// unfocused panel just focuses it.
			if (hasFocus()) {
				if (!locked) {
					// The strict bounds leave out the border. A click at (54, 29) with 100x50
					// content on a 200x100 image gives ratios 0.5 and 0.5, so the marker lands at
					// (100, 50).
					if (pressPoint.x > 4) {
						if (pressPoint.x < 4 + contentWidth) {
							if (pressPoint.y > 4) {
								if (pressPoint.y < 4 + contentHeight) {
									markerRatioX = (float) (pressPoint.x - 4) / contentWidth;
									markerRatioY = (float) (pressPoint.y - 4) / contentHeight;
									marker.setLocation((int) (markerRatioX * imageWidth), (int) (markerRatioY * imageHeight));
									getParent().repaint();
								}
							}
						}
					}
				}
			}
		}
		requestFocus();
	}

	void onFocusGained(FocusEvent event) {
		setBorder(focusBorder);
	}

	void onFocusLost(FocusEvent event) {
		setBorder(idleBorder);
		// Revalidating and repainting the parent clears the focus border from the screen.
		revalidate();
		Component parent = getParent();
		if (parent == null) {
			return;
		}
		parent.repaint();
	}

	void onMouseDragged(MouseEvent event) {
		componentLocation = getLocation();
		if (!locked) {
			if (pressPoint.x > 4) {
				if (pressPoint.x < 4 + contentWidth) {
					if (pressPoint.y > 4) {
						if (pressPoint.y < 4 + contentHeight) {
							if (mode == MODE_MOVE) {
								// Works in displayed pixels, so the image follows the mouse. With
								// ratio 0.1 and content width 100, origin is 10; dragging from
								// x=30 to x=40 gives (10 - 40 + 30) / 100 = 0.
								originRatioX = ((originRatioX * contentWidth - event.getX()) + dragStart.x) / contentWidth;
								originRatioY = ((originRatioY * contentHeight - event.getY()) + dragStart.y) / contentHeight;
								dragStart = event.getPoint();
								origin.setLocation((int) (originRatioX * imageWidth), (int) (originRatioY * imageHeight));
								getParent().repaint();
							}
						}
					}
				}
			}
		}
		if (locked && !frozen) {
			// Event coordinates are relative to this component, so moving by the offset from the
			// fixed press point keeps the same image point under the cursor. The origin shifts by
			// the opposite amount.
			int newX = componentLocation.x + event.getX() - pressPoint.x;
			int newY = componentLocation.y + event.getY() - pressPoint.y;
			originRatioX = ((originRatioX * contentWidth - event.getX()) + pressPoint.x) / contentWidth;
			originRatioY = ((originRatioY * contentHeight - event.getY()) + pressPoint.y) / contentHeight;
			origin.setLocation((int) (originRatioX * imageWidth), (int) (originRatioY * imageHeight));
			setLocation(newX, newY);
		}
	}

	void onKeyPressed(KeyEvent event) {

		if (!locked) {
			// Holding Control steps 10 displayed pixels instead of 1.
			int offset = (event.isControlDown()) ? 10 : 1;
			switch (event.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				// Left raises the origin, which shifts the image content to the left on screen.
				// Right lowers it.
				originRatioX = (originRatioX * contentWidth + offset) / contentWidth;
				origin.setLocation((int) (originRatioX * imageWidth), origin.y);
				break;
			case KeyEvent.VK_RIGHT:
				originRatioX = (originRatioX * contentWidth - offset) / contentWidth;
				origin.setLocation((int) (originRatioX * imageWidth), origin.y);
				break;
			case KeyEvent.VK_UP:
				originRatioY = (originRatioY * contentHeight + offset) / contentHeight;
				origin.setLocation(origin.x, (int) (originRatioY * imageHeight));
				break;
			case KeyEvent.VK_DOWN:
				originRatioY = (originRatioY * contentHeight - offset) / contentHeight;
				origin.setLocation(origin.x, (int) (originRatioY * imageHeight));
				break;
			}
			getParent().repaint();
		}
		if (locked && !frozen) {
			int offset = (event.isControlDown()) ? 10 : 1;
			switch (event.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				originRatioX = (originRatioX * contentWidth + offset) / contentWidth;
				origin.setLocation((int) (originRatioX * imageWidth), origin.y);
				// In locked mode each key also moves the component one step in the key's direction
				// while the origin shifts the opposite way.
				setLocation(getLocation().x - offset, getLocation().y);
				break;
			case KeyEvent.VK_RIGHT:
				originRatioX = (originRatioX * contentWidth - offset) / contentWidth;
				origin.setLocation((int) (originRatioX * imageWidth), origin.y);
				setLocation(getLocation().x + offset, getLocation().y);
				break;
			case KeyEvent.VK_UP:
				originRatioY = (originRatioY * contentHeight + offset) / contentHeight;
				origin.setLocation(origin.x, (int) (originRatioY * imageHeight));
				setLocation(getLocation().x, getLocation().y - offset);
				break;
			case KeyEvent.VK_DOWN:
				originRatioY = (originRatioY * contentHeight - offset) / contentHeight;
				origin.setLocation(origin.x, (int) (originRatioY * imageHeight));
				setLocation(getLocation().x, getLocation().y + offset);
				break;
			}
		}
	}

	// decodes an XOR-obfuscated string literal
	private static String xorDecode(String raw) {
		// XORs each character with one of five fixed keys chosen by its position modulo 5. The
		// result has the same length as the input.
		char[] chars = raw.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			switch (i % 5) {
			case 0:
				key = 57;
				break;
			case 1:
				key = 126;
				break;
			case 2:
				key = 38;
				break;
			case 3:
				key = 92;
				break;
			default:
				key = 70;
				break;
			}
			chars[i] ^= key;
		}
		return new String(chars);
	}

}
