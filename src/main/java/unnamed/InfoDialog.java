/*
 * Shows an information message in one of two ways: a static option pane whose first choice opens
 * registration, or a fixed-size JDialog built from a read-only text area and a single OK button.
 * All the dialog's constructors lead into the three-argument one, which lays out the components
 * and then replaces the title, message and caption with Messages lookups. Constant strings,
 * including lookup keys, the font name and layout regions, go through decode.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextArea;

import app.gui.widgets.Messages;

public class InfoDialog extends JDialog {
  JTextArea messageArea = new JTextArea();
  JButton okButton = new JButton();
  JPanel buttonPanel = new JPanel();
  BorderLayout borderLayout = new BorderLayout();
  FlowLayout flowLayout = new FlowLayout();
  public static void showDialog(MainFrame owner) {
    String[] options = new String[] { Messages.getString(decode("")), Messages.getString(decode("")) };
    // showOptionDialog returns the index of the chosen option, or CLOSED_OPTION (-1) when the
    // window is closed.
    int i = JOptionPane.showOptionDialog(owner, Messages.getString(decode("")), Messages.getString(decode("")), JOptionPane.DEFAULT_OPTION, JOptionPane.INFORMATION_MESSAGE, null, options, options[0]);
    // YES_OPTION equals 0, so only the first button, which is also the default, reaches
    // showRegistration. The second button or closing the window does nothing.
    switch (i) {
    	case JOptionPane.YES_OPTION:
    		owner.showRegistration();
    		break;
    }
  }
  public InfoDialog(Frame parent, String title, boolean modal) {
    super(parent, title, modal);
    // A layout failure is printed and swallowed, and initTexts still runs afterwards.
    try {
      initComponents();
    }
    catch (Exception ex) {
      ex.printStackTrace();
    }
    initTexts();
  }
  public InfoDialog(Frame parent, String title) {
    this(parent, title, true);
  }
  public InfoDialog(Frame parent) {
    this(parent, decode(""), true);
  }
  public InfoDialog() {
    // A null parent gives a modal dialog with no owner.
    this(null, decode(""), true);
  }
  void initComponents() throws Exception {
    getContentPane().setLayout(borderLayout);
    setSize(new Dimension(335, 228));
    setResizable(false);
    // The size is set before centering, and resizing is turned off so the fixed size stays.
    ComponentFactory.center(this);
    messageArea.setLineWrap(true);
    messageArea.setWrapStyleWord(true);
    messageArea.setOpaque(false);
    messageArea.setRequestFocusEnabled(false);
    // The area is disabled and does not request focus, so it acts as a multi-line label. The black
    // disabled-text color keeps the message readable instead of greyed out.
    messageArea.setEnabled(false);
    messageArea.setDisabledTextColor(Color.black);
    messageArea.setBackground(SystemColor.control);
    messageArea.setEditable(false);
    messageArea.setFont(new java.awt.Font(decode(""), java.awt.Font.PLAIN, 14));
    messageArea.setBorder(BorderFactory.createLoweredBevelBorder());
    okButton.setFont(new java.awt.Font(decode(""), java.awt.Font.PLAIN, 14));
    okButton.setMnemonic('O');
    okButton.setDefaultCapable(true);
    okButton.addActionListener(new DialogOkListener(this));
    // Making OK the root pane's default button lets Enter fire it.
    getRootPane().setDefaultButton(okButton);
    buttonPanel.setLayout(flowLayout);
    getContentPane().add(messageArea, decode(""));
    getContentPane().add(buttonPanel, decode(""));
    buttonPanel.add(okButton, null);
  }
  private void initTexts() {
    setTitle(Messages.getString(decode("")));
    messageArea.setText(Messages.getString(decode("")));
    okButton.setText(Messages.getString(decode("")));
  }
  /**
   * Package-private so other classes in this package can call it. It hides the dialog, then
   * disposes it to release the window.
   */
  void closeDialog(ActionEvent e) {
    setVisible(false);
    dispose();
  }
  // Decodes an obfuscated string literal: each char is XORed with a key cycling through five values.
  private static String decode(String s) {
    // XORing twice with the same position key restores the input; index 6 uses 6 % 5 = 1, which
    // selects key 106.
    char[] chars = s.toCharArray();
    int length = chars.length;
    int index = 0;
    while (index < length) {
      int key;
      switch (index % 5) {
      case 0:
        key = 94;
        break;
      case 1:
        key = 106;
        break;
      case 2:
        key = 41;
        break;
      case 3:
        key = 68;
        break;
      default:
        key = 115;
        break;
      }
      chars[index] = (char) (chars[index] ^ key);
      index++;
    }
    return new String(chars);
  }
}
