package ui;

import app.ui2.ResizablePanel;

import java.awt.Dimension;
import java.awt.Point;

/**
 * A resizable panel whose location and size refer to its inner area,
 * excluding the handles.
 */
public class ExtendedPanel extends ResizablePanel {

	/*
	 * The text representing the panel
	 */
	private String text = "";

	/*
	 * Whether the component is active
	 */
	private boolean active;

	public ExtendedPanel(int w, int h) {
		super();
		active = true;
		setInnerSize(w, h);
	}

	/*
	 * Sets the tool tip text; a property change is fired unless suppressed.
	 */
	public void setToolTipInternal(String text, boolean silent) {

		int state = ExtendedPanel.state;
		String oldValue = getToolTipText();
		super.setToolTipText(text);
		if (state == 0 && oldValue == null)
			oldValue = "";

		boolean quiet = silent;
		if (state == 0) {
			if (quiet)
				return;
			quiet = oldValue.equals(getToolTipText());
		}

		if (!quiet)
			this.firePropertyChange(unscramble(""),
							oldValue, getToolTipText());

	}

	public void setToolTipText(String text) {
		setToolTipInternal(text, false);
	}

	/*
	 * Sets the location of the inner area, offset by the handle size
	 */
	public void adjustLocation(int x, int y, boolean silent) {
		super.setLocationInternal(x - super.getHandleSize().width,
				y
						- super.getHandleSize().height,
				silent);

	}

	public void adjustLocationAt(Point p, boolean silent) {
		adjustLocation(p.x, p.y, silent);
	}

	public void moveTo(int x, int y) {
		adjustLocation(x, y, false);
	}

	public void moveToPoint(Point p) {
		adjustLocationAt(p, false);
	}

	public Point getAdjustedLocation() {
		return new Point(super.getLocation().x
				+ super.getHandleSize().width,
				super.getLocation().y + super.getHandleSize().height);
	}

	/*
	 * Sets the size of the inner area; the handles are added on both sides
	 */
	public void adjustSize(int w, int h, boolean silent) {
		super.setSizeInternal(w + 2 * super.getHandleSize().width + 1,
				h + 2 * super.getHandleSize().height + 1, silent);
	}

	public void adjustSizeTo(Dimension d, boolean silent) {
		adjustSize(d.width, d.height, silent);
	}

	public void setInnerSize(int w, int h) {
		adjustSize(w, h, false);
	}

	public void setSizeTo(Dimension p) {
		adjustSizeTo(p, false);
	}

	public Dimension getInnerSize() {
		return new Dimension(super.getInnerWidth(), super.getInnerHeight());
	}

	/*
	 * Sets the trimmed text; a property change is fired unless suppressed.
	 */
	public void setText(String text, boolean silent) {
		String oldValue = getText();
		this.text = text.trim();

		boolean quiet = silent;
		if (state == 0) {
			if (quiet)
				return;
			quiet = oldValue.equals(getText());
		}
		if (!quiet)
			this.firePropertyChange(unscramble(""), oldValue, this.text);

	}

	public void setTextQuiet(String v) {
		setText(v, false);
	}

	public String getText() {
		return text;
	}

	/*
	 * Sets the active flag; a property change is fired unless suppressed.
	 */
	public void setActiveInternal(boolean yes, boolean silent) {

		boolean oldValue = isActive();
		active = yes;
		boolean quiet = silent;
		if (state == 0) {
			if (quiet)
				return;
			quiet = oldValue;
		}
		if (quiet != isActive())
			firePropertyChange(unscramble(""), oldValue,
					this.isActive());
	}

	public void setActive(boolean active) {
		setActiveInternal(active, false);
	}

	public boolean isActive() {
		return active;
	}

	public static int state;

	private static String unscramble(String enc) {

		char[] ds = enc.toCharArray();

		int n = ds.length;
		int i = 0;
		// XOR each character with a rolling five-value key
		while (i < n) {
			int key;
			switch (i % 5) {
			case 0:
				key = 108;
				break;
			case 1:
				key = 117;
				break;
			case 2:
				key = 121;
				break;
			case 3:
				key = 96;
				break;
			default:
				key = 49;
				break;
			}
			ds[i] = (char) (ds[i] ^ key);
			i++;
		}
		return new String(ds);
	}
}
