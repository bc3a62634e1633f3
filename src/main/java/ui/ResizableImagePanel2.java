/*
 * Draws an image centred at its natural size. When active it also draws eight handles; in edit
 * mode, dragging the south, east or corner handle resizes the panel. mouseMoved works out from the
 * pointer which handle is under it and stores that in dragMode; mousePressed records the start
 * point and size, and mouseDragged applies the offset in that mode. setBounds keeps the
 * centre-handle offsets current and tells the linked SizePanel when the size changes.
 * Package-level static accessors let other classes read and write the handle icons and positions.
 */
package ui;

import app.ui.SizePanel;
import app.ui2.BasePanel;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;

/**
 * Thumbnail twin of ResizableImagePanel: shows an image, and in edit mode can
 * be resized by its east, south and corner handles; the size panel follows.
 */
public class ResizableImagePanel2 extends BasePanel implements MouseMotionListener, MouseListener {

	/**
	 * MODE_MOVE also stands for "no handle under the pointer": a drag in this mode changes
	 * nothing.
	 */
	private final static int MODE_MOVE = 1;
	private final static int MODE_RESIZE_EAST = 2;
	private final static int MODE_RESIZE_SOUTH = 3;
	private final static int MODE_RESIZE_CORNER = 4;

	// handle icons, without images
	private ImageIcon eastHandleIcon = new ImageIcon();
	private ImageIcon southHandleIcon = new ImageIcon();
	private ImageIcon cornerHandleIcon = new ImageIcon();
	private Image image;

	/**
	 * Whether handles are painted and can be hit; mouseMoved picks a resize mode only when this is
	 * set.
	 */
	private boolean active;
	private boolean editMode;
	private boolean boundsVisible;
	private Color borderColor = Color.blue;
	/**
	 * Both the size of each handle and the lower bound for a resize, since the minimum is one
	 * pixel more than this.
	 */
	private Dimension handleSize = new Dimension(5, 5);

	// positions, kept up to date by the updater
	private int centerX, centerY;
	private int eastHandleX, eastHandleY;
	private int southHandleX, southHandleY;
	private int cornerHandleX, cornerHandleY;
	private Rectangle eastHitArea = new Rectangle();
	private Rectangle southHitArea = new Rectangle();
	private Rectangle cornerHitArea = new Rectangle();

	/**
	 * Created here but not started; setEditMode stops it and starts a fresh one each time edit
	 * mode turns on.
	 */
	private SecondaryPositionUpdater updater = new SecondaryPositionUpdater(this);

	/**
	 * Null until the first press, so drags that arrive before any press are ignored.
	 */
	private Point dragStartPoint;
	private Dimension dragStartSize;
	private int dragMode = MODE_MOVE;

	private SizePanel handler;

	public ResizableImagePanel2() {
		setLayout(null);
		addMouseListener(this);
		addMouseMotionListener(this);
		// setSize ends in setBounds, so centerX and centerY are set from the start: (400-5)/2-1 =
		// 196 and (300-5)/2-1 = 146.
		setSize(400, 300);
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		// Drawn unscaled and centred, so a larger image is cropped evenly on both sides.
		if (image != null)
			g.drawImage(image, (getWidth() - image.getWidth(this)) / 2, (getHeight() - image.getHeight(this)) / 2, this);
		if (!active)
			return;
		// Five filled squares that only mark the bounds: three corners, the left middle and the
		// top middle. None of them resize the panel.
		int w = getWidth(), h = getHeight(), hw = handleSize.width, hh = handleSize.height;
		g.setColor(borderColor);
		g.fillRect(0, 0, hw, hh);
		g.fillRect(0, centerY, hw, hh);
		g.fillRect(0, h - hh, hw, hh);
		g.fillRect(w - hw, 0, hw, hh);
		g.fillRect(centerX, 0, hw, hh);
		// the three handles that resize
		paintHandle(g, centerX, h - hh);
		paintHandle(g, w - hw, h - hh);
		paintHandle(g, w - hw, centerY);
		// Handle icons show only in edit mode, at the positions written through the static
		// setters.
		if (!editMode)
			return;
		eastHandleIcon.paintIcon(this, g, eastHandleX, eastHandleY);
		southHandleIcon.paintIcon(this, g, southHandleX, southHandleY);
		cornerHandleIcon.paintIcon(this, g, cornerHandleX, cornerHandleY);
	}

	private void paintHandle(Graphics g, int x, int y) {
		// drawRect covers width+1 by height+1 pixels, so an outlined handle is one pixel larger
		// than a filled one.
		if (boundsVisible)
			g.drawRect(x, y, handleSize.width, handleSize.height);
		else
			g.fillRect(x, y, handleSize.width, handleSize.height);
	}

	/**
	 * Sets the size panel that shows this panel's size and follows its changes.
	 */
	public void setHandler(SizePanel aPanel) {
		handler = aPanel;
		if (handler != null)
			handler.setTarget(this);
	}

	public void setImage(Image anImage) {
		image = anImage;
		repaint();
	}

	public Dimension getHandleSize() {
		return handleSize;
	}

	/** Shows the handles. */
	public void setActive(boolean aValue) {
		active = aValue;
		repaint();
	}

	/** Draws the resizing handles as outlines. */
	public void setBoundsVisible(boolean aValue) {
		boundsVisible = aValue;
		repaint();
	}

	/** Lets the handles resize the panel; the updater places the handle icons meanwhile. */
	public void setEditMode(boolean aValue) {
		editMode = aValue;
		// The running updater is always stopped first, so at most one of these runs. Turning edit
		// mode off leaves only a stopped one.
		updater.setStopped(true);
		if (editMode) {
			updater = new SecondaryPositionUpdater(this);
			updater.start();
		}
	}

