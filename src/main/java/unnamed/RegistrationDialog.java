/*
 * Collects four registration values in a fixed-size dialog, with a scrolling notice and submit,
 * link and cancel buttons. Submitting checks that two of the fields are not blank, stores all four
 * trimmed values through AppFolders, then reads AppFolders.isEnabled() to decide the outcome. On
 * success it marks AppControl active, refreshes the session and opens the agreement dialog.
 * Otherwise it marks AppControl inactive and reports the failure. The link button hands a command
 * string from Messages to BrowserLauncher, and constant strings are passed through decode.
 */
package unnamed;

import app.gui.widgets.AlignedFlowLayout;
import app.gui.widgets.BrowserLauncher;
import app.gui.widgets.Messages;
import app.ui2.BorderStyles;
import app.ui2.ClipboardTextField;
import app.login.AppFolders;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class RegistrationDialog extends JDialog {
  JPanel mainPanel = new JPanel();
  JPanel buttonPanel = new JPanel();
  JPanel contentPanel = new JPanel();
  JTextArea noticeArea = new JTextArea();
  JButton cancelButton = new JButton();
  JButton submitButton = new JButton();
  JButton linkButton = new JButton();
  BorderLayout rootLayout = new BorderLayout();
  BorderLayout centerLayout = new BorderLayout();
  private JScrollPane scrollPane = new JScrollPane();
  private ClipboardTextField codeField = new ClipboardTextField();
  private ClipboardTextField nameField = new ClipboardTextField();
  private JLabel messageLabel = new JLabel();
  private JLabel nameLabel = new JLabel();
  private JLabel keyLabel = new JLabel();
  private AlignedFlowLayout flowLayout = new AlignedFlowLayout(2);
  private JLabel codeLabel = new JLabel();
  private ClipboardTextField unitField = new ClipboardTextField();
  private ClipboardTextField keyField = new ClipboardTextField();
  private JPanel formPanel = new JPanel();
  private BorderLayout formLayout = new BorderLayout();
  private Component topStrut, leftStrut, rightStrut, bottomStrut;
  private MainFrame mainFrame = null;
  public RegistrationDialog(MainFrame owner, String title, boolean modal) {
    super(owner, title, modal);
    mainFrame = owner;
    // Unlike the other dialogs, this one calls initTexts inside the try, so a layout failure also
    // leaves every label and caption unset.
    try {
      initComponents();
      initTexts();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    
  }
  public RegistrationDialog() {
    // This form is non-modal with no owner, so after a successful submit the agreement dialog also
    // gets a null owner, and its OK does nothing.
    this(null, "", false);
  }
  public RegistrationDialog(MainFrame owner, String title) {
    this(owner, title, true);
  }
  void initComponents() throws Exception {
    java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    topStrut = Box.createVerticalStrut(5);
    leftStrut = Box.createHorizontalStrut(5);
    rightStrut = Box.createHorizontalStrut(5);
    bottomStrut = Box.createVerticalStrut(5);
    setSize(new Dimension(420, 400));
    // Centers the dialog on the screen: on a 1366x768 screen the 420x400 dialog lands at (473,
    // 184).
    setLocation((screenSize.width-getSize().width)/2, (screenSize.height-getSize().height)/2);
    setResizable(false);
    getContentPane().setLayout(rootLayout);
    mainPanel.setLayout(formLayout);
    contentPanel.setLayout(centerLayout);
    noticeArea.setLineWrap(true);
    noticeArea.setWrapStyleWord(true);
    noticeArea.setOpaque(false);
    // The notice area is disabled and borderless so it reads as static text. The black
    // disabled-text color keeps it legible.
    noticeArea.setEnabled(false);
    noticeArea.setBorder(BorderFactory.createEmptyBorder());
    noticeArea.setDisabledTextColor(Color.black);
    noticeArea.setBackground(SystemColor.control);
    noticeArea.setEditable(false);
    // With zero left and right margins, the cancel button's preferred width stays close to the
    // width of its caption.
    cancelButton.setMargin(new Insets(2, 0, 2, 0));
    cancelButton.setMnemonic('C');
    cancelButton.addActionListener(new DialogCancelListener(this));
    submitButton.setMnemonic('B');
    submitButton.addActionListener(new FormSubmitListener(this));
    linkButton.setMnemonic('R');
    linkButton.addActionListener(new FormLinkListener(this));
    scrollPane.setBorder(BorderStyles.createEtchedBorder());
    centerLayout.setHgap(5);
    centerLayout.setVgap(5);
    formPanel.setLayout(flowLayout);
    flowLayout.setHgap(10);
    buttonPanel.add(submitButton, null);
    buttonPanel.add(linkButton, null);
    buttonPanel.add(cancelButton, null);
    contentPanel.add(scrollPane, decode(""));
    scrollPane.getViewport().add(noticeArea, null);
    contentPanel.add(topStrut, decode(""));
    contentPanel.add(leftStrut, decode(""));
    contentPanel.add(rightStrut, decode(""));
    contentPanel.add(bottomStrut, decode(""));
    getContentPane().add(buttonPanel, decode(""));
    // Labels and fields are added one after another, each label followed by a field: messageLabel
    // then keyField, nameLabel then unitField, codeLabel then codeField, keyLabel then nameField.
    formPanel.add(messageLabel, null);
    formPanel.add(keyField, null);
    formPanel.add(nameLabel, null);
    formPanel.add(unitField, null);
    formPanel.add(codeLabel, null);
    formPanel.add(codeField, null);
    formPanel.add(keyLabel, null);
    formPanel.add(nameField, null);
    mainPanel.add(formPanel, decode(""));
    mainPanel.add(contentPanel, decode(""));
    getContentPane().add(mainPanel, decode(""));
  }
  private void initTexts() {
    noticeArea.setText(Messages.getString(decode("")));
    messageLabel.setText(Messages.getString(decode("")));
    nameLabel.setText(Messages.getString(decode("")));
    codeLabel.setText(Messages.getString(decode("")));
    keyLabel.setText(Messages.getString(decode("")));
    submitButton.setText(Messages.getString(decode("")));
    linkButton.setText(Messages.getString(decode("")));
    cancelButton.setText(Messages.getString(decode("")));
    // Gives all three buttons the preferred size of the widest one. For example, widths of 80, 110
    // and 70 give every button the 110-wide size, and the height is taken from that same button.
    Dimension size = submitButton.getPreferredSize();
    if(linkButton.getPreferredSize().width > size.width) {
      size = linkButton.getPreferredSize();
    }
    if(cancelButton.getPreferredSize().width > size.width) {
      size = cancelButton.getPreferredSize();
    }
    submitButton.setPreferredSize(size);
    linkButton.setPreferredSize(size);
    cancelButton.setPreferredSize(size);
  }
  void closeDialog(ActionEvent e) {
    setVisible(false);
    dispose();
  }
  void submitForm(ActionEvent e) {
    // Only codeField and nameField are required. Blank or whitespace-only input shows a notice and
    // returns with the dialog still open, while keyField and unitField may be empty.
    if(codeField.getText().trim().equals("")) {
      JOptionPane.showMessageDialog(this, Messages.getString(decode("")), Messages.getString(decode("")), JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    if(nameField.getText().trim().equals("")) {
      JOptionPane.showMessageDialog(this, Messages.getString(decode("")), Messages.getString(decode("")), JOptionPane.INFORMATION_MESSAGE);
      return;
    }
    // The four trimmed values are passed to store in the order key, unit, code, name.
    AppFolders.store( keyField.getText().trim(), unitField.getText().trim(), codeField.getText().trim(), nameField.getText().trim() );
    new JOptionPane();
    // Success is judged by calling isEnabled after the store, not by any result from store itself.
    if(AppFolders.isEnabled()) {
      AppControl.setActive(true);
      // This dialog is closed before the agreement dialog opens. The agreement dialog is modal, so
      // its setVisible(true) blocks until the user dismisses it.
      setVisible(false);
      dispose();
      ComponentLocator.getSession().refresh();
      new AgreementDialog(mainFrame, Messages.getString(decode(""))).setVisible(true);
      return;
    }
    // On failure the message is shown while this dialog is still visible, and the dialog closes
    // only after the user dismisses the message.
    AppControl.setActive(false);
    JOptionPane.showMessageDialog(this, Messages.getString(decode("")), Messages.getString(decode("")), JOptionPane.INFORMATION_MESSAGE);
    setVisible(false);
    dispose();
  }
  void openLink(ActionEvent e) {
    // The command is read from Messages by key instead of being written into the code.
    BrowserLauncher.launchCommand(Messages.getString(decode("")));
  }
  // Decodes an obfuscated string literal: each char is XORed with a key cycling through five values.
  private static String decode(String s) {
    // Each class's decode uses its own five keys, so a literal round-trips only through the decode
    // of the class it was encoded for. Here index 9 uses 9 % 5 = 4, which selects key 123.
    char[] chars = s.toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length) {
      int key;
      switch (index % 5) {
      case 0:
        key = 99;
        break;
      case 1:
        key = 2;
        break;
      case 2:
        key = 19;
        break;
      case 3:
        key = 66;
        break;
      default:
        key = 123;
        break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars);
  }
}
