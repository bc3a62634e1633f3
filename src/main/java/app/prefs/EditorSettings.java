/*
 * Converts a DisplayConfig's sixteen numeric values, its title and its visibility into a HashMap
 * keyed by the static key strings, and rebuilds a DisplayConfig from such a map. load starts from
 * a map of DisplayConfig.create() defaults and swaps in whatever ComponentFactory.load returns
 * from a fixed path when that file is present. If anything throws, it keeps the defaults. toMap
 * and fromMap form the round trip, so the types the constructors store (Integer, Float for scale,
 * Boolean, String) are the types fromMap casts back. ProfileStore.enabled and SharedState.count
 * are shared across calls and decide which branches the constructors, load and fromMap take.
 */
package app.prefs;

import ui.DisplayConfig;

import pelrirel.SharedState;

import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class EditorSettings {

	/**
	 * Each key is computed once, at class initialization, by passing its literal through
	 * processKey. The constructors store values under these fields, so a lookup has to produce the
	 * same strings to find them.
	 */
	public static final String offsetXKey = processKey("");
	public static final String offsetYKey = processKey("");
	public static final String maxWidthKey = processKey("");
	public static final String maxHeightKey = processKey("");
	public static final String maxAngleKey = processKey("");
	public static final String minAngleKey = processKey("");
	public static final String originAngleKey = processKey("");
	public static final String maxTiltKey = processKey("");
	public static final String minTiltKey = processKey("");
	public static final String tiltOffsetKey = processKey("");
	public static final String viewAngleKey = processKey("");
	public static final String gapKey = processKey("");
	public static final String marginKey = processKey("");
	public static final String scaleKey = processKey("");
	public static final String countKey = processKey("");
	public static final String modeKey = processKey("");
	public static final String titleKey = processKey("");
	public static final String visibleKey = processKey("");
	
	/**
	 * Holds the boxed settings for this instance, filled completely by either constructor.
	 */
	private HashMap values;
	
	public EditorSettings() {
		
		// The flag is captured on entry, so the check at the end of the constructor uses this
		// value rather than rereading ProfileStore.enabled.
		boolean flag = ProfileStore.enabled;
		values = new HashMap();

		// The defaults come from DisplayConfig.create(), and load relies on this constructor to
		// supply its fallback map.
		DisplayConfig defs = DisplayConfig.create();
		
		values.put(offsetXKey, new Integer(defs.getOffsetX()));
		values.put(offsetYKey, new Integer(defs.getOffsetY()));
		values.put(maxWidthKey, new Integer(defs.getMaxWidth()));
		values.put(maxHeightKey, new Integer(defs.getMaxHeight()));
		values.put(maxAngleKey, new Integer(defs.getMaxAngle()));
		values.put(minAngleKey, new Integer(defs.getMinAngle()));
		values.put(originAngleKey, new Integer(defs.getOriginAngle()));
		values.put(maxTiltKey, new Integer(defs.getMaxTilt()));
		values.put(minTiltKey, new Integer(defs.getMinTilt()));
		values.put(tiltOffsetKey, new Integer(defs.getTiltOffset()));
		values.put(viewAngleKey, new Integer(defs.getViewAngle()));
		values.put(gapKey, new Integer(defs.getGap()));
		values.put(marginKey, new Integer(defs.getMargin()));
		// Scale is the only value boxed as Float. fromMap casts it back to Float, so storing it as
		// any other type would make fromMap throw ClassCastException.
		values.put(scaleKey, new Float(defs.getScale()));
		values.put(countKey, new Integer(defs.getCount()));
		values.put(modeKey, new Integer(defs.getMode()));
		values.put(titleKey, defs.getTitle());
		values.put(visibleKey, new Boolean(defs.isVisible()));
		
		// counts constructions made while the flow flag is set
		if (flag) {
			
			SharedState.count++;
			
		}
	
	}

	/**
	 * Snapshots an existing DisplayConfig instead of the created defaults, and toMap goes through
	 * this path. defs must be non-null because its getters are called at once.
	 */
	public EditorSettings(DisplayConfig defs) {
		
		boolean flag = ProfileStore.enabled;
		values = new HashMap();
		
		values.put(offsetXKey, new Integer(defs.getOffsetX()));
		values.put(offsetYKey, new Integer(defs.getOffsetY()));
		values.put(maxWidthKey, new Integer(defs.getMaxWidth()));
		values.put(maxHeightKey, new Integer(defs.getMaxHeight()));
		values.put(maxAngleKey, new Integer(defs.getMaxAngle()));
		values.put(minAngleKey, new Integer(defs.getMinAngle()));
		values.put(originAngleKey, new Integer(defs.getOriginAngle()));
		values.put(maxTiltKey, new Integer(defs.getMaxTilt()));
		values.put(minTiltKey, new Integer(defs.getMinTilt()));
		values.put(tiltOffsetKey, new Integer(defs.getTiltOffset()));
		values.put(viewAngleKey, new Integer(defs.getViewAngle()));
		values.put(gapKey, new Integer(defs.getGap()));
		values.put(marginKey, new Integer(defs.getMargin()));
		values.put(scaleKey, new Float(defs.getScale()));
		values.put(countKey, new Integer(defs.getCount()));
		values.put(modeKey, new Integer(defs.getMode()));
		values.put(titleKey, defs.getTitle());
		values.put(visibleKey, new Boolean(defs.isVisible()));
		
		// toggles the flow flag once the counter has been used
		if (SharedState.count != 0) {
			
			// The new value is derived from the flag captured at entry, not from the current
			// field. For example, true on entry with a count of 3 leaves the flag false
			// afterwards.
			ProfileStore.enabled = !flag;
			
		}
	
	}

	/**
	 * Returns the backing map itself, not a copy, so changes made through it change this instance.
	 */
	public HashMap getMap() {
		
		return values;		
		
	}

	/**
	 * Builds the fallback map first, and that construction also raises SharedState.count when the
	 * flag is set. The stored map replaces the fallback only when the file exists. A failed read
	 * prints the stack trace and still returns the defaults.
	 */
	public static HashMap load() {
		
		boolean flag = ProfileStore.enabled;
		HashMap vals = new EditorSettings().getMap();
		
		// Each of the two segments is prefixed by File.separator, so the path resolves from the
		// file-system root rather than the working directory.
		File file = new File(new StringBuffer().append(File.separator).append(processKey("")).append(File.separator).append(processKey("")).toString());
		
		// the plain-file check is skipped while the flow flag is set
		if (file.exists() && (flag || file.isFile())) {
			
			try {
				
				// The result is cast without a check. A non-HashMap result throws
				// ClassCastException, which is caught below, and vals keeps the defaults.
				vals = (HashMap)ComponentFactory.load(file.getAbsolutePath());
				
			} catch (Exception x) {
				
				x.printStackTrace();
				
			}
			
		}
		
		return vals;		
		
	}

	public static HashMap toMap(DisplayConfig defs) {
		
		return new EditorSettings(defs).getMap();		
		
	}

	/**
	 * Each lookup recomputes its key through processKey instead of reading the key fields. A
	 * missing numeric entry throws NullPointerException on unboxing, and a wrongly typed one
	 * throws ClassCastException, so the map must hold all sixteen numbers with the stored types.
	 */
	public static DisplayConfig fromMap(HashMap values) {
		
		boolean flag = ProfileStore.enabled;
		DisplayConfig settings = new DisplayConfig();
		
		settings.setOffsetX(((Integer)values.get(processKey(""))).intValue());
		settings.setOffsetY(((Integer)values.get(processKey(""))).intValue());
		settings.setMaxWidth(((Integer)values.get(processKey(""))).intValue());
		settings.setMaxHeight(((Integer)values.get(processKey(""))).intValue());
		settings.setMaxAngle(((Integer)values.get(processKey(""))).intValue());
		settings.setMinAngle(((Integer)values.get(processKey(""))).intValue());
		settings.setOriginAngle(((Integer)values.get(processKey(""))).intValue());
		settings.setMaxTilt(((Integer)values.get(processKey(""))).intValue());
		settings.setMinTilt(((Integer)values.get(processKey(""))).intValue());
		settings.setTiltOffset(((Integer)values.get(processKey(""))).intValue());
		settings.setViewAngle(((Integer)values.get(processKey(""))).intValue());
		settings.setGap(((Integer)values.get(processKey(""))).intValue());
		settings.setMargin(((Integer)values.get(processKey(""))).intValue());
		settings.setScale(((Float)values.get(processKey(""))).floatValue());
		settings.setCount(((Integer)values.get(processKey(""))).intValue());
		settings.setMode(((Integer)values.get(processKey(""))).intValue());
		
		// The title is copied only when the flag was clear on entry. Otherwise the new
		// DisplayConfig keeps whatever title its no-arg constructor gives.
		if (!flag) {
			
			settings.setTitle((String)values.get(processKey("")));
			
		}
		
		// Visibility falls back to false when the flag is set or the entry is absent, so a map
		// without it still loads instead of throwing.
		if (!flag && values.get(processKey("")) != null) {
		
			settings.setVisible(((Boolean)values.get(processKey(""))).booleanValue());
			
		} else {
			
			settings.setVisible(false);
			
		}
	
		return settings;		
		
	}
	
	/**
	 * XORs each character with one of five fixed characters chosen by its index modulo 5. For
	 * example, index 7 gives 7 % 5 = 2 and uses '<'. Because XOR with the same value undoes
	 * itself, passing a result through again restores the input, and the length never changes.
	 */
	private static String processKey(String text) {

		int n = text.length();
	    char[] chars = text.toCharArray();
	    
		for (int i = 0; i < n; i++) {

			if (i % 5 == 0) {
				
				chars[i] = (char)(chars[i] ^ (((int)'I')));
				
			} else if (i % 5 == 1) {
				
				chars[i] = (char)(chars[i] ^ (((int)'*')));
				
			} else if (i % 5 == 2) {
				
				chars[i] = (char)(chars[i] ^ (((int)'<')));
				
			} else if (i % 5 == 3) {
				
				chars[i] = (char)(chars[i] ^ (((int)'$')));
				
			} else {
				
				chars[i] = (char)(chars[i] ^ (((int)'i')));
				
			}
			
		}

		return new String(chars);
		
	}
	
}
