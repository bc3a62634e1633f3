/*
 * Panel that holds a file path and a label, shows a blue highlight under a filtered overlay image,
 * and keeps a ReleasePanel in step with its focus, position and size. Construction funnels into
 * the (width, height) constructor, whose init waits for the overlay to load before installing the
 * images and the focus and component relays. Setters trim their input and fire a property change
 * only when the value seen through the getter changes and firing isn't suppressed. Listener calls
 * run when the shared static ExtendedPanel.state is nonzero or a listener is set.
 */
package ui;

import app.ui.ReleasePanel;

import java.awt.Color;
import java.awt.MediaTracker;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusEvent;
import java.io.File;

import app.gui.widgets.AlphaThresholdFilter;

import unnamed.ComponentFactory;

public class FileLabelCanvas extends ExtendedPanel {
	private String text = "";
	/**
	 * Starts from a decoded default, which getLabel restores whenever the field is null.
	 */
	private String label = decodeString3("");
	private ReleasePanel listener;
	private java.awt.Image highlightImage;
	private java.awt.Image cachedImage; 
	public FileLabelCanvas() {
		this(20,20);
	}
	public FileLabelCanvas(java.awt.Dimension size) {
		this(size.width, size.height);
	}
	public FileLabelCanvas(int width, int height) {
		super(width,height);
		try {
			init();
		} catch(Exception e) {
			// A failure in init is printed and ignored, leaving the canvas without whatever init
			// had not reached.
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
					
			// Path built from two decoded parts joined by the platform separator.
			java.awt.Image image = new javax.swing.ImageIcon(decodeString3("")+java.io.File.separator+decodeString3("")).getImage();
		
		cachedImage=createImage(new java.awt.image.FilteredImageSource(image.getSource(), new AlphaThresholdFilter(100) ));
		
		MediaTracker mediaTracker=
			new MediaTracker(this);
			
		mediaTracker.addImage(cachedImage, 0);
		
		try {
			// Waits for the overlay under tracker ID 0 to finish loading before it is installed;
			// an interruption is printed and ignored.
			mediaTracker.waitForID(0);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		mediaTracker=null;
			
		setImage(highlightImage);
		setOverlayImage(cachedImage);
		
		addFocusListener(new FileLabelCanvasFocusRelay(this));
		addComponentListener(new FileLabelCanvasMoveResizeForwarder(this));
	}
	public void setPath(String path, boolean toggleCanvas) {
		// The old value is read through getPath, so the check below compares resolved paths, not
		// raw text; a null path throws NullPointerException at trim.
		String old = getPath();
		this.text = path.trim();
		// Passing toggleCanvas true suppresses the event unless the shared state is nonzero;
		// setPathName passes false.
		if(ExtendedPanel.state!=0||(!toggleCanvas)) {
			if(!old.equals(getPath())) {
				firePropertyChange(decodeString3(""), old, getPath());
			}
		}
	}
	public void setPathName(String path) {
		setPath(path,false);
	}
	public String getPath() {
		File file = new File(text);
		// If the text names an existing regular file, its absolute path is returned, so a relative
		// notes.txt that exists becomes its full path under the working directory. Otherwise the
		// trimmed text comes back unchanged, and a nonzero shared state forces the absolute form.
		if(ExtendedPanel.state!=0||(file.isFile())) {
			return file.getAbsolutePath();
		}
		return text;
	}
	public void setLabel(String label, boolean toggleCanvas) {
		String old = getLabel();
		this.label = label.trim();
		if(ExtendedPanel.state!=0||(!toggleCanvas)) {
			if(!old.equals(getLabel())) {
				firePropertyChange(decodeString3(""), old, getLabel());
			}
		}
	}
	public void setLabelText(String label) {
		setLabel(label,false);
	}
	public String getLabel() {
		// Also resets the label to its decoded default while the shared state is nonzero,
		// discarding any value set through setLabel.
		if(ExtendedPanel.state!=0||this.label==null) {
			this.label = decodeString3("");
		}
		return label;
	}
	public void setListener(ReleasePanel listener) {
		this.listener=listener;
		
		// Hands this canvas to the panel through setTarget at once, as each later focus gain does.
		if(ExtendedPanel.state!=0||(listener!=null)) {
			listener.setTarget(this);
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
			listener.setTarget(this);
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
	private static String decodeString3(String str) {
		char[] charArray = str.toCharArray();
		int save_charArray_len = charArray.length;
		int i = 0;
		// Each char is XORed with the key char at index mod 5, so index 5 wraps back to the first
		// key char.
		while (i < save_charArray_len) {
			char ch = charArray[i];
			int secret;
			switch(i % 5) {
				
				case 0: 
					secret = 'e';
					break;
				case 1: 
					secret = '&';
					break;
				case 2: 
					secret = '\020';
					break;
				case 3: 
					secret = '\021';
					break;
				default:
					secret = '\016';
					break;
			}
			charArray[i] = (char)(ch ^ secret);
			i++;
		}
		
		return new String(charArray);
		
	}
	
}
