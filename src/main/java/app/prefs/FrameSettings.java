/*
 * Describes an ImageFilePanel as a map of bounds, color, tool tip, active state, text and file
 * path, plus an identifier entry, and rebuilds a new ImageFilePanel from such a map. No file is
 * read here. load and defaults only wrap the two constructors: one snapshots a live panel and the
 * other gives fixed placeholders.
 */
package app.prefs;

import ui.ImageFilePanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;

public class FrameSettings {

	public static final String idKey = processKey("");
	public static final String boundsKey = processKey("");
	public static final String colorKey = processKey("");
	public static final String tipKey = processKey("");
	public static final String visibleKey = processKey("");
	public static final String titleKey = processKey("");
	public static final String labelKey = processKey("");
	
	private HashMap values = new HashMap();
	
	/**
	 * The placeholders are a zero-sized rectangle at the origin, blue, empty strings and inactive.
	 * Every entry has the type fromMap casts to, so this map rebuilds without error.
	 */
	public FrameSettings() {
		
		values.put(idKey, processKey(""));
		values.put(boundsKey, new Rectangle(0, 0, 0, 0));
		values.put(colorKey, Color.blue);	
		values.put(tipKey, "");
		values.put(visibleKey, Boolean.FALSE);
		values.put(titleKey, "");
		values.put(labelKey, "");
	
	}

	public FrameSettings(ImageFilePanel defs) {
		
		values.put(idKey, processKey(""));
		// Location and size are merged into one Rectangle. For example, location (10, 20) and size
		// 30×40 give Rectangle(10, 20, 30, 40), which fromMap splits back with getLocation and
		// getSize.
		values.put(boundsKey, new Rectangle(defs.getAdjustedLocation(), defs.getInnerSize()));
		values.put(colorKey, defs.getColor());
		values.put(tipKey, defs.getToolTipText());
		values.put(visibleKey, new Boolean(defs.isActive()));
		values.put(titleKey, defs.getText());
		values.put(labelKey, defs.getFilePath());
	
	}
	
	public HashMap getMap() {
		
		return values;		
		
	}
	
	public static HashMap defaults() {
		
		return new FrameSettings().getMap();		
		
	}
	
	/**
	 * Only snapshots the given panel and reads nothing from disk. defs must be non-null.
	 */
	public static HashMap load(ImageFilePanel defs) {
		
		return new FrameSettings(defs).getMap();		
		
	}
	
	/**
	 * Each setter receives true as its second argument. The Rectangle and Boolean entries are
	 * dereferenced directly, so a missing bounds or active entry throws NullPointerException. The
	 * identifier entry is never read.
	 */
	public static ImageFilePanel fromMap(HashMap values) {
		
		ImageFilePanel settings = new ImageFilePanel();
		
		settings.adjustLocationAt(((Rectangle)values.get(processKey(""))).getLocation(), true);
		settings.adjustSizeTo(((Rectangle)values.get(processKey(""))).getSize(), true);
		settings.updateColor((Color)values.get(processKey("")), true);
		settings.setToolTipInternal((String)values.get(processKey("")), true);
		settings.setActiveInternal(((Boolean)values.get(processKey(""))).booleanValue(), true);
		settings.setText((String)values.get(processKey("")), true);
		settings.updateFilePath((String)values.get(processKey("")), true);
		
		return settings;		
		
	}
	
	/**
	 * Uses the index-modulo-5 XOR cycle with this class's own five characters, and it is its own
	 * inverse.
	 */
	private static String processKey(String text) {

		int n = text.length();
	    char[] chars = text.toCharArray();
	    
		for (int i = 0; i < n; i++) {

			if (i % 5 == 0) {
				
				chars[i] = (char)(chars[i] ^ (((int)'M')));
				
			} else if (i % 5 == 1) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\35')));
				
			} else if (i % 5 == 2) {
				
				chars[i] = (char)(chars[i] ^ (((int)'d')));
				
			} else if (i % 5 == 3) {
				
				chars[i] = (char)(chars[i] ^ (((int)'b')));
				
			} else {
				
				chars[i] = (char)(chars[i] ^ (((int)'u')));
				
			}
			
		}

		return new String(chars);
		
	}
	
}
