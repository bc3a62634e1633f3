/*
 * Swing panel that collects install options (a name, a target directory, two subfolder names and
 * one of two exclusive choices) and runs the install when its button is pressed. loadSettings and
 * saveSettings move those values between the text fields and a FileLocator held by a
 * SettingsStore. runInstall works in a fixed order: it checks the fields, exports through the
 * owning frame, runs verifyFileHashes, creates folders with ensureDirectories, copies referenced
 * files with copyInstallFiles, writes the serialized settings with writeSettingsFile, and may then
 * launch the result. Listener classes receive this panel and reach it through the package-private
 * on* handlers. Every literal passes through decode before use.
 */
package unnamed;

import app.export.DocumentExporter;

import app.gui.widgets.BrowserLauncher;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;

import app.login.AppFolders;
import app.login.ByteUtils;

import app.ui2.BorderStyles;
import app.ui2.ImagePanel2;
import app.ui2.SizedButton;

import ui.ButtonCanvas;
import ui.ColorPanel;
import ui.ExtendedPanel;
import ui.FileLabelCanvas;
import ui.FilePathCanvas;
import ui.FileLocator;
import ui.ImageFilePanel;
import ui.ImagePanel;
import ui.ValueCanvas;

import ui.button.FlatButtonUI;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSeparator;
import javax.swing.JTextField;

/**
 * Extends ImagePanel2 so that initComponents can call the inherited setImage with a background
 * path on every platform except number 1.
 */
public class ConfigPanel extends ImagePanel2 {

  /**
   * Public constants built by decode once, when the class is initialized, so every reader sees the
   * decoded text rather than the raw literal.
   */
  public static final String bundleDirName = decode("");

  public static final String settingsFileName = decode("");

  public static final String installerName = decode("");
  public static final String tempDirName = decode("");
  public static final String pathSeparatorText = decode("");
  public static final String defaultTargetName = decode("");

  // -- state flags --
  public static boolean ready = true;

  /**
   * The frame this panel belongs to. runInstall uses it to flush and export, showRetryDialog
   * clicks one of its menu items, and buildSettingsText reads its view panel's file model.
   */
  private MainFrame owner;
  /**
   * Folder the chooser opens in. It starts as the process working directory and becomes the parent
   * of each folder the user picks.
   */
  private File lastDirectory;

  // -- security checksums --
  private static String expectedHashA = decode("");
  /**
   * The two hex strings verifyFileHashes accepts. A child file passes when its hex text equals
   * either one.
   */
  private static String expectedHashB = decode("");

  /**
   * GridBag layout that places the form rows inside mainPanel.
   */
  GridBagLayout gridLayout = new GridBagLayout();
  /**
   * Each icon path is two decoded parts joined by the platform's file separator, and ImageIcon
   * loads the image from that path.
   */
  ImageIcon buttonIcon = new ImageIcon(decode("") + File.separator + decode(""));
  ImageIcon linkIcon = new ImageIcon(decode("") + File.separator + decode(""));
  /**
   * mainPanel holds the form, buttonPanel holds the radio stack next to the install button, and
   * linkPanel holds the clickable link label.
   */
  JPanel mainPanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  JPanel linkPanel = new JPanel();
  JLabel linkLabel = new JLabel();
  JPanel radioPanel = new JPanel();
  JLabel nameLabel = new JLabel();
  JLabel statusLabel = new JLabel();
  JLabel pathLabel = new JLabel();
  JLabel versionLabel = new JLabel();
  JLabel targetLabel = new JLabel();
  JLabel option1Label = new JLabel();
  JLabel option2Label = new JLabel();
  JTextField nameField = new JTextField();
  JTextField pathField = new JTextField();
  JTextField versionField = new JTextField();
  JTextField targetField = new JTextField();
  JSeparator separator = new JSeparator(JSeparator.HORIZONTAL);
  JRadioButton option1Radio = new JRadioButton();
  JRadioButton option2Radio = new JRadioButton();
  SizedButton browseButton = new SizedButton();
  JButton installButton = new JButton();
  /**
   * Makes the two radios mutually exclusive. Both radios are added at the end of initComponents.
   */
  ButtonGroup radioGroup = new ButtonGroup();

  /**
   * Any exception from initComponents is only printed, so the panel is still constructed, possibly
   * with part of its layout missing.
   */
  public ConfigPanel(MainFrame frame) {
    owner = frame;

    try {
      initComponents();
    }
    catch(Exception exception) {
      exception.printStackTrace();
    }
  }

