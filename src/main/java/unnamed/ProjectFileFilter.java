/*
 * File-chooser filter that shows directories and files whose lowercased name ends with one decoded
 * suffix, described by a Messages string under a decoded key.
 */
package unnamed;

import app.gui.widgets.Messages;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class ProjectFileFilter extends FileFilter
{
	@Override
	public boolean accept( File file )
	{
		// Directories pass without a name check so the user can still move between folders.
		if(file.isDirectory())
			return true;
		return file.getName().toLowerCase().endsWith(decode(""));
	}
	
	@Override
	public String getDescription()
	{
		return Messages.getString(decode(""));
	}
	
	// XOR-decodes an obfuscated constant with a five-value key
	private static String decode(String in)
    {
    	// This uses the same cycled XOR as the other filters; the entry for each character is
    	// picked by i % 5, with this class's own table.
    	char[] out = in.toCharArray();
    	for(int i = 0; i < out.length; i++)
    	{
    		int mask = 0;;
    		switch(i % 5)
    		{
    			case 0:
    				mask = 0x1e;
    				break;
    			case 1:
    				mask = 0x70;
    				break;
    			case 2:
    				mask = 0x75;
    				break;
    			case 3:
    				mask = 0x6b;
    				break;
    			default:
    				mask = 0x5e;
    				break;
    		}
    		out[i] = (char) (out[i] ^ mask);
    	}

    	return new String(out);
    }
}
