/*
 * Panel that stores a trimmed path string, shows a blue highlight under a filtered overlay image,
 * and keeps a PropertyPanel2 in step with its focus, position and size. Constructors end in the
 * (width, height) one, whose init waits for the overlay to load, installs both images and
 * registers focus and component relays. setPath fires a property change only when the stored text
 * really changes and firing isn't suppressed. Listener calls run when the shared static
 * ExtendedPanel.state is nonzero or a listener is set.
 */
package ui;

import app.ui.PropertyPanel2;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.MediaTracker;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;

import app.gui.widgets.AlphaThresholdFilter;

import unnamed.ComponentFactory;

public class FilePathCanvas extends ExtendedPanel {
	
	private String path = "";
	
	private PropertyPanel2 listener;
	
	private java.awt.Image highlightImage; 
	
	private java.awt.Image cachedImage; 
	
	public FilePathCanvas() {
	
		// Default size is 20 by 20 pixels.
		this(20,20);
	}
	
	public FilePathCanvas(Dimension size) {
	
		this(size.width, size.height);
	}
	public FilePathCanvas(int width, int height) {
	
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
				
		java.awt.Image image = new javax.swing.ImageIcon(decodeString5("")+java.io.File.separator+decodeString5("")).getImage();
		
		cachedImage=createImage(new java.awt.image.FilteredImageSource(image.getSource(), new AlphaThresholdFilter(100) ));
				
		MediaTracker mediaTracker=
		
			new MediaTracker(this);
		
		mediaTracker.addImage(cachedImage, 0);
		
		try {
		
			// Blocks until the overlay under tracker ID 0 has loaded, so it is complete when
			// installed; an interruption is only printed.
			mediaTracker.waitForID(0);
			
		} catch(Exception e) {
		
			e.printStackTrace();
			
		}
		
		mediaTracker=null;
		
		setImage(highlightImage);
		setOverlayImage(cachedImage);
		
		addFocusListener(new FilePathCanvasFocusRelay(this));
		addComponentListener(new FilePathCanvasMoveResizeForwarder(this));
	}
	public void setPath(String path, boolean toggleCanvas) {
	
		// The stored text is compared as is, with no file-system resolution, so a and " a " count
		// as equal after trimming but a and ./a do not.
		String old = getPath();
		
		this.path = path.trim();
		
		// toggleCanvas true suppresses the event unless the shared state is nonzero; setPathName
		// passes false so its changes are reported.
		if(ExtendedPanel.state!=0||(!toggleCanvas)) {
		
			if(!old.equals(getPath())) {
			
				firePropertyChange(decodeString5(""), old, getPath());
				
			}
		}	
	}
	public void setPathName(String path) {
	
		setPath(path,false);
		
	}
	public String getPath() {
	
		return path;
		
	}
	
	public void setListener(PropertyPanel2 listener) {
	
		this.listener=listener;
		
		if(ExtendedPanel.state!=0||(listener!=null)) {
		
			// Registers this canvas with the panel at once, and again on each focus gain through
			// onFocusGained.
			listener.setTarget(FilePathCanvas.this);
			
		}
	}
	private void notifyMoved() {
	
		if(ExtendedPanel.state!=0||(listener!=null)) {
		
			listener.refreshPosition();
			
		}
	}
	private void notifyResized() {
	
		if(ExtendedPanel.state!=0||(listener!=null)) {
		
			listener.refreshSize();
			
		}
	}
	private void onFocusGained() {
	
		if(ExtendedPanel.state!=0||(listener!=null)) {
		
			listener.setTarget(FilePathCanvas.this);
			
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
	private static String decodeString5(String str) {
		char[] charArray = str.toCharArray();
		int save_charArray_len = charArray.length;
		int i = 0;
		// Each char is XORed with the key char at index mod 5; index 3 uses the fourth key char
		// and index 8 uses it again.
		while (i < save_charArray_len) {
			char ch = charArray[i];
			int secret;
			switch(i % 5) {
				
				case 0: 
					secret = 'n';
					break;
				case 1: 
					secret = '\n';
					break;
				case 2: 
					secret = '?';
					break;
				case 3: 
					secret = 'A';
					break;
				default:
					secret = 'v';
					break;
			}
			charArray[i] = (char)(ch ^ secret);
			i++;
		}
		
		return new String(charArray);
		
	}
	
}
