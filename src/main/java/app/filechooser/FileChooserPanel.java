/*
 * A Swing panel that serves as a file-picking accessory for a JFileChooser. It keeps a list of
 * chosen file paths and a separate single path field, with an image preview for each. Toolbar
 * buttons forward their clicks, through small listener classes given this panel, to the
 * package-private handler methods. Those handlers read the chooser's current selection, directory
 * and filter. Most methods read the shared static flag FileListPanel.toggled, which changes which
 * branches run. Callers read the results back through getSelectedFile, getSelectedFiles and
 * getFileCount.
 */
package app.filechooser;

import app.ui2.ResizablePanel;
import app.ui2.ImagePanel2;
import app.gui.widgets.AlignedFlowLayout;
import ui.button.FlatButtonUI;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;
import javax.swing.filechooser.FileFilter;

public class FileChooserPanel extends JPanel
{
  /**
   * Each icon path is two xorText results joined by the platform file separator. The icon's width
   * and height later size its button.
   */
  ImageIcon browseIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  ImageIcon clearPathIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  ImageIcon addIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  ImageIcon addFolderIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  ImageIcon removeIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  ImageIcon clearIcon = new ImageIcon(xorText("")+File.separator+xorText(""));
  JFileChooser chooser = null;
  /**
   * Holds canonical path strings only. getSelectedFiles and onListSelectionChanged cast elements
   * to String, so anything else added here would fail there.
   */
  DefaultListModel listModel = new DefaultListModel();
  JPanel topPanel = new JPanel();
  JPanel bottomPanel = new JPanel();
  JButton addButton = new JButton();
  JButton clearButton = new JButton();
  JPanel listButtonPanel = new JPanel();
  JButton removeButton = new JButton();
  JButton addFolderButton = new JButton();
  JPanel pathButtonPanel = new JPanel();
  JButton browseButton = new JButton();
  JButton clearPathButton = new JButton();
  JPanel pathPanel = new JPanel();
  JLabel pathLabel = new JLabel();
  JTextField pathField = new JTextField();
  JPanel listHolderPanel = new JPanel();
  JList fileList = new JList(listModel);
  JScrollPane listScroll = new JScrollPane();
  JPanel headerPanel = new JPanel();
  JLabel infoLabel = new JLabel();
  ImagePanel2 filePreview = new ImagePanel2();
  ImagePanel2 imagePreview = new ImagePanel2();
  BorderLayout topLayout = new BorderLayout();
  BorderLayout bottomLayout = new BorderLayout();
  BorderLayout listLayout = new BorderLayout();
  FlowLayout headerLayout = new FlowLayout(FlowLayout.LEADING, 0, 5);
  AlignedFlowLayout pathLayout = new AlignedFlowLayout(AlignedFlowLayout.ALIGN_CENTER, 0, 5, true, false);
  
