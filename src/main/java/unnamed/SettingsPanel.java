package unnamed;

import app.export.RangeChecker;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;

import app.ui2.BorderStyles;
import app.ui2.ImagePanel2;
import app.ui2.SizedButton;

import ui.button.FlatButtonUI;

import app.login.AppFolders;
import app.login.ByteUtils;

import ui.DisplayConfig;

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
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;

public class SettingsPanel extends JPanel {
  public static final String captionA = decryptString("");
  public static final String captionB = decryptString("");
  public static final String captionC = decryptString("");
  public static final String captionD = decryptString("");
  public static final String captionE = decryptString("");
  public static final String captionF = decryptString("");
  public static boolean ready = true;
  private String lastValue;
  File lastDirectory = new File("").getAbsoluteFile();
  File projectDirectory = new File("").getAbsoluteFile();
  Dimension preferredSize;
  GridBagLayout gridLayout = new GridBagLayout();
  Border bevelBorder =
      BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white,
          new Color(148, 145, 140), new Color(103, 101, 98));
  JLabel angleLabel = new JLabel(decryptString(""));
  JLabel typeLabel = new JLabel(decryptString(""));
  JLabel modeLabel = new JLabel(decryptString(""));
  JTextField angleField = new JTextField();
  JTextField pathField = new JTextField();
  JSlider upperSlider = new JSlider();
  JSlider lowerSlider = new JSlider();
  JSlider centerSlider = new JSlider();
  JSlider upperAngleSlider = new JSlider();
  JSlider lowerAngleSlider = new JSlider();
  JSlider centerAngleSlider = new JSlider();
  JSlider maxDistanceSlider = new JSlider();
  JSlider minDistanceSlider = new JSlider();
  JSlider fovSlider = new JSlider();
  JTabbedPane tabs = new JTabbedPane();
  ImagePanel2 sliderTab = new ImagePanel2();
  ImagePanel2 inputTab = new ImagePanel2();
  JPanel slidersRow = new JPanel();
  JPanel spareRow = new JPanel();
  JPanel upperGroup = new JPanel();
  JPanel middleGroup = new JPanel();
  JPanel lowerGroup = new JPanel();
  ImagePanel2 topImageView = new ImagePanel2();
  ImagePanel2 middleImageView = new ImagePanel2();
  ImagePanel2 bottomImageView = new ImagePanel2();
  JComboBox typeCombo = new JComboBox();
  JComboBox modeCombo = new JComboBox();
  SizedButton browseButton = new SizedButton(25, 25);
  JCheckBox optionCheckBox = new JCheckBox();
  JCheckBox enableCheckBox = new JCheckBox();

  public SettingsPanel() {
    try {
      initComponents();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  void initComponents() throws Exception {
    setLayout(new BorderLayout());
    browseButton.setMargin(new Insets(0, 5, 0, 5));
    browseButton.setDefaultCapable(false);
    browseButton.addActionListener(new OptionsBrowseRelay(this));
    typeCombo.setBorder(BorderStyles.createEtchedBorder());
    typeCombo.setPreferredSize(new Dimension(50, 22));
    typeCombo.addItemListener(new OptionsTypeItemRelay(this));
    modeCombo.setBorder(BorderStyles.createEtchedBorder());
    modeCombo.setPreferredSize(new Dimension(50, 22));
    modeCombo.addItemListener(new OptionsModeItemRelay(this));
    angleField.setBorder(BorderStyles.createEtchedBorder());
    angleField.getDocument().addDocumentListener(new SettingsFieldListener());
    pathField.setBorder(BorderStyles.createEtchedBorder());
    pathField.setPreferredSize(new Dimension(200, 22));
    pathField.addKeyListener(new PathFieldKeyAdapter(this));
    pathField.getDocument().addDocumentListener(new SettingsFieldListener());
    angleField.addFocusListener(new AngleFieldFocusRelay(this));
    upperSlider.setMajorTickSpacing(30);
    upperSlider.setMaximum(90);
    upperSlider.setMinorTickSpacing(5);
    upperSlider.setPaintLabels(true);
    upperSlider.setPaintTicks(true);
    upperSlider.setOpaque(false);
    upperSlider.setValue(90);
    upperSlider.addChangeListener(new OptionsUpperChangeRelay(this));
    upperAngleSlider.setMajorTickSpacing(40);
    upperAngleSlider.setMaximum(180);
    upperAngleSlider.setMinorTickSpacing(10);
    upperAngleSlider.setPaintLabels(true);
    upperAngleSlider.setPaintTicks(true);
    upperAngleSlider.setOpaque(false);
    upperAngleSlider.setValue(180);
    upperAngleSlider.addChangeListener(new OptionsUpperAngleChangeRelay(this));
    maxDistanceSlider.setMajorTickSpacing(30);
    maxDistanceSlider.setMaximum(165);
    maxDistanceSlider.setMinimum(70);
    maxDistanceSlider.setMinorTickSpacing(10);
    maxDistanceSlider.setPaintLabels(true);
    maxDistanceSlider.setPaintTicks(true);
    maxDistanceSlider.setOpaque(false);
    maxDistanceSlider.setValue(165);
    maxDistanceSlider.addChangeListener(new OptionsMaxDistanceChangeRelay(this));
    lowerAngleSlider.setMajorTickSpacing(40);
    lowerAngleSlider.setMaximum(0);
    lowerAngleSlider.setMinimum(-180);
    lowerAngleSlider.setMinorTickSpacing(10);
    lowerAngleSlider.setPaintLabels(true);
    lowerAngleSlider.setPaintTicks(true);
    lowerAngleSlider.setOpaque(false);
    lowerAngleSlider.setValue(-180);
    lowerAngleSlider.addChangeListener(new OptionsLowerAngleChangeRelay(this));
    minDistanceSlider.setMajorTickSpacing(30);
    minDistanceSlider.setMaximum(70);
    minDistanceSlider.setMinimum(12);
    minDistanceSlider.setMinorTickSpacing(10);
    minDistanceSlider.setPaintLabels(true);
    minDistanceSlider.setPaintTicks(true);
    minDistanceSlider.setOpaque(false);
    minDistanceSlider.setValue(12);
    minDistanceSlider.addChangeListener(new OptionsMinDistanceChangeRelay(this));
    centerAngleSlider.setMajorTickSpacing(60);
    centerAngleSlider.setMaximum(180);
    centerAngleSlider.setMinimum(-180);
    centerAngleSlider.setMinorTickSpacing(10);
    centerAngleSlider.setPaintLabels(true);
    centerAngleSlider.setPaintTicks(true);
    centerAngleSlider.setOpaque(false);
    centerAngleSlider.setValue(0);
    centerAngleSlider.addChangeListener(new OptionsCenterAngleChangeRelay(this));
    fovSlider.setMajorTickSpacing(30);
    fovSlider.setMaximum(165);
    fovSlider.setMinimum(12);
    fovSlider.setMinorTickSpacing(10);
    fovSlider.setPaintLabels(true);
    fovSlider.setPaintTicks(true);
    fovSlider.setOpaque(false);
    fovSlider.setValue(70);
    fovSlider.addChangeListener(new OptionsFovChangeRelay(this));
    lowerSlider.setMajorTickSpacing(30);
    lowerSlider.setMaximum(0);
    lowerSlider.setMinimum(-90);
    lowerSlider.setMinorTickSpacing(5);
    lowerSlider.setPaintLabels(true);
    lowerSlider.setPaintTicks(true);
    lowerSlider.setOpaque(false);
    lowerSlider.setValue(-90);
    lowerSlider.addChangeListener(new OptionsLowerChangeRelay(this));
    centerSlider.setMajorTickSpacing(30);
    centerSlider.setMaximum(90);
    centerSlider.setMinimum(-90);
    centerSlider.setMinorTickSpacing(10);
    centerSlider.setPaintLabels(true);
    centerSlider.setPaintTicks(true);
    centerSlider.setOpaque(false);
    centerSlider.setValue(0);
    centerSlider.addChangeListener(new OptionsCenterChangeRelay(this));
    topImageView.setBorder(BorderFactory.createEtchedBorder());
    topImageView
        .setImage(decryptString("") + File.separator + decryptString(""));
    topImageView.setPreferredSize(new Dimension(200, 133));
    upperGroup.setBorder(BorderFactory.createLineBorder(Color.cyan));
    upperGroup.setLayout(new BoxLayout(upperGroup, BoxLayout.Y_AXIS));
    slidersRow.setOpaque(false);
    tabs.setOpaque(true);
    angleLabel.setText(decryptString(""));
    typeLabel.setText(decryptString(""));
    modeLabel.setText(decryptString(""));
    enableCheckBox.setText(decryptString(""));
    enableCheckBox.addItemListener(new OptionsCheckItemRelay(this));
    upperGroup.add(topImageView);
    upperGroup.add(centerSlider);
    upperGroup.add(upperSlider);
    upperGroup.add(lowerSlider);
    middleImageView.setBorder(BorderFactory.createEtchedBorder());
    middleImageView
        .setImage(decryptString("") + File.separator + decryptString(""));
    middleImageView.setPreferredSize(new Dimension(200, 133));
    middleGroup.setBorder(BorderFactory.createLineBorder(Color.cyan));
    middleGroup.setLayout(new BoxLayout(middleGroup, BoxLayout.Y_AXIS));
    middleGroup.add(middleImageView);
    middleGroup.add(centerAngleSlider);
    middleGroup.add(upperAngleSlider);
    middleGroup.add(lowerAngleSlider);
    bottomImageView.setBorder(BorderFactory.createEtchedBorder());
    bottomImageView
        .setImage(decryptString("") + File.separator + decryptString(""));
    bottomImageView.setPreferredSize(new Dimension(200, 133));
    lowerGroup.setBorder(BorderFactory.createLineBorder(Color.cyan));
    lowerGroup.setLayout(new BoxLayout(lowerGroup, BoxLayout.Y_AXIS));
    lowerGroup.add(bottomImageView);
    lowerGroup.add(fovSlider);
    lowerGroup.add(maxDistanceSlider);
    lowerGroup.add(minDistanceSlider);
    slidersRow.setLayout(new BoxLayout(slidersRow, BoxLayout.X_AXIS));
    slidersRow.add(Box.createGlue());
    slidersRow.add(Box.createGlue());
    slidersRow.add(upperGroup);
    slidersRow.add(middleGroup);
    slidersRow.add(Box.createGlue());
    slidersRow.add(lowerGroup);
    slidersRow.add(Box.createGlue());
    sliderTab.setLayout(new BoxLayout(sliderTab, BoxLayout.Y_AXIS));
    sliderTab.add(slidersRow);
    sliderTab.add(Box.createGlue());
    inputTab.setLayout(gridLayout);
    tabs.add(sliderTab, decryptString(""));
    tabs.add(inputTab, decryptString(""));
    this.add(tabs, decryptString(""));
    tabs.setSelectedIndex(1);
    inputTab.add(angleLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
        new Insets(15, 20, 0, 5), 0, 0));
    inputTab.add(angleField, new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            0, 0, 0), 0, 0));
    inputTab.add(typeLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            20, 0, 5), 0, 0));
    inputTab.add(typeCombo, new GridBagConstraints(1, 1, 3, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            0, 0, 0), 0, 0));
    inputTab.add(modeLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            20, 0, 0), 0, 0));
    inputTab.add(modeCombo, new GridBagConstraints(1, 2, 2, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            0, 0, 0), 0, 0));
    inputTab.add(pathField, new GridBagConstraints(3, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(15,
            15, 0, 0), 0, 0));
    inputTab.add(browseButton, new GridBagConstraints(4, 2, 1, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(15, 0, 0,
            0), 0, 0));
    inputTab.add(enableCheckBox, new GridBagConstraints(1, 3, 3, 1, 0.0, 0.0,
        GridBagConstraints.WEST, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    inputTab.add(Box.createHorizontalStrut(90), new GridBagConstraints(1, 0, 1,
        1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 2, 0, 0), 0, 0));
    inputTab.add(Box.createHorizontalStrut(90), new GridBagConstraints(2, 0, 1,
        1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
    inputTab.add(Box.createHorizontalStrut(90), new GridBagConstraints(4, 0, 1,
        1, 0.0, 0.0, GridBagConstraints.CENTER, GridBagConstraints.NONE,
        new Insets(0, 0, 0, 0), 0, 0));
  }

  public void applyButtonUi() {
    browseButton.setUI(new FlatButtonUI());
  }

  public void updateTexts() {
    try {
      tabs.setTitleAt(0, Messages.getString(decryptString("")));
      tabs.setTitleAt(1, Messages.getString(decryptString("")));
      upperSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      lowerSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      centerSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      upperAngleSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      lowerAngleSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      centerAngleSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      maxDistanceSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      minDistanceSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      fovSlider.setBorder(BorderFactory.createTitledBorder(
          BorderFactory.createLineBorder(Color.black, 1),
          Messages.getString(decryptString(""))));
      angleLabel.setText(Messages.getString(decryptString("")));
      typeLabel.setText(Messages.getString(decryptString("")));
      modeLabel.setText(Messages.getString(decryptString("")));
      browseButton.setText(Messages.getString(decryptString("")));
      enableCheckBox.setText(Messages.getString(decryptString("")));
      typeCombo.removeAllItems();
      typeCombo.addItem(Messages.getString(decryptString("")));
      typeCombo.addItem(Messages.getString(decryptString("")));
      typeCombo.addItem(Messages.getString(decryptString("")));
      typeCombo.addItem(Messages.getString(decryptString("")));
      modeCombo.removeAllItems();
      modeCombo.addItem(Messages.getString(decryptString("")));
      modeCombo.addItem(Messages.getString(decryptString("")));
    } catch (Exception ex) {
      JOptionPane.showMessageDialog(this, decryptString(""),
          decryptString(""), JOptionPane.ERROR_MESSAGE);
    }
  }

  public void loadSettings(SettingsStore settings, ActiveSession session) {
    boolean saved = false;
    boolean pending;
    AppControl.setVisible(false);
    pending = true;
    if (session != null) {
      saved = session.isSaved();
      pending = session.isFlagSet(43);
    }
    DisplayConfig data = settings.getPageSettings();
    upperSlider.setValue(data.getMaxAngle());
    lowerSlider.setValue(data.getMinAngle());
    centerSlider.setValue(data.getOriginAngle());
    upperAngleSlider.setValue(data.getMaxTilt());
    lowerAngleSlider.setValue(data.getMinTilt());
    centerAngleSlider.setValue(data.getTiltOffset());
    maxDistanceSlider.setValue(data.getViewAngle());
    minDistanceSlider.setValue(data.getGap());
    fovSlider.setValue(data.getMargin());
    angleField.setText(String.valueOf(data.getScale()));
    typeCombo.setSelectedIndex(data.getCount());
    modeCombo.setSelectedIndex(data.getMode());
    switch (data.getMode()) {
      case 0:
        pathField.setEnabled(false);
        browseButton.setEnabled(false);
        enableCheckBox.setEnabled(false);
        break;

      case 3:
        browseButton.setEnabled(false);
        enableCheckBox.setEnabled(false);
        break;

      default:
        pathField.setEnabled(true);
        browseButton.setEnabled(true);
        enableCheckBox.setEnabled(true);
    }
    pathField.setText(data.getTitle());
    enableCheckBox.setSelected(data.isVisible());
    if (session != null) {
      session.setFlag(43, pending);
      session.setDirty(saved);
    }
    switch (AppControl.getLevel()) {
      default:
        if (AppControl.isActive()) {
          boolean flag2 =
              AppFolders.checksum(ByteUtils.readFileBytes(AppFolders.getDataFile())).equals(
                  AppControl.message);
          if (flag2) {
            AppControl.setActive(AppFolders.isEnabled());
          } else {
            AppControl.setActive(false);
            flag2 = true;
            AppControl.setRunning(flag2);
          }
        } else {
          AppControl.setVisible(true);
        }
    }
  }

  public void saveSettings(SettingsStore settings, ActiveSession session) {
    DisplayConfig data = new DisplayConfig();
    try {
      data.setMaxAngle(upperSlider.getValue());
      data.setMinAngle(lowerSlider.getValue());
      data.setOriginAngle(centerSlider.getValue());
      data.setMaxTilt(upperAngleSlider.getValue());
      data.setMinTilt(lowerAngleSlider.getValue());
      data.setTiltOffset(centerAngleSlider.getValue());
      data.setViewAngle(maxDistanceSlider.getValue());
      data.setGap(minDistanceSlider.getValue());
      data.setMargin(fovSlider.getValue());
      data.setCount(typeCombo.getSelectedIndex());
      data.setMode(modeCombo.getSelectedIndex());
      data.setTitle(pathField.getText());
      data.setVisible(enableCheckBox.isSelected());
      data.setScale(Float.parseFloat(angleField.getText()));
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    settings.setPageSettings(data);
    session.setFlag(43, false);
  }

  private void notifyChanged() {
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  private void updateModeFields() {
    switch (modeCombo.getSelectedIndex()) {
      case 0:
        pathField.setEnabled(false);
        browseButton.setEnabled(false);
        enableCheckBox.setEnabled(false);
        break;

      case 3:
        pathField.setEnabled(true);
        pathField.setEditable(true);
        browseButton.setEnabled(false);
        enableCheckBox.setEnabled(false);
        break;

      default:
        pathField.setEnabled(true);
        pathField.setEditable(false);
        browseButton.setEnabled(true);
        enableCheckBox.setEnabled(true);
        break;
    }
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  private void chooseFile() {
    int selection = -1;
    ExtensionFileView fileView = new ExtensionFileView();
    JFileChooser chooser = new JFileChooser();
    chooser.setAcceptAllFileFilterUsed(false);
    chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
    switch (modeCombo.getSelectedIndex()) {
      case 1:
        chooser.setCurrentDirectory(projectDirectory);
        chooser.setFileFilter(new ImageFileFilter());
        switch (PlatformDetector.getVariant()) {
          case 11:
          case 12:
          case 13:
          case 10:
            fileView.registerIcon(
                decryptString(""), new ImageIcon(
                    decryptString("")
                        + File.separator + decryptString("")));
            fileView.registerIcon(
                decryptString(""), new ImageIcon(
                    decryptString("")
                        + File.separator + decryptString("")));
            fileView.registerIcon(
                decryptString(""), new ImageIcon(
                    decryptString("")
                        + File.separator + decryptString("")));
            fileView.registerIcon(
                decryptString(""), new ImageIcon(
                    decryptString("")
                        + File.separator + decryptString("")));
            fileView.registerIcon(
                decryptString(""), new ImageIcon(
                    decryptString("")
                        + File.separator + decryptString("")));
            chooser.setFileView(fileView);
            break;
        }
        chooser.setDialogTitle(Messages.getString(decryptString("")));
        break;

      case 2:
        chooser.setCurrentDirectory(lastDirectory);
        chooser.setFileFilter(new ExtensionFileFilter());
        fileView.registerIcon(
            decryptString(""), new ImageIcon(
                decryptString("")
                    + File.separator + decryptString("")));
        fileView.registerIcon(
            decryptString(""), new ImageIcon(
                decryptString("")
                    + File.separator + decryptString("")));
        chooser.setFileView(fileView);
        chooser.setDialogTitle(decryptString(""));
        break;
    }
    selection = chooser.showOpenDialog(this);
    if (selection == JFileChooser.APPROVE_OPTION) {
      pathField.setText(chooser.getSelectedFile().getAbsolutePath());
      pathField.requestFocus();
      switch (modeCombo.getSelectedIndex()) {
        case 1:
          projectDirectory = chooser.getSelectedFile().getParentFile();
          break;

        case 2:
          lastDirectory = chooser.getSelectedFile().getParentFile();
          break;
      }
    }
  }

  void onModeChanged(ItemEvent evt) {
    updateModeFields();
  }

  void onBrowseClicked(ActionEvent evt) {
    chooseFile();
  }

  void onTypeChanged(ItemEvent evt) {
    notifyChanged();
  }

  void rememberValue(FocusEvent evt) {
    lastValue = angleField.getText();
  }

  void validateAngle(FocusEvent evt) {
    switch (RangeChecker.checkFloatRange(angleField.getText(), -360F, 360F)) {
      case 2:
        angleField.setText(lastValue);
        JOptionPane.showMessageDialog(this,
            Messages.getString(decryptString("")),
            Messages.getString(decryptString("")), JOptionPane.INFORMATION_MESSAGE);
        break;

      case 1:
        angleField.setText(lastValue);
        JOptionPane.showMessageDialog(this,
            Messages.getString(decryptString("")),
            Messages.getString(decryptString("")), JOptionPane.INFORMATION_MESSAGE);
        break;
    }
  }

  void onUpperChanged(ChangeEvent evt) {
    centerSlider.setMaximum(upperSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onLowerChanged(ChangeEvent evt) {
    centerSlider.setMinimum(lowerSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onCenterChanged(ChangeEvent evt) {
    if (centerSlider.getValue() >= 0) {
      upperSlider.setMinimum(centerSlider.getValue());
      lowerSlider.setMaximum(0);
    } else {
      upperSlider.setMinimum(0);
      lowerSlider.setMaximum(centerSlider.getValue());
    }
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onUpperAngleChanged(ChangeEvent evt) {
    centerAngleSlider.setMaximum(upperAngleSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onLowerAngleChanged(ChangeEvent evt) {
    centerAngleSlider.setMinimum(lowerAngleSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onCenterAngleChanged(ChangeEvent evt) {
    if (centerAngleSlider.getValue() >= 0) {
      upperAngleSlider.setMinimum(centerAngleSlider.getValue());
      lowerAngleSlider.setMaximum(0);
    } else {
      upperAngleSlider.setMinimum(0);
      lowerAngleSlider.setMaximum(centerAngleSlider.getValue());
    }
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onMaxDistanceChanged(ChangeEvent evt) {
    fovSlider.setMaximum(maxDistanceSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onMinDistanceChanged(ChangeEvent evt) {
    fovSlider.setMinimum(minDistanceSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onFovChanged(ChangeEvent evt) {
    maxDistanceSlider.setMinimum(fovSlider.getValue());
    minDistanceSlider.setMaximum(fovSlider.getValue());
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  void onKeyPressed(KeyEvent evt) {
    switch (modeCombo.getSelectedIndex()) {
      case 1:
        switch (evt.getKeyCode()) {
          case KeyEvent.VK_DELETE:
            pathField.setText("");
            break;
        }
        break;
    }
  }

  void onEnabledChanged(ItemEvent evt) {
    if (ComponentLocator.getSession() == null) {
      return;
    } else {
      ComponentLocator.getSession().setFlag(43, true);
      return;
    }
  }

  // Reverses the XOR obfuscation applied to the string constants.
  private static String decryptString(String encoded) {
    char[] chars = encoded.toCharArray();
    int length=chars.length;
    int i=0 ;
    boolean shortLength = true ;
    if (length == 1) {
    	shortLength = false;
    }
    while (shortLength ? !(i >= length) : true) {
      char c = chars[i];
      char key;
      switch (i % 5) {
        case 0: // '\u0000'
          key = 'Y';
          break;

        case 1: // '\001'
          key = '%';
          break;

        case 2: // '\002'
          key = 'X';
          break;

        case 3: // '\003'
          key = 'M';
          break;

        default:
          key = '6';
          break;
      }
      chars[i] = (char) (c ^ key);
      i++;
      if (length != 0) {
      	shortLength = true;
      }
    }
    return new String(chars);
  }
}
