/*
 * An AWT component that draws an etched line as a shadow-colored line followed by a
 * highlight-colored line one pixel over. Orientation is HORIZONTAL or VERTICAL, and any other
 * value becomes VERTICAL. width is the size across the line. height is either fixed by the
 * three-argument constructor (autoSize true) or recomputed from the parent's inner height on each
 * size query (autoSize false), so in that case the component must already be inside a container.
 * The sizing methods store the height they compute, and paint then draws with it.
 */
package app.ui2;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.SystemColor;

public class Separator extends Component {
	/**
	 * paint only checks thickness for zero or non-zero, so the value 1 just selects the default
	 * drawing.
	 */
	private int height, thickness = 1;
	private int width;
	/**
	 * Recomputed on every paint; nothing else reads it.
	 */
	private int midpoint;
	private int orientation;
	/**
	 * True means height stays as given to the constructor; false means each size query replaces it
	 * with the parent's inner height.
	 */
	private boolean autoSize;

	/**
	 * Height starts at 0 and is set by the first size query.
	 */
	public Separator() {
		orientation = VERTICAL;
		width = 2;
		autoSize = false;
	}

	public Separator(int align) {
		super();
		// HORIZONTAL falls through into the VERTICAL case, so both keep the given value; anything
		// else becomes VERTICAL.
		switch (align) {
			case HORIZONTAL :
			case VERTICAL :
				orientation = align;
				width = 2;
				autoSize = false;
				break;
			default :
				orientation = VERTICAL;
				width = 2;
				autoSize = false;
		}
	}

	public Separator(int len, int align) {
		super();
		switch (align) {
			case HORIZONTAL :
			case VERTICAL :
				orientation = align;
				width = len;
				autoSize = false;
				break;
			default :
				orientation = VERTICAL;
				width = len;
				autoSize = false;
		}
	}

	public Separator(int width, int height, int align) {
		super();
		this.width = width;
		switch (align) {
			case HORIZONTAL :
			case VERTICAL :
				orientation = align;
				this.height = height;
				autoSize = true;
				break;
			default :
				orientation = VERTICAL;
				this.height = height;
				autoSize = true;
		}
	}

	/**
	 * Reapplies the current size once the native peer exists.
	 */
	public void addNotify() {
		super.addNotify();
		Dimension size = getSize();

		setSize(size.width, size.height);
	}

	// Only vertical separators paint; a thickness of 0 draws the line across instead
	public void paint(Graphics g) {
		switch (orientation) {
			case VERTICAL :
				if (thickness == 0) {
					// For example, a height of 10 gives midpoint 4, with lines at y 4 and 5 across
					// the full width.
					midpoint = (height / 2 - 1);
					g.setColor(SystemColor.controlShadow);
					g.drawLine(0, midpoint, width, midpoint);
					g.setColor(SystemColor.controlLtHighlight);
					g.drawLine(0, midpoint + 1, width, midpoint + 1);
					break;
				}
				// The default width of 2 gives midpoint 0, so the two lines fill x 0 and 1.
				midpoint = (width / 2 - 1);
				g.setColor(SystemColor.controlShadow);
				g.drawLine(midpoint, 0, midpoint, height);
				g.setColor(SystemColor.controlLtHighlight);
				g.drawLine(midpoint + 1, 0, midpoint + 1, height);
		}
	}

	/**
	 * Paints straight over the old content without clearing the background first.
	 */
	public void update(Graphics g) {
		paint(g);
	}

	/**
	 * Both orientations compute size the same way. For example, a parent 30 high with top and
	 * bottom insets of 5 gives a height of 20.
	 */
	public Dimension getPreferredSize() {
		Dimension d = new Dimension();
		switch (orientation) {
			case HORIZONTAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
				break;

			case VERTICAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
		}
		return d;
	}

	/**
	 * Same computation as getPreferredSize, so the component asks for one fixed size.
	 */
	public Dimension getMinimumSize() {
		Dimension d = new Dimension();
		switch (orientation) {
			case HORIZONTAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
				break;

			case VERTICAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
		}
		return d;
	}

	/**
	 * Same computation again; minimum, preferred and maximum always match.
	 */
	public Dimension getMaximumSize() {
		Dimension d = new Dimension();
		switch (orientation) {
			case HORIZONTAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
				break;

			case VERTICAL :
				d.width = width;
				if (!autoSize)
					height = getParent().getSize().height
						- getParent().getInsets().bottom
						- getParent().getInsets().top;
				d.height = height;
		}
		return d;
	}

	/**
	 * Only zero versus non-zero matters to paint, and nothing here triggers a repaint.
	 */
	public void setThickness(int newThickness) {
		thickness = newThickness;
	}

	public int getThickness() {
		return thickness;
	}

	public static final int HORIZONTAL = 1;
	public static final int VERTICAL = 2;
}
