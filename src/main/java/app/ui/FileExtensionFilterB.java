/*
 * A Swing file-chooser filter: accept admits a file whose lowercased name ends with either of two
 * decoded suffixes, or any directory. getDescription returns the Messages text for a decoded key.
 * While ItemEditorPanel.suppressed is true, only the first suffix test decides.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import app.gui.widgets.Messages;

class FileExtensionFilterB extends FileFilter {
	public boolean accept(File file) {
		boolean suppressed = ItemEditorPanel.suppressed;
		
		// Lowercasing the name makes the suffix test ignore case in the file name.
		boolean matches = file.getName().toLowerCase().endsWith(decode(""));
		if (!suppressed) {
			if (!matches) {
				matches = file.getName().toLowerCase().endsWith(decode(""));
				if (suppressed) {
					return matches;
				}
				if (!matches) {
					matches = file.isDirectory();
					if (suppressed) {
						return matches;
					}
					if (!matches) {
						return false;
					}
				}
			}
			// Reached only when a suffix or the directory test matched, so anything reaching here
			// is accepted.
			matches = true;
		}
		return matches;
	}
	
	public String getDescription() {
		return Messages.getString(decode(""));
	}

	// XOR-decodes an obfuscated string literal with a repeating five-value key
	private static String decode(String encoded) {
		char[] chars = encoded.toCharArray();
		int length = chars.length;
		int index = 0;
		int check;
		if (length == 1) {
			check = 0;
		} else {
			check = 1;
		}
		for (;;) {
			if (check != 0) {
				if (index >= length) {
					return new String(chars);
				}
				check = 0;
				continue;
			}
			char[] buffer = chars;
			int position = index;
			// Each pass XORs one character with the key chosen by its index mod 5; for example,
			// index 6 uses the case 1 key. The outer loop then returns once index reaches length.
			for (;;) {
				char c = buffer[position];
				int key;
				switch (index % 5) {
				case 0: 
					key = 69;
					break;
				case 1: 
					key = 125;
					break;
				case 2: 
					key = 108;
					break;
				case 3: 
					key = 96;
					break;
				default: 
					key = 1;
				}
				buffer[position] = ((char)(c ^ key));
				index++;
				if (length != 0) {
					check = 1;
					break;
				}
				buffer = chars;
				position = length;
			}
		}
	}
}
