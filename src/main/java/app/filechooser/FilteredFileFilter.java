/*
 * Wraps a Swing file filter as a java.io.FileFilter, using the same rule as ChooserFileFilter,
 * switched by the static FileListPanel.toggled flag.
 */
package app.filechooser;

import java.io.File;
import java.io.FileFilter;

class FilteredFileFilter implements FileFilter {
	private final javax.swing.filechooser.FileFilter jfileFilter;

	FilteredFileFilter(javax.swing.filechooser.FileFilter jfileFilter) {
		this.jfileFilter = jfileFilter;
	}

	@Override
	public boolean accept(File file) {
		var toggled = FileListPanel.toggled;
		var flag = jfileFilter.accept(file);
		if (!toggled) {
			if (!flag) {
				return false;
			}
			// When the flag is off, directories are rejected even when the Swing filter accepts
			// them.
			flag = file.isDirectory();
		}
		if (toggled)
			return flag;
		if (!flag) {
			return true;
		}
		return false;
	}
}
