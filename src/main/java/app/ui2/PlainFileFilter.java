package app.ui2;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Filters files
 */
class PlainFileFilter implements FilenameFilter {
    /**
     * Accepts a name if it denotes a regular file
     */
    public boolean accept(File directory, String name) {
        return new File(directory, name).isFile();
    }
}
