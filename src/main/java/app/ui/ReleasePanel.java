/*
 * Swing panel that edits one FileLabelCanvas: its position, its inner size, two path fields each
 * with a file-chooser button, and an editable combo for its label. setTarget copies the target's
 * state into the fields. Listener objects registered in buildLayout call the on* handlers on focus
 * loss or Enter, and those handlers parse the text and write it back through moveTo, setInnerSize,
 * setTextQuiet, setToolTipText, setPathName or setLabelText. Layout constraints, message keys,
 * icon paths and the routing tags that choose which property a handler updates all pass through
 * unscramble. The static ItemEditorPanel.suppressed flag changes most handlers' paths. Label texts
 * and borders are applied only when updateLabels and applyBorders are called separately.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.SizedButton;
import ui.FileLabelCanvas;
import unnamed.ComponentFactory;

/**
 * GUI panel that lets users adjust properties of one FileLabel
 * Includes text fields for position and size editing, and file choosers
 */

public class ReleasePanel extends JPanel
{
  /**
   * Canvas being edited; may be null until setTarget is given one, and refreshPosition,
   * refreshSize and the commit methods dereference it without a check.
   */
  private FileLabelCanvas target;
  /**
   * Starting folders for the two choosers; each browse method updates its folder after a dialog so
   * the next dialog reopens there.
   */
  private File openDirectory, saveDirectory;
  GridBagLayout gridLayout = new GridBagLayout();
  JLabel xLabel = new JLabel();
  JLabel yLabel = new JLabel();
  JLabel widthLabel = new JLabel();
  JLabel heightLabel = new JLabel();
  JLabel savePathLabel = new JLabel();
  JLabel openPathLabel = new JLabel();
  JLabel valueLabel = new JLabel();
  JTextField xField = new JTextField();
  JTextField yField = new JTextField();
  JTextField widthField = new JTextField();
  JTextField heightField = new JTextField();
  JTextField savePathField = new JTextField();
  JTextField openPathField = new JTextField();
  /**
   * Choices for the label value; the combo is made editable in buildLayout, so its editor text is
   * what commitPath reads, not only these items.
   */
  JComboBox valueCombo = new JComboBox(new Object [] {unscramble(""),unscramble(""),unscramble(""),unscramble("")});

  JPanel openPanel = new JPanel();
  JPanel savePanel = new JPanel();  JPanel mainPanel = new JPanel();
  SizedButton openButton = new SizedButton(18, 18);
  SizedButton saveButton = new SizedButton(18, 18);
  
  /**
   * With a null target, setTarget returns before filling any field, leaving the editors empty.
   */
  public ReleasePanel()
  {
    this(null);
  }

