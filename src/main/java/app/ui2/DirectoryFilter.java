package app.ui2;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts only directories from a list of files
 */
class DirectoryFilter implements FilenameFilter {

    /**
     * Accepts a file if it is a directory
     */
    public boolean accept(File directory, String name) {
        return new File(directory, name).isDirectory();
    }
}
