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

	private Image image2;

	private Image scaledImage;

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

		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void initComponents() throws Exception {
		setBackgroundVisible(false);

		image2 = ComponentFactory.createHighlight(Color.red, (byte) 160, this);
		Image i0 = new ImageIcon(
				unscramble2("")
						+ File.separator
						+ unscramble2(""))
				.getImage();

		scaledImage = createImage(new FilteredImageSource(i0.getSource(),
				new AlphaThresholdFilter(100)));

		MediaTracker t = new MediaTracker(this);
		t.addImage(scaledImage, 0);
		try {
			t.waitForID(0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		setImage(image2);
		setOverlayImage(scaledImage);

		addFocusListener(new ImagePanelFocusRelay(this));
		addComponentListener(new HostComponentListener(this));
	}

	public void setPathInternal(String value, boolean similarValue) {
		String str1 = getPath();
		path = value.trim();

		boolean quiet = similarValue;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = str1.equals(getPath());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), str1, getPath());
	}

	public void setPath(String v) {
		setPathInternal(v, false);
	}

	public String getPath() {
		int state = ExtendedPanel.state;

		File f1 = new File(path);

		if (state == 0 && (!f1.isFile()))
			return path;

		return f1.getAbsolutePath();
	}

	public void setColorInternal(Color v, boolean similarValue) {
		Color c1 = getColor();
		color = v;
		boolean quiet = similarValue;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = c1.equals(getColor());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), c1, getColor());
	}

	public void setColor(Color v) {
		setColorInternal(v, false);
	}

	public Color getColor() {
		return color;
	}

	public void setCaptionInternal(String v, boolean similarValue) {
		String str1 = getCaption();
		caption = v.trim();

		boolean quiet = similarValue;
		if (ExtendedPanel.state == 0) {
			if (quiet)
				return;
			quiet = str1.equals(getCaption());
		}
		if (!quiet)
			this.firePropertyChange(unscramble2(""), str1, getCaption());
	}

	public void setCaption(String v) {
		setCaptionInternal(v, false);
	}

	public String getCaption() {
		int state = ExtendedPanel.state;
		String str1 = caption;
		if (state == 0 && (str1 == null))
			caption = unscramble2("");
		return caption;
	}

	public void setListener(EditorOwner changeListener) {

		int state = ExtendedPanel.state;

		listener = changeListener;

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
