/*
 * Converts a FileLocator to and from a HashMap of name, directory, prefix, suffix and flag. load
 * looks for a saved map in a file under the filesystem root. If that file is absent or cannot be
 * read, it falls back to the values of FileLocator.create(). fromMap rebuilds a locator from
 * either map.
 */
package app.prefs;

import ui.FileLocator;

import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class FileLocatorPrefs
{
	public final static String nameKey = decode("");
	public final static String directoryKey = decode("");
	public final static String prefixKey = decode("");
	public final static String suffixKey = decode("");
	public final static String flagKey = decode("");
	private HashMap values = new HashMap();

	public static HashMap load()
	{
		// Built before the file check, so defaults exist whatever happens during the read.
		HashMap defaults = (new FileLocatorPrefs()).getValues();
		File f = new File(File.separator + decode("") + File.separator + decode(""));

		if (f.exists() && f.isFile())
		{
			try
			{
				// The cast sits inside the try, so a file holding something other than a HashMap
				// is caught like a read failure and the defaults are returned.
				return (HashMap) ComponentFactory.load(f.getAbsolutePath());
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		return defaults;
	}

	public static HashMap toMap(FileLocator loc)
	{
		return (new FileLocatorPrefs(loc)).getValues();
	}

	public static FileLocator fromMap(HashMap values)
	{
		FileLocator result = new FileLocator();
		// String entries are passed on as found, so a missing key passes null to the setter.
		result.setName((String) values.get(nameKey));
		result.setDirectory((String) values.get(directoryKey));
		result.setPrefix((String) values.get(prefixKey));
		result.setSuffix((String) values.get(suffixKey));

		// a missing flag falls back to false
		if (values.get(flagKey) != null)
		{
			boolean b = ((Boolean) values.get(flagKey)).booleanValue();
			result.setFlag(b);
		}
		else
		{
			result.setFlag(false);
		}

		return result;
	}

	public FileLocatorPrefs()
	{
		this(FileLocator.create());
	}

	public FileLocatorPrefs(FileLocator loc)
	{
		values.put(nameKey, loc.getName());
		values.put(directoryKey, loc.getDirectory());
		values.put(prefixKey, loc.getPrefix());
		values.put(suffixKey, loc.getSuffix());
		values.put(flagKey, new Boolean(loc.isFlag()));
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
	      chars[z] ^= ((z % 5) == 0 ? 'B' : ((z % 5) == 1 ? '\003' : ((z % 5) == 2 ? '\034' : ((z % 5) == 3 ? '\006' : 'g'))));
	    }

	    return new String(chars);
	}
}
