/*
 * Keeps a window size preference as a one-entry map. It follows the same pattern of a fixed-path
 * load with a fallback to defaults and a map round trip as the color class. It differs only in its
 * key, its XOR key characters and its default size.
 */
package app.prefs;

import java.awt.Dimension;
import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class DimensionPrefs
{
	/**
	 * fromMap looks up this key, so a loaded map stored under any other key yields null.
	 */
	public final static String sizeKey = decode("");
	private HashMap values = new HashMap();

	public static HashMap load()
	{
		HashMap defaults = (new DimensionPrefs()).getValues();
		File f = new File(File.separator + decode("") + File.separator + decode(""));

		if (f.exists() && f.isFile())
		{
			try
			{
				// A missing file or a directory skips this call, and any exception, including a
				// failed cast, returns defaults instead.
				return (HashMap) ComponentFactory.load(f.getAbsolutePath());
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return defaults;
	}

	public static HashMap toMap(Dimension d)
	{
		return (new DimensionPrefs(d)).getValues();
	}

	public static Dimension fromMap(HashMap values)
	{
		return (Dimension) values.get(sizeKey);
	}

	public DimensionPrefs()
	{
		// The default size is 400 wide and 300 high.
		this(new Dimension(400, 300));
	}

	public DimensionPrefs(Dimension dim)
	{
		values.put(sizeKey, dim);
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
	      // Index 0 uses the numeric 7, not a character. Because XOR undoes itself, decoding a
	      // decoded string gives back the input.
	      chars[z] ^= ((z % 5) == 0 ? 7 : ((z % 5) == 1 ? 't' : ((z % 5) == 2 ? 'q' : ((z % 5) == 3 ? '9' : '\001'))));
	    }

	    return new String(chars);
	}
}
