/*
 * Keeps a color preference as a one-entry map. load reads a saved map from a fixed absolute path
 * through ComponentFactory.load and falls back to the default map when the file is absent or
 * loading throws. toMap and fromMap convert between a Color and that map.
 */
package app.prefs;

import java.awt.Color;
import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class ColorPrefs
{
	/**
	 * Both constructors and fromMap use this key, so a saved map is read back only if it uses the
	 * same key.
	 */
	public final static String colorKey = decode("");
	private HashMap values = new HashMap();

	public static HashMap load()
	{
		HashMap defaults = (new ColorPrefs()).getValues();
		File f = new File(File.separator + decode("") + File.separator + decode(""));

		if (f.exists() && f.isFile())
		{
			try
			{
				// A ClassCastException from this cast is also caught below, so a file holding a
				// non-map falls back to the defaults.
				return (HashMap) ComponentFactory.load(f.getAbsolutePath());
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return defaults;
	}

	public static HashMap toMap(Color c)
	{
		return (new ColorPrefs(c)).getValues();
	}

	public static Color fromMap(HashMap values)
	{
		return (Color) values.get(colorKey);
	}

	public ColorPrefs()
	{
		this(new Color(212, 208, 200));
	}

	public ColorPrefs(Color c)
	{
		// getValues hands out this same map, so a caller's changes to it show here.
		values.put(colorKey, c);
	}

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
	      // The key char is picked by z % 5; for example, index 6 gives 1 and uses 'h'.
	      chars[z] ^= ((z % 5) == 0 ? '}' : ((z % 5) == 1 ? 'h' : ((z % 5) == 2 ? '\035' : ((z % 5) == 3 ? '\036' : '\005'))));
	    }

	    return new String(chars);
	}
}
