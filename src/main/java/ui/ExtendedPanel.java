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
	public void setToolTipInternal(String text, boolean existingText) {

		int state = ExtendedPanel.state;
		String str1 = getToolTipText();
		super.setToolTipText(text);
		if (state == 0 && str1 == null)
			str1 = "";

		boolean quiet = existingText;
		if (state == 0) {
			if (quiet)
				return;
			quiet = str1.equals(getToolTipText());
		}

		if (!quiet)
			this.firePropertyChange(unscramble(""),
							str1, getToolTipText());

	}

	public void setToolTipText(String text) {
		setToolTipInternal(text, false);
	}

	/*
	 * Sets the location of the inner area, offset by the handle size
	 */
	public void adjustLocation(int x, int y, boolean unchange) {
		super.setLocationInternal(x - super.getHandleSize().width,
				y
						- super.getHandleSize().height,
				unchange);

	}

	public void adjustLocationAt(Point p, boolean unchange) {
		adjustLocation(p.x, p.y, unchange);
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
	public void adjustSize(int w, int h, boolean unchange) {
		super.setSizeInternal(w + 2 * super.getHandleSize().width + 1,
				h + 2 * super.getHandleSize().height + 1, unchange);
	}

	public void adjustSizeTo(Dimension d, boolean unchange) {
		adjustSize(d.width, d.height, unchange);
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
	public void setText(String text, boolean unchange) {
		String str1 = getText();
		this.text = text.trim();

		boolean quiet = unchange;
		if (state == 0) {
			if (quiet)
				return;
			quiet = str1.equals(getText());
		}
		if (!quiet)
			this.firePropertyChange(unscramble(""), str1, this.text);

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
	public void setActiveInternal(boolean yes, boolean unchange) {

		boolean b1 = isActive();
		active = yes;
		boolean quiet = unchange;
		if (state == 0) {
			if (quiet)
				return;
			quiet = b1;
		}
		if (quiet != isActive())
			firePropertyChange(unscramble(""), b1,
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