  public ReleasePanel(FileLabelCanvas target)
  {
    // Runs before buildLayout, which works because field initializers have already created every
    // component when the constructor body starts.
    setTarget(target);

    try {
      // Any exception from building the layout is printed, and the panel is still returned,
      // possibly half-built.
      buildLayout();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

  void buildLayout()
    throws Exception
  {
    setLayout(new BorderLayout());

    // initial folders for
    // Open and Save dialogs
    openDirectory = new File("").getAbsoluteFile();    saveDirectory = new File("").getAbsoluteFile();

    mainPanel.setLayout(gridLayout);
    openPanel.setLayout(new BorderLayout());
    savePanel.setLayout(new BorderLayout());

    openButton.setDefaultCapable(false);
    saveButton.setDefaultCapable(false);
    saveButton.addActionListener(new ReleasePanelSaveListener(this));
    openButton.addActionListener(new ReleasePanelOpenListener(this));

    // focus lost handlers commit changes
    // in editable fields
    xField.addFocusListener(new ReleasePanelXFocusListener(this));
    xField.addKeyListener(new ReleasePanelXKeyListener(this));
    yField.addFocusListener(new ReleasePanelYFocusListener(this));
    yField.addKeyListener(new ReleasePanelYKeyListener(this));
    widthField.addFocusListener(new ReleasePanelWidthFocusListener(this));
    widthField.addKeyListener(new ReleasePanelWidthKeyListener(this));
    heightField.addKeyListener(new ReleasePanelHeightKeyListener(this));
    heightField.addFocusListener(new ReleasePanelHeightFocusListener(this));
    savePathField.addFocusListener(new ReleasePanelSavePathFocusListener(this));
    openPathField.addFocusListener(new ReleasePanelOpenPathFocusListener(this));
    savePathField.addKeyListener(new ReleasePanelSavePathKeyListener(this));

    // The zero preferred width lets the grid's horizontal fill and weight decide the field width,
    // so only the height is fixed here.
    xField.setPreferredSize(new Dimension(0, 20));
    yField.setPreferredSize(new Dimension(0, 20));
    widthField.setPreferredSize(new Dimension(0, 20));
    heightField.setPreferredSize(new Dimension(0, 20));
    savePathField.setPreferredSize(new Dimension(0, 18));
    openPathField.setPreferredSize(new Dimension(0, 18));

    valueCombo.setMinimumSize(new Dimension(40, 22));
    valueCombo.setPreferredSize(new Dimension(40, 22));
    // Editable so users can type a value not in the list; onValueChanged then reads the editor
    // text.
    valueCombo.setEditable(true);
    valueCombo.addItemListener(new ReleasePanelValueListener(this));

    // Path field and its button share one sub-panel, so the grid sees them as a single cell.
    openPanel.add(openPathField, unscramble(""));
    openPanel.add(openButton, unscramble(""));

    savePanel.add(savePathField, unscramble(""));
    savePanel.add(saveButton, unscramble(""));

    // Seven rows: column 0 holds labels with weight 0, and column 1 holds editors with weightx 1.0
    // spanning two columns, so extra width goes to the editors.
    mainPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
    mainPanel.add(xField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

    mainPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
    mainPanel.add(yField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

    mainPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
    mainPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
    mainPanel.add(savePathLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));    mainPanel.add(widthField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
    mainPanel.add(heightField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
    mainPanel.add(savePanel, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

    // The open-path panel spans only one column, unlike the rows above it.
    mainPanel.add(openPathLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));    mainPanel.add(openPanel,  new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

    mainPanel.add(valueLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
    // Weight 0 keeps the combo at its 40-pixel preferred width instead of stretching, and ipady -2
    // makes it two pixels shorter than its preferred height.
    mainPanel.add(valueCombo, new GridBagConstraints(1, 6, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));

    add(mainPanel, unscramble(""));
  }

  /**
   * install borders around fields etc.
   */
  public void applyBorders()
  {
    xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    savePathLabel.setBorder(BorderFactory.createLineBorder(Color.black));    openPathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
    valueLabel.setBorder(BorderFactory.createLineBorder(Color.black));

    xField.setBorder(BorderFactory.createLineBorder(Color.black));
    yField.setBorder(BorderFactory.createLineBorder(Color.black));
    widthField.setBorder(BorderFactory.createLineBorder(Color.black));
    heightField.setBorder(BorderFactory.createLineBorder(Color.black));
    // The two path fields lose their own border, and their wrapping panels get a line border
    // instead, so each field and its button are outlined together.
    savePathField.setBorder(null);
    savePanel.setBorder(BorderFactory.createLineBorder(Color.black));
    openPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    openPathField.setBorder(null);
    valueCombo.setBorder(BorderFactory.createLineBorder(Color.black));
  }

  /**
   * Message keys are looked up through Messages, so calling this again after the language changes
   * refreshes every caption.
   */
  public void updateLabels()
  {
    xLabel.setText(Messages.getString(unscramble("")));
    yLabel.setText(Messages.getString(unscramble("")));
    widthLabel.setText(Messages.getString(unscramble("")));
    heightLabel.setText(Messages.getString(unscramble("")));
    savePathLabel.setText(Messages.getString(unscramble("")));
    openPathLabel.setText(Messages.getString(unscramble("")));
    valueLabel.setText(Messages.getString(unscramble("")));

    openButton.setText(Messages.getString(unscramble("")));
    saveButton.setText(Messages.getString(unscramble("")));
  }

  /**
   * The target is stored even while suppressed is set, but then the fields keep their previous
   * text; a null target returns before revalidate.
   */
  public void setTarget(FileLabelCanvas source)
  {
    target = source;

    if(!ItemEditorPanel.suppressed)
    {
      if(target == null)
        return;

      xField.setText(String.valueOf(target.getAdjustedLocation().x));
      yField.setText(String.valueOf(target.getAdjustedLocation().y));
      widthField.setText(String.valueOf(target.getInnerWidth()));
      heightField.setText(String.valueOf(target.getInnerHeight()));
      // savePathField mirrors getText and openPathField mirrors getPath; commitText writes them
      // back through setTextQuiet and setPathName respectively.
      savePathField.setText(target.getText());
      openPathField.setText(target.getPath());
      valueCombo.getEditor().setItem(target.getLabel());
    }

    revalidate();
  }// end setTarget()

  /**
   * Call after the canvas moves to resync the fields; needs a non-null target.
   */
  public void refreshPosition()
  {
    xField.setText(String.valueOf(target.getAdjustedLocation().x));
    yField.setText(String.valueOf(target.getAdjustedLocation().y));
  }// end refreshPosition()

  public void refreshSize()
  {
    widthField.setText(String.valueOf(target.getInnerWidth()));
    heightField.setText(String.valueOf(target.getInnerHeight()));
  }// end refreshSize()

  /**
   * Handles the 'open' button that launches a dialog
   * to open a file
   */
  private void browseOpenFile()
  {
    int select = -1;

    JFileChooser chooser = new JFileChooser();
    chooser.setCurrentDirectory(openDirectory);
    // Only the image filter is offered, and directories cannot be selected.
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);    chooser.setFileFilter(new ImageFileFilter3());

    ExtensionFileView fileView = new ExtensionFileView();

    // Each registered extension gets an icon loaded from a folder-plus-file path assembled with
    // the platform separator.
    fileView.registerIcon(unscramble(""),
        new ImageIcon(unscramble("").concat(File.separator).concat(unscramble(""))));
    fileView.registerIcon(unscramble(""),
        new ImageIcon(unscramble("").concat(File.separator).concat(unscramble(""))));

    chooser.setFileView(fileView);

    chooser.setDialogTitle(Messages.getString(unscramble("")));
    select = chooser.showOpenDialog(this);

    // While suppressed, the cancel check and field update are skipped; the chooser's selected file
    // still drives openDirectory below.
    if(!ItemEditorPanel.suppressed)
    {
      if(select != JFileChooser.APPROVE_OPTION)
        return;

      // The absolute path is placed in the field and focus is moved there, so a later focus loss
      // on the field commits it through commitText.
      openPathField.setText(chooser.getSelectedFile().getAbsolutePath());
      openPathField.requestFocus();    }
    openDirectory = chooser.getSelectedFile().getParentFile();
  }// end browseOpenFile()
  
  private void browseSavePath()
  {
    // Read once so the decision stays the same for the whole method.
    boolean suppressed = ItemEditorPanel.suppressed;
    int select = -1;

    JFileChooser chooser = new JFileChooser();
    // Preview accessory shows the highlighted file beside the list.
    chooser.setAccessory(new FilePreview(chooser));
    chooser.setCurrentDirectory(saveDirectory);
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    chooser.setFileFilter(new FileExtensionFilterB());

    ExtensionFileView fileView = new ExtensionFileView();

    fileView.registerIcon(unscramble(""),
                          new ImageIcon(unscramble("").concat(File.separator).concat(unscramble(""))));
    fileView.registerIcon(unscramble(""),
                          new ImageIcon(unscramble("").concat(File.separator).concat(unscramble(""))));

    chooser.setFileView(fileView);

    chooser.setDialogTitle(Messages.getString(unscramble("")));
    // select first holds the platform variant and is only reused for the dialog result when the
    // dialog is shown.
    select = PlatformDetector.getVariant();
    if(!suppressed)
    {
      // this platform variant gets a wider dialog
      if(select == 14)
      {
        // Width becomes 1.7 times the preferred height, e.g. a 400-pixel-high dialog becomes 680
        // pixels wide, with the height unchanged.
        chooser.setPreferredSize(new Dimension((int)(chooser.getPreferredSize().height * 1.7), chooser.getPreferredSize().height));
      }

      // An open dialog, not a save dialog, is used, so an existing file is picked.
      select = chooser.showOpenDialog(this);
    }

    if(select != JFileChooser.APPROVE_OPTION)
      return;

    // After approval, the chosen absolute path is shown, focus moves to the field, and its folder
    // becomes the next starting directory.
    savePathField.setText(chooser.getSelectedFile().getAbsolutePath());
    savePathField.requestFocus();
    saveDirectory = chooser.getSelectedFile().getParentFile();
  }// end browseSavePath()

  /**
   * Routes a typed number to the target: the source tag selects x, y, width or height, and the
   * other coordinate is taken from the target's current value.
   */
  private void commitPosition(String value, String source)
  {
    boolean suppressed = ItemEditorPanel.suppressed;

    // Checked up front, then the parse below still catches NumberFormatException; a failure there
    // prints the trace and returns, leaving the typed text in the field.
    boolean editable = ComponentFactory.isInteger(value);

    if(!suppressed)
    {
      if(editable)
      {
        int number;
        try {
          // Surrounding spaces are trimmed, so " 42 " moves or resizes using 42.
          number = Integer.parseInt(value.trim());
        }
        catch(NumberFormatException e) {
          e.printStackTrace();
          return;
        }

        if(source.equals(""))
          target.moveTo(number, target.getAdjustedLocation().y);
        else if(source.equals(""))
          target.moveTo(target.getAdjustedLocation().x, number);
        else if(source.equals(unscramble("")))
          target.setInnerSize(number, target.getInnerHeight());
        else if(source.equals(unscramble("")))
          target.setInnerSize(target.getInnerWidth(), number);
        return;
      }

      // not a number: restore the field from the target
      if(source.equals(""))
      {
        xField.setText(String.valueOf(target.getAdjustedLocation().x));
        return;
      }

      if(source.equals(""))
      {
        yField.setText(String.valueOf(target.getAdjustedLocation().y));
        return;
      }

      if(source.equals(unscramble("")))
      {
        widthField.setText(String.valueOf(target.getInnerWidth()));
        return;
      }

      // For the height tag, this reuses editable as the flag for the restore step below.
      editable = source.equals(unscramble(""));
    }

    if(editable)
      heightField.setText(String.valueOf(target.getInnerHeight()));
  }// end commitPosition()

  /**
   * Commits trimmed text to the target; the source tag selects quiet text, tooltip or path name.
   */
  private void commitText(String value, String source)
  {
    boolean suppressed = ItemEditorPanel.suppressed;

    value = value.trim();

    boolean editable = source.equals(unscramble(""));

    if(!suppressed)
    {
      if(editable)
      {
        // Uses the quiet setter, presumably so the change does not echo back into this panel while
        // the field is still being edited.
        target.setTextQuiet(value);
        return;
      }

      if(source.equals(unscramble("")))
      {
        target.setToolTipText(value);
        return;
      }

      editable = source.equals(unscramble(""));
    }

    if(editable)
      target.setPathName(value);
  }// end commitText()
  /**
   * Sets the label text only when the compared string matches the tag; when not suppressed, a null
   * combo value returns and the source tag is compared, and when suppressed the value itself is
   * compared.
   */
  private void commitPath(String value, String source)
  {
    String text = value;

    if(!ItemEditorPanel.suppressed)
    {
      if(text == null)
        return;

      text = source;
    }

    if(text.equals(unscramble("")))
    {
      target.setLabelText(value);
    }
  }// end commitPath()

  void onOpenClicked(ActionEvent e)
  {
    browseOpenFile();
  }

  void onSaveClicked(ActionEvent e)
  {
    browseSavePath();
  }

  /**
   * Each numeric field commits on focus loss and on Enter, so both paths run the same
   * commitPosition logic.
   */
  void onXFocusLost(FocusEvent e)
  {
    commitPosition(xField.getText(), "");
  }
  void onXKeyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
      commitPosition(xField.getText(), "");
  }

  void onYFocusLost(FocusEvent e)
  {
    commitPosition(yField.getText(), "");
  }
  void onYKeyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
      commitPosition(yField.getText(), "");
  }

  void onWidthFocusLost(FocusEvent e)
  {
    commitPosition(widthField.getText(), unscramble(""));
  }
  void onWidthKeyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
      commitPosition(widthField.getText(), unscramble(""));
  }

  void onHeightFocusLost(FocusEvent e)
  {
    commitPosition(heightField.getText(), unscramble(""));
  }
  void onHeightKeyPressed(KeyEvent e)
  {
    if(e.getKeyCode() == KeyEvent.VK_ENTER)
      commitPosition(heightField.getText(), unscramble(""));
  }

  void onSavePathFocusLost(FocusEvent e)
  {
    commitText(savePathField.getText(), unscramble(""));
  }

  /**
   * Consuming every typed key means typing inserts no characters, so the save path changes only
   * through the chooser or the handler below.
   */
  void onSavePathKeyTyped(KeyEvent e)
  {
    e.consume();
  }

  void onOpenPathFocusLost(FocusEvent e)
  {
    commitText(openPathField.getText(), unscramble(""));
  }

  /**
   * Caret moves are handled by hand because key events are consumed; Left and Right stop at the
   * text ends, and Delete clears the whole path rather than one character.
   */
  void onSavePathNavigate(KeyEvent e)
  {
    boolean suppressed = ItemEditorPanel.suppressed;

    if(!suppressed) switch(e.getKeyCode())
    {
    case KeyEvent.VK_LEFT: // LEFT ARROW
      if(savePathField.getCaretPosition() > 0)
        savePathField.setCaretPosition(savePathField.getCaretPosition() - 1);
      break;

    case KeyEvent.VK_RIGHT: // RIGHT ARROW
      if(savePathField.getCaretPosition() < savePathField.getText().length())
        savePathField.setCaretPosition(savePathField.getCaretPosition() + 1);
      break;

    case KeyEvent.VK_HOME: // HOME
      savePathField.setCaretPosition(0);
      break;

    case KeyEvent.VK_END: // END
      savePathField.setCaretPosition(savePathField.getText().length());
      break;

    case KeyEvent.VK_DELETE: // DELETE
      savePathField.setText("");
      break;
    }// end switch()

    e.consume();
  }

  /**
   * Fires on every item-state change, including deselection of the previous item, so commitPath
   * may run twice per choice.
   */
  void onValueChanged(ItemEvent e)
  {
    commitPath((String)valueCombo.getEditor().getItem(), unscramble(""));
  }

  /**
   * Each character is XORed with a key value picked by its index modulo 5, so the output has the
   * same length as the input, and applying it twice returns the input.
   */
  private static String unscramble(String t) {
    char[] x;
    x = t.toCharArray();

    int n = x.length;
    int i = 0;

    // xor each char with a repeating five-value key
    while (i < n) {
      x[i] = (char)(x[i] ^ (
        i % 5 == 0 ? 52 :
        i % 5 == 1 ? 106 :
        i % 5 == 2 ? 26 :
        i % 5 == 3 ? 120 : 41));
      i++;
    }

    return new String(x);
  }}
