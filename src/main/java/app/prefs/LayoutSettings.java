/*
 * Wraps the single enabled flag of an EnabledState in a HashMap and restores a fresh EnabledState
 * from it. The no-arg constructor takes its value from EnabledState.create().
 */
package app.prefs;

import ui.EnabledState;

import java.util.HashMap;

public class LayoutSettings {

	public static final String enabledKey = processKey("");
	
	private HashMap values = new HashMap();
	
	public LayoutSettings() {
		
		// Delegating keeps both constructors on one code path, so defaults and toMap store the
		// flag the same way, as a Boolean.
		this(EnabledState.create());
	
	}

	public LayoutSettings(EnabledState defs) {
		
		values.put(enabledKey, new Boolean(defs.isEnabled()));
	
	}

	public HashMap getMap() {
		
		return values;		
		
	}
	
	public static HashMap defaults() {
		
		return new LayoutSettings().getMap();		
		
	}

	public static HashMap toMap(EnabledState defs) {
		
		return new LayoutSettings(defs).getMap();		
		
	}

	/**
	 * Throws NullPointerException if the entry is missing and ClassCastException if it is not a
	 * Boolean.
	 */
	public static EnabledState fromMap(HashMap values) {
		
		EnabledState settings = new EnabledState();
		
		settings.setEnabled(((Boolean)values.get(processKey(""))).booleanValue());
		
		return settings;		
		
	}
	
	/**
	 * Uses the same index-modulo-5 XOR cycle with its own characters, so a second pass restores
	 * the input.
	 */
	private static String processKey(String text) {

		int n = text.length();
	    char[] chars = text.toCharArray();
	    
		for (int i = 0; i < n; i++) {

			if (i % 5 == 0) {
				
				chars[i] = (char)(chars[i] ^ (((int)'%')));
				
			} else if (i % 5 == 1) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\u007f')));
				
			} else if (i % 5 == 2) {
				
				chars[i] = (char)(chars[i] ^ (((int)'h')));
				
			} else if (i % 5 == 3) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\33')));
				
			} else {
				
				chars[i] = (char)(chars[i] ^ (((int)'O')));
				
			}
			
		}

		return new String(chars);
		
	}
	
}
