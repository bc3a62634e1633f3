/*
 * Extends ExtendedPanel with a highlight image and a filtered overlay loaded from disk, plus path,
 * color and caption properties that fire property change events when they change. Its
 * package-private on methods forward move, resize and focus events to an optional EditorOwner,
 * which is handed this panel when it is set and when focus is gained.
 */
package ui;

import app.gui.widgets.AlphaThresholdFilter;
import app.ui.EditorOwner;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.awt.image.FilteredImageSource;
import java.io.File;

import javax.swing.ImageIcon;

import unnamed.ComponentFactory;

public class ImagePanel extends ExtendedPanel {

	private String path;

	private String caption;

	private EditorOwner listener;

	private Color color;

	private Image image;

	private Image filteredImage;

	/**
	 * Gives a 20 by 20 inner area; every constructor ends in the (int, int) one.
	 */
	public ImagePanel() {
		this(20, 20);
	}

	public ImagePanel(Dimension dim) {
		this(dim.width, dim.height);
	}

	public ImagePanel(int w, int h) {
		super(w, h);
		path = "";
		color = Color.blue;
		caption = unscramble2("");

		// Setup failures are printed and swallowed, so the panel is still built, possibly without
		// its images or listeners.
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		setBackgroundVisible(false);

		image = ComponentFactory.createHighlight(Color.red, (byte) 160, this);
		Image img = new ImageIcon(
				unscramble2("")
						+ File.separator
						+ unscramble2(""))
				.getImage();

		filteredImage = createImage(new FilteredImageSource(img.getSource(),
				new AlphaThresholdFilter(100)));

		// Blocks until the filtered image has loaded so the overlay is complete when set; an
		// interruption is printed and setup continues.
		MediaTracker tracker = new MediaTracker(this);
		tracker.addImage(filteredImage, 0);
		try {
			tracker.waitForID(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setImage(image);
		setOverlayImage(filteredImage);

		addFocusListener(new ImagePanelFocusRelay(this));
		addComponentListener(new ImagePanelMoveResizeForwarder(this));
	}

	public void setPathInternal(String value, boolean silent) {
		String oldValue = getPath();
		path = value.trim();

		// With state 0, a silent call stores the trimmed value and returns without an event;
		// otherwise an event fires only when getPath differs before and after.
		boolean quiet = silent;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = oldValue.equals(getPath());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), oldValue, getPath());
	}

	public void setPath(String v) {
		setPathInternal(v, false);
	}

	/**
	 * Returns the absolute path when the stored path names an existing regular file, and otherwise
	 * the stored text; a stored a.png that exists comes back with the working directory prepended.
	 */
	public String getPath() {
		int state = ExtendedPanel.state;

		File file = new File(path);

		if (state == 0 && (!file.isFile()))
			return path;

		return file.getAbsolutePath();
	}

	public void setColorInternal(Color v, boolean silent) {
		Color oldValue = getColor();
		color = v;
		boolean quiet = silent;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = oldValue.equals(getColor());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), oldValue, getColor());
	}

	public void setColor(Color v) {
		setColorInternal(v, false);
	}

	public Color getColor() {
		return color;
	}

	public void setCaptionInternal(String v, boolean silent) {
		String oldValue = getCaption();
		caption = v.trim();

		boolean quiet = silent;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = oldValue.equals(getCaption());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), oldValue, getCaption());
	}

	public void setCaption(String v) {
		setCaptionInternal(v, false);
	}

	public String getCaption() {
		int state = ExtendedPanel.state;
		// Restores the default caption if the field is null, so callers see no null while state is
		// 0.
		if (state == 0 && (caption == null))
			caption = unscramble2("");
		return caption;
	}

	public void setListener(EditorOwner changeListener) {

		int state = ExtendedPanel.state;

		listener = changeListener;

		// The listener is handed this panel at once, so it tracks this element without waiting for
		// focus.
		if (state != 0 || (listener != null))
			listener.setElement(this);
	}

	private void notifyMoved() {
		int state = ExtendedPanel.state;

		if (state == 0 && (listener == null))
			return;
		listener.updateXy();
	}

	private void notifyResized() {
		int state = ExtendedPanel.state;

		if (state == 0 && (listener == null))
			return;

		listener.updateSize();
	}

	private void notifyFocus() {
		int state = ExtendedPanel.state;
		if (state == 0)
			if (listener == null) {

				return;
			}
		listener.setElement(this);
	}

	/**
	 * Each of these entry points forwards to a notify helper that does nothing when no listener is
	 * set.
	 */
	void onComponentMoved(ComponentEvent e) {
		notifyMoved();
	}

	void onComponentResized(ComponentEvent e) {
		notifyResized();
	}

	void onFocusGained(FocusEvent fe) {
		notifyFocus();
	}

	private static String unscramble2(String enc) {
		char[] ds = enc.toCharArray();
		int n = ds.length;
		int i = 0;
		// XOR each character with a rolling five-value key
		while (i < n) {
			int key;
			switch (i % 5) {
			case 0:
				key = 109;
				break;
			case 1:
				key = 13;
				break;
			case 2:
				key = 47;
				break;
			case 3:
				key = 123;
				break;
			default:
				key = 96;
				break;
			}
			ds[i] = (char) (ds[i] ^ key);
			i++;
		}
		return new String(ds);
	}
}
