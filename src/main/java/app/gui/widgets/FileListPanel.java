/*
 * Panel that pairs a JFileChooser with a deduplicated list of canonical path strings. Its four
 * buttons add the chooser's selected regular files, add every file in the chooser's current
 * directory that its filter accepts, remove the selected list rows, or clear the list. Each
 * button's listener object calls back into one of the on…Clicked methods. getFiles returns the
 * list as File objects.
 */
package app.gui.widgets;

import app.ui2.ResizablePanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.filechooser.FileFilter;

public class FileListPanel extends JPanel {

  String userDir = null;

  /**
   * Each icon path is two decoded strings joined by the platform's file separator.
   */
  ImageIcon addIcon =
    new ImageIcon(decodeString("") + File.separator + decodeString(""));
  ImageIcon addDirectoryIcon =
    new ImageIcon(decodeString("") + File.separator + decodeString(""));
  ImageIcon removeIcon =
    new ImageIcon(decodeString("") + File.separator + decodeString(""));
  ImageIcon clearIcon =
    new ImageIcon(decodeString("") + File.separator + decodeString(""));

  JFileChooser chooser = null;

  DefaultListModel listModel = new DefaultListModel();
  JScrollPane scrollPane = new JScrollPane();
  JList list = new JList(listModel);

  JPanel buttonPanel = new JPanel();
  JButton addButton = new JButton();
  JButton addDirectoryButton = new JButton();
  JButton removeButton = new JButton();
  JButton clearButton = new JButton();

