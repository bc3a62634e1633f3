package app.prefs;

import ui.ImageFilePanel;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.HashMap;

public class FrameSettings {

	public static final String keyOne = processKey("");
	public static final String keyTwo = processKey("");
	public static final String keyThree = processKey("");
	public static final String keyFour = processKey("");
	public static final String keyFive = processKey("");
	public static final String keySix = processKey("");
	public static final String keySeven = processKey("");
	
	private HashMap values = new HashMap();
	
	public FrameSettings() {
		
		values.put(keyOne, processKey(""));
		values.put(keyTwo, new Rectangle(0, 0, 0, 0));
		values.put(keyThree, Color.blue);	
		values.put(keyFour, "");
		values.put(keyFive, Boolean.FALSE);
		values.put(keySix, "");
		values.put(keySeven, "");
	
	}

	public FrameSettings(ImageFilePanel defs) {
		
		values.put(keyOne, processKey(""));
		values.put(keyTwo, new Rectangle(defs.getAdjustedLocation(), defs.getInnerSize()));
		values.put(keyThree, defs.getColor());
		values.put(keyFour, defs.getToolTipText());
		values.put(keyFive, new Boolean(defs.isActive()));
		values.put(keySix, defs.getText());
		values.put(keySeven, defs.getFilePath());
	
	}
	
	public HashMap getMap() {
		
		return values;		
		
	}
	
	public static HashMap defaults() {
		
		return new FrameSettings().getMap();		
		
	}
	
	public static HashMap load(ImageFilePanel defs) {
		
		return new FrameSettings(defs).getMap();		
		
	}
	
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
