/*
 * Panel holding an integer setting with a mode, maximum and step, which it turns into a float
 * scale whose formula depends on the mode. The constructor sets the mode before init, so setMode
 * both resets the setting and loads the highlight and filtered overlay images, waiting for the
 * overlay before installing them; init then only registers focus and component relays. setValue
 * fires a property change when the number changes unless suppressed. A PropertiesPanel is bound on
 * setListener and on focus gain and told of moves and resizes, each gated on the shared static
 * ExtendedPanel.state being nonzero or a listener being set.
 */
package ui;

import app.ui.PropertiesPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

import app.gui.widgets.AlphaThresholdFilter;

import unnamed.ComponentFactory;

public class ValueCanvas extends ExtendedPanel {
	
	public static final int MODE_ONE = 1;
	
	public static final int MODE_TWO = 2;
	
	public static final int MODE_THREE = 3;
	
	public static final int MODE_FOUR = 4;
	
	public static final int MODE_FIVE = 5;
	
	public static final int MODE_SIX = 6;
	
	private int value;
	
	private int max;
	
	private int step;
	
	private int mode;
	
	private PropertiesPanel listener;
	
	private java.awt.Image highlightImage; 
	
	private java.awt.Image cachedImage;
	
	public ValueCanvas() {
		// Defaults to MODE_ONE at 24 by 24 pixels.
		this(MODE_ONE, 24, 24);
	}
	public ValueCanvas(int mode, Dimension size) {
		this(mode, size.width, size.height);
	}
	public ValueCanvas(int mode, int width, int height) {
		super(width,height);
		// Runs before init, so images are loaded and installed during construction; an exception
		// thrown here is not caught by the try below.
		setMode(mode);
		try {
			init();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void init() throws Exception {
		
		setActive(false);
		
		addFocusListener(new ValueCanvasFocusRelay(this));
		addComponentListener(new ValueCanvasMoveResizeForwarder(this));
	}
	public void setMode(int mode) {
		
		this.mode=mode;
		
		// All six modes share the same settings: max 100, step 10 and value reset to 10, with no
		// property change fired. Any other mode value leaves max, step, value and the images as
		// they were.
		switch(mode) {
			
			case MODE_ONE:
			case MODE_TWO:
			case MODE_THREE:
			case MODE_FOUR:
			case MODE_FIVE:
			case MODE_SIX:
			
				max=100;
				
				step=10;
				
				value=10;
				
				highlightImage=
					ComponentFactory.createHighlight(
						Color.blue,
						(byte)100, 
						this);
				
				java.awt.Image image = new javax.swing.ImageIcon(decodeString2("")+java.io.File.separator+decodeString2("")).getImage();
				
				cachedImage=createImage(new java.awt.image.FilteredImageSource(image.getSource(), new AlphaThresholdFilter(100) ));
				
				break;
		}
		
		// Runs on every call, including modes outside the switch, so it waits on whatever overlay
		// is currently cached.
		MediaTracker mediaTracker=
		
			new MediaTracker(this);
		
		mediaTracker.addImage(cachedImage, 0);
		
		try {
		
			mediaTracker.waitForID(0);
			
		} catch(Exception e) {
		
			e.printStackTrace();
			
		}
		
		mediaTracker=null;
		
		setImage(highlightImage);
		setOverlayImage(cachedImage);
		
	}
	public int getMode() {
		return mode;
	}
	public void setValue(int value, boolean toggleCanvas) {
		
		int old = getValue();
		
		this.value = value;
		
		if(ExtendedPanel.state!=0||(!toggleCanvas)) {
			
			// Compares through getValue, so setting the same number fires nothing.
			if(old!= getValue()) {
				
				firePropertyChange(decodeString2(""), old, getValue());
			}
		}
	}
	public void updateValue(int value) {
		setValue(value,false);
	}
	public int getValue() {
		return value;
	}
	public float getScale() {
		
		// With value 10, MODE_ONE and MODE_FOUR give -1.0, MODE_TWO and MODE_THREE give 1.0,
		// MODE_FIVE gives 1 - 10/1000 = 0.99, MODE_SIX gives 1.01 and any other mode 0.0. Float
		// division keeps fractions, so value 15 in MODE_TWO gives 1.5.
		switch(mode) {
			
			case MODE_ONE:
			
				return value/-10.0f;
			
			case MODE_TWO:
			
				return value/10.0f;
			
			case MODE_THREE:
			
				return value/10.0f;
				
			case MODE_FOUR:
			
				return value/-10.0f;
			
			case MODE_FIVE:
			
				return 1.0f-value/1000.0f;
			
			case MODE_SIX:
			
				return 1.0f+value/1000.0f;
			
			default:
			
				return 0.0f;
		}
	}
	public int getMax() {
		return max;
	}
	public int getStep() {
		return step;
	}
	public void setListener(PropertiesPanel listener) {
		
		this.listener=listener;
		
		// Binds this canvas to the panel at once, as each later focus gain does.
		if(ExtendedPanel.state!=0||listener!=null) {
		
			listener.bindItem(this);
		}
	}
	private void notifyMoved() {
		
		if(ExtendedPanel.state!=0||listener!=null) {
		
			listener.refreshPosition();
		}
	}
	private void notifyResized() {
		
		if(ExtendedPanel.state!=0||listener!=null) {
		
			listener.refreshSize();
		}
	}
	private void onFocusGained() {
		
		if(ExtendedPanel.state!=0||listener!=null) {
			
			listener.bindItem(ValueCanvas.this);
		}
	}
	void onComponentMoved(ComponentEvent e) {
		notifyMoved();
	}
	void onComponentResized(ComponentEvent e) {
		notifyResized();
	}
	void onFocus(FocusEvent e) {
		onFocusGained();
	}
	// XOR-decodes a string with a five-character key
	private static String decodeString2(String str) {
		char[] charArray = str.toCharArray();
		int save_charArray_len = charArray.length;
		int i = 0;
		// Each char is XORed with the key char at index mod 5; the last two key positions hold the
		// same char.
		while (i < save_charArray_len) {
			char ch = charArray[i];
			int secret;
			switch(i % 5) {
				
				case 0: 
					secret = '\f';
					break;
				case 1: 
					secret = 'F';
					break;
				case 2: 
					secret = '6';
					break;
				case 3: 
					secret = '-';
					break;
				default:
					secret = '-';
					break;
			}
			charArray[i] = (char)(ch ^ secret);
			i++;
		}
		
		return new String(charArray);
		
	}
	
}