  /**
   * Exceptions from initComponents are printed rather than thrown, so initLabels and applyButtonUi
   * still run on a partly built panel.
   */
  public FileChooserPanel(JFileChooser chooser)
  {
    this.chooser = chooser;
    try
    {
      initComponents();
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    initLabels();
    applyButtonUi();
  }
  
  void initComponents()
    throws Exception
  {
    // The flag is read once into a local, so a change during this call does not affect it.
    boolean toggled = FileListPanel.toggled;
    setLayout(new BorderLayout());
    setPreferredSize(new Dimension(380, 280));
    // Multi-selection is switched on here because addSelectedFiles reads the chooser's
    // getSelectedFiles array.
    this.chooser.setMultiSelectionEnabled(true);
    this.browseButton.setDefaultCapable(false);
    // Each button is its icon's size plus 10 pixels each way; a 16x16 icon gives a 26x26 button.
    this.browseButton.setPreferredSize(new Dimension(this.browseIcon.getIconWidth() + 10, this.browseIcon.getIconHeight() + 10));
    this.browseButton.setIcon(this.browseIcon);
    this.browseButton.addActionListener(new FileChooserPanelBrowseActionListener(this));
    this.clearPathButton.setDefaultCapable(false);
    this.clearPathButton.setPreferredSize(new Dimension(this.clearPathIcon.getIconWidth() + 10, this.clearPathIcon.getIconHeight() + 10));
    this.clearPathButton.setIcon(this.clearPathIcon);
    this.clearPathButton.addActionListener(new FileChooserPanelClearPathActionListener(this));
    this.addButton.setDefaultCapable(false);
    this.addButton.setPreferredSize(new Dimension(this.addIcon.getIconWidth() + 10, this.addIcon.getIconHeight() + 10));
    
    this.addFolderButton.setDefaultCapable(false);
    this.addFolderButton.setPreferredSize(new Dimension(this.addFolderIcon.getIconWidth() + 10, this.addFolderIcon.getIconHeight() + 10));
    
    this.removeButton.setDefaultCapable(false);
    this.removeButton.setPreferredSize(new Dimension(this.removeIcon.getIconWidth() + 10, this.removeIcon.getIconHeight() + 10));
    
    this.clearButton.setDefaultCapable(false);
    this.clearButton.setPreferredSize(new Dimension(this.clearIcon.getIconWidth() + 10, this.clearIcon.getIconHeight() + 10));
    

    this.topPanel.setLayout(this.topLayout);
    this.topPanel.setBorder(BorderFactory.createEtchedBorder());
    this.addButton.addActionListener(new FileChooserPanelAddActionListener(this));
    this.addButton.setIcon(this.addIcon);
    this.clearButton.addActionListener(new FileChooserPanelClearActionListener(this));
    this.clearButton.setIcon(this.clearIcon);
    this.listButtonPanel.setLayout(new AlignedFlowLayout(AlignedFlowLayout.ALIGN_CENTER, 5, 10, false, false));
    this.removeButton.addActionListener(new FileChooserPanelRemoveActionListener(this));
    this.removeButton.setIcon(this.removeIcon);
    this.addFolderButton.addActionListener(new FileChooserPanelAddFolderActionListener(this));
    this.addFolderButton.setIcon(this.addFolderIcon);
    this.bottomPanel.setLayout(this.bottomLayout);
    this.bottomPanel.setBorder(BorderFactory.createEtchedBorder());
    this.pathButtonPanel.setLayout(new AlignedFlowLayout(AlignedFlowLayout.ALIGN_CENTER, 5, 10, false, false));
    this.pathPanel.setLayout(this.pathLayout);
    this.listHolderPanel.setLayout(this.listLayout);
    this.headerPanel.setLayout(this.headerLayout);
    this.fileList.addListSelectionListener(new FileSelectionListener(this));
    this.filePreview.setPreferredSize(new Dimension(150, 100));
    this.imagePreview.setPreferredSize(new Dimension(150, 100));
    // The BorderLayout constraint strings for every region are produced by xorText at run time.
    this.topPanel.add(this.listButtonPanel, xorText(""));
    this.topPanel.add(this.listHolderPanel, xorText(""));
    this.bottomPanel.add(this.pathButtonPanel, xorText(""));
    this.bottomPanel.add(this.pathPanel, xorText(""));
    this.bottomPanel.add(this.filePreview, xorText(""));
    this.pathButtonPanel.add(this.browseButton, null);
    this.pathButtonPanel.add(this.clearPathButton, null);
    this.pathPanel.add(this.pathLabel, null);
    this.pathPanel.add(this.pathField, null);
    this.listHolderPanel.add(this.listScroll, xorText(""));
    this.listHolderPanel.add(this.headerPanel, xorText(""));
    this.headerPanel.add(this.infoLabel, null);
    this.topPanel.add(this.imagePreview, xorText(""));
    this.listButtonPanel.add(this.addButton);
    this.listButtonPanel.add(this.addFolderButton);
    this.listButtonPanel.add(this.removeButton);
    this.listButtonPanel.add(this.clearButton);
    this.listScroll.setViewportView(this.fileList);
    add(this.topPanel, xorText(""));
    add(this.bottomPanel, xorText(""));
    // Increments a static counter on ResizablePanel whenever a panel is built while the flag is
    // set.
    if (toggled) {
      ResizablePanel.branchCount++;
    }
  }
  
  private void initLabels()
  {
    this.pathLabel.setText(xorText(""));
    this.infoLabel.setText(xorText(""));
  }
  
  private void applyButtonUi()
  {
    this.browseButton.setUI(new FlatButtonUI());
    this.clearPathButton.setUI(new FlatButtonUI());
    this.addButton.setUI(new FlatButtonUI());
    this.addFolderButton.setUI(new FlatButtonUI());
    this.removeButton.setUI(new FlatButtonUI());
    this.clearButton.setUI(new FlatButtonUI());
  }
  
  /**
   * With the flag clear, returns null unless the field names an existing regular file, so a folder
   * path or blank field gives null. With the flag set, any text is wrapped unchecked.
   */
  public File getSelectedFile()
  {
    boolean toggled = FileListPanel.toggled;
    File file = new File(this.pathField.getText());
    if (!toggled)
    {
      if (!file.isFile()) {
        return null;
      }
    }
    return file;
  }
  
  /**
   * With the flag clear, an empty list gives null rather than an empty array. Otherwise each slot
   * is filled in list order. With the flag set, the loop condition is false at once, so the array
   * comes back sized to the list but with null entries.
   */
  public File[] getSelectedFiles()
  {
    boolean toggled = FileListPanel.toggled;
    int i = this.listModel.size();
    if (!toggled)
    {
      if (i <= 0) {
        return null;
      }
      i = this.listModel.size();
    }
    File[] files = new File[i];
    for (int j = 0; !toggled; j++) {
      if (j >= files.length) {
        break;
      }
      files[j] = new File((String)this.listModel.getElementAt(j));
      if (toggled) {
        break;
      }
    }
    return files;
  }
  
  public int getFileCount()
  {
    return this.listModel.size();
  }
  
  /**
   * Picks the size by whether a system property, named by xorText, contains another xorText
   * string: 580x440 when it does not, 650x440 when it does.
   */
  public Dimension getPanelSize()
  {
    return System.getProperty(xorText("")).indexOf(xorText("")) == -1 ? new Dimension(580, 440) : new Dimension(650, 440);
  }
  
  /**
   * Scans the list with equals and skips the path if it is already present, so entries stay unique
   * by exact string. Callers pass canonical paths, so two spellings of one file compare equal. An
   * empty list always adds. With the flag set, only the first element is compared, and the path is
   * added only if it equals that element.
   */
  private void addPath(String path)
  {
    boolean toggled = FileListPanel.toggled;
    boolean add = true;
    for (int i = 0; i < this.listModel.getSize(); i++)
    {
      Object element = this.listModel.getElementAt(i);
      boolean found = path.equals(element);
      if (toggled)
      {
        add = found;
        break;
      }
      // already in the list
      if (found)
      {
        add = false;
        break;
      }
    }
    if (add)
    {
      this.listModel.addElement(path);
    }
  }
  
  /**
   * Only regular files from the chooser's selection are added; a file whose canonical path throws
   * is printed and skipped. Afterwards j becomes the list size, and a non-empty list selects its
   * last entry, which drives the preview. Example: three entries plus two chosen files, one a
   * duplicate, gives size 4, so index 3 is selected.
   */
  void addSelectedFiles(ActionEvent event)
  {
    boolean toggled = FileListPanel.toggled;
    File[] files = this.chooser.getSelectedFiles();
    int j = 1;
    for (int i = 0; i < files.length; i++)
    {
      j = files[i].isFile() ? 1 : 0;
      if (toggled) {
        break;
      }
      if (j != 0) {
        try
        {
          addPath(files[i].getCanonicalPath());
        }
        catch (Exception e)
        {
          e.printStackTrace();
        }
      }
    }
    if (!toggled) {
      j = this.listModel.getSize();
    }
    if (j <= 0) {
      return;
    }
    this.fileList.setSelectedIndex(this.listModel.getSize() - 1);
  }
  
  /**
   * Lists the chooser's current directory through a ChooserFileFilter built from the chooser's
   * active filter, then adds each match via addPath. With the flag set, it returns after the first
   * add.
   */
  void addFolderFiles(ActionEvent event)
  {
    boolean toggled = FileListPanel.toggled;
    File directory = this.chooser.getCurrentDirectory();
    FileFilter fileFilter = this.chooser.getFileFilter();
    File[] files = directory.listFiles(new ChooserFileFilter(fileFilter));
    for (int i = 0; i < files.length; i++)
    {
      try
      {
        addPath(files[i].getCanonicalPath());
        if (toggled) {
          return;
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      if (toggled) {
        break;
      }
    }
    if (!toggled)
    {
      if (this.listModel.getSize() <= 0) {
        return;
      }
    }
    // Selecting the last index fires the list selection listener, so the preview shows the last
    // added file.
    this.fileList.setSelectedIndex(this.listModel.getSize() - 1);
  }
  
  /**
   * Removes every selected row and then moves the selection to a sensible neighbour. i is the
   * first selected index, or -1 when nothing is selected.
   */
  void removeSelectedFiles(ActionEvent event)
  {
    boolean toggled = FileListPanel.toggled;
    int i = this.fileList.getSelectedIndex();
    int j = i;
    int k = -1;
    if (!toggled)
    {
      if (j != k)
      {
        int[] indices = this.fileList.getSelectedIndices();
        int m = indices.length - 1;
        // Removal runs from the highest index down so earlier removals do not shift indices still
        // waiting to be removed. Example: for selection {1,3}, row 3 goes first, then row 1.
        while (m >= 0)
        {
          this.listModel.removeElementAt(indices[m]);
          m--;
        }
      }
      // After removal, j is the new size and k the old first index, so the next test asks whether
      // a row slid into position i.
      j = this.listModel.getSize();k = i;
    }
    // Example: five rows with row 1 removed leaves four, so 4 > 1 selects the row now at index 1.
    // Three rows with row 2 removed leaves two, so index 1 is selected instead. With nothing
    // selected, k is -1 and setSelectedIndex(-1) runs.
    if (j > k)
    {
      this.fileList.setSelectedIndex(i);
      if (!toggled) {
        return;
      }
    }
    else if (!toggled && j > 0)
    {
      this.fileList.setSelectedIndex(i - 1);
      return;
    }
    // Reached only when no row is left to select, so the list preview is cleared.
    this.imagePreview.showImage(null);
  }
  
  /**
   * Empties the list and clears its preview; the path field and its preview are left untouched.
   */
  void clearFiles(ActionEvent event)
  {
    this.listModel.removeAllElements();
    this.imagePreview.showImage(null);
  }
  
  /**
   * With the flag clear, copies the chooser's selected file into the field as a canonical path. If
   * there is no selection or the canonical path throws, it returns before loading any preview. The
   * preview is always loaded from the field text, so with the flag set it shows whatever the field
   * already holds.
   */
  void browseFile(ActionEvent event)
  {
    boolean toggled = FileListPanel.toggled;
    if (!toggled)
    {
      if (this.chooser.getSelectedFile() == null) {
        return;
      }
      try
      {
        this.pathField.setText(this.chooser.getSelectedFile().getCanonicalPath());
      }
      catch (Exception e)
      {
        e.printStackTrace();
        return;
      }
    }
    try
    {
      this.filePreview.setImage(new File(this.pathField.getText()));
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  void clearPath(ActionEvent event)
  {
    this.pathField.setText("");
    this.filePreview.showImage(null);
  }
  
  /**
   * Ignores events while the selection is still adjusting, so the image loads once per change. An
   * index of -1 means the selection was emptied.
   */
  void onListSelectionChanged(ListSelectionEvent event)
  {
    boolean toggled = FileListPanel.toggled;
    int i = this.fileList.getValueIsAdjusting() ? 1 : 0;
    if (!toggled)
    {
      if (i != 0) {
        return;
      }
      i = this.fileList.getSelectedIndex();
    }
    if (i == -1) {
      return;
    }
    this.imagePreview.setImage(new File((String)this.listModel.getElementAt(this.fileList.getSelectedIndex())));
  }
  
  /**
   * Transforms each character by XOR with a key chosen by its position modulo 5. The output has
   * the input's length. Running the result through again restores the input, because XOR with the
   * same key cancels.
   */
  private static String xorText(String paramString)
  {
    char[] arrayOfChar = paramString.toCharArray();
    int j = arrayOfChar.length;
    int m = 0;
    while (m < j)
    {
      int k;
      // Example: the character at position 7 uses 7 % 5 = 2, so key 89.
      switch (m % 5)
      {
      case 0: 
        k = 19;
        break;
      case 1: 
        k = 108;
        break;
      case 2: 
        k = 89;
        break;
      case 3: 
        k = 103;
        break;
      default: 
        k = 14;
      }
      arrayOfChar[m] = ((char)(arrayOfChar[m] ^ k));
      m++;
    }
    return new String(arrayOfChar);
  }
}
