/*
 * Captures five boolean flags from FlagHolder, plus an identifier string, into a HashMap, and
 * writes such a map back into FlagHolder. load returns the current flags as defaults unless a
 * readable file at a fixed path yields a HashMap through ComponentFactory.load. defaults gives the
 * same snapshot without touching the file. apply is the inverse of the snapshot and never reads
 * the identifier.
 */
package app.prefs;

import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;
import unnamed.FlagHolder;

public class FeatureSettings {

	public static final String idKey = processKey("");
	public static final String flagAKey = processKey("");
	public static final String flagBKey = processKey("");
	public static final String flagCKey = processKey("");
	public static final String flagDKey = processKey("");
	public static final String flagEKey = processKey("");
	
	/**
	 * Initialized at its declaration, so the map exists before the constructor body fills it.
	 */
	private HashMap values = new HashMap();
	
	public FeatureSettings() {
		
		values.put(idKey, processKey(""));
		values.put(flagAKey, new Boolean(FlagHolder.getFlagA()));
		values.put(flagBKey, new Boolean(FlagHolder.getFlagB()));
		values.put(flagCKey, new Boolean(FlagHolder.getFlagC()));
		values.put(flagDKey, new Boolean(FlagHolder.getFlagD()));
		values.put(flagEKey, new Boolean(FlagHolder.getFlagE()));
	
	}

	public HashMap getMap() {
		
		return values;		
		
	}

	public static HashMap load() {
		
		boolean flag = ProfileStore.enabled;
		HashMap vals = new FeatureSettings().getMap();
		
		File file = new File(new StringBuffer().append(File.separator).append(processKey("")).append(File.separator).append(processKey("")).toString());
		
		// No exists() call is needed here, because isFile() already returns false for a missing
		// path.
		if (flag || file.isFile()) {
			
			try {
				
				// with the flow flag set the file object itself is cast, which fails and keeps the defaults
				Object loaded = flag ? file : ComponentFactory.load(file.getAbsolutePath());
				// An unchecked cast; on failure the exception is caught and the snapshot taken
				// above is returned.
				vals = (HashMap)loaded;
				
			} catch (Exception x) {
				
				x.printStackTrace();
				
			}
			
		}
		
		return vals;		
		
	}
	
	public static HashMap defaults() {
		
		return new FeatureSettings().getMap();		
		
	}
	
	/**
	 * Calls the five setters in order. If an entry is missing or is not a Boolean, the exception
	 * stops the sequence and leaves the earlier flags already changed in FlagHolder.
	 */
	public static void apply(HashMap values) {
		
		FlagHolder.setFlagA(((Boolean)values.get(processKey(""))).booleanValue());
		FlagHolder.setFlagB(((Boolean)values.get(processKey(""))).booleanValue());
		FlagHolder.setFlagC(((Boolean)values.get(processKey(""))).booleanValue());
		FlagHolder.setFlagD(((Boolean)values.get(processKey(""))).booleanValue());
		FlagHolder.setFlagE(((Boolean)values.get(processKey(""))).booleanValue());
	
	}
	
	/**
	 * Uses the same index-modulo-5 XOR cycle with its own five characters, so applying it twice
	 * returns the input unchanged.
	 */
	private static String processKey(String text) {

		int n = text.length();
	    char[] chars = text.toCharArray();
	    
		for (int i = 0; i < n; i++) {

			if (i % 5 == 0) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\1')));
				
			} else if (i % 5 == 1) {
				
				chars[i] = (char)(chars[i] ^ (((int)'m')));
				
			} else if (i % 5 == 2) {
				
				chars[i] = (char)(chars[i] ^ (((int)'A')));
				
			} else if (i % 5 == 3) {
				
				chars[i] = (char)(chars[i] ^ (((int)'\25')));
				
			} else {
				
				chars[i] = (char)(chars[i] ^ (((int)'{')));
				
			}
			
		}

		return new String(chars);
		
	}
	
}
