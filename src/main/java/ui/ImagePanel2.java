/*
 * A small panel that draws a red highlight under a filtered overlay image loaded from a file. It
 * holds three properties: a color, a file path and a text. Changes to each fire a property change
 * through its update method unless silent. setText, by contrast, stores its value without firing.
 * Moves, resizes and focus gains are passed to an optional ElementPropertiesPanel, which receives
 * this panel when it is attached or the panel gains focus.
 */
package ui;

import app.ui.ElementPropertiesPanel;
import app.gui.widgets.AlphaThresholdFilter;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.io.File;

import javax.swing.ImageIcon;

public class ImagePanel2 extends ExtendedPanel
{

	private Color color = Color.blue;

	private String filePath = "";


	/**
	 * The text starts from a decoded default, which getText2 restores if the field is ever null.
	 */
	private String text = decode("");
	private java.awt.Image image;
	private java.awt.Image filteredImage;
	private ElementPropertiesPanel listener;


	public ImagePanel2()
	{
		this(24, 24);
	}

	public ImagePanel2(java.awt.Dimension dimension)
	{
		this(dimension.width, dimension.height);
	}

	public ImagePanel2(int width, int height)
	{
		super(width, height);


		try
		{
			initialize();
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
	}

	private void initialize() throws Exception
	{
		setBackgroundVisible(false);
		image = unnamed.ComponentFactory.createHighlight(Color.red, (byte) 160, this);
		// The overlay path joins two decoded parts with the platform separator. The loaded image
		// is then filtered by AlphaThresholdFilter with threshold argument 100.
		final String fileName = decode("") + File.separator + decode("");
		final Image img = new ImageIcon(fileName).getImage();
		filteredImage = createImage(new FilteredImageSource(img.getSource(), new AlphaThresholdFilter(100)));
		java.awt.MediaTracker tracker = new java.awt.MediaTracker(this);
		tracker.addImage(filteredImage, 0);
		try
		{
			// This blocks until the filtered image has loaded, so the overlay is complete when it
			// is set. An interruption is only printed.
			tracker.waitForID(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		tracker = null;
		setImage(image);
		setOverlayImage(filteredImage);
		addFocusListener(new ImagePanel2FocusRelay(this));
		addComponentListener(new ImagePanel2MoveResizeForwarder(this));
	}

	public void updateFilePath(String filePath, boolean silent)
	{
		String oldValue = getFilePath();
		// Unlike the text, the path is stored untrimmed. It must not be null, because getFilePath
		// builds a File from it.
		this.filePath = filePath;
		if (!silent && !oldValue.equals(getFilePath()))
		{
			firePropertyChange(decode(""), oldValue, getFilePath());
		}
	}

	public void setFilePath(String filePath)
	{
		updateFilePath(filePath, false);
	}

	public String getFilePath()
	{
		// An existing regular file is reported by its absolute path; otherwise the stored string
		// is returned. The change test in updateFilePath compares these resolved forms.
		File file = new File(filePath);
		if (file.isFile())
		{
			return file.getAbsolutePath();
		}
		else
		{
			return filePath;
		}
	}

	public void updateColor(Color color, boolean silent)
	{
		Color oldValue = getColor();
		this.color = color;
		if (!silent && !oldValue.equals(getColor()))
		{
			firePropertyChange(decode(""), oldValue, getColor());
		}
	}

	public void setColor(Color color)
	{
		updateColor(color, false);
	}

	public Color getColor()
	{
		return color;
	}


	public void updateText(String text, boolean silent)
	{
		String oldValue = getText2();
		// The text is trimmed, so it must not be null. Replacing "a" with " a " fires nothing,
		// because both trim to the same value.
		this.text = text.trim();
		if (!silent && !oldValue.equals(getText2()))
		{
			firePropertyChange(decode(""), oldValue, getText2());
		}
	}

	public void setText(String text)
	{

		// Unlike updateText, this stores the trimmed text without firing any property change.
		this.text = text.trim();
	}

	public String getText2()
	{

		if (this.text == null)
		{
			this.text = decode("");
		}
		return text;
	}

	public void setListener(ElementPropertiesPanel listener)
	{

		this.listener = listener;
		// Attaching hands this panel to the listener immediately through setElement.
		if (listener == null)
		{
			return;
		}
		listener.setElement(this);
	}

	private void notifyMoved()
	{
		if (listener == null)
		{
			return;
		}
		listener.refreshPosition();
	}

	private void notifyResized()
	{
		if (listener == null)
		{
			return;
		}
		listener.refreshSize();
	}

	private void notifyFocused()
	{
		if (listener == null)
		{
			return;
		}
		listener.setElement(this);
	}


	void onComponentMoved(java.awt.event.ComponentEvent componentEvent)
	{
		notifyMoved();
	}

	void onComponentResized(java.awt.event.ComponentEvent componentEvent)
	{
		notifyResized();
	}

	void onFocusGained(java.awt.event.FocusEvent focusEvent)
	{
		notifyFocused();
	}


// XORs each character with a key that repeats every five positions
private static String decode(String input) {
    final char[] chars = input.toCharArray();
    final int length = chars.length;
    for (int i = 0; i < length; i++) {
        char original = chars[i];
        int key;
        // The key for index i is chosen by i%5. For example, index 6 falls into case 1 and uses
        // 102.
        switch (i%5) {
            case 0: key = 23; break;
            case 1: key = 102; break;
            case 2: key = 111; break;
            case 3: key = 30; break;
            default: key = 119; break;
        }
        chars[i] = (char) (original ^ key);
    }
    return new String(chars);
}
}
