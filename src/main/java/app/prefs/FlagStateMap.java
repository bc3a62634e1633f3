/*
 * Converts an IconLabel to and from a two-entry HashMap that holds its text and its active flag,
 * and loads stored maps or lists from a fixed file path. load and loadList build the path from the
 * file-system root, test it according to ProfileStore.enabled and pass it to
 * ComponentFactory.load. When the file is absent or an exception occurs, they return a default
 * instead. The IconLabel constructor and toFlagState are the two directions of the conversion.
 */
package app.prefs;

import ui.IconLabel;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import unnamed.ComponentFactory;

public class FlagStateMap { 
	public static final String nameKey;
	public static final String enabledKey;
	private HashMap values = new HashMap();
	static {
		nameKey = decrypt("");
		enabledKey = decrypt("");
	}
	
  public static HashMap load() {
    // The path starts with File.separator, so it begins at the file-system root rather than at the
    // working directory.
    File file = new File(String.valueOf(new StringBuffer("").append(File.separator).append(decrypt("")).append(File.separator).append(decrypt(""))));
	HashMap map = new FlagStateMap().getValues();
	// When ProfileStore.enabled is set, any existing path passes this test, directories included;
	// otherwise only a regular file is read.
	if (ProfileStore.enabled ? file.exists() : file.isFile()) {
    	try {
    		// The cast sits inside the try, so a stored object of another type is caught like a
    		// read error and the default map is kept.
    		map = (HashMap)ComponentFactory.load(file.getAbsolutePath());
        } catch(Exception e) {
          e.printStackTrace();
        }
    }
	return map;    
  }  
	
  public static ArrayList loadList() {
    File file = new File(String.valueOf(new StringBuffer("").append(File.separator).append(decrypt("")).append(File.separator).append(decrypt(""))));
	// Callers receive this empty list when the file is absent or loading fails.
	ArrayList list = new ArrayList();
	if (ProfileStore.enabled ? file.exists() : file.isFile()) {
    	try {
    		list = (ArrayList)ComponentFactory.load(file.getAbsolutePath());
        } catch(Exception e) {
          e.printStackTrace();
        }
    }
	return list;    
  }   
	
	
	public static HashMap toMap(IconLabel textLabel){
		return new FlagStateMap(textLabel).getValues();
	}		
	public static IconLabel toFlagState(HashMap layoutState){
		IconLabel textLabel = new IconLabel();
		// A missing active entry throws NullPointerException when it is unboxed. The text is
		// applied through setTextQuiet rather than a setter with a flag.
		textLabel.setActive(((Boolean)layoutState.get(decrypt(""))).booleanValue());
		textLabel.setTextQuiet((String)layoutState.get(decrypt("")));
		return textLabel;
	}
  public FlagStateMap() {
    values.put(decrypt(""),"");
    // A new label map starts inactive.
    values.put(decrypt(""),new Boolean(false));
  }
  public FlagStateMap(IconLabel textLabel) {
    values.put(decrypt(""),textLabel.getText());
    values.put(decrypt(""),new Boolean(textLabel.isActive()));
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
        case 0: current ^= 9; break;
        case 1: current ^= 83; break;
        case 2: current ^= 62; break;
        case 3: current ^= 92; break;
        default: current ^= 105;
      }
      buffer[index] = current;
      index++;
      checked = true;
    }
    return new String(chars);
  }
}
