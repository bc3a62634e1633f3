/*
 * Converts a ButtonCanvas to and from a three-entry HashMap made of a placement Rectangle and the
 * button text. The canvas constructor reads getAdjustedLocation, getInnerSize and getText.
 * toViewState makes a new ButtonCanvas and applies location, size and text in that order, each
 * with true. defaults yields a 0x0 Rectangle at the origin and empty text.
 */
package app.prefs;

import ui.ButtonCanvas;

import java.awt.Rectangle;
import java.util.HashMap;

public class ViewStateMap {
	public static final String locationKey;
	public static final String sizeKey;
	public static final String titleKey; 
	private HashMap values = new HashMap();
	static {
		locationKey = decrypt("");
		sizeKey = decrypt("");
		titleKey = decrypt("");
	}
	
	public static HashMap defaults(){
		return new ViewStateMap().getValues();
	}		
	public static HashMap toMap(ButtonCanvas textLabel){
		return new ViewStateMap(textLabel).getValues();
	}		
	/**
	 * A missing Rectangle entry throws NullPointerException, and an entry of the wrong type throws
	 * ClassCastException.
	 */
	public static ButtonCanvas toViewState(HashMap layoutState){
		ButtonCanvas textLabel = new ButtonCanvas();
		textLabel.adjustLocationAt(((Rectangle)layoutState.get(decrypt(""))).getLocation(),true);
		textLabel.adjustSizeTo(((Rectangle)layoutState.get(decrypt(""))).getSize(),true);
		textLabel.setText((String)layoutState.get(decrypt("")),true);
		return textLabel;
	}
  public ViewStateMap() {
    values.put(decrypt(""),decrypt(""));
    values.put(decrypt(""),new Rectangle(0,0,0,0));
    values.put(decrypt(""),"");
  }
  public ViewStateMap(ButtonCanvas textLabel) {
    values.put(decrypt(""),decrypt(""));
    // The location and inner size are copied into a single Rectangle that toViewState later splits
    // apart again.
    values.put(decrypt(""),new Rectangle(textLabel.getAdjustedLocation(),textLabel.getInnerSize()));
    values.put(decrypt(""),textLabel.getText());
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
    // With an empty input, checked starts true and index 0 is not below 0, so the loop never runs
    // and the array is never read.
    while (!checked || index < length) {
      char current = buffer[index];
      switch (index%5) {
        case 0: current ^= 120; break;
        case 1: current ^= 83; break;
        case 2: current ^= 14; break;
        case 3: current ^= 16; break;
        default: current ^= 41;
      }
      buffer[index] = current;
      index++;
      checked = true;
    }
    return new String(chars);
  }
}
