/*
 * Filename filter that accepts names in a directory that are existing regular files. The browser
 * argument is ignored.
 */
package app.ui2;

import java.io.File;
import java.io.FilenameFilter;

class FileOnlyFilter implements FilenameFilter {
    FileOnlyFilter(FileBrowser browser) {
    }

    public boolean accept(File directory, String name) {
        return new File(directory, name).isFile();
    }
}
