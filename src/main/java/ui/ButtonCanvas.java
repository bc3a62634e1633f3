/*
 * Builds a small panel that shows a blue highlight image under a filtered overlay image loaded
 * from disk, and reports focus, move and resize to a ShapePropertiesPanel. Every constructor ends
 * in the (width, height) one, which runs init once. Init waits for the overlay to load, installs
 * both images and registers focus and component relays. setListener and the focus path hand this
 * canvas to the panel through setShape, while moves and resizes call refreshPosition and
 * refreshSize, each gated on the shared static ExtendedPanel.state being nonzero or a listener
 * being set.
 */
package ui;

import app.ui.ShapePropertiesPanel;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

import app.gui.widgets.AlphaThresholdFilter;

import unnamed.ComponentFactory;

public class ButtonCanvas extends ExtendedPanel {
	
	private ShapePropertiesPanel listener;
	
	private java.awt.Image highlightImage; 
	
	private java.awt.Image cachedImage;
	
	public ButtonCanvas() {
		// Default size is 20 by 20 pixels.
		this(20, 20);
	}
	public ButtonCanvas(Dimension size) {
	
		this(size.width, size.height);
	}
	public ButtonCanvas(int width, int height) {
		
		super(width,height);
		try {
			init();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}
	private void init() throws Exception {
		
		setActive(false);
		
		highlightImage=
			ComponentFactory.createHighlight(
				Color.blue, 
				(byte)100, 
				this);
				
		// The image path joins two decoded parts with the platform file separator; the overlay
		// below is a filtered copy of this image.
		Image image = new javax.swing.ImageIcon(decodeString4("")+java.io.File.separator+decodeString4("")).getImage();
		
		cachedImage=createImage(new java.awt.image.FilteredImageSource(image.getSource(), new AlphaThresholdFilter(100) ));
		
		MediaTracker mediaTracker=
		
			new MediaTracker(this);
		
		mediaTracker.addImage(cachedImage, 0);
		
		try {
		
			// Blocks until the image registered under tracker ID 0 finishes loading, so
			// setOverlayImage gets a fully loaded image; an interruption is only printed.
			mediaTracker.waitForID(0);
			
		} catch(Exception e) {
		
			e.printStackTrace();
			
		}
		
		mediaTracker=null;
		
		setImage(highlightImage);
		setOverlayImage(cachedImage);
		
		addFocusListener(new ButtonCanvasFocusRelay(this));
		addComponentListener(new ButtonCanvasMoveResizeForwarder(this));
	}
	public void setListener(ShapePropertiesPanel listener) {
		
		this.listener=listener;
		
		// Runs when the shared state is nonzero or a listener is set; the focus path repeats the
		// same setShape call.
		if(ExtendedPanel.state!=0||listener!=null) {
			listener.setShape(this);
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
			listener.setShape(this);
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
	private static String decodeString4(String str) {
		char[] charArray = str.toCharArray();
		int save_charArray_len = charArray.length;
		int i = 0;
		// Each char is XORed with one of five key chars picked by index mod 5; for example index 7
		// gives 7 % 5 = 2 and uses the third key char.
		while (i < save_charArray_len) {
			char ch = charArray[i];
			int secret;
			switch(i % 5) {
				
				case 0: 
					secret = '\027';
					break;
				case 1: 
					secret = 'g';
					break;
				case 2: 
					secret = 'j';
					break;
				case 3: 
					secret = '@';
					break;
				default:
					secret = 'R';
					break;
			}
			charArray[i] = (char)(ch ^ secret);
			i++;
		}
		
		return new String(charArray);
		
	}
	
}
