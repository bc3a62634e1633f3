/*
 * Filter that accepts only regular files and gives a description for a SelectableComboBox to show.
 * The description is computed again on each call, and the combo box passed to the constructor is
 * not kept.
 */
package app.ui2;

import app.ui.filelist.DescribedFilter;

import java.io.File;

class FileFilterItem implements DescribedFilter {
    FileFilterItem(SelectableComboBox box) {
    }
    public boolean accept(File directory, String name) {
        // Directories and names that do not exist are rejected, because isFile returns false for
        // them.
        return new File(directory, name).isFile();
    }
    public String getDescription() {
        return xorDecode("");
    }
    /**
     * XORs each character with the key 92, 87, 49, 47, 59, chosen by its index mod 5.
     */
    private static String xorDecode(String s) {
        char[] buf = s.toCharArray();
        int len = buf.length;
        int j = 0;
        // XOR every character with a repeating five-value key
        while (j < len) {
            buf[j] = (char) (buf[j] ^ (j % 5 == 0 ? 92 :
                (j % 5 == 1 ? 87 :
                 (j % 5 == 2 ? 49 :
                  (j % 5 == 3 ? 47 : 59)))));
            j++;
        }
        return new String(buf);
    }
}
