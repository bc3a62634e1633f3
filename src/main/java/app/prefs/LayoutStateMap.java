/*
 * Converts a ValueCanvas to and from a five-entry HashMap: a placement Rectangle, a text, and two
 * Integers taken from getMode and getValue. The canvas constructor fills the map from the getters.
 * toLayoutState builds a fresh ValueCanvas and applies the entries in the order location, size,
 * text, mode, value. defaults provides the starting map for when none is stored.
 */
package app.prefs;

import ui.ValueCanvas;

import java.awt.Rectangle;
import java.util.HashMap;

public class LayoutStateMap {
	public static final String locationKey;
	public static final String sizeKey;
	public static final String titleKey; 
	public static final String indexKey;
	public static final String countKey;
	private HashMap values = new HashMap();
	static {
		locationKey = decrypt("");
		sizeKey = decrypt("");
		titleKey = decrypt("");
		indexKey = decrypt("");
		countKey = decrypt("");
	}
	
	public static HashMap defaults(){
		return new LayoutStateMap().getValues();
	}		
	public static HashMap toMap(ValueCanvas textLabel){
		return new LayoutStateMap(textLabel).getValues();
	}		
	/**
	 * Each Integer entry is unboxed, so a missing one throws NullPointerException and a
	 * non-Integer throws ClassCastException before any canvas is returned.
	 */
	public static ValueCanvas toLayoutState(HashMap layoutState){
		ValueCanvas textLabel = new ValueCanvas();
		textLabel.adjustLocationAt(((Rectangle)layoutState.get(decrypt(""))).getLocation(),true);
		textLabel.adjustSizeTo(((Rectangle)layoutState.get(decrypt(""))).getSize(),true);
		textLabel.setText((String)layoutState.get(decrypt("")),true);
		// Unlike the other setters here, setMode is called without a second argument.
		textLabel.setMode(((Integer)layoutState.get(decrypt(""))).intValue());
		textLabel.setValue(((Integer)layoutState.get(decrypt(""))).intValue(),true);
		return textLabel;
	}
  public LayoutStateMap() {
    values.put(decrypt(""),decrypt(""));
    values.put(decrypt(""),new Rectangle(0,0,0,0));
    values.put(decrypt(""),"");
    values.put(decrypt(""),new Integer(1));
	// A temporary ValueCanvas built with 1, 0, 0 is created only to read its step, so this default
	// follows whatever getStep returns for those arguments.
	ValueCanvas textLabel = new ValueCanvas(1,0,0);
    values.put(decrypt(""),new Integer(textLabel.getStep()));
  }		
  public LayoutStateMap(ValueCanvas textLabel) {
    values.put(decrypt(""),decrypt(""));
    // Rectangle(Point, Dimension) copies the coordinates into its own fields, so later moves of
    // the canvas leave the stored entry unchanged.
    values.put(decrypt(""),new Rectangle(textLabel.getAdjustedLocation(),textLabel.getInnerSize()));
    values.put(decrypt(""),textLabel.getText());
    values.put(decrypt(""),new Integer(textLabel.getMode()));
    values.put(decrypt(""),new Integer(textLabel.getValue()));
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
        case 0: current ^= 28; break;
        case 1: current ^= 100; break;
        case 2: current ^= 81; break;
        case 3: current ^= 99; break;
        default: current ^= 20;
      }
      buffer[index] = current;
      index++;
      checked = true;
    }
    return new String(chars);
  }
}
