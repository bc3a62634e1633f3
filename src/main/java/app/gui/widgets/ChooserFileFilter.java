/*
 * Adapts a Swing chooser filter to the java.io.FileFilter interface, so a filter built for a
 * JFileChooser can also be used wherever a plain FileFilter is expected.
 */
package app.gui.widgets;

import java.io.File;
import java.io.FileFilter;

class ChooserFileFilter implements FileFilter {

    private final javax.swing.filechooser.FileFilter delegate;

    ChooserFileFilter(javax.swing.filechooser.FileFilter filter) {
        this.delegate = filter;
    }

    // Accepts only files (no directories) that the wrapped filter accepts.
    public boolean accept(File f) {
        boolean bool = delegate.accept(f);

        // When Messages.guard is true, the delegate's answer is returned unchanged, so directories
        // it accepts are let through.
        if (Messages.guard) {
            return (bool);
        }

        if (!bool) {
            return false;
        }

        return (!f.isDirectory());

    }
}
