/*
 * Shows an image centred in a panel framed by small square handles, and lets the user resize the
 * panel by dragging its south, east or south-east handle. mouseMoved picks a drag mode and cursor
 * from where the pointer lies against the handle squares. mousePressed records the start point and
 * size, and mouseDragged adds the pointer offset to that size and passes it to setSize. setSize
 * and setBounds recompute centerX and centerY, which place the middle handles. Size and focus
 * changes are reported to an ImageSettingsPanel, and package-level static accessors expose the
 * handle icons, their coordinates and the tooltip hit rectangles.
 */
package ui;

import app.gui.widgets.Messages;
import app.ui.ImageSettingsPanel;
import app.ui2.BasePanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.File;

import javax.swing.ImageIcon;

public class ResizableImagePanel extends BasePanel implements MouseMotionListener, MouseListener {

	/**
	 * Computed through decrypt once, when the class is initialised.
	 */
	public final static String TEXT = decrypt("");

	/**
	 * mouseDragged has no case for MODE_MOVE, so a drag that starts outside every resize handle
	 * leaves the size unchanged.
	 */
	private final static int MODE_MOVE = 1;
	private final static int MODE_RESIZE_EAST = 2;
	private final static int MODE_RESIZE_SOUTH = 3;
	private final static int MODE_RESIZE_CORNER = 4;

	// handles
	private ImageIcon eastHandle = new ImageIcon(
			new StringBuffer(decrypt("")).append(
					File.separator).append(
							decrypt("")).toString());
	/**
	 * The path joins a decrypted directory part, the platform separator and a decrypted file name;
	 * paintComponent draws this icon at southHandleX/southHandleY.
	 */
	private ImageIcon southHandle = new ImageIcon(
			new StringBuffer(decrypt("")).append(
					File.separator).append(
							decrypt("")).toString());
	private ImageIcon cornerHandle = new ImageIcon(
			new StringBuffer(decrypt("")).append(
					File.separator).append(
							decrypt("")).toString());
	private Image image;
	/**
	 * Tied to this panel; loadImage registers each image under ID 0, waits for it and then
	 * unregisters it, so the tracker never holds more than the image being loaded.
	 */
	private MediaTracker mediaTracker = new MediaTracker(this);

	private String imagePath = "";
	private boolean selected;
	private Color borderColor = Color.blue;

	/**
	 * Used both for drawing and for hit testing in mouseMoved, and drags cannot make the panel
	 * narrower or shorter than this plus one pixel.
	 */
	private Dimension handleSize;

	// positions
	private int centerX, centerY;
	/**
	 * These icon positions start at 0 and are changed only through the static setters at the end
	 * of the class.
	 */
	private int eastHandleX = 0, eastHandleY = 0;
	private int southHandleX = 0, southHandleY = 0;
	private int cornerHandleX = 0, cornerHandleY = 0;

	private PositionUpdater animator = new PositionUpdater(this);
	/**
	 * When hollow is set, the lower-middle (if selected), lower-right and right-middle handles are
	 * drawn as outlines rather than filled squares.
	 */
	private boolean animating, hollow;
	
	private Point dragStartPoint, dragPoint;
	private Dimension dragStartSize;

	/**
	 * The class itself never resizes these rectangles; they start empty, are exposed through the
	 * static getters, and getToolTipText tests the pointer against them.
	 */
	private Rectangle eastBounds = new Rectangle();
	private Rectangle southBounds = new Rectangle();
	private Rectangle cornerBounds = new Rectangle();

	private Cursor defaultCursor, eastCursor, southCursor, southEastCursor;
	private Point pointerPosition;

	/**
	 * Starts at 0, which matches no mode constant, so a drag before the first qualifying
	 * mouseMoved changes nothing.
	 */
	private int dragMode;

	private ImageSettingsPanel listener;

	/**
	 * The default size is 400 by 300 pixels.
	 */
	public ResizableImagePanel() {
		this(new Dimension(400, 300));
	}

	public ResizableImagePanel(Dimension preferredSize) {
		this(preferredSize.width, preferredSize.height);
	}

