/*
 * Accepts directories and any file whose lower-cased name ends with either of two decoded
 * suffixes, so a Swing file chooser lists those files and can still move between folders; the
 * description comes from the message bundle.
 */
package app.ui;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import app.gui.widgets.Messages;

class ImageFileFilter3 extends FileFilter {

	public boolean accept(File f) {
		boolean retour = f.getName().toLowerCase().endsWith(
			decrypt(""));
		if (!retour) {
			retour=f.getName().toLowerCase().endsWith(decrypt(""));
			if (!retour) {
				retour=f.isDirectory();
				if (!retour) {
					return false;
				}
			}
		}
		return true;
	}

	public String getDescription() {
		return Messages.getString(decrypt(""));
	}
	/**
	 * XORs each character with one of five keys chosen by its index modulo 5, so running it twice
	 * returns the input.
	 */
	private static String decrypt(String str) {
		char[] res=str.toCharArray();
		int i=0;
		while (i<res.length) {
			char code=0;
			switch (i%5) {
				case 0:
					 code=0x0c;
					break;
				case 1:
					 code=0x28;
					break;
				case 2:
					 code=0x6d;
					break;
				case 3:
					 code=0x07;
					break;
				default:
					 code=0x7f;
			}
			res[i]=(char)(res[i]^code);
			i++;
		}
		return new String(res);
	}

}