  /**
   * Builds the widget tree once. Listeners are attached before the components are placed, and the
   * radios join their group last.
   */
  void initComponents() throws Exception {
    // The absolute form of an empty relative path is the process working directory, which becomes
    // the chooser's first folder.
    lastDirectory = new File("").getAbsoluteFile();

    this.setLayout(new BorderLayout());

    this.setBorder(BorderFactory.createEtchedBorder());
    // Platform 1 keeps the plain etched panel. Any other platform value loads the background image
    // through ImagePanel2.setImage.
    switch (PlatformDetector.getPlatform()) {
      case 1:
        break;
      default: this.setImage(decode("") + File.separator + decode(""));
    }

    browseButton.setContentAreaFilled(false);
    browseButton.setMargin(new Insets(0, 5, 0, 5));
    // Sizes the browse button to its preferred size immediately, before it is added to the grid.
    browseButton.setSize(browseButton.getPreferredSize());
    browseButton.setDefaultCapable(false);
    browseButton.addActionListener(new ConfigBrowseListener(this));

    installButton.setContentAreaFilled(false);
    installButton.setIcon(buttonIcon);
    installButton.setMargin(new Insets(0, 0, 0, 0));
    installButton.setDefaultCapable(false);
    installButton.addActionListener(new ConfigInstallListener(this));

    // Each field gets its own document listener, so every setText on a field triggers one.
    // loadSettings depends on this when it restores session state afterwards.
    nameField.getDocument().addDocumentListener(new InstallFieldListener());
    pathField.getDocument().addDocumentListener(new InstallFieldListener());
    versionField.getDocument().addDocumentListener(new InstallFieldListener());
    targetField.getDocument().addDocumentListener(new InstallFieldListener());

    // The adapter receives this panel so it can reach the onLinkEntered, onLinkExited and
    // onLinkClicked handlers.
    linkLabel.addMouseListener(new HoverClickAdapter(this));
    linkPanel.setOpaque(false);

    option1Radio.setContentAreaFilled(false);
    option1Radio.setOpaque(false);
    Box box = new Box(BoxLayout.X_AXIS);
    // Clicking the text label goes through onOption1Clicked, which calls doClick on the radio, so
    // the label acts like part of the radio.
    option1Label.addMouseListener(new ConfigOption1ClickAdapter(this));
    box.add(option1Radio);
    box.add(option1Label);

    option2Radio.setOpaque(false);
    option2Radio.setContentAreaFilled(false);
    option2Label.addMouseListener(new ConfigOption2ClickAdapter(this));
    Box box2 = new Box(BoxLayout.X_AXIS);
    box2.add(option2Radio);
    box2.add(option2Label);

    radioPanel.setOpaque(false);
    // Two rows by one column, stacking the first option above the second.
    radioPanel.setLayout(new GridLayout(2,1));
    radioPanel.add(box);
    radioPanel.add(box2);

    buttonPanel.add(radioPanel, null);
    buttonPanel.setOpaque(false);
    buttonPanel.add(installButton, null);

    mainPanel.setOpaque(false);
    mainPanel.setLayout(gridLayout);
    // Grid plan: row 0 is a 250-pixel strut in column 1, and rows 1 to 4 hold the name, path,
    // version and target rows. Labels sit in column 0 and fields in column 1. Column 2 holds the
    // status label on row 1 and the browse button on row 2. Row 5 is the separator and row 6 the
    // button panel, and both span all three columns.
    mainPanel.add(pathLabel,
                       new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
                                              ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 15, 0, 0), 0, 0));
    mainPanel.add(separator,  new GridBagConstraints(0, 5, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(20, 0, 0, 0), 0, 0));
    mainPanel.add(buttonPanel,  new GridBagConstraints(0, 6, 3, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    mainPanel.add(versionLabel,  new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 15, 0, 5), 0, 0));
    mainPanel.add(targetLabel,       new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 15, 0, 5), 0, 0));
    // Each text field gets an internal horizontal padding (ipadx) of 50 pixels and fills its cell
    // horizontally. Together with the strut in row 0, this keeps the field column at least 250
    // pixels wide.
    mainPanel.add(targetField,      new GridBagConstraints(1, 4, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 0), 50, 0));
    mainPanel.add(pathField,   new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 0), 50, 0));

    mainPanel.add(versionField,   new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(30, 0, 0, 0), 50, 0));
    mainPanel.add(browseButton,  new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(30, 0, 0, 30), 0, 0));
    mainPanel.add(nameField,      new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 50, 0));
    mainPanel.add(nameLabel,       new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 15, 0, 0), 0, 0));
    mainPanel.add(statusLabel,    new GridBagConstraints(2, 1, 1, 1, 0.0, 0.0
                                                         , GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0)
                                                         , 0, 0));
    // This invisible strut only sets the minimum width of column 1, since rows 1 to 4 put fields
    // in the same column.
    mainPanel.add(Box.createHorizontalStrut(250),   new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0
                                                                           ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));

    linkLabel.setForeground(Color.blue);
    linkLabel.setFont(new Font(decode(""), Font.PLAIN, 14));

    // In mode 10 the link shows no icon, and refreshTexts also leaves its text unset.
    if (AppControl.getMode() != 10) {
      linkLabel.setIcon(linkIcon);
    }
    // A preferred width of 0 with a height of 70 reserves a fixed 70-pixel-high strip for the
    // link.
    linkPanel.setPreferredSize(new Dimension(0, 70));
    linkPanel.add(linkLabel);

    // The BorderLayout region names for both panels come from decode.
    add(mainPanel, decode(""));
    add(linkPanel, decode(""));

    radioGroup.add(option1Radio);
    radioGroup.add(option2Radio);
  }

  /**
   * Looks up every label text from Messages using decoded keys. If any lookup throws, the labels
   * after it keep their old text and one error dialog is shown.
   */
  public void refreshTexts() {
    try {
      nameLabel.setText(Messages.getString(decode("")));
      pathLabel.setText(Messages.getString(decode("")));
      statusLabel.setText(Messages.getString(decode("")));
      versionLabel.setText(Messages.getString(decode("")));
      targetLabel.setText(Messages.getString(decode("")));
      browseButton.setText(Messages.getString(decode("")));

      // Mirrors the icon rule in initComponents: in mode 10 the link label gets no text.
      if (AppControl.getMode() != 10) {
        linkLabel.setText(Messages.getString(decode("")));
      }

      versionField.setToolTipText(Messages.getString(decode("")));
      targetField.setToolTipText(Messages.getString(decode("")));
      option1Label.setText(Messages.getString(decode("")));
      option2Label.setText(Messages.getString(decode("")));
    }
    catch (Exception exception) {
      JOptionPane.showMessageDialog(ConfigPanel.this,
                                    decode(""),
                                    decode(""),
                                    JOptionPane.ERROR_MESSAGE);
    }
  }

  /**
   * Replaces the UI delegate of both buttons and gives each text field its own new etched border
   * instead of sharing one instance.
   */
  public void applyLookAndFeel() {
    browseButton.setUI(new FlatButtonUI());
    installButton.setUI(new FlatButtonUI());

    nameField.setBorder(BorderStyles.createEtchedBorder());
    pathField.setBorder(BorderStyles.createEtchedBorder());
    versionField.setBorder(BorderStyles.createEtchedBorder());
    targetField.setBorder(BorderStyles.createEtchedBorder());
  }

  /**
   * Reads isSaved and flag 44 before filling the fields, because each setText below fires the
   * fields' document listeners. Without a session the locals are never used, because the method
   * returns right after filling.
   */
  public void loadSettings(SettingsStore settingsStore, ActiveSession session) {
    boolean saved = false;
    boolean pending = true;

    if (session != null) {
        saved = session.isSaved();
        pending = session.isFlagSet(44);
    }

    FileLocator installSettings = settingsStore.getInstallSettings();
    nameField.setText(installSettings.getName());
    pathField.setText(installSettings.getDirectory());
    versionField.setText(installSettings.getPrefix());
    targetField.setText(installSettings.getSuffix());
    option1Radio.setSelected(installSettings.isFlag());
    // Sets the second radio to the opposite of the stored flag, so exactly one of the two is
    // selected after loading.
    option2Radio.setSelected(!installSettings.isFlag());

    // restore the state changed by the document listeners while filling the fields
    if (session == null) return;
    // Puts back the flag 44 value read before filling, then passes the isSaved value to setDirty,
    // undoing what the listeners changed during filling.
    session.setFlag(44, pending);

    session.setDirty(saved);
  }

  /**
   * Builds a new FileLocator from the trimmed field text and stores it in the settings. Only the
   * first radio's state is saved, because the second is always its opposite. The session must not
   * be null: it is used without a check to clear flag 44.
   */
  public void saveSettings(SettingsStore settingsStore, ActiveSession session) {
    FileLocator installSettings = new FileLocator();

    installSettings.setName(nameField.getText().trim());
    installSettings.setDirectory(pathField.getText().trim());
    installSettings.setPrefix(versionField.getText().trim());
    installSettings.setSuffix(targetField.getText().trim());
    installSettings.setFlag(option1Radio.isSelected());

    settingsStore.setInstallSettings(installSettings);
    session.setFlag(44, false);
  }

  void onBrowseClicked(ActionEvent actionEvent) {
    chooseDirectory();
  }

  /**
   * Opens a folder-only chooser at lastDirectory. If the title lookup fails, an error dialog is
   * shown but the chooser still opens.
   */
  private void chooseDirectory() {
    JFileChooser jFileChooser = new JFileChooser();

    jFileChooser.setCurrentDirectory(lastDirectory);
    jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
    jFileChooser.setApproveButtonText(Messages.getString(decode("")));
    jFileChooser.setApproveButtonMnemonic('O');
    jFileChooser.setAcceptAllFileFilterUsed(false);

    jFileChooser.setFileFilter(new DirectoryFilter());

    try {
      jFileChooser.setDialogTitle(Messages.getString(decode("")));
    }
    catch (Exception exception) {
      JOptionPane.showMessageDialog(ConfigPanel.this,
                                    decode(""),
                                    decode(""),
                                    JOptionPane.ERROR_MESSAGE);
    }

    // Any result other than approve, including closing the dialog, leaves both the path field and
    // lastDirectory unchanged.
    if (jFileChooser.showDialog(this, Messages.getString(decode(""))) != JFileChooser.APPROVE_OPTION) {
      return;
    }

    pathField.setText(jFileChooser.getSelectedFile().getAbsolutePath());
    pathField.requestFocus();

    // Remembers the parent of the chosen folder, so the next browse opens one level above the last
    // choice. For a root folder the parent is null, and JFileChooser then opens its default
    // directory.
    lastDirectory = jFileChooser.getSelectedFile().getParentFile();
  }

  /**
   * Shows four localized choices with index 2 as the default button. The return value is the
   * chosen index 0 to 3, or -1 when the dialog is closed. copyInstallFiles treats -1 like any
   * unlisted answer and skips the file.
   */
  private int promptFileAction(String filePath) {
    String[] options = { Messages.getString(decode("")), Messages.getString(decode("")), Messages.getString(decode("")), Messages.getString(decode("")) };
    return JOptionPane.showOptionDialog(ConfigPanel.this,
                                        Messages.getString(decode("")) + filePath + Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.DEFAULT_OPTION,
                                        JOptionPane.QUESTION_MESSAGE,
                                        null, options, options[2]);
  }

  /**
   * Paths come from the install settings held by ComponentLocator, not from the text fields.
   * Folders that already exist leave the result unchanged. After the first failed mkdirs, later
   * folders are not attempted. Example: the install folder exists and creating the prefix folder
   * fails, so the result becomes false and the suffix folder is never created.
   */
  private boolean ensureDirectories() {
    boolean created = true;
    File installDir = new File(ComponentLocator.getSettings().getInstallSettings().getDirectory());
    File prefixDir = new File(installDir.getAbsolutePath(), ComponentLocator.getSettings().getInstallSettings().getPrefix());
    File suffixDir = new File(installDir.getAbsolutePath(), ComponentLocator.getSettings().getInstallSettings().getSuffix());
    if (!installDir.isDirectory())
      created = installDir.mkdirs();
    if (!prefixDir.isDirectory())
      created = created ? prefixDir.mkdirs() : false;
    if (!suffixDir.isDirectory())
      created = created ? suffixDir.mkdirs() : false;
    return created;
  }

  // Returns 0 when done, 1 to 9 for the step whose copy failed, 10 when the user cancelled.
  // Answers of promptFileAction: 0 copies, 1 copies and overwrites all, 3 cancels, any other skips the file.
  private int copyInstallFiles() {
    // The prefix folder is listed once, before any copy, so files copied earlier in this run are
    // not compared against later names.
    File prefixDir = new File(ComponentLocator.getSettings().getInstallSettings().getDirectory(), ComponentLocator.getSettings().getInstallSettings().getPrefix());
    String[] names = prefixDir.list();

    // The main document's output file goes to the prefix folder. A copy failure here returns code
    // 1.
    File file = new File(ComponentFactory.getOutputPath(ComponentLocator.getSettings().getFullPath().getAbsolutePath()));

    if (file.isFile()) {
      // The labeled block lets an answer of "skip" leave only this file's copy with break while
      // the method goes on to the next file.
      copyMain : {
        File target = new File(prefixDir, file.getName());
        // Once overwrite-all is set in the session, no further prompts appear for the rest of the
        // run. opt starts at 0, so a name with no match in the listing is copied without asking.
        if (!ComponentLocator.getSession().isOverwriteAll()) {
          int opt = 0;
          String name = target.getName();
          // Only the first matching name triggers a prompt, so each file is asked about at most
          // once.
          for (int i = 0; i < names.length; ++i) {
            if (!ComponentFactory.namesMatch(name, names[i])) continue;
            opt = promptFileAction(target.getAbsolutePath());
            break;
          }
          switch (opt) {
            case 0: {
              break;
            }
            case 1: {
              ComponentLocator.getSession().setOverwriteAll(true);
              break;
            }
            case 3: {
              return 10;
            }
            default: {
              break copyMain;
            }
          }
        }
        try {
          ComponentFactory.copyFile(file, target);
        }
        catch (Exception e3) {
          e3.printStackTrace();
          return 1;
        }
      }
    }

    // Each child entry's output file is copied to the prefix folder the same way. Children whose
    // output file does not exist are skipped silently, and a failed copy also returns code 1.
    for (int j = 0; j < ComponentLocator.getSettings().getTotalEntries(); ++j) {
      File source = new File(ComponentFactory.getOutputPath(ComponentLocator.getSettings().getChildSettings(j).getFullPath().getAbsolutePath()));
      if (!source.isFile()) continue;
      File target = new File(prefixDir, source.getName());
      if (!ComponentLocator.getSession().isOverwriteAll()) {
        int opt = 0;
        String name = target.getName();
        for (int n = 0; n < names.length; ++n) {
          if (!ComponentFactory.namesMatch(name, names[n])) continue;
          opt = promptFileAction(target.getAbsolutePath());
          break;
        }
        switch (opt) {
          case 0: break;
          case 1: {
            ComponentLocator.getSession().setOverwriteAll(true);
            break;
          }
          case 3: return 10;
          default: continue;
        }
      }
      try {
        ComponentFactory.copyFile(source, target);
      }
      catch (Exception e4) {
        e4.printStackTrace();
        return 1;
      }
    }

    // Everything after this point goes to the suffix folder, so names is replaced by that folder's
    // listing, again taken once.
    File suffixDir = new File(ComponentLocator.getSettings().getInstallSettings().getDirectory(), ComponentLocator.getSettings().getInstallSettings().getSuffix());
    names = suffixDir.list();

    // The background image (failure code 2) and then the designer image (failure code 3) are each
    // copied only if the path names an existing file.
    file = new File(ComponentLocator.getSettings().getBackgroundImage());
    if (file.isFile()) {
      copyBackgroundImage : {
        File target = new File(suffixDir, file.getName());
        if (!ComponentLocator.getSession().isOverwriteAll()) {
          int opt = 0;
          String name = target.getName();
          for (int j = 0; j < names.length; ++j) {
            if (!ComponentFactory.namesMatch(name, names[j])) continue;
            opt = promptFileAction(target.getAbsolutePath());
            break;
          }
          switch (opt) {
            case 0: {
              break;
            }
            case 1: {
              ComponentLocator.getSession().setOverwriteAll(true);
              break;
            }
            case 3: {
              return 10;
            }
            default: {
              break copyBackgroundImage;
            }
          }
        }
        try {
          ComponentFactory.copyFile(file, target);
        }
        catch (Exception e5) {
          e5.printStackTrace();
          return 2;
        }
      }
    }
    file = new File(ComponentLocator.getSettings().getDesignerImage().getText());
    if (file.isFile()) {
      copyDesignerImage : {
        File target = new File(suffixDir, file.getName());
        if (!ComponentLocator.getSession().isOverwriteAll()) {
          int opt = 0;
          String name = target.getName();
          for (int i = 0; i < names.length; ++i) {
            if (!ComponentFactory.namesMatch(name, names[i])) continue;
            opt = promptFileAction(target.getAbsolutePath());
            break;
          }
          switch (opt) {
            case 0: break;
            case 1: {
              ComponentLocator.getSession().setOverwriteAll(true);
              break;
            }
            case 3: return 10;
            default: break copyDesignerImage;
          }
        }
        try {
          ComponentFactory.copyFile(file, target);
        }
        catch (Exception e6) {
          e6.printStackTrace();
          return 3;
        }
      }
    }

    // Entries of four known kinds are cast to their concrete panel type, and their text is read as
    // a file path. Any other kind leaves source null and is skipped. A failed copy returns 4.
    for (int k = 0; k < ComponentLocator.getSettings().getEntryCount(); ++k) {
      File source = null;
      String entryType = ComponentLocator.getSettings().getEntryKind(k);
      if (entryType.equals(decode(""))) {
        ExtendedPanel entry = (ImagePanel)ComponentLocator.getSettings().getEntryItem(k);
        source = new File(entry.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel entry = (ImageFilePanel)ComponentLocator.getSettings().getEntryItem(k);
        source = new File(entry.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel entry = (ColorPanel)ComponentLocator.getSettings().getEntryItem(k);
        source = new File(entry.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel entry = (ui.ImagePanel2)ComponentLocator.getSettings().getEntryItem(k);
        source = new File(entry.getText());
      }
      if (source == null || !source.isFile()) continue;
      File target = new File(suffixDir, source.getName());
      if (!ComponentLocator.getSession().isOverwriteAll()) {
        int opt = 0;
        String name = target.getName();
        for (int l = 0; l < names.length; ++l) {
          if (!ComponentFactory.namesMatch(name, names[l])) continue;
          opt = promptFileAction(target.getAbsolutePath());
          break;
        }
        switch (opt) {
          case 0: {
            break;
          }
          case 1: {
            ComponentLocator.getSession().setOverwriteAll(true);
            break;
          }
          case 3: {
            return 10;
          }
          default: {
            continue;
          }
        }
      }
      try {
        ComponentFactory.copyFile(source, target);
      }
      catch (Exception e7) {
        e7.printStackTrace();
        return 4;
      }
    }

    // Repeats the four-kind entry copy for every child settings store. A failed copy returns the
    // same code, 4.
    for (int m = 0; m < ComponentLocator.getSettings().getTotalEntries(); ++m) {
      SettingsStore settingsStore = ComponentLocator.getSettings().getChildSettings(m);
      for (int p = 0; p < settingsStore.getEntryCount(); ++p) {
        File source = null;
        String entryType = settingsStore.getEntryKind(p);
        if (entryType.equals(decode(""))) {
          ExtendedPanel entry = (ImagePanel)settingsStore.getEntryItem(p);
          source = new File(entry.getText());
        } else if (entryType.equals(decode(""))) {
          ExtendedPanel entry = (ImageFilePanel)settingsStore.getEntryItem(p);
          source = new File(entry.getText());
        } else if (entryType.equals(decode(""))) {
          ExtendedPanel entry = (ColorPanel)settingsStore.getEntryItem(p);
          source = new File(entry.getText());
        } else if (entryType.equals(decode(""))) {
          ExtendedPanel entry = (ui.ImagePanel2)settingsStore.getEntryItem(p);
          source = new File(entry.getText());
        }
        if (source == null || !source.isFile()) continue;
        File target = new File(suffixDir, source.getName());
        if (!ComponentLocator.getSession().isOverwriteAll()) {
          int opt = 0;
          String name = target.getName();
          for (int i = 0; i < names.length; ++i) {
            if (!ComponentFactory.namesMatch(name, names[i])) continue;
            opt = promptFileAction(target.getAbsolutePath());
            break;
          }
          switch (opt) {
            case 0: {
              break;
            }
            case 1: {
              ComponentLocator.getSession().setOverwriteAll(true);
              break;
            }
            case 3: {
              return 10;
            }
            default: {
              continue;
            }
          }
        }
        try {
          ComponentFactory.copyFile(source, target);
        }
        catch (Exception e8) {
          e8.printStackTrace();
          return 4;
        }
      }
    }

    // Canvas-type entries of four kinds use their text as a file path. A failed copy returns 5.
    for (int n = 0; n < ComponentLocator.getSettings().getEntryTotal(); ++n) {
      File source = null;
      String entryType = ComponentLocator.getSettings().getEntryType(n);
      if (entryType.equals(decode(""))) {
        ExtendedPanel canvas = (FileLabelCanvas)ComponentLocator.getSettings().getEntryObject(n);
        source = new File(canvas.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel canvas = (FilePathCanvas)ComponentLocator.getSettings().getEntryObject(n);
        source = new File(canvas.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel canvas = (ButtonCanvas)ComponentLocator.getSettings().getEntryObject(n);
        source = new File(canvas.getText());
      } else if (entryType.equals(decode(""))) {
        ExtendedPanel canvas = (ValueCanvas)ComponentLocator.getSettings().getEntryObject(n);
        source = new File(canvas.getText());
      }
      if (source == null || !source.isFile()) continue;
      File target = new File(suffixDir, source.getName());
      if (!ComponentLocator.getSession().isOverwriteAll()) {
        int opt = 0;
        String name = target.getName();
        for (int p = 0; p < names.length; ++p) {
          if (!ComponentFactory.namesMatch(name, names[p])) continue;
          opt = promptFileAction(target.getAbsolutePath());
          break;
        }
        switch (opt) {
          case 0: break;
          case 1: {
            ComponentLocator.getSession().setOverwriteAll(true);
            break;
          }
          case 3: return 10;
          default: continue;
        }
      }
      try {
        ComponentFactory.copyFile(source, target);
      }
      catch (Exception e10) {
        e10.printStackTrace();
        return 5;
      }
    }

    // Second pass over the same entries, this time reading getFilePath. Only two of the four kinds
    // carry a linked file. A failed copy returns 6.
    for (int i = 0; i < ComponentLocator.getSettings().getEntryCount(); ++i) {
      File source = null;
      String entryType = ComponentLocator.getSettings().getEntryKind(i);
      if (entryType.equals(decode(""))) {
        // this kind has no linked file
      } else if (entryType.equals(decode(""))) {
        ImageFilePanel imageFilePanel = (ImageFilePanel)ComponentLocator.getSettings().getEntryItem(i);
        source = new File(imageFilePanel.getFilePath());
      } else if (entryType.equals(decode(""))) {
        // this kind has no linked file
      } else if (entryType.equals(decode(""))) {
        ui.ImagePanel2 picturePanel = (ui.ImagePanel2)ComponentLocator.getSettings().getEntryItem(i);
        source = new File(picturePanel.getFilePath());
      }
      if (source == null || !source.isFile()) continue;
      File target = new File(suffixDir, source.getName());
      if (!ComponentLocator.getSession().isOverwriteAll()) {
        int opt = 0;
        String name = target.getName();
        for (int j = 0; j < names.length; ++j) {
          if (!ComponentFactory.namesMatch(name, names[j])) continue;
          opt = promptFileAction(target.getAbsolutePath());
          break;
        }
        switch (opt) {
          case 0: {
            break;
          }
          case 1: {
            ComponentLocator.getSession().setOverwriteAll(true);
            break;
          }
          case 3: {
            return 10;
          }
          default: {
            continue;
          }
        }
      }
      try {
        ComponentFactory.copyFile(source, target);
      }
      catch (Exception e11) {
        e11.printStackTrace();
        return 6;
      }
    }

    // Same linked-file pass for each child settings store. A failed copy also returns 6.
    for (int i = 0; i < ComponentLocator.getSettings().getTotalEntries(); ++i) {
      SettingsStore childStore = ComponentLocator.getSettings().getChildSettings(i);
      for (int j = 0; j < childStore.getEntryCount(); ++j) {
        File source = null;
        String entryType = childStore.getEntryKind(j);
        if (entryType.equals(decode(""))) {
          // this kind has no linked file
        } else if (entryType.equals(decode(""))) {
          ImageFilePanel imageFilePanel = (ImageFilePanel)childStore.getEntryItem(j);
          source = new File(imageFilePanel.getFilePath());
        } else if (entryType.equals(decode(""))) {
          // this kind has no linked file
        } else if (entryType.equals(decode(""))) {
          ui.ImagePanel2 picturePanel = (ui.ImagePanel2)childStore.getEntryItem(j);
          source = new File(picturePanel.getFilePath());
        }
        if (source == null || !source.isFile()) continue;
        File target = new File(suffixDir, source.getName());
        if (!ComponentLocator.getSession().isOverwriteAll()) {
          int opt = 0;
          String name = target.getName();
          for (int k = 0; k < names.length; ++k) {
            if (!ComponentFactory.namesMatch(name, names[k])) continue;
            opt = promptFileAction(target.getAbsolutePath());
            break;
          }
          switch (opt) {
            case 0: {
              break;
            }
            case 1: {
              ComponentLocator.getSession().setOverwriteAll(true);
              break;
            }
            case 3: {
              return 10;
            }
            default: {
              continue;
            }
          }
        }
        try {
          ComponentFactory.copyFile(source, target);
        }
        catch (Exception e13) {
          e13.printStackTrace();
          return 6;
        }
      }
    }

    // For canvas entries only the path-canvas kind carries a file, read through getPath. A failed
    // copy returns 7.
    for (int i = 0; i < ComponentLocator.getSettings().getEntryTotal(); ++i) {
      File source = null;
      String entryType = ComponentLocator.getSettings().getEntryType(i);
      if (entryType.equals(decode(""))) {
        // this kind has no linked file
      } else if (entryType.equals(decode(""))) {
        FilePathCanvas filePathCanvas = (FilePathCanvas)ComponentLocator.getSettings().getEntryObject(i);
        source = new File(filePathCanvas.getPath());
      }
      if (source == null || !source.isFile()) continue;
      File target = new File(suffixDir, source.getName());
      if (!ComponentLocator.getSession().isOverwriteAll()) {
        int opt = 0;
        String name = target.getName();
        for (int j = 0; j < names.length; ++j) {
          if (!ComponentFactory.namesMatch(name, names[j])) continue;
          opt = promptFileAction(target.getAbsolutePath());
          break;
        }
        switch (opt) {
          case 0: {
            break;
          }
          case 1: {
            ComponentLocator.getSession().setOverwriteAll(true);
            break;
          }
          case 3: {
            return 10;
          }
          default: {
            continue;
          }
        }
      }
      try {
        ComponentFactory.copyFile(source, target);
      }
      catch (Exception e14) {
        e14.printStackTrace();
        return 7;
      }
    }

    // The page title is treated as a file path only when the page mode is 1 or 2. When
    // overwrite-all is already set, the else branch copies without any prompt. Either copy failing
    // returns 8.
    if (ComponentLocator.getSettings().getPageSettings().getMode() == 1 || ComponentLocator.getSettings().getPageSettings().getMode() == 2) {
      copyPage : {
        File source = new File(ComponentLocator.getSettings().getPageSettings().getTitle());
        if (source != null && source.isFile()) {
          File target = new File(suffixDir, source.getName());
          if (!ComponentLocator.getSession().isOverwriteAll()) {
            int opt = 0;
            String name = target.getName();
            for (int i = 0; i < names.length; ++i) {
              if (!ComponentFactory.namesMatch(name, names[i])) continue;
              opt = promptFileAction(target.getAbsolutePath());
              break;
            }
            switch (opt) {
              case 0: {
                break;
              }
              case 1: {
                ComponentLocator.getSession().setOverwriteAll(true);
                break;
              }
              case 3: {
                return 10;
              }
              default: {
                break copyPage;
              }
            }
            try {
              ComponentFactory.copyFile(source, target);
            }
            catch (Exception e15) {
              e15.printStackTrace();
              return 8;
            }
          }
          else {
            try {
              ComponentFactory.copyFile(source, target);
            }
            catch (Exception e15) {
              e15.printStackTrace();
              System.out.println(e15.getLocalizedMessage());
              return 8;
            }
          }
        }
      }
    }

    // The last file's source path starts at the filesystem root. If that file does not exist, the
    // method returns 9 before any prompt.
    File source = new File(File.separator + decode("") + File.separator + decode(""));
    if (!source.isFile()) {
      return 9;
    }
    // This file goes into the install folder itself, not into either subfolder.
    file = new File(ComponentLocator.getSettings().getInstallSettings().getDirectory(), decode(""));
    // With overwrite-all set, the file is copied straight away and the run ends with 0.
    if (ComponentLocator.getSession().isOverwriteAll()) {
      try {
        ComponentFactory.copyFile(source, file);
      }
      catch (Exception e16) {
        e16.printStackTrace();
        return 9;
      }
      return 0;
    }
    // Otherwise the install folder is listed fresh and the usual prompt applies, except that a
    // "skip" answer ends the method with 0 instead of moving to another file.
    names = new File(ComponentLocator.getSettings().getInstallSettings().getDirectory()).list();
    int opt = 0;
    String name = file.getName();
    for (int i = 0; i < names.length; ++i) {
      if (!ComponentFactory.namesMatch(name, names[i])) continue;
      opt = promptFileAction(file.getAbsolutePath());
      break;
    }
    switch (opt) {
      case 0: {
        break;
      }
      case 1: {
        ComponentLocator.getSession().setOverwriteAll(true);
        break;
      }
      case 3: {
        return 10;
      }
      default: {
        return 0;
      }
    }
    try {
      ComponentFactory.copyFile(source, file);
    }
    catch (Exception e17) {
      e17.printStackTrace();
      return 9;
    }
    return 0;
  }

  /**
   * Hides AppControl, then checks each child's full-path file against the two expected strings and
   * stops at the first mismatch. With no children the result stays true. The returned value
   * depends only on this loop. The registration branch afterwards only changes AppControl state.
   */
  private boolean verifyFileHashes(SettingsStore settingsStore) {
    boolean bl = true;
    AppControl.setVisible(false);

    for (int i = 0; i < settingsStore.getTotalEntries(); ++i) {
      byte[] b = ByteUtils.readFileCaptured(settingsStore.getChildSettings(i).getFullPath().getAbsolutePath());
      String string2 = "";

      for (int j = 0; j < b.length; ++j) {
        // toHexString widens each byte to an int with its sign, then appends the digits with no
        // padding or separator. Example: byte 10 gives "a", byte 1 gives "1", byte -1 gives
        // "ffffffff".
        String string5 = Integer.toHexString(b[j]);

        string2 = string2 + string5;
      }

      // -- compare checksum --
      if (!string2.equals(expectedHashA) && !string2.equals(expectedHashB)) {
        bl = false;
        break;
      }
    }

    AppControl.getLevel();

    if (AppControl.isActive()) {
      // When the checksum of the stored registration bytes equals AppControl.message, the active
      // state is taken from AppFolders.isEnabled. Otherwise active is cleared and running is set.
      // In both cases AppControl is left hidden.
      if (AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())).equals(AppControl.message)) {
        AppControl.setActive(AppFolders.isEnabled());
        return bl;
      }
      AppControl.setActive(false);
      AppControl.setRunning(true);
      return bl;
    }
    // AppControl is made visible again only when it was not active.
    AppControl.setVisible(true);
    return bl;
  }

  /**
   * Offers two choices. Choosing the first clicks the owner's help-register menu item, and
   * anything else, including closing the dialog (-1), does nothing.
   */
  private void showRetryDialog() {
    String[] string = { Messages.getString(decode("")),
                        Messages.getString(decode("")) };
    int i = JOptionPane.showOptionDialog(this,
                                         Messages.getString(decode("")),
                                         Messages.getString(decode("")),
                                         JOptionPane.DEFAULT_OPTION,
                                         JOptionPane.INFORMATION_MESSAGE,
                                         null, string, string[0]);
    switch (i) {
      case 0: {
        owner.helpRegisterItem.doClick();
        break;
      }
      default: {
        break;
      }
    }
  }

  private void runInstall() {
    // The name and path fields must not be empty. Their text is not trimmed here, so a value of
    // only spaces passes this check.
    int n = this.nameField.getText().equals("") ? 1 : 0;
    if (n != 0) {
      JOptionPane.showMessageDialog(this,
                                    Messages.getString(decode("")),
                                    Messages.getString(decode("")),
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    n = this.pathField.getText().equals("") ? 1 : 0;
    if (n != 0) {
      JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                                    Messages.getString(decode("")),
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    // Pending edits are flushed only while AppControl is visible, and exportAll always runs after
    // that.
    n = AppControl.isVisible() ? 1 : 0;

    if (n != 0) {
      this.owner.flushPending();
    }
    n = this.owner.exportAll();

    // Export codes 1 to 9 each show their own message and stop the install. Any other code,
    // including 0, goes on to the hash check.
    switch (n) {
      case 1: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 2: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 3: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 4: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 5: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 6: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 7: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 8: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      case 9: {
        JOptionPane.showMessageDialog(this,
                                      Messages.getString(decode("")),
                                      Messages.getString(decode("")),
                                      JOptionPane.ERROR_MESSAGE);
        return;
      }
      default: {
        n = this.verifyFileHashes(ComponentLocator.getSettings()) ? 1 : 0;
      }
    }

    // The retry dialog ends the install only when the hash check failed and AppControl is neither
    // active nor running. In every other case the folders are created next.
    if (n == 0) {

      n = AppControl.isActive() ? 1 : 0;

      if (n == 0) {
        n = AppControl.isRunning() ? 1 : 0;
        if (n == 0) {
          this.showRetryDialog();
          return;
        }
        n = this.ensureDirectories() ? 1 : 0;
      }
      else {
        n = this.ensureDirectories() ? 1 : 0;
      }
    }
    else {
      n = this.ensureDirectories() ? 1 : 0;
    }

    if (n == 0) {
      JOptionPane.showMessageDialog(this,
                                    Messages.getString(decode("")),
                                    Messages.getString(decode("")),
                                    JOptionPane.ERROR_MESSAGE);
      return;
    }
    // The hash check is run again, and copying happens only if it passes or if every listed static
    // ready flag is set while AppControl is visible.
    n = this.verifyFileHashes(ComponentLocator.getSettings()) ? 1 : 0;

    if (n != 0 || (AppControl.isVisible() && MainFrame.firstRun && ImageViewPanel.initialized && ImageBrowserPanel.ready && EditorPanel.enabled && SettingsPanel.ready && ready)) {
      n = this.copyInstallFiles();
      // Copy codes 1 to 9 each show their own error. Code 10 means the user chose cancel in a
      // prompt, so the method returns quietly. Code 0 falls through to writing the settings file.
      switch (n) {
        case 1: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 2: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 3: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 4: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 5: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 6: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 7: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 8: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 9: {
          JOptionPane.showMessageDialog(this,
                                        Messages.getString(decode("")),
                                        Messages.getString(decode("")),
                                        JOptionPane.ERROR_MESSAGE);
          return;
        }
        case 10: {
          return;
        }
      }
    }

    // Checks again under the same condition before writing. A failed write stops the install
    // before the launch step and before the session is finished.
    n = this.verifyFileHashes(ComponentLocator.getSettings()) ? 1 : 0;

    if (n != 0 || (AppControl.isVisible() && MainFrame.firstRun && ImageViewPanel.initialized && ImageBrowserPanel.ready && EditorPanel.enabled && SettingsPanel.ready && ready)) {
      if (!this.writeSettingsFile()) {
        return;
      }
    }

    // The launch only happens when the first option is selected. Platform 1 runs a decoded command
    // prefix followed by the launch argument, platform 2 shows an information dialog, platforms 3
    // to 6 open the settings file path directly, and any other platform does nothing.
    if (this.option1Radio.isSelected()) {

      switch (PlatformDetector.getPlatform()) {
        default: break;
        case 1: try {
          BrowserLauncher.launchCommand(decode("") + ComponentFactory.toLaunchArgument(ComponentLocator.getSettings().getInstallSettings().getFile().getAbsolutePath()));
        }
          catch (Exception e2) {
            e2.printStackTrace();
          }
          break;
        case 2: JOptionPane.showMessageDialog(this,
                                              decode(""),
                                              decode(""),
                                              JOptionPane.INFORMATION_MESSAGE);
          break;
        case 3:
        case 4:
        case 5:
        case 6: BrowserLauncher.launchCommand(ComponentLocator.getSettings().getInstallSettings().getFile().getAbsolutePath());
          break;
      }

    }

    // These two calls are reached even when copying or writing was skipped because both checks
    // failed.
    ComponentLocator.getSession().setLabel(Messages.getString(decode("")));
    ComponentLocator.getSession().finish();
  }

  void onInstallClicked(ActionEvent actionEvent) {
    runInstall();
  }

  /**
   * Hover feedback: red text with a hand cursor while the pointer is over the link, and the same
   * blue set in initComponents once it leaves.
   */
  void onLinkEntered(MouseEvent mouseEvent) {
    linkLabel.setForeground(Color.red);
    linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
  }

  void onLinkExited(MouseEvent mouseEvent) {
    linkLabel.setForeground(Color.blue);
    linkLabel.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }

  /**
   * Opens a decoded target through BrowserLauncher.
   */
  void onLinkClicked(MouseEvent mouseEvent) {
    BrowserLauncher.launchCommand(decode(""));
  }

  /**
   * Forwards label clicks to the matching radio, so the radio group keeps exactly one option
   * selected.
   */
  void onOption1Clicked(MouseEvent mouseEvent) {
    option1Radio.doClick();
  }

  void onOption2Clicked(MouseEvent mouseEvent) {
    option2Radio.doClick();
  }

  /**
   * Serializes the current global settings together with the owner's view-panel file model.
   */
  private String buildSettingsText() {
    return DocumentExporter.serializeDocument(ComponentLocator.getSettings(), owner.viewPanel1.fileModel);
  }

  /**
   * Writes the serialized text to the install settings file, replacing any existing content. The
   * bytes use the platform default charset. try-with-resources closes the file stream. Any
   * exception is printed and reported as false, which stops runInstall before the launch.
   */
  private boolean writeSettingsFile() {
    String text = buildSettingsText();

    try (FileOutputStream fileOutputStream = new FileOutputStream(ComponentLocator.getSettings().getInstallSettings().getFile())) {
      new DataOutputStream(fileOutputStream).write(text.getBytes());
    }
    catch (Exception e) {
      e.printStackTrace();
      return false;
    }

    return true;
  }

  // Decodes an embedded string that was XOR-ed with a repeating five-value key.
  private static String decode(String s) {
    // Each character is XOR-ed with a key chosen by its index modulo 5, so index 0 uses 102 and
    // index 6 uses 60. Because XOR undoes itself, running the same routine on its output gives
    // back the input, and the length never changes.
    char[] cs = s.toCharArray();
    for (int i = 0; i < cs.length; i++) {
      int key;
      switch (i % 5) {
        case 0:
          key = 102;
          break;
        case 1:
          key = 60;
          break;
        case 2:
          key = 110;
          break;
        case 3:
          key = 84;
          break;
        default:
          key = 2;
          break;
      }
      cs[i] = (char) (cs[i] ^ key);
    }
    return new String(cs);
  }
}
