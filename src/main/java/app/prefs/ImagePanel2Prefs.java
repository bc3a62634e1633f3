/*
 * Converts an ImagePanel2 to and from a HashMap. The map holds an id plus the bounds, colour,
 * tooltip, active flag, text, file path and a second text under nameKey. toMap reads a live panel,
 * fromMap builds a new one, and load returns defaults without reading any file. decode computes
 * the keys once, at class load.
 */
package app.prefs;

import ui.ImagePanel2;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;

public class ImagePanel2Prefs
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
		return (new ImagePanel2Prefs()).getValues();
	}

	public static HashMap toMap(ImagePanel2 panel)
	{
		return (new ImagePanel2Prefs(panel)).getValues();
	}

	public static ImagePanel2 fromMap(HashMap values)
	{
		ImagePanel2 result = new ImagePanel2();
		// Bounds and visible must be present: a missing Rectangle or Boolean throws
		// NullPointerException before any panel is returned.
		Rectangle r = (Rectangle) values.get(boundsKey);
		result.setLocationInternal(r.getLocation(), true);
		result.setSizeInternal(r.getSize(), true);
		result.updateColor((Color) values.get(colorKey), true);
		result.setToolTipInternal((String) values.get(tipKey), true);
		result.setActiveInternal(((Boolean) values.get(visibleKey)).booleanValue(), true);
		result.setText((String) values.get(titleKey), true);
		result.updateFilePath((String) values.get(labelKey), true);
		// nameKey holds the getText2 value and is set back through updateText, while titleKey
		// holds getText and goes through setText.
		result.updateText((String) values.get(nameKey), true);

		return result;
	}

	public ImagePanel2Prefs()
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

	public ImagePanel2Prefs(ImagePanel2 panel)
	{
		values.put(idKey, decode(""));
		values.put(boundsKey, new Rectangle(panel.getLocation(), panel.getSize()));
		values.put(colorKey, panel.getColor());
		values.put(tipKey, panel.getToolTipText());
		values.put(visibleKey, new Boolean(panel.isActive()));
		values.put(titleKey, panel.getText());
		values.put(labelKey, panel.getFilePath());
		values.put(nameKey, panel.getText2());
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
	      // XOR with the key char for index modulo 5, so index 6 takes the second one; applying it
	      // twice gives back the input.
	      chars[z] ^= ((z % 5) == 0 ? '\035' : ((z % 5) == 1 ? 'm' : ((z % 5) == 2 ? '*' : ((z % 5) == 3 ? '\"' : '*'))));
	    }

	    return new String(chars);
	}
}
