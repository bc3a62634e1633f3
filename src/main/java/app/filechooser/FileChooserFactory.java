/*
 * Builds a LocalizedFileChooser for the open type, with Simplified Chinese as the default locale;
 * any other type yields null.
 */
package app.filechooser;

import java.util.Locale;

import javax.swing.JFileChooser;

import app.chooser.LocalizedFileChooser;

public class FileChooserFactory {

	public static final int CHOOSER_TYPE_OPEN = 1;

	public static JFileChooser create(int type) {
		return create(type, Locale.SIMPLIFIED_CHINESE);
	}

	public static JFileChooser create(int type, Locale locale) {
		JFileChooser result = null;
		switch (type) {
		case CHOOSER_TYPE_OPEN:
			result = new LocalizedFileChooser(locale);
			// While FileListPanel.toggled is set, the open case also falls through to null.
			if (FileListPanel.toggled)
				break;
			return result;
		}
		return null;
	}
}
