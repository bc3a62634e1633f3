/*
 * Shows a modal, centered dialog whose wrapped text and two button captions come from Messages,
 * then acts on the user's choice. Construction builds the nested BorderLayout panels first and
 * sets the localized texts second, so the later Messages lookups replace the captions set during
 * layout. OK asks the owning MainFrame to open its website and then closes the dialog, while
 * Cancel only closes it. Constant strings pass through decode before use.
 */
package unnamed;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import app.gui.widgets.Messages;
import app.ui2.BorderStyles;

public class AgreementDialog extends JDialog {
	JPanel mainPanel = new JPanel();
	BorderLayout mainLayout = new BorderLayout();
	JPanel centerPanel = new JPanel();
	BorderLayout centerLayout = new BorderLayout();
	Component topStrut, bottomStrut, leftStrut, rightStrut;
	JPanel textPanel = new JPanel();
	BorderLayout textLayout = new BorderLayout();
	JScrollPane scrollPane = new JScrollPane();
	JTextArea textArea = new JTextArea();
	JPanel buttonPanel = new JPanel();
	JButton okButton = new JButton();
	JButton cancelButton = new JButton();
	MainFrame mainFrame = null;
	/**
	 * With no owner, mainFrame stays null, so pressing OK does nothing and the dialog stays open.
	 */
	public AgreementDialog() {
		this(null, "");
	}
	public AgreementDialog(MainFrame owner, String title) {
		super(owner, title, true);
		mainFrame = owner;
		// A failure while building the layout is printed and swallowed, and initTexts still runs
		// on whatever components exist.
		try {
			initComponents();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
		initTexts();
	}
	
	private void initComponents() throws Exception {
		setSize(480, 320);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Centers the window on the screen: on a 1920x1080 screen the 480x320 dialog lands at
		// (720, 380).
		setLocation((screenSize.width-getSize().width)/2, (screenSize.height-getSize().height)/2);
		topStrut = Box.createVerticalStrut(8);
		bottomStrut = Box.createVerticalStrut(8);
		leftStrut = Box.createHorizontalStrut(8);
		rightStrut = Box.createHorizontalStrut(8);
		mainPanel.setLayout(mainLayout);
		centerPanel.setLayout(centerLayout);
		textPanel.setLayout(textLayout);
		okButton.setText(decode(""));
		okButton.addActionListener(new AgreementOkListener(this));
		cancelButton.setText(decode(""));
		cancelButton.addActionListener(new AgreementCancelListener(this));
		textArea.setOpaque(false);
		textArea.setText("");
		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		scrollPane.setOpaque(false);
		scrollPane.setBorder(BorderStyles.createEtchedBorder());
		
		getContentPane().add(mainPanel);
		
		mainPanel.add(centerPanel, decode(""));
		
		// Each add into a BorderLayout panel passes a decoded string as its region. BorderLayout
		// rejects any string that is not a region name, so these literals must decode to valid
		// constraints.
		centerPanel.add(topStrut, decode(""));
		centerPanel.add(bottomStrut, decode(""));
		centerPanel.add(leftStrut, decode(""));
		centerPanel.add(rightStrut, decode(""));
		centerPanel.add(textPanel, decode(""));
		
		textPanel.add(scrollPane, decode(""));
		
		mainPanel.add(buttonPanel, decode(""));
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		
		// The text area goes into the viewport, so long agreement text scrolls inside the etched
		// border.
		scrollPane.getViewport().add(textArea, null);
	}
	
	private void initTexts() {
		okButton.setText(Messages.getString(decode("")));
		cancelButton.setText(Messages.getString(decode("")));
		textArea.setText(Messages.getString(decode("")));
	}
	/**
	 * OK and Cancel both close through this method, so they leave the window in the same hidden
	 * and disposed state.
	 */
	private void closeDialog() {
		setVisible(false);
		dispose();
	}
	/**
	 * Package-private so other classes in this package can call it. When there is no owner it
	 * returns before closing.
	 */
	void onOk(ActionEvent e) {
		if(mainFrame == null)
			return;
		mainFrame.openWebsite();
		closeDialog();
	}
	void onCancel(ActionEvent e) {
		closeDialog();
	}
	// Decodes an obfuscated string literal: each char is XORed with a key cycling through five values.
	private static String decode(String s) {
		// XOR is its own inverse, so passing the result through decode again restores the input.
		// The key depends only on position: index 7 gives 7 % 5 = 2, which selects key 86.
		char[] chars = s.toCharArray();
		int length = chars.length;
		int index = 0;
		while (index < length) {
			int key;
			switch (index % 5) {
			case 0:
				key = 88;
				break;
			case 1:
				key = 9;
				break;
			case 2:
				key = 86;
				break;
			case 3:
				key = 96;
				break;
			default:
				key = 87;
				break;
			}
			chars[index] = (char) (chars[index] ^ key);
			index++;
		}
		return new String(chars);
	}
	
}
