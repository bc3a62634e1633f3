/*
 * Declares a receiver for lists of path strings that can be edited by index, cleared, given a
 * coloured label and bound to an ImageCanvas.
 */
package app.api;

import java.awt.Color;

import unnamed.ImageCanvas;

public interface ListSink {
    void insertPaths(String[] paths, int start);
    void clear();
    void removeAt(int index);
    void addPaths(String[] paths);
    void replacePaths(String[] paths, int index);
    void setLabel(String name, Color color);
    void setHandler(ImageCanvas canvas);
}