	/**
	 * Exceptions from initComponents are printed and swallowed, so the panel is still sized.
	 * setSize must follow initComponents because it reads the handle size: with 400x300 and 5x5
	 * handles it gives centerX = 395/2 - 1 = 196 and centerY = 295/2 - 1 = 146.
	 */
	public ResizableImagePanel(int width, int height) {
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}

		setSize(width, height);
	}

	private void initComponents() throws Exception {
		addFocusListener(new FocusRelay(this));
		addComponentListener(new ResizeForwarder(this));

		setLayout(null);

		// At this point the panel size is 0x0, so centerX becomes (0 - 5)/2 - 1 = -3 until the
		// constructor's setSize corrects it.
		setHandleSize(new Dimension(5, 5));
		addComponentListener(new ShowForwarder(this));

		setSelected(false);
		// Starts with no image; old and new paths are both empty, so no property change listener
		// is notified.
		loadImage("");
		addMouseListener(this);
		addMouseMotionListener(this);

		southCursor = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
		southEastCursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
		eastCursor = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
		defaultCursor = Cursor.getDefaultCursor();

	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		// Seeded with selected, but while ExtendedPanel.state is 0 this is replaced by hollow
		// before the lower-middle handle is drawn.
		boolean outlined = selected;
		if (ExtendedPanel.state == 0) {
			if (image != null)
				g.drawImage(image, getImageCenter().x, getImageCenter().y, this);
			if (!selected)
				return;
			g.setColor(borderColor);
			// upper left corner
			g.fillRect(0, 0, handleSize.width, handleSize.height);
			// left middle
			g.fillRect(0, centerY, handleSize.width, handleSize.height);
			// lower left corner
			g.fillRect(0, getHeight() - handleSize.height, handleSize.width, handleSize.height);
			outlined = hollow;
		}
		// lower middle
		if (outlined) {
			g.drawRect(centerX, getHeight() - handleSize.height, handleSize.width, handleSize.height);
			if (ExtendedPanel.state != 0)
				g.fillRect(centerX, getHeight() - handleSize.height, handleSize.width, handleSize.height);
		} else
			g.fillRect(centerX, getHeight() - handleSize.height, handleSize.width, handleSize.height);

		// lower right corner
		if (hollow) {
			g.drawRect(getWidth() - handleSize.width, getHeight() - handleSize.height,
					handleSize.width, handleSize.height);
			if (ExtendedPanel.state != 0)
				g.fillRect(getWidth() - handleSize.width, getHeight() - handleSize.height,
						handleSize.width, handleSize.height);
		} else
			g.fillRect(getWidth() - handleSize.width, getHeight() - handleSize.height, handleSize.width,
					handleSize.height);

		if (hollow) {
			// right middle
			g.drawRect(getWidth() - handleSize.width, centerY,
					handleSize.width, handleSize.height);
			if (ExtendedPanel.state != 0)
				g.fillRect(getWidth() - handleSize.width, centerY,
						handleSize.width, handleSize.height);
		} else
			g.fillRect(getWidth() - handleSize.width, centerY, handleSize.width,
					handleSize.height);

		// upper right corner
		g.fillRect(getWidth() - handleSize.width, 0, handleSize.width,
				handleSize.height);

		// upper middle
		g.fillRect(centerX, 0, handleSize.width, handleSize.height);

		// Under state 0, the east and south icons and the corner icon are painted only while
		// animating; they are drawn last so they lie over the square handles.
		if (ExtendedPanel.state == 0) {
			if (!animating)
				return;
			eastHandle.paintIcon(this, g, eastHandleX, eastHandleY);
			southHandle.paintIcon(this, g, southHandleX, southHandleY);
		}
		cornerHandle.paintIcon(this, g, cornerHandleX, cornerHandleY);
	}

	/**
	 * Sets the settings panel that is told about this panel and its size
	 * changes.
	 */
	public void setListener(ImageSettingsPanel aPanel) {
		listener = aPanel;
		// Under state 0 a null listener is simply stored and nothing is registered; otherwise the
		// panel passes itself to the new listener as its target.
		if (ExtendedPanel.state == 0) {
			if (listener == null)
				return;
		}
		listener.setTarget(this);
	}

	/**
	 * @param filename
	 *            - path to an image. Loads the image specified as
	 *            <code>filename</code> and stores the <code>filename</code>.
	 *            A null or empty <code>filename</code> clears the current
	 *            image.
	 */
	public void loadImage(String filename) {
		String previousValue = imagePath;
		if (ExtendedPanel.state == 0) {
			if (filename == null || filename.equals("")) {
				image = null;
				imagePath = "";
			} else {
				// createImage only starts loading, so the tracker wait blocks the calling thread
				// until the pixels arrive; an interrupted wait is ignored.
				image = Toolkit.getDefaultToolkit().createImage(filename);
				image.flush();
				mediaTracker.addImage(image, 0);
				try {
					mediaTracker.waitForID(0);
				} catch (Exception e) {
				}
				mediaTracker.removeImage(image);
				// The path is stored whether or not the tracker recorded a loading error.
				imagePath = filename;
			}
		} else
			imagePath = "";
		// Listeners receive the old and new path under a decrypted property name.
		firePropertyChange(decrypt(""), previousValue, imagePath);
		repaint();
	}

	public String getImagePath() {
		return imagePath;
	}

	public Image getImage() {
		if (ExtendedPanel.state == 0) {
			if (image == null)
				return null;
		}
		return image;
	}

	public void setBorderColor(Color aColor) {
		borderColor = aColor;
	}

	public Color getBorderColor() {
		return borderColor;
	}

	public void setHandleSize(Dimension size) {
		handleSize = size;
		// The middle handles sit one pixel left of and above true centre, e.g. width 400 and
		// handle 5 give centerX 196.
		centerX = (getSize().width - size.width) / 2 - 1;
		centerY = (getSize().height - size.height) / 2 - 1;
	}

	public Dimension getHandleSize() {
		return handleSize;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean aValue) {
		selected = aValue;
		repaint();
	}

	public boolean isHollow() {
		return hollow;
	}

	public void setHollow(boolean hollow) {
		this.hollow = hollow;
	}

	@Override
	public void setSize(int width, int height) {
		// The centre offsets are updated before the real resize, so any repaint it triggers
		// already uses them.
		centerX = (width - getHandleSize().width) / 2 - 1;
		centerY = (height - getHandleSize().height) / 2 - 1;
		super.setSize(width, height);
	}

	@Override
	public void setSize(Dimension preferredSize) {
		setSize(preferredSize.width, preferredSize.height);
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// Same centre calculation as setSize, for callers that move and resize the panel at once.
		centerX = (width - getHandleSize().width) / 2 - 1;
		centerY = (height - getHandleSize().height) / 2 - 1;

		super.setBounds(x, y, width, height);
	}

	@Override
	public void setBounds(Rectangle r) {
		setBounds(r.x, r.y, r.width, r.height);
	}

	public boolean isAnimating() {
		return animating;
	}

	public void setAnimating(boolean aValue) {
		if (ExtendedPanel.state == 0) {
			// Turning animation on stops the current updater and starts a new one in its place
			// rather than restarting the old one.
			animating = aValue;
			if (animating) {
				animator.setStopped(true);
				animator = new PositionUpdater(this);
				animator.start();
			} else {
				animator.setStopped(true);
			}
		} else
			animator.setStopped(true);
	}

	@Override
	public void mousePressed(MouseEvent event) {
		// Component.getSize returns a new Dimension, so dragStartSize keeps the size at press time
		// while the panel resizes during the drag.
		dragStartPoint = event.getPoint();
		dragStartSize = getSize();
	}

	@Override
	public void mouseReleased(MouseEvent e) {
	}
	
	@Override
	public void mouseClicked(MouseEvent e) {
	}

	@Override
	public void mouseEntered(MouseEvent e) {
	}

	@Override
	public void mouseExited(MouseEvent e) {
	}

	@Override
	public void mouseDragged(MouseEvent e) {
		// Under state 0, nothing happens unless animating. Offsets are measured from the press
		// point; because the panel grows from its top-left corner, that point stays fixed in panel
		// coordinates.
		int diffX;
		if (ExtendedPanel.state == 0) {
			if (!animating)
				return;
			dragPoint = e.getPoint();
			diffX = dragPoint.x - dragStartPoint.x;
		} else
			diffX = animating ? 1 : 0;

		int diffY = dragPoint.y - dragStartPoint.y;

		if (ExtendedPanel.state == 0) {
			switch (dragMode) {

		
				// east dragging
			case MODE_RESIZE_EAST:
				// Example: a press at x 398 on a 400-wide panel dragged to x 423 gives diffX 25
				// and a new width of 425.
				int newWidth = dragStartSize.width + diffX;
				if (ExtendedPanel.state == 0) {
					// Clamped to handle width plus one, i.e. 6 pixels with the default 5x5 handle.
					if (newWidth < handleSize.width + 1)
						newWidth = handleSize.width + 1;

					setSize(newWidth, getHeight());
				}
				break;
		
				// south dragging
			case MODE_RESIZE_SOUTH:
				int newHeight = dragStartSize.height + diffY;

				if (newHeight < handleSize.height + 1)
					newHeight = handleSize.height + 1;

				setSize(getWidth(), newHeight);
				break;
		
				// corner dragging
		
			case MODE_RESIZE_CORNER:
				newWidth = dragStartSize.width + diffX;
				newHeight = dragStartSize.height + diffY;

				if (ExtendedPanel.state == 0) {
					if (newWidth < handleSize.width + 1)
						newWidth = handleSize.width + 1;
					if (newHeight < handleSize.height + 1)
						newHeight = handleSize.height + 1;
				}

				setSize(newWidth, newHeight);
				break;
			default:
				break;
			}
		} else {
			int newWidth = dragStartSize.width + diffX;
			setSize(newWidth, newWidth + handleSize.width + 1);
		}
	}

	@Override
	public void mouseMoved(MouseEvent e) {
		// Under state 0, pointer tracking and cursor changes happen only while animating, and an
		// unselected panel always shows the default cursor.
		if (ExtendedPanel.state == 0) {
			if (!animating)
				return;

			pointerPosition = e.getPoint();

			if (!selected) {
				setCursor(defaultCursor);
				return;
			}
		} else {
			if (animating) {
				if (pointerPosition.x < centerX)
					setCursor(defaultCursor);
				dragMode = MODE_MOVE;
			}
			setCursor(defaultCursor);
			return;
		}
		// The zones are tested in order: lower-middle, then lower-right corner, then right-middle.
		// Bounds are inclusive, so each zone is handle size plus one pixel wide; with width 400
		// and handle 5 the corner zone spans x 395 to 400.
		if (pointerPosition.x >= centerX
				&& pointerPosition.x <= centerX + handleSize.width) {
			if (pointerPosition.y >= getHeight() - getHandleSize().height
					&& pointerPosition.y <= getHeight()) {
				setCursor(southCursor);
				dragMode = MODE_RESIZE_SOUTH;
				return;
			}
		}
		if (pointerPosition.x >= getWidth() - handleSize.width
				&& pointerPosition.x <= getWidth()) {
			if (pointerPosition.y >= getHeight() - handleSize.height
					&& pointerPosition.y <= getHeight()) {
				setCursor(southEastCursor);
				dragMode = MODE_RESIZE_CORNER;
				return;
			}
		}
		if (pointerPosition.x >= getWidth() - handleSize.width
				&& pointerPosition.x <= getWidth()
				&& pointerPosition.y >= centerY
				&& pointerPosition.y <= centerY + handleSize.height) {
			setCursor(eastCursor);
			dragMode = MODE_RESIZE_EAST;
			return;
		}
		// A pointer outside every handle zone falls back to MODE_MOVE, which makes later drags do
		// nothing.
		setCursor(defaultCursor);
		dragMode = MODE_MOVE;
	}

	/**
	 * Returns the top-left point that centres the image; it is negative on an axis where the image
	 * is larger than the panel.
	 */
	private Point getImageCenter() {
		if (ExtendedPanel.state == 0) {
			if (image == null)
				return null;
		}

		// calculate the position that centers the image
		int xPos = (getWidth() - image.getWidth(this)) / 2;
		int yPos = (getHeight() - image.getHeight(this)) / 2;
		return new Point(xPos, yPos);
	}

	/**
	 * Called on component events so the listener can re-read this panel's size; under state 0 a
	 * missing listener is skipped.
	 */
	private void notifyResized() {
		if (ExtendedPanel.state == 0) {
			if (listener == null)
				return;
		}
		listener.refreshSize();
	}

	private void notifyFocus() {
		if (ExtendedPanel.state == 0) {
			if (listener == null)
				return;
		}
		listener.setTarget(this);
	}

	/**
	 * Ignores the event itself and only forwards a size refresh to the listener.
	 */
	void handleComponentEvent(ComponentEvent e) {
		notifyResized();
	}

	void handleFocusEvent(FocusEvent e) {
		notifyFocus();
	}

	/**
	 * Returns the tooltip for the part of the panel under the pointer.
	 */
	public String getToolTipText(MouseEvent event) {

		// The east rectangle is tested first, so it wins where rectangles overlap. Under state 0,
		// if no rectangle matches, the panel's own tooltip text is returned.
		String string = null;
		Point evPoint = event.getPoint();
		if (ExtendedPanel.state == 0) {
			if (eastBounds.contains(evPoint)) {
				string = Messages.getString(decrypt(""));
			} else if (cornerBounds.contains(evPoint)) {
				string = Messages.getString(decrypt(""));
			} else if (southBounds.contains(evPoint)) {
				string = Messages.getString(decrypt(""));
			}
		} else if (eastBounds.contains(evPoint)) {
			string = Messages.getString(decrypt(""));
		}
		if (ExtendedPanel.state == 0)
			string = (string != null ? string : this.getToolTipText());
		return string;
	}

	/**
	 * Static accessors take the panel as an argument so other classes can read and set its private
	 * handle state.
	 */
	static Rectangle getCornerBounds(ResizableImagePanel r) {
		return r.cornerBounds;
	}

	static Rectangle getSouthBounds(ResizableImagePanel r) {
		return r.southBounds;
	}

	static Rectangle getEastBounds(ResizableImagePanel r) {
		return r.eastBounds;
	}

	/**
	 * Each setter returns the value it stored, so a caller can assign and use it in one
	 * expression.
	 */
	static int setCornerHandleY(ResizableImagePanel r, int anInt) {
		r.cornerHandleY = anInt;
		return anInt;
	}

	static int getCornerHandleY(ResizableImagePanel r) {
		return r.cornerHandleY;
	}

	static int setCornerHandleX(ResizableImagePanel r, int anInt) {
		r.cornerHandleX = anInt;
		return anInt;
	}

	static int getCornerHandleX(ResizableImagePanel r) {
		return r.cornerHandleX;
	}

	static int setSouthHandleY(ResizableImagePanel r, int anInt) {
		r.southHandleY = anInt;
		return anInt;
	}

	static int getSouthHandleY(ResizableImagePanel r) {
		return r.southHandleY;
	}

	static int setSouthHandleX(ResizableImagePanel r, int anInt) {
		r.southHandleX = anInt;
		return anInt;
	}

	static int getSouthHandleX(ResizableImagePanel r) {
		return r.southHandleX;
	}

	static int setEastHandleY(ResizableImagePanel r, int anInt) {
		r.eastHandleY = anInt;
		return anInt;
	}

	static int getEastHandleY(ResizableImagePanel r) {
		return r.eastHandleY;
	}

	static int setEastHandleX(ResizableImagePanel r, int anInt) {
		r.eastHandleX = anInt;
		return anInt;
	}

	static int getEastHandleX(ResizableImagePanel r) {
		return r.eastHandleX;
	}

	static Dimension getHandleSizeOf(ResizableImagePanel r) {
		return r.handleSize;
	}

	static ImageIcon getCornerHandle(ResizableImagePanel r) {
		return r.cornerHandle;
	}

	static ImageIcon getSouthHandle(ResizableImagePanel r) {
		return r.southHandle;
	}

	static ImageIcon getEastHandle(ResizableImagePanel r) {
		return r.eastHandle;
	}

	// XORs each character with a repeating five-value key
	private static String decrypt(String string) {
		// XOR is its own inverse, so applying this routine twice returns the input; output length
		// always equals input length.
		char[] c = string.toCharArray();
		int i = 0;
		while (i < c.length) {
			c[i] = (char) (c[i] ^ (i % 5 == 0 ? 124 : (i % 5 == 1 ? 10 : (i % 5 == 2 ? 27 : (i % 5 == 3 ? 28 : 45)))));
			i++;
		}
		return new String(c);
	}
}
