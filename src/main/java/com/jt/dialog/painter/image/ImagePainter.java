/*
 * Loads an image once at construction and draws it into every rectangle it is asked to paint.
 */
package com.jt.dialog.painter.image;

import com.jt.dialog.painter.Painter;
import com.jt.image.ImageLoader;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.io.File;

/**
 * Paints an image file stretched over the region it is given.
 */
public class ImagePainter implements Painter {
	Image image;
	public ImagePainter(String path) {
		this.image = ImageLoader.loadImage(null, path);
	}
	public ImagePainter(File file) {
		this(file.getPath());
	}
	public void paint(Graphics g, int x, int y, int width, int height, Component c) {
		// A null image paints nothing.
		if (this.image == null) return;
		// The image is stretched to exactly width by height, and its aspect ratio is not kept.
		g.drawImage(this.image, x, y, width, height, c);
	}
}
