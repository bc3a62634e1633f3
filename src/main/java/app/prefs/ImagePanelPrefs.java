/*
 * Converts an ImagePanel to and from a HashMap. The map holds an id plus the bounds, colour,
 * tooltip, active flag, text, path and caption. toMap reads a live panel, fromMap builds a new
 * one, and load returns defaults without reading any file. decode computes the keys once, at class
 * load, and every method uses those same keys.
 */
package app.prefs;

import ui.ImagePanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;

public class ImagePanelPrefs
{
	public final static String idKey = decode("");
	public final static String boundsKey = decode("");
	public final static String colorKey = decode("");
	public final static String tipKey = decode("");
	public final static String visibleKey = decode("");
	public final static String titleKey = decode("");
	public final static String labelKey = decode("");
	public final static String nameKey = decode("");
	private HashMap values = new HashMap();

	public static HashMap load()
	{
		return (new ImagePanelPrefs()).getValues();
	}

	public static HashMap toMap(ImagePanel panel)
	{
		return (new ImagePanelPrefs(panel)).getValues();
	}

	public static ImagePanel fromMap(HashMap values)
	{
		ImagePanel result = new ImagePanel();
		// Bounds and visible must be present: a missing Rectangle or Boolean throws
		// NullPointerException before any panel is returned.
		Rectangle r = (Rectangle) values.get(boundsKey);
		result.setLocationInternal(r.getLocation(), true);
		result.setSizeInternal(r.getSize(), true);
		result.setColorInternal((Color) values.get(colorKey), true);
		result.setToolTipInternal((String) values.get(tipKey), true);
		result.setActiveInternal(((Boolean) values.get(visibleKey)).booleanValue(), true);
		result.setText((String) values.get(titleKey), true);
		// labelKey holds getPath and nameKey holds getCaption; both go back through the Internal
		// setters, unlike ImagePanel2Prefs.
		result.setPathInternal((String) values.get(labelKey), true);
		result.setCaptionInternal((String) values.get(nameKey), true);

		return result;
	}

	public ImagePanelPrefs()
	{
		// put defaults for a new, untouched component
		values.put(idKey, decode(""));
		values.put(boundsKey, new Rectangle(0, 0, 0, 0));
		values.put(colorKey, new Color(0, 0, 255));
		values.put(tipKey, "");
		values.put(visibleKey, Boolean.FALSE);
		values.put(titleKey, "");
		values.put(labelKey, "");
		values.put(nameKey, decode(""));
	}

	public ImagePanelPrefs(ImagePanel panel)
	{
		values.put(idKey, decode(""));
		values.put(boundsKey, new Rectangle(panel.getLocation(), panel.getSize()));
		values.put(colorKey, panel.getColor());
		values.put(tipKey, panel.getToolTipText());
		values.put(visibleKey, new Boolean(panel.isActive()));
		values.put(titleKey, panel.getText());
		values.put(labelKey, panel.getPath());
		values.put(nameKey, panel.getCaption());
	}

	/**
	 * Returns the live map, not a copy, so a caller's changes show in this instance.
	 */
	public HashMap getValues()
	{
		return values;
	}

	// XOR with a repeating five-char key
	private static String decode(String tmp)
	{
		String s = tmp;
		char[] chars = s.toCharArray();

	    for(int z = 0; z < chars.length; ++z)
	    {
	      // XOR with the key char for index modulo 5, so index 8 takes the fourth one; applying it
	      // twice gives back the input.
	      chars[z] ^= ((z % 5) == 0 ? '\034' : ((z % 5) == 1 ? 'y' : ((z % 5) == 2 ? 'Z' : ((z % 5) == 3 ? '>' : '\t'))));
	    }

	    return new String(chars);
	}
}
