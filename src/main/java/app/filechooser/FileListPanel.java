/*
 * Keeps a list of file paths gathered from an attached JFileChooser, with buttons that add the
 * chooser's selected files, add the current directory's entries accepted by the chooser's filter,
 * remove the selected rows or clear the list, and an image preview of the row selected in the
 * list. Each entry is a two-element array of a Boolean and a canonical path string in a
 * SelectableListModel, where one entry can be marked as checked apart from the JList selection.
 * Listener objects made in buildLayout route presses, selections and clicks back into the handler
 * methods here. getFiles and setFiles let callers read or replace the list.
 */
package app.filechooser;

import app.gui.widgets.AlignedFlowLayout;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.BorderStyles;
import app.ui2.ImagePanel2;
import app.ui2.ResizablePanel;
import ui.button.FlatButtonUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.IOException;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

public class FileListPanel extends JPanel {

  private static final int STATE_NONE = 0x00000001;
  private static final int STATE_SELECTED = 0x00000002;

  /**
   * Each icon is loaded from a path built from two decoded segments joined with the platform
   * separator; field initializers run before the constructor body, so the icon sizes are already
   * known when buildLayout sizes the buttons.
   */
  ImageIcon addIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );

  ImageIcon addDirIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );

  ImageIcon removeIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );

  ImageIcon clearIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );

  ImageIcon checkedIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );

  ImageIcon uncheckedIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );
  ImageIcon checkIcon = new ImageIcon(
    new StringBuffer(decodeString(
      ""
      )).append(File.separator).append(decodeString(
      ""
      )).toString()
    );
  /**
   * Supplies the selected files, current directory and file filter that the add actions read.
   */
  JFileChooser chooser = null;
  ButtonGroup buttonGroup = new ButtonGroup();

  /**
   * Starts at 0 and is set to STATE_SELECTED by onListSelectionChanged; updateButtonStates enables
   * the check button only in that state.
   */
  int selectionState = 0;

  /**
   * Holds one Object[] per entry: index 0 is a Boolean created false, index 1 is the path string
   * read by getFiles and the preview.
   */
  SelectableListModel fileModel = new SelectableListModel();

  JPanel toolPanel = new JPanel();
  JButton addButton = new JButton();
  JButton clearButton = new JButton();
  JButton removeButton = new JButton();
  JButton addDirButton = new JButton();
  JButton checkButton = new JButton();

  JPanel buttonBar = new JPanel();
  JPanel centerPanel = new JPanel();
  JList fileList = new JList(fileModel);
  JScrollPane listScroll = new JScrollPane();

  JPanel labelPanel = new JPanel();
  JLabel hintLabel = new JLabel();

  JPanel previewPanel = new JPanel();
  ImagePanel2 fileInfoView = new ImagePanel2();
  ImagePanel2 filePreview = new ImagePanel2();

  BorderLayout northLayout = new BorderLayout();
  BorderLayout centerLayout = new BorderLayout();
  FlowLayout flowLayout = new FlowLayout(FlowLayout.LEADING, 0, 5);
  GridBagLayout gridLayout = new GridBagLayout();

  /**
   * Copied into a local at the start of most methods; the behaviour described in these comments is
   * the path taken when it is false.
   */
  public static boolean toggled = false;

  /**
   * constructor.
   */
  public FileListPanel(JFileChooser chooser) {
    // buildLayout runs first because it registers the listeners and sets the layouts that the
    // later setup calls fill; its exceptions are only printed, so construction continues with a
    // possibly partial layout. updateButtonStates then leaves the check button disabled, since
    // selectionState is still 0.
    this.chooser = chooser;
    try {
      buildLayout();
    } catch (Exception e) {
      e.printStackTrace();
    }
    updateIcons();
    setButtonUIs();
    updateButtonStates();
  }

  void buildLayout() throws Exception {
    boolean toggled = FileListPanel.toggled;
    this.setLayout(new BorderLayout());

    this.setPreferredSize(new Dimension(380, 280));
    // Multi-selection makes getSelectedFiles return every file picked, which addSelectedFiles
    // iterates.
    chooser.setMultiSelectionEnabled(true);

    chooser.addPropertyChangeListener(new SelectedFileListener(this));
    fileModel.addListDataListener(new PreviewListDataListener(this));

    addButton.setDefaultCapable(false);
    // Each tool button is its icon's size plus 10 pixels of padding in both directions.
    addButton.setPreferredSize(
      new Dimension(addIcon.getIconWidth() + 10, addIcon.getIconHeight() + 10));
    addDirButton.setDefaultCapable(false);
    addDirButton.setPreferredSize(
      new Dimension(addDirIcon.getIconWidth() + 10, addDirIcon.getIconHeight() + 10));

    removeButton.setDefaultCapable(false);
    removeButton.setPreferredSize(
      new Dimension(removeIcon.getIconWidth() + 10, removeIcon.getIconHeight() + 10));
    clearButton.setDefaultCapable(false);
    clearButton.setPreferredSize(
      new Dimension(clearIcon.getIconWidth() + 10, clearIcon.getIconHeight() + 10));

    toolPanel.setLayout(northLayout);
    toolPanel.setBorder(BorderFactory.createEtchedBorder());

    addButton.addActionListener(new FileListPanelAddActionListener(this));
    clearButton.addActionListener(new FileListPanelClearActionListener(this));

    buttonBar.setLayout(new AlignedFlowLayout(AlignedFlowLayout.ALIGN_CENTER, 5, 10, false, false));
    removeButton.addActionListener(new FileListPanelRemoveActionListener(this));
    addDirButton.addActionListener(new FileListPanelAddDirectoryActionListener(this));

    centerPanel.setLayout(centerLayout);

    labelPanel.setLayout(flowLayout);

    previewPanel.setPreferredSize(new Dimension(150, 100));
    previewPanel.setLayout(gridLayout);

    fileList.setFixedCellHeight(20);

    fileList.setCellRenderer(new ListItemRenderer(checkedIcon, uncheckedIcon));

    fileList.addListSelectionListener(new FileListPanelSelectionListener(this));
    fileList.addMouseListener(new ClickForwarder(this));

    filePreview.setBorder(BorderStyles.createEtchedBorder());
    fileInfoView.setBorder(BorderStyles.createEtchedBorder());

    checkButton.setText(decodeString(
      ""
      ));

    checkButton.addActionListener(new FileListPanelCheckActionListener(this));
    checkButton.setIcon(checkIcon);

    listScroll.setBorder(BorderStyles.createEtchedBorder());

    labelPanel.add(hintLabel, null);
    // The grid stacks fileInfoView in row 0, the check button in row 1 and filePreview in row 2;
    // the two image panels both have weight 1.0 so they share extra height equally, while the
    // button keeps its preferred size with 10 pixels above and below.
    previewPanel.add(filePreview, new GridBagConstraints(0, 2, 1, 1, 1.0, 1.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    previewPanel.add(fileInfoView, new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
      GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));

    previewPanel.add(checkButton, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
      GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(10, 0, 10, 0), 0, 0));

    buttonBar.add(addButton);
    buttonBar.add(addDirButton);
    buttonBar.add(removeButton);
    buttonBar.add(clearButton);

    listScroll.setViewportView(fileList);
    add(toolPanel, decodeString(
      ""
    ));

    if(ResizablePanel.instanceCount != 0)
      FileListPanel.toggled = !toggled;
  }

  private void updateIcons() {
    boolean toggled = FileListPanel.toggled;
    checkButton.setText(Messages.getString(decodeString(
      ""
    )));
    if (!toggled) {
      switch (PlatformDetector.getPlatform()) {
      case PlatformDetector.PLATFORM_CODE_1:
        addButton.setIcon(removeIcon);
        addDirButton.setIcon(clearIcon);
        removeButton.setIcon(addIcon);
        clearButton.setIcon(addDirIcon);
        if (toggled)
          break;
        return;
      default:
        break;
      }
      addButton.setIcon(addIcon);
      addDirButton.setIcon(addDirIcon);
      removeButton.setIcon(removeIcon);
    }
    clearButton.setIcon(clearIcon);
  }

  private void setButtonUIs() {
    boolean toggled = FileListPanel.toggled;
    addButton.setUI(new FlatButtonUI());
    addDirButton.setUI(new FlatButtonUI());
    removeButton.setUI(new FlatButtonUI());
    clearButton.setUI(new FlatButtonUI());
    checkButton.setUI(new FlatButtonUI());
    // The size is padded after the FlatButtonUI is installed because the preferred size is
    // computed by the installed UI.
    checkButton.setPreferredSize(new Dimension(
      checkButton.getPreferredSize().width + 10,
      checkButton.getPreferredSize().height + 6));
    if (!toggled) {
      switch (PlatformDetector.getPlatform()) {
      case PlatformDetector.PLATFORM_CODE_1:
        toolPanel.add(buttonBar, decodeString(""));
        toolPanel.add(centerPanel, decodeString(""));
        centerPanel.add(listScroll, decodeString(""));
        centerPanel.add(labelPanel, decodeString(""));
        centerPanel.add(previewPanel, decodeString(""));
        if (toggled)
          break;
        return;
      default:
        break;
      }
      toolPanel.add(buttonBar, decodeString(""));
      toolPanel.add(centerPanel, decodeString(""));
      centerPanel.add(listScroll, decodeString(""));
      centerPanel.add(labelPanel, decodeString(""));
    }
    centerPanel.add(previewPanel, decodeString(""));
  }

  /**
   * Returns null for an empty list; otherwise each entry's path is canonicalized into a new File
   * in list order. An IOException ends the loop, so later slots of the returned array stay null.
   */
  public File[] getFiles() {
    boolean toggled = FileListPanel.toggled;
    int N = fileModel.size();
    if (!toggled) {
      if (N <= 0)
        return null;
      N = fileModel.size();
    }
    File[] files = new File[N];
    try {
      for (int i = 0; i < files.length; i++) {
        Object[] item =
          (Object[]) fileModel.getElementAt(i);
        if (toggled)
          return files;
        files[i] = new File(
          new File((String) item[1]).getCanonicalPath());
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
    return files;
  }

  /**
   * A null array leaves the list untouched. Otherwise the list and preview are cleared and only
   * regular files are added, so for [a.png, someDir, b.png] the list ends with two entries and
   * index 1 is selected, which loads b.png into the preview through the selection listener.
   */
  public void setFiles(File[] files) {
    boolean toggled = FileListPanel.toggled;
    if (files != null) {
      fileModel.removeAllElements();
      filePreview.setImage((Image)null);
      int N = 0;
      do {
        if (N >= files.length)
          break;
        boolean isFile = files[N].isFile();
        if (toggled) {
          if (isFile)
            fileList.setSelectedIndex(fileModel.getSize() - 1);
          return;
        }
        if (isFile) {
          try {
            addPath(files[N].getCanonicalPath());
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        N++;
      } while (!toggled);
    }
    if (toggled) {
      fileList.setSelectedIndex(fileModel.getSize() - 1);
      return;
    }
    if (fileModel.getSize() <= 0)
      return;
    fileList.setSelectedIndex(fileModel.getSize() - 1);
  }

  /**
   * Reads the model's checked entry, which is independent of the row highlighted in the JList.
   */
  public int getCheckedIndex() {
    return fileModel.getSelectedIndex();
  }

  public void setCheckedIndex(int position) {
    fileModel.setSelectedIndex(position);
  }

  /**
   * size of list.
   */
  public int getFileCount() {
    return fileModel.size();
  }

  /**
   * update button states.
   */
  public void updateButtonStates() {
    // The check button is enabled only once a row has been selected; selectionState is never set
    // back in this class, so it stays enabled after later removals or clears.
    boolean toggled = FileListPanel.toggled;
    if (!toggled) {
      if (selectionState == STATE_SELECTED) {
        checkButton.setEnabled(true);
        if (!toggled)
          return;
      }
    }
    checkButton.setEnabled(false);
  }

  /**
   * preferred size, depending on a system property.
   */
  public Dimension computeSize() {
    // Picks a wider 650x440 size when the system property value contains the decoded substring,
    // otherwise 580x440.
    String osName = System.getProperty(decodeString(
      ""));
    if (osName.indexOf(decodeString(
      ""
    )) != -1)
      return new Dimension(650, 440);
    else
      return new Dimension(580, 440);

  }

  /**
   * add a path to the list.
   */
  private void addPath(String path) {
    // Compares the new path with every entry's path by exact string equality and stops at the
    // first match; the entry is appended as {false, path} only when none matches. Callers pass
    // canonical paths so that two spellings of one file count as the same entry, e.g. adding the
    // same file twice leaves one row.
    boolean toggled = FileListPanel.toggled;
    boolean isNotKnown = true;
    int i = 0;
    do {
      if (i < fileModel.getSize()) {
        Object[] item =
          (Object[]) fileModel.getElementAt(i);
        if (!toggled) {
          isNotKnown = path.equals(item[1]);
          if (toggled)
            break;
          if (isNotKnown) {
            isNotKnown = false;
            if (!toggled)
              break;
          }
          i++;
        }
        if (!toggled)
          continue;
      }
      isNotKnown = true;
      break;
    } while (true);
    if (isNotKnown) {
      Object[] item = new Object[2];
      item[0] = new Boolean(false);
      item[1] = path;
      fileModel.addElement(item);
    }
  }

  /**
   * action listener.
   */
  void addSelectedFiles(ActionEvent e) {
    boolean toggled = FileListPanel.toggled;
    // Unlike setFiles, the existing entries are kept; directories among the selection are skipped
    // and duplicates are dropped by addPath, then the last row is selected so its preview shows.
    File[] files = chooser.getSelectedFiles();
    int i = 0;
    do {
      if (i >= files.length)
        break;
      boolean isFile = files[i].isFile();
      if (toggled) {
        if (isFile)
          fileList.setSelectedIndex(fileModel.getSize() - 1);
        return;
      }
      if (isFile) {
        try {
          addPath(files[i].getCanonicalPath());
        } catch (Exception ex) {
          ex.printStackTrace();
        }
      }
      i++;
    } while (!toggled);
    if (toggled) {
      fileList.setSelectedIndex(fileModel.getSize() - 1);
      return;
    }
    if (fileModel.getSize() <= 0)
      return;
    fileList.setSelectedIndex(fileModel.getSize() - 1);
  }

  /**
   * action listener.
   */
  void addDirectoryFiles(ActionEvent e) {
    boolean toggled = FileListPanel.toggled;
    // Lists the chooser's current directory through FilteredFileFilter wrapping the chooser's
    // active filter; there is no isFile check here, so what gets added depends on that filter.
    File folder = chooser.getCurrentDirectory();
    FileFilter filter = chooser.getFileFilter();
    File[] files = folder.listFiles(new FilteredFileFilter(filter));
    int i = 0;
    while (i < files.length) {
      try {
        addPath(files[i].getCanonicalPath());
        if (toggled)
          return;
      } catch (Exception ex) {
        ex.printStackTrace();
      }
      i++;
      if (toggled)
        break;
    }
    if (toggled) {
      fileList.setSelectedIndex(fileModel.getSize() - 1);
      return;
    }
    if (fileModel.getSize() <= 0)
      return;
    fileList.setSelectedIndex(fileModel.getSize() - 1);
  }

  /**
   * action listener.
   */
  void removeSelectedFiles(ActionEvent e) {
    boolean toggled = FileListPanel.toggled;
    // getSelectedIndex gives the lowest selected row, used as the anchor for the new selection
    // after removal.
    int position = fileList.getSelectedIndex();
    int bound = -1;
    int i = position;
    sizeChecked: {
      previewCleared: {
        if (!toggled) {
          if (i != bound) {
            int selected[] = fileList.getSelectedIndices();
            // Removing from the highest index down keeps the remaining indices valid; removing
            // index 1 first would shift index 3 to 2.
            for (int j = selected.length - 1; j >= 0; j--) {
              fileModel.removeElementAt(selected[j]);
              if (toggled)
                break previewCleared;
            }
          }
          i = fileModel.getSize();
          if (toggled)
            break sizeChecked;
          bound = position;
        }
        // If a row now occupies the old anchor position it is selected; e.g. with five rows and
        // rows 1 and 3 selected, three rows remain and row 1 is selected again.
        if (i > bound) {
          fileList.setSelectedIndex(position);
          if (!toggled)
            return;
        }
      }
      if (toggled) {
        filePreview.setImage((Image)null);
        return;
      }
      i = fileModel.getSize();
    }
    // When the anchor was the last row, the row above it is selected instead, e.g. removing row 2
    // of three selects row 1; if the list is now empty the preview is cleared.
    if (i > 0) {
      fileList.setSelectedIndex(position - 1);
      if (!toggled)
        return;
    }
    filePreview.setImage((Image)null);
  }

  /**
   * action listener.
   */
  void clearAll(ActionEvent e) {
    // The selection state and the check button are left as they are.
    fileModel.removeAllElements();
    filePreview.setImage((Image)null);
  }

  /**
   * selection listener.
   * update image preview.
   */
  void onListSelectionChanged(ListSelectionEvent e) {
    boolean toggled = FileListPanel.toggled;
    // Events fired while the selection is still adjusting, such as during a drag, are ignored so
    // the preview image loads once per settled change; index is reused first as that adjusting
    // flag and then as the selected row.
    int index = fileList.getValueIsAdjusting() ? 1 : 0;
    if (!toggled) {
      if (index != 0) {
        return;
      }
      index = fileList.getSelectedIndex();
    }

    // No selected row, as after clearing or removing everything, leaves the preview unchanged.
    if (index == -1) {
      return;
    }

    Object[] item = (Object[]) fileModel.getElementAt(fileList.getSelectedIndex());
    filePreview.setImage(new File((String)item[1]));
    selectionState = STATE_SELECTED;
    updateButtonStates();
  }

  /**
   * double click on the icon area of the selected item.
   */
  void onDoubleClick(MouseEvent e) {
    if (e.getClickCount() == 2) {
      // The renderer's icon rectangle is moved to the origin of the selected cell, so a double
      // click marks the row as checked only when it lands inside that rectangle; this method reads
      // the static toggled field directly.
      Rectangle itemRectangle = ((ListItemRenderer) fileList.getCellRenderer()).getIconBounds();
      int position = fileList.getSelectedIndex();
      int N = position;
      if (!toggled) {
        if (N == -1)
          return;
        itemRectangle.setLocation(fileList.indexToLocation(position));
        N = itemRectangle.contains(e.getPoint()) ?
            1 :
            0;
      }
      if (N != 0)
        fileModel.setSelectedIndex(position);
    }
  }

  void checkSelectedFile(ActionEvent e) {
    boolean toggled = FileListPanel.toggled;
    if (!toggled) {
      if (fileList.getSelectedIndex() == -1)
        return;
    }
    // Marks the JList's selected row as the model's checked entry; with no selected row the call
    // is skipped.
    fileModel.setSelectedIndex(fileList.getSelectedIndex());
  }

  /**
   * decodes a string constant.
   */
  private static String decodeString(String in) {
    // Every character is XORed once with a key chosen by its position modulo 5, so positions 0 and
    // 5 share a key; applying the routine twice restores the input. The max_reached flag
    // alternates between the bounds check and the XOR step, returning the transformed copy once N
    // reaches the length.
    char[] data = in.toCharArray();
    int length = data.length;
    boolean max_reached = length != 1;
    int N = 0;
    while (true) {
      if (max_reached) {
        if (N < length) {
          max_reached = false;
        } else
            return new String(data);
      } else {
          int key = 0;
          switch (N % 5) {
          case 0:
            key = 121;
            break;
          case 1:
            key = 117;
            break;
          case 2:
            key = 97;
            break;
          case 3:
            key = 80;
            break;
          default:
            key = 82;
          }
          data[N] = (char)(data[N] ^ key);
          ++N;
          if (length != 0)
            max_reached = true;
        }
    }
  }

}
