/*
 * Limits a Swing file chooser to directories and to files whose lower-cased names end in either of
 * two suffixes, and gives a description chosen by the application mode. Every suffix and
 * description is kept as encoded text and turned into readable text by decode each time it is
 * used.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class PageImageFileFilter extends FileFilter
{
	@Override
	public boolean accept( File file )
	{
		// Names are lower-cased before the suffix test, so case in the file name does not matter;
		// directories always pass so the user can still move between folders.
		return file.getName().toLowerCase().endsWith( decode("") ) || 
			file.getName().toLowerCase().endsWith( decode("") ) ||
			file.isDirectory();

	}

	@Override
	public String getDescription()
	{
		// AppControl.CODE_TEN selects one description, and every other mode gets the other.
		switch( AppControl.getMode() )
		{
			case AppControl.CODE_TEN:
				return decode("");
			default:
				return decode("");
		}
	}
	
	// XOR-decodes an obfuscated constant with a five-value key
	private static String decode(String in)
    {
    	// Each character is XORed with a mask picked by its position modulo 5, and positions 0 and
    	// 4 use the same mask. Applying decode twice gives back the input.
    	char[] out = in.toCharArray();
    	for(int i = 0; i < out.length; i++)
    	{
    		int mask = 0;;
    		switch(i % 5)
    		{
    			case 0:
    				mask = 0x36;
    				break;
    			case 1:
    				mask = 0x3c;
    				break;
    			case 2:
    				mask = 0x2f;
    				break;
    			case 3:
    				mask = 0x23;
    				break;
    			default:
    				mask = 0x36;
    				break;
    		}
    		out[i] = (char) (out[i] ^ mask);
    	}

    	return new String(out);
    }
}
