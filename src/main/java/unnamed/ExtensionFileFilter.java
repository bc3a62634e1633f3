/*
 * Limits a Swing file chooser to directories and to files whose lowercased names end with either
 * of two suffixes, and supplies the chooser's description text. All three strings come from
 * decode.
 */
package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter {
	public boolean accept(File f) {
        // Directories are always accepted so the user can browse into them. toLowerCase uses the
        // default locale, so the suffix match ignores case.
        return f.getName().toLowerCase().endsWith(decode("")) || f.getName().toLowerCase().endsWith(decode("")) || f.isDirectory();
    }
    public String getDescription() {
        return decode("");
    }
  // Decodes an obfuscated string literal: each char is XORed with a key cycling through five values.
  private static String decode(String s) {
    // XORing again with the same position keys restores the input; index 5 wraps back to key 23.
    char[] chars = s.toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length) {
      int key;
      switch (index % 5) {
      case 0:
        key = 23;
        break;
      case 1:
        key = 84;
        break;
      case 2:
        key = 31;
        break;
      case 3:
        key = 79;
        break;
      default:
        key = 26;
        break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars);
  }
}