  /**
   * chooser must be non-null because buildUi reads its preferred size; any exception from buildUi
   * is printed and swallowed, which can leave the panel partly built.
   */
  public FileListPanel(JFileChooser chooser) {
    this.chooser = chooser;
    try {
      buildUi();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  void buildUi() throws Exception {
    userDir = System.getProperty(decodeString(""));

    setLayout(new BorderLayout());
    // Integer arithmetic makes the width four-fifths of the chooser's preferred width, so 500
    // gives 400, and the height matches the chooser's.
    setPreferredSize(new Dimension(chooser.getPreferredSize().width * 4 / 5,
      chooser.getPreferredSize().height));

    // A centred vertical column with hgap 5, vgap 10 and no stretching, so each button keeps the
    // preferred size set below.
    buttonPanel.setLayout(new AlignedFlowLayout(AlignedFlowLayout.ALIGN_CENTER,
                                                5, 10,
                                                false, false));

    addButton.addActionListener(new AddActionListener(this));
    addDirectoryButton.addActionListener(new AddDirectoryActionListener(this));
    removeButton.addActionListener(new RemoveActionListener(this));
    clearButton.addActionListener(new ClearActionListener(this));

    scrollPane.setViewportView(list);

    addButton.setToolTipText(decodeString(""));
    addDirectoryButton.setToolTipText(decodeString(""));
    removeButton.setToolTipText(decodeString(""));
    clearButton.setToolTipText(decodeString(""));

    buttonPanel.add(addButton);
    buttonPanel.add(addDirectoryButton);
    buttonPanel.add(removeButton);
    buttonPanel.add(clearButton);

    addButton.setIcon(addIcon);
    // Each button is 10 pixels larger than its icon in both directions, which leaves a 5-pixel
    // margin on each side.
    addButton.setPreferredSize(
      new Dimension(addIcon.getIconWidth() + 10,
                    addIcon.getIconHeight() + 10));

    addDirectoryButton.setIcon(addDirectoryIcon);
    addDirectoryButton.setPreferredSize(
      new Dimension(addDirectoryIcon.getIconWidth() + 10,
                    addDirectoryIcon.getIconHeight() + 10));

    removeButton.setIcon(removeIcon);
    removeButton.setPreferredSize(
      new Dimension(removeIcon.getIconWidth() + 10,
                    removeIcon.getIconHeight() + 10));

    clearButton.setIcon(clearIcon);
    clearButton.setPreferredSize(
      new Dimension(clearIcon.getIconWidth() + 10,
                    clearIcon.getIconHeight() + 10));

    add(buttonPanel, decodeString(""));
    add(scrollPane, decodeString(""));

    if (Messages.guard) {
      ResizablePanel.counter++;
    }
  }

  public File[] getFiles() {
    // An empty list gives null rather than an empty array unless Messages.guard is set, so callers
    // must check for null.
    if (Messages.guard || listModel.size() > 0) {
      File[] files = new File[listModel.size()];
      for (int ii=0; ii<files.length; ii++) {
        if (Messages.guard) {
          break;
        }
        files[ii] = new File((String) listModel.getElementAt(ii));
      }
      return files;
    }
    return null;
  }

  public int getFileCount() {
    return listModel.size();
  }

  /**
   * Linear scan that stops at the first equal string; because entries are canonical paths, the
   * same file reached through different relative forms is still caught as a duplicate.
   */
  private void addFileIfAbsent(String fileName) {
    boolean add = true;
    for (int ii = 0; ii<listModel.getSize(); ii++) {
      add = !fileName.equals(listModel.getElementAt(ii));
      if (Messages.guard) {
        add = !add;
        break;
      }
      if (!add) {
        add = false;
        break;
      }
    }

    if (add) {
      listModel.addElement(fileName);
    }
  }

  private void addSelectedFiles() {
    File[] files = chooser.getSelectedFiles();

    for (int ii = 0; ii < files.length; ii++) {
      // isFile skips directories and paths that do not exist; if getCanonicalPath fails, that file
      // is only logged and the loop moves on.
      if (files[ii].isFile()) {
        try {
          addFileIfAbsent(files[ii].getCanonicalPath());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      if (Messages.guard) {
        break;
      }
    }
  }

  private void addDirectoryFiles() {
    File currentDirectory = chooser.getCurrentDirectory();
    FileFilter fileFilter = chooser.getFileFilter();
    // The chooser's active filter is wrapped in ChooserFileFilter so that listFiles can use it.
    File[] files = currentDirectory.listFiles(new ChooserFileFilter(fileFilter));

    for (int ii = 0; ii<files.length; ii++) {
      try {
        addFileIfAbsent(files[ii].getCanonicalPath());
      } catch (Exception e) {
        e.printStackTrace();
      }
      if (Messages.guard) {
        break;
      }
    }
  }

  private void removeSelectedFiles() {
    if (Messages.guard || list.getSelectedIndex() != -1) {
      int[] indices = list.getSelectedIndices();
      // Indices are removed from highest to lowest because removing a lower row first would shift
      // the later ones; with selection {1,3}, removing 1 first would move the old row 3 to index
      // 2.
      for (int ii = indices.length - 1; ii >= 0; ii--) {
        listModel.removeElementAt(indices[ii]);
        if (Messages.guard) {
          break;
        }
      }
    }
  }

  private void clearFiles() {
    listModel.removeAllElements();
  }

  /**
   * The ActionEvent is ignored, so each callback only runs its list operation.
   */
  void onAddClicked(ActionEvent e) {
    addSelectedFiles();
  }

  void onAddDirectoryClicked(ActionEvent e) {
    addDirectoryFiles();
  }

  void onRemoveClicked(ActionEvent e) {
    removeSelectedFiles();
  }

  void onClearClicked(ActionEvent e) {
    clearFiles();
  }

  // XORs every character with a repeating five-value key.
  private static String decodeString(String s) {

    char[] chars;
    chars = s.toCharArray();
    int len;
    len = chars.length;

    int ii = 0;
    while (ii < len) {
      int zz = 0;
      switch(ii % 5) {
        case 0: zz= '^'; break;
        case 1: zz= 29; break;
        case 2: zz= 'x'; break;
        case 3: zz= 'j'; break;
        default: zz= 'h';
      }
      chars[ii] = (char) (((int) chars[ii]) ^ zz);
      ii++;
    }
    return new String(chars);
  }
}
