/*
 * An image panel that previews the file selected in a JFileChooser. It registers a
 * SelectedFileListener on the chooser, which stores each new selection here and loads it as the
 * image.
 */
package app.gui.widgets;

import app.ui2.ImagePanel2;

import java.awt.Dimension;
import java.io.File;

import javax.swing.JFileChooser;

public class FilePreview extends ImagePanel2 {

	File selectedFile = null;
	JFileChooser chooser = null;
	
	public FilePreview(JFileChooser jfc) {
		// The preview area defaults to 160 by 110 pixels.
		this(jfc, 160, 110);
	}
	
	public FilePreview(JFileChooser jfc, Dimension size) {
		this(jfc,size.width,size.height);
	}
	
	public FilePreview(JFileChooser jfc, int width, int height) {
		super();
		chooser = jfc;
		setPreferredSize(new Dimension(width,height));
		
		// If registration fails, the error is printed and the panel never updates.
		try {
			addChooserListener();
		}
		catch(Exception ex) {
			ex.printStackTrace();
		}
	}
	
	void addChooserListener() throws Exception {
    	chooser.addPropertyChangeListener(new SelectedFileListener(this));
    }

	
}
