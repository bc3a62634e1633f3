/*
 * Renders java.io.File values in a list as the file name with a folder or file icon, marking
 * selected cells with a blue background and a one-pixel yellow border. Rendering depends on
 * DepthCellRenderer's shared suppressed flag: when set, each cell gets the file icon, its text is
 * left as the previous call set it, and selection colours are overwritten by the normal white
 * look. Construction while that flag is set increments ResizablePanel.instanceCount.
 */
package app.ui.filelist;

import app.ui2.ResizablePanel;

import java.awt.Color;
import java.awt.Component;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.border.Border;

public class FileCellRenderer
  extends JLabel
  implements ListCellRenderer
{
  private ImageIcon folderIcon = null;
  private ImageIcon fileIcon = null;
  private Border selectedBorder;
  private Border normalBorder;

  public FileCellRenderer() {
    // Supplies two icon paths: folder first, then file.
    this(new String[] {
          decodeString("") +
          File.separator +
          decodeString(""),
          decodeString("") +
          File.separator +
          decodeString("") });
  }

  /**
   * The array needs at least two entries.
   */
  public FileCellRenderer(String[] icons) {
    this.selectedBorder = BorderFactory.createLineBorder(Color.yellow, 1);

    // An empty one-pixel border matches the selected line border's insets, so the text does not
    // shift when selection changes.
    this.normalBorder = BorderFactory.createEmptyBorder(1, 1, 1, 1);
    this.folderIcon = new ImageIcon(icons[0]);
    this.fileIcon = new ImageIcon(icons[1]);
    setOpaque(true);
    if (DepthCellRenderer.suppressed) {
      ++ResizablePanel.instanceCount;
    }
  }

  public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus)
  {
    if (!DepthCellRenderer.suppressed) {


      // Any value that is not a File throws ClassCastException.
      setText(((File)value).getName());
      // Queries the file system on each paint; a missing path is not a directory and gets the file
      // icon.
      if (((File)value).isDirectory()) {
        setIcon(this.folderIcon);
      } else {
        setIcon(this.fileIcon);
      }
    } else {

      setIcon(this.fileIcon);
    }

    if (isSelected) {
      setBackground(Color.blue);
      setForeground(Color.white);
      setBorder(this.selectedBorder);
      if (!DepthCellRenderer.suppressed) {
        return this;
      }
    }
    setBackground(Color.white);
    setForeground(Color.black);
    setBorder(this.normalBorder);
    return this;
  }

  // XOR-decodes an obfuscated string literal.
  private static String decodeString(String paramString) {
    // Index-modulo-5 XOR with this class's own key.
    char[] arrayOfChar = paramString.toCharArray();
    int i = arrayOfChar.length;
    int k = 0;
    while (k < i) {
      char c;
      switch (k % 5) {
        case 0:
          c = '\013';
          break;
        case 1:
          c = '4';
          break;
        case 2:
          c = 'n';
          break;
        case 3:
          c = '*';
          break;
        default:
          c = 'w';
          break;
      }
      arrayOfChar[k] = (char)(arrayOfChar[k] ^ c);
      k++;
    }
    return new String(arrayOfChar);
  }
}
