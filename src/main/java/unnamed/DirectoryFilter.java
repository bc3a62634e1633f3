/*
 * File-chooser filter that accepts only directories, so plain files are hidden. It labels itself
 * with a Messages string found under a decoded key.
 */
package unnamed;

import app.gui.widgets.Messages;
import java.io.File;

import javax.swing.filechooser.FileFilter;

class DirectoryFilter extends FileFilter
{
	@Override
	public boolean accept( File file )
	{
		// Unlike the extension filters, no file name is ever checked here.
		return file.isDirectory();
	}

	@Override
	public String getDescription()
	{
		return Messages.getString(decode(""));
	}
	
	// XOR-decodes an obfuscated constant with a five-value key
	private static String decode(String in)
    {
    	// Each character is XORed with the key entry at position i % 5, so a six-character input
    	// uses the first entry again at index 5.
    	char[] out = in.toCharArray();
    	for(int i = 0; i < out.length; i++)
    	{
    		int mask = 0;;
    		switch(i % 5)
    		{
    			case 0:
    				mask = 0x4b;
    				break;
    			case 1:
    				mask = 0x6a;
    				break;
    			case 2:
    				mask = 0x3a;
    				break;
    			case 3:
    				mask = 0x59;
    				break;
    			default:
    				mask = 0x7a;
    				break;
    		}
    		out[i] = (char) (out[i] ^ mask);
    	}

    	return new String(out);
    }
}
