/*
 * A small panel, 24 by 24 by default, that draws a red highlight under an overlay image loaded
 * from a file and passed through an alpha threshold filter. It holds a color and a file path as
 * bound properties: changes fire property change events unless the silent flag is set. Moves,
 * resizes and focus gains are passed on to an optional FilePanel listener. notifyColorChanged
 * hands the current path and a given color to an optional ListSink.
 */
package ui;

import app.api.ListSink;
import app.ui.FilePanel;
import app.gui.widgets.AlphaThresholdFilter;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.FilteredImageSource;
import java.io.File;

import javax.swing.ImageIcon;

public class ColorPanel extends ExtendedPanel
{

	private Color color = Color.blue;

	private String filePath = "";



	private java.awt.Image image;
	private java.awt.Image filteredImage;
	private FilePanel listener;
	private ListSink colorListener;


	public ColorPanel()
	{
		this(24, 24);
	}

	public ColorPanel(java.awt.Dimension dimension)
	{
		this(dimension.width, dimension.height);
	}

	public ColorPanel(int width, int height)
	{
		super(width, height);


		// initialize runs after the superclass is built. Any failure is printed, the remaining
		// setup steps are skipped, and the panel is still constructed.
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
		// The overlay path joins two decoded parts with the platform separator.
		final String fileName = decode("") + File.separator + decode("");
		final Image img = new ImageIcon(fileName).getImage();
		filteredImage = createImage(new FilteredImageSource(img.getSource(), new AlphaThresholdFilter(100)));
		java.awt.MediaTracker tracker = new java.awt.MediaTracker(this);
		tracker.addImage(filteredImage, 0);
		try
		{
			// MediaTracker.waitForID blocks until the filtered image with ID 0 has loaded, so the
			// overlay set below is complete. An interruption is only printed, and setup goes on.
			tracker.waitForID(0);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		tracker = null;
		setImage(image);
		setOverlayImage(filteredImage);
		addFocusListener(new ColorPanelFocusRelay(this));
		addComponentListener(new ColorPanelMoveResizeForwarder(this));
	}

	public void setColorListener(ListSink colorListener)
	{
		this.colorListener = colorListener;
	}

	public void notifyColorChanged(Color color)
			{
		// Without a ListSink the call does nothing. The given color is forwarded, but the stored
		// color field is left unchanged.
		if (colorListener == null)
		{
			return;
		}
		colorListener.setLabel(getFilePath(), color);
	}

	public void updateFilePath(String filePath, boolean silent)
	{
		String oldValue = getFilePath();
		// The path is trimmed before it is stored, so it must not be null. The change test
		// compares resolved paths from getFilePath, so a change of surrounding whitespace alone
		// fires nothing.
		this.filePath = filePath.trim();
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
		// When the stored path names an existing regular file, its absolute form is returned.
		// Otherwise the raw string comes back, so a missing relative file keeps its relative form.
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
		// No event fires when silent, or when the new color equals the old one by Color.equals.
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


	public void setListener(FilePanel listener)
	{

		this.listener = listener;
		// A non-null listener is made to target this panel at once; null only detaches.
		if (listener == null)
		{
			return;
		}
		listener.setTarget(this);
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
		listener.setTarget(this);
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
        // Each index uses the key picked by i%5, so index 7 takes the case 2 key, 76. XOR with the
        // same key restores a character, so this one method both encodes and decodes.
        switch (i%5) {
            case 0: key = 54; break;
            case 1: key = 2; break;
            case 2: key = 76; break;
            case 3: key = 101; break;
            default: key = 44; break;
        }
        chars[i] = (char) (original ^ key);
    }
    return new String(chars);
}
}
