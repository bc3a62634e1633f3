/*
 * Holds a one-entry HashMap with a path string, and loads a stored map of that shape from a fixed
 * file. load tries the file and falls back to a map whose path is empty. mapFor builds the entry
 * and pathOf reads it back. The public static enabled flag also decides how FlagStateMap.load and
 * loadList test their files.
 */
package app.prefs;

import java.io.File;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class ProfileStore { 
  public static final String pathKey;
  private HashMap values = new HashMap();
  static {
	pathKey = decrypt("");
  }
  /**
   * Mutable global switch, false by default. When false, only a regular file is loaded; when true,
   * any existing path is accepted.
   */
  public static boolean enabled = false;

  public static HashMap load() {
    File file = new File(String.valueOf(new StringBuffer("").append(File.separator).append(decrypt("")).append(File.separator).append(decrypt(""))));
	HashMap map = new ProfileStore().getValues();
	if (enabled ? file.exists() : file.isFile()) {
    	try {
    		map = (HashMap)ComponentFactory.load(file.getAbsolutePath());
        } catch(Exception e) {
          e.printStackTrace();
        }
    }
	return map;    
  }
	
  public static HashMap mapFor(String path){
	return new ProfileStore(path).getValues();
  }	
  public static String pathOf(HashMap map) {
    // Returns null when the map has no such entry, and a non-String value throws
    // ClassCastException.
    return (String)map.get(decrypt(""));
  }
  public ProfileStore() {
    // Delegates with an empty path, which is the value that load returns when there is no file.
    this("");
  }
  public ProfileStore(String path) {
    values.put(decrypt(""),path);
  }
  public HashMap getValues(){
    return values;
  }
  
  
  // XORs each character with a key picked by its position modulo 5
  private static String decrypt(String value) {
    char[] chars = value.toCharArray();
    int length = chars.length;
    char[] buffer = chars;
    int index = 0;
    // a single character is processed before the first bounds check
    boolean checked = length != 1;
    while (!checked || index < length) {
      char current = buffer[index];
      switch (index%5) {
        case 0: current ^= 82; break;
        case 1: current ^= 112; break;
        case 2: current ^= 10; break;
        case 3: current ^= 76; break;
        default: current ^= 118;
      }
      buffer[index] = current;
      index++;
      checked = true;
    }
    return new String(chars);
  }

}