	@Override
	public void setBounds(int x, int y, int width, int height) {
		// Compared before super.setBounds changes the size, so a plain move does not refresh the
		// size panel.
		boolean resized = width != getWidth() || height != getHeight();
		// The centre handles are offset one pixel toward the origin: for width 401 and handle
		// width 5, (401-5)/2-1 = 197.
		centerX = (width - handleSize.width) / 2 - 1;
		centerY = (height - handleSize.height) / 2 - 1;
		super.setBounds(x, y, width, height);
		if (resized && handler != null)
			handler.refreshSize();
	}

	public void mousePressed(MouseEvent event) {
		dragStartPoint = event.getPoint();
		dragStartSize = getSize();
	}

	public void mouseReleased(MouseEvent e) {
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		if (!editMode || dragStartPoint == null)
			return;
		// New size = size at press + mouse offset from the press point, never below handle+1. With
		// width 400 pressed at x=398, dragging to x=450 gives 452, and dragging to x=-20 gives
		// -18, which is clamped to 6. The offset stays valid because resizing east or south keeps
		// the panel's origin fixed.
		int newWidth = Math.max(dragStartSize.width + e.getX() - dragStartPoint.x, handleSize.width + 1);
		int newHeight = Math.max(dragStartSize.height + e.getY() - dragStartPoint.y, handleSize.height + 1);
		// dragMode was set by the last mouseMoved and does not change during a drag, because
		// motion while a button is held arrives as mouseDragged.
		switch (dragMode) {
		case MODE_RESIZE_EAST:
			setSize(newWidth, getHeight());
			break;
		case MODE_RESIZE_SOUTH:
			setSize(getWidth(), newHeight);
			break;
		case MODE_RESIZE_CORNER:
			setSize(newWidth, newHeight);
			break;
		default:
			break;
		}
	}

	public void mouseMoved(MouseEvent e) {
		// Reset on every move, so leaving a handle turns the next drag into a no-op.
		dragMode = MODE_MOVE;
		if (!editMode)
			return;
		Point p = e.getPoint();
		int w = getWidth(), h = getHeight();
		// The east and south bands are the last handle-size pixels plus the edge pixel itself: x
		// from w-5 to w for 5-pixel handles.
		boolean east = p.x >= w - handleSize.width && p.x <= w;
		boolean south = p.y >= h - handleSize.height && p.y <= h;
		// The south-centre test runs before the corner test. For a 400x300 panel: (198,297) gives
		// SOUTH, (397,297) gives CORNER and (398,148) gives EAST, because y 148 lies within
		// 146..151.
		if (active && south && p.x >= centerX && p.x <= centerX + handleSize.width)
			dragMode = MODE_RESIZE_SOUTH;
		else if (active && east && south)
			dragMode = MODE_RESIZE_CORNER;
		else if (active && east && p.y >= centerY && p.y <= centerY + handleSize.height)
			dragMode = MODE_RESIZE_EAST;
		setCursor(Cursor.getPredefinedCursor(dragMode == MODE_RESIZE_SOUTH ? Cursor.S_RESIZE_CURSOR
				: dragMode == MODE_RESIZE_CORNER ? Cursor.SE_RESIZE_CURSOR
				: dragMode == MODE_RESIZE_EAST ? Cursor.E_RESIZE_CURSOR : Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Static accessors give other classes of the package direct access to private handle state;
	 * each setter returns the value it assigned.
	 */
	static Rectangle getEastHitArea(ResizableImagePanel2 r) {
		return r.eastHitArea;
	}

	static Rectangle getSouthHitArea(ResizableImagePanel2 r) {
		return r.southHitArea;
	}

	static Rectangle getCornerHitArea(ResizableImagePanel2 r) {
		return r.cornerHitArea;
	}

	static Dimension getHandleSize(ResizableImagePanel2 r) {
		return r.handleSize;
	}

	static ImageIcon getEastHandleIcon(ResizableImagePanel2 r) {
		return r.eastHandleIcon;
	}

	static ImageIcon getSouthHandleIcon(ResizableImagePanel2 r) {
		return r.southHandleIcon;
	}

	static ImageIcon getCornerHandleIcon(ResizableImagePanel2 r) {
		return r.cornerHandleIcon;
	}

	static int setEastHandleX(ResizableImagePanel2 r, int anInt) {
		return r.eastHandleX = anInt;
	}

	static int getEastHandleX(ResizableImagePanel2 r) {
		return r.eastHandleX;
	}

	static int setEastHandleY(ResizableImagePanel2 r, int anInt) {
		return r.eastHandleY = anInt;
	}

	static int getEastHandleY(ResizableImagePanel2 r) {
		return r.eastHandleY;
	}

	static int setSouthHandleX(ResizableImagePanel2 r, int anInt) {
		return r.southHandleX = anInt;
	}

	static int getSouthHandleX(ResizableImagePanel2 r) {
		return r.southHandleX;
	}

	static int setSouthHandleY(ResizableImagePanel2 r, int anInt) {
		return r.southHandleY = anInt;
	}

	static int getSouthHandleY(ResizableImagePanel2 r) {
		return r.southHandleY;
	}

	static int setCornerHandleX(ResizableImagePanel2 r, int anInt) {
		return r.cornerHandleX = anInt;
	}

	static int getCornerHandleX(ResizableImagePanel2 r) {
		return r.cornerHandleX;
	}

	static int setCornerHandleY(ResizableImagePanel2 r, int anInt) {
		return r.cornerHandleY = anInt;
	}

	static int getCornerHandleY(ResizableImagePanel2 r) {
		return r.cornerHandleY;
	}
}
