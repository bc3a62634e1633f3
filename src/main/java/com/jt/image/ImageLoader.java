/*
 * Loads an image from a file path through the AWT toolkit and blocks until loading ends. It
 * returns null on a load error or an interrupted wait. MediaTracker needs a component, so a Label
 * is created lazily when none is given and is reused after that.
 */
package com.jt.image;

import app.ui2.ResizablePanel;

import java.awt.Component;
import java.awt.Image;
import java.awt.Label;
import java.awt.MediaTracker;
import java.awt.Toolkit;

public class ImageLoader {
	protected static Component defaultComponent = null;
	public static boolean countEnabled = false;
	public static Image loadImage(Component component,String imagePath) {
		// When countEnabled is set, each load raises ResizablePanel.instanceCount.
		if (countEnabled) ++ResizablePanel.instanceCount;
		Image image = null;
		image = Toolkit.getDefaultToolkit().getImage(imagePath);
		image = waitForImage(component,image) ? image : null;
		return image;
	}
	public static boolean waitForImage(Component component, Image image) {
		if (component == null) {
			Component c = defaultComponent;
			if (c == null) c = defaultComponent = new Label();
			component = c;
		}
		MediaTracker mt = new MediaTracker(component);
		mt.addImage(image,0);
		boolean ok = true;
		try {
			mt.waitForID(0);
		} 
		catch (InterruptedException e) {
			ok = false;
		}
		// A completed wait still fails if the tracker flagged an error for the image.
		return ok && !mt.isErrorID(0);
	}
}
