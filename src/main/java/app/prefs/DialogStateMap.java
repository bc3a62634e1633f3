/*
 * Converts a FileLabelCanvas to and from a five-entry HashMap so that its placement, size and
 * three strings can be stored and rebuilt. The constructor that takes a canvas reads the canvas
 * getters into the map. toDialogState builds a fresh canvas and applies the entries through
 * setters. defaults supplies a map with a zero-sized Rectangle and empty text for when nothing is
 * stored. Every key is produced by a decrypt call at the place where it is used.
 */
package app.prefs;

import ui.FileLabelCanvas;

import java.awt.Rectangle;
import java.util.HashMap;

public class DialogStateMap {
	public static final String locationKey;
	public static final String sizeKey;
	public static final String titleKey; 
	public static final String labelKey;
	public static final String pathKey;
	/**
	 * Raw map that is shared with callers: getValues hands out this field itself, so edits made
	 * through the returned map change this instance.
	 */
	private HashMap values = new HashMap();
	static {
		locationKey = decrypt("");
		sizeKey = decrypt("");
		titleKey = decrypt("");
		labelKey = decrypt("");
		pathKey = decrypt("");
	}
	
	public static HashMap defaults(){
		return new DialogStateMap().getValues();
	}		
	public static HashMap toMap(FileLabelCanvas textLabel){
		return new DialogStateMap(textLabel).getValues();
	}		
	/**
	 * A missing Rectangle entry makes getLocation or getSize throw NullPointerException, and an
	 * entry of another type throws ClassCastException. The canvas is built up step by step, so no
	 * canvas is returned if any step fails.
	 */
	public static FileLabelCanvas toDialogState(HashMap layoutState){
		FileLabelCanvas textLabel = new FileLabelCanvas();
		textLabel.adjustLocationAt(((Rectangle)layoutState.get(decrypt(""))).getLocation(),true);
		textLabel.adjustSizeTo(((Rectangle)layoutState.get(decrypt(""))).getSize(),true);
		textLabel.setText((String)layoutState.get(decrypt("")),true);
		textLabel.setPath((String)layoutState.get(decrypt("")),true);
		textLabel.setLabel((String)layoutState.get(decrypt("")),true); 
		return textLabel;
	}
  public DialogStateMap() {
    values.put(decrypt(""),decrypt(""));
    // The default placement is a Rectangle at 0,0 with size 0x0.
    values.put(decrypt(""),new Rectangle(0,0,0,0));
    values.put(decrypt(""),"");
    values.put(decrypt(""),"");
    values.put(decrypt(""),decrypt(""));
  }
  public DialogStateMap(FileLabelCanvas textLabel) {
    values.put(decrypt(""),decrypt(""));
    // Location and inner size are packed into one Rectangle, which toDialogState splits again with
    // getLocation and getSize.
    values.put(decrypt(""),new Rectangle(textLabel.getAdjustedLocation(),textLabel.getInnerSize()));
    values.put(decrypt(""),textLabel.getText());
    values.put(decrypt(""),textLabel.getPath());
    values.put(decrypt(""),textLabel.getLabel()); 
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
        case 0: current ^= 102; break;
        case 1: current ^= 16; break;
        case 2: current ^= 72; break;
        case 3: current ^= 98; break;
        default: current ^= 63;
      }
      // buffer aliases chars, so this write changes the array that becomes the returned String.
      buffer[index] = current;
      index++;
      checked = true;
    }
    return new String(chars);
  }
}
