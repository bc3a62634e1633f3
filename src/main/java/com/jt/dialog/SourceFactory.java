/*
 * Static helpers that wrap a path or a File in a new ImagePainter, as MessageDialog uses for its
 * image.
 */
package com.jt.dialog;

import com.jt.dialog.painter.image.ImagePainter;

import java.io.File;

public class SourceFactory {
    public SourceFactory() {

    }
    public static ImagePainter fromPath(String path) {
    	return new ImagePainter(path);
    }
    public static ImagePainter fromFile(File file) {
    	return new ImagePainter(file);
    }
}
