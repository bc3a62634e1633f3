/*
 * Stores a StatusBar's bounds and background color in a HashMap and rebuilds a new StatusBar from
 * such a map. load begins with fixed defaults and replaces them with the map ComponentFactory.load
 * reads from a fixed path when that file exists. If reading or casting fails, it keeps the
 * defaults.
 */
package app.prefs;

import ui.StatusBar;

import java.awt.Color;
import java.awt.Rectangle;
import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class PanelSettings {

	public static final String boundsKey = processKey("");
	public static final String colorKey = processKey("");
	
	private HashMap values = new HashMap();
	
	public PanelSettings() {
		
		// The default bar sits at x 100, y 130 and is 200 wide by 25 high. The default color is
		// pure blue (red 0, green 0, blue 255).
		values.put(boundsKey, new Rectangle(100, 130, 200, 25));
		values.put(colorKey, new Color(0, 0, 255));
	
	}

	public PanelSettings(StatusBar defs) {
		
		// The bounds combine the adjusted location with the inner size, and fromMap later hands
		// them to adjustLocationAt and adjustSizeTo.
		values.put(boundsKey, new Rectangle(defs.getAdjustedLocation(), defs.getInnerSize()));
		values.put(colorKey, defs.getBackground());
	
	}
	
	public HashMap getMap() {
		
		return values;		
		
	}
	
	/**
	 * A failed load is only printed, so a caller gets the defaults with no sign that the file
	 * could not be used.
	 */
	public static HashMap load() {
		
		boolean flag = ProfileStore.enabled;
		HashMap vals = new PanelSettings().getMap();
		
		File file = new File(new StringBuffer().append(File.separator).append(processKey("")).append(File.separator).append(processKey("")).toString());
		
		// the plain-file check is skipped while the flow flag is set
		if (file.exists() && (flag || file.isFile())) {
			
			try {
				
				vals = (HashMap)ComponentFactory.load(file.getAbsolutePath());
				
			} catch (Exception x) {
				
				x.printStackTrace();
				
			}
			
		}
		
		return vals;		
		
	}
	
	public static HashMap toMap(StatusBar defs) {
		
		return new PanelSettings(defs).getMap();		
		
	}

	/**
	 * Both bounds lookups call a method on the result, so a missing bounds entry throws
	 * NullPointerException before the color is applied.
	 */
	public static StatusBar fromMap(HashMap values) {
		
		StatusBar settings = new StatusBar();
		
		settings.adjustLocationAt(((Rectangle)values.get(processKey(""))).getLocation(), true);
		settings.adjustSizeTo(((Rectangle)values.get(processKey(""))).getSize(), true);
		settings.updateBackground(((Color)values.get(processKey(""))), true);
		
		return settings;		
		
	}
	
	/**
	 * Uses the index-modulo-5 XOR cycle with its own five characters, and applying it twice
	 * restores the input.
	 */
	private static String processKey(String text) {

		int n = text.length();
	    char[] chars = text.toCharArray();
	    
		for (int i = 0; i < n; i++) {

			if (i % 5 == 0) {
				
				chars[i] = (char)(chars[i] ^ (((int)'`')));
				
			} else if (i % 5 == 1) {
				
				chars[i] = (char)(chars[i] ^ (((int)'<')));
				
			} else if (i % 5 == 2) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\17')));
				
			} else if (i % 5 == 3) {
				
				chars[i] = (char)(chars[i] ^ (((int)'W')));
				
			} else {
				
				chars[i] = (char)(chars[i] ^ (((int)'j')));
				
			}
			
		}

		return new String(chars);
		
	}
	
}
