/*
 * Renders entries of a drive-and-folder list, where each value is an Object[] holding a type code
 * at index 0 and a path or label string at index 1. Drives show their icon and label; folders show
 * their last name element with an icon drawn through OffsetImageIcon and shifted right by 8 pixels
 * per ancestor directory. The static suppressed flag is toggled by the constructor whenever
 * ResizablePanel.instanceCount is non-zero, and it changes rendering here and in FileCellRenderer.
 */
package app.ui.filelist;

import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

public class DepthCellRenderer
  extends JLabel
  implements ListCellRenderer
{
  /**
   * Type codes are matched with equals, so any Integer with the same value matches.
   */
  public static final Integer TYPE_DRIVE = new Integer(1);
  public static final Integer TYPE_FOLDER = new Integer(2);
  public static final Integer TYPE_CURRENT_FOLDER = new Integer(3);

  private File file;
  private File directory;
  private ImageIcon driveIcon = null;
  private ImageIcon folderIcon = null;
  private ImageIcon currentFolderIcon = null;
  public static boolean suppressed;

  public DepthCellRenderer() {
    // Supplies three icon paths in the order the array constructor expects: drive, folder, current
    // folder.
    this(new String[] {
          decodeString("") +
          File.separator +
          decodeString(""),
          decodeString("") +
          File.separator +
          decodeString(""),
          decodeString("") +
          File.separator +
          decodeString("") });
  }

  /**
   * The array needs at least three entries; fewer throws ArrayIndexOutOfBoundsException.
   */
  public DepthCellRenderer(String[] icons) {
    this.driveIcon = new ImageIcon(icons[0]);

    this.folderIcon = new ImageIcon(icons[1]);

    this.currentFolderIcon = new ImageIcon(icons[2]);

    setOpaque(true);
    // Flips rather than sets, so two constructions with a non-zero counter restore the flag to its
    // earlier value.
    if (ResizablePanel.instanceCount != 0)
      suppressed = !suppressed;
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
    // Any value that is not an Object[] throws ClassCastException.
    Object[] info = (Object[])value;
    boolean isDrive = ((Integer)info[0]).equals(TYPE_DRIVE);
    // At this point 1 for drives and 0 otherwise; only the suppressed branch uses this value
    // unchanged.
    int iconWidth = isDrive ? 1 : 0;
    int height = 16;
    if (suppressed) {
      setIcon(new OffsetImageIcon(this, this.currentFolderIcon.getImage(), iconWidth, height));
    } else if (isDrive) {
      setIcon(this.driveIcon);
      setText((String)info[1]);
    } else {
      // Indent the icon by the depth of the path.
      iconWidth = 16 + 8 * countDepth((String)info[1]);
      setText(getFileName((String)info[1]));
      if (((Integer)info[0]).equals(TYPE_FOLDER)) {
        setIcon(new OffsetImageIcon(this, this.folderIcon
              .getImage(), iconWidth, height));
      } else {
        setIcon(new OffsetImageIcon(this, this.currentFolderIcon.getImage(), iconWidth, height));
      }
    }
    // When suppressed, a selected cell falls through and is repainted white, so selection is not
    // shown.
    if (isSelected) {
      setBackground(Color.blue);
      setForeground(Color.white);
      if (!suppressed)
        return this;
    }
    setBackground(Color.white);
    setForeground(Color.black);

    return this;
  }


  /**
   * Counts ancestors by following getParent until it returns null; canonicalizing first resolves
   * relative paths and "..", and on failure the raw path is used. When suppressed, at most 1 is
   * returned.
   */
  private int countDepth(String path) {
    int count = 0;
    File tmpFile = new File(path);
    try {
      tmpFile = new File(tmpFile.getCanonicalPath());
    } catch (Exception ex) {}
    String parent;
    while ((parent = tmpFile.getParent()) != null) {
      tmpFile = new File(parent);
      ++count;
      if (suppressed)
        break;
    }

    return count;
  }

  private String getFileName(String path) {
    return new File(path).getName();
  }

  // XOR-decodes an obfuscated string literal.
  private static String decodeString(String paramString) {
    // Same index-modulo-5 XOR scheme as the other renderers, with its own key.
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    int k = 0;
    while (k < i) {
      char c;
      switch (k % 5) {
        case 0:
          c = '`';
          break;
        case 1:
          c = 'Q';
          break;
        case 2:
          c = 'C';
          break;
        case 3:
          c = 'w';
          break;
        default:
          c = '_';
          break;
      }
      arrayOfChar[k] = (char)(arrayOfChar[k] ^ c);
      k++;
    }
    return new String(arrayOfChar);
  }
}
