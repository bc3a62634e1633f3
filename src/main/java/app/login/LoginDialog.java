/*
 * Shows a dialog where the user picks or types a profile name, enters a server, chooses one of two
 * modes with radio buttons and, in the second mode, a password. At construction the widgets are
 * built, then saved settings are read from a file into the settings table. Those settings are
 * unpacked into numbered profile slots that fill the combo box, and the labels are localized and
 * sized. Pressing OK rebuilds the settings from the widgets with the chosen profile first, writes
 * them back and closes the dialog, while cancel ends the program. Callers read the outcome through
 * getResult and the getters once the dialog has closed.
 */
package app.login;

import app.ui2.BorderStyles;
import app.ui2.ImagePanel2;
import app.gui.widgets.AlignedFlowLayout;
import app.gui.widgets.Messages;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.SystemColor;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * Dialog for choosing a profile, server and mode; the choices are kept in a
 * settings file.
 */
public class LoginDialog extends JDialog {
	/**
	 * Returned by getResult after OK was pressed.
	 */
	public final static int RESULT_OK = 1;

	/**
	 * Initial value of result; also set by cancel just before the JVM exits.
	 */
	public final static int RESULT_EXIT = 2;

	/**
	 * A stored mode of this value selects the local radio button in fillProfiles; any other stored
	 * number selects the remote one.
	 */
	public final static int MODE_NEW = 1;

	public final static int MODE_EXISTING = 2;

	/**
	 * Key/value text pairs read from the settings file; cleared and rebuilt by collectSettings
	 * before each save, so after OK it reflects the widgets rather than the file.
	 */
	Hashtable settings = new Hashtable();

	/**
	 * Profile slot number to profile name, filled while fillProfiles walks the settings.
	 */
	Hashtable profileNames = new Hashtable(5);

	/**
	 * Profile slot number to server; fillProfiles renumbers it so key index+1 matches the combo
	 * box row, which onProfileSelected and collectSettings rely on.
	 */
	Hashtable profileValues = new Hashtable(5);

	int result = RESULT_EXIT;

	/**
	 * Set when the settings file is not a regular file at load time; exposed through isNewInstall.
	 */
	boolean configMissing = false;

	ImageIcon logoIcon;

	JPanel contentPanel = new JPanel();

	BorderLayout contentLayout = new BorderLayout();

	ImagePanel2 logoPanel = new ImagePanel2();

	JPanel bodyPanel = new JPanel();

	BorderLayout bodyLayout = new BorderLayout();

	JPanel buttonPanel = new JPanel();

	JButton okButton = new JButton();

	JButton cancelButton = new JButton();

	JPanel groupPanel = new JPanel();

	TitledBorder groupBorder;

	JPanel userPanel = new JPanel();

	BorderLayout userLayout = new BorderLayout();

	JLabel userLabel = new JLabel();

	JPanel serverPanel = new JPanel();

	JLabel serverLabel = new JLabel();

	BorderLayout serverLayout = new BorderLayout();

	JTextField serverField = new JTextField();

	JRadioButton localRadio = new JRadioButton();

	JRadioButton remoteRadio = new JRadioButton();

	JPanel passwordPanel = new JPanel();

	BorderLayout passwordLayout = new BorderLayout();

	JLabel passwordLabel = new JLabel();

	JPasswordField passwordField = new JPasswordField();

	AlignedFlowLayout groupLayout = new AlignedFlowLayout();

	ButtonGroup radioGroup = new ButtonGroup();

	Border lineBorder;

	Component topStrut;

	Component strut5;

	Component leftStrut;

	Component rightStrut;

	JComboBox profileCombo = new JComboBox();

	/**
	 * Only sized, to half the combo width, in layoutLabels; it pads the server row.
	 */
	JLabel pairLabel = new JLabel();

	Component bottomStrut;

	public LoginDialog(Frame parent, String title, boolean modal) {
		super(parent, title, modal);
		// A failure while building widgets is only printed, so the dialog is still created and
		// settings are still loaded into whatever was built.
		try {
			initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Settings must load after initComponents because fillProfiles writes into the combo box,
		// server field, radios and password field.
		loadSettings();
		layoutLabels();
		pack();
		// The fixed size is set before centering so getBounds reports the final size; e.g. a
		// parent at x=100, width 800 gives x = 100 + (800 - 354) / 2 = 323.
		setSize(new Dimension(354, 232));
		if (parent != null) {
			setLocation(parent.getBounds().x
					+ (parent.getBounds().width - getBounds().width) / 2,
					parent.getBounds().y
							+ (parent.getBounds().height - getBounds().height)
							/ 2);
			return;
		}
		// Without a parent the dialog is centered on the whole screen instead.
		setLocation((Toolkit.getDefaultToolkit().getScreenSize().width - getBounds().width) / 2,
				(Toolkit.getDefaultToolkit().getScreenSize().height - getBounds().height) / 2);
	}

	public LoginDialog() {
		// Creates a non-modal, untitled dialog with no parent, so it is centered on the screen.
		this(null, "", false);
	}

	private void initComponents() throws Exception {
		topStrut = Box.createVerticalStrut(10);
		strut5 = Box.createVerticalStrut(5);
		leftStrut = Box.createHorizontalStrut(10);
		rightStrut = Box.createHorizontalStrut(10);
		bottomStrut = Box.createVerticalStrut(2);
		setResizable(false);
		// The window-close handler receives this dialog so it can act on it.
		addWindowListener(new WindowCloseHandler(this));
		groupBorder = new TitledBorder(BorderFactory.createEtchedBorder(
				Color.white, new Color(148, 145, 140)), decode(""));
		lineBorder = BorderFactory.createLineBorder(Color.black, 1);
		contentPanel.setLayout(contentLayout);
		// The logo path is built from two decoded parts joined by the platform separator; its icon
		// size becomes the logo panel's preferred size.
		logoIcon = new ImageIcon(new StringBuffer(decode(""))
				.append(File.separator).append(decode("")).toString());
		logoPanel.setFallbackImage(logoIcon.getImage());
		logoPanel.setBorder(BorderStyles.createEtchedBorder());
		logoPanel.setPreferredSize(new Dimension(logoIcon.getIconWidth(),
				logoIcon.getIconHeight()));
		bodyPanel.setLayout(bodyLayout);
		okButton.setText(decode(""));
		okButton.addActionListener(new OkListener(this));
		cancelButton.setText(decode(""));
		cancelButton.addActionListener(new CancelListener(this));
		groupPanel.setBorder(groupBorder);
		groupPanel.setLayout(groupLayout);
		userPanel.setLayout(userLayout);
		userLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		userLabel.setText(decode(""));
		serverPanel.setLayout(serverLayout);
		serverLabel.setToolTipText("");
		serverLabel.setDisplayedMnemonic('0');
		serverLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		serverLabel.setText(decode(""));
		localRadio.addActionListener(new LocalModeListener(this));
		// Local mode is the starting choice, and updateFieldStates runs right after so the
		// password field starts disabled until a loaded mode says otherwise.
		localRadio.setSelected(true);
		localRadio.setText(decode(""));
		updateFieldStates();
		remoteRadio.addActionListener(new RemoteModeListener(this));
		remoteRadio.setText(decode(""));
		passwordPanel.setLayout(passwordLayout);
		passwordLabel.setToolTipText("");
		passwordLabel.setHorizontalAlignment(SwingConstants.TRAILING);
		passwordLabel.setText(decode(""));
		passwordField.setText("");
		passwordField.setBorder(BorderStyles.createEtchedBorder());
		groupLayout.setAlignment(FlowLayout.CENTER);
		groupLayout.setHgap(15);
		groupLayout.setVgap(0);
		contentLayout.setHgap(10);
		serverField.setText(decode(""));
		serverField.setBorder(BorderStyles.createEtchedBorder());
		// Editable so a new profile name can be typed; getProfileName and collectSettings read the
		// editor text, not the selected item.
		profileCombo.setEditable(true);
		profileCombo.setBorder(BorderStyles.createEtchedBorder());
		profileCombo.addItemListener(new ProfileSelectListener(this));
		getContentPane().add(topStrut, decode(""));
		getContentPane().add(leftStrut, decode(""));
		getContentPane().add(strut5, decode(""));
		getContentPane().add(rightStrut, decode(""));
		getContentPane().add(contentPanel, decode(""));
		contentPanel.add(bodyPanel, decode(""));
		contentPanel.add(logoPanel, decode(""));
		bodyPanel.add(buttonPanel, decode(""));
		buttonPanel.add(okButton, null);
		buttonPanel.add(cancelButton, null);
		bodyPanel.add(groupPanel, decode(""));
		groupPanel.add(userPanel, null);
		userPanel.add(userLabel, decode(""));
		groupPanel.add(serverPanel, null);
		serverPanel.add(serverLabel, decode(""));
		serverPanel.add(serverField, decode(""));
		serverPanel.add(pairLabel, decode(""));
		groupPanel.add(localRadio, null);
		groupPanel.add(remoteRadio, null);
		groupPanel.add(passwordPanel, null);
		passwordPanel.add(passwordField, decode(""));
		passwordPanel.add(passwordLabel, decode(""));
		// Adding both radios to one group makes selecting either deselect the other.
		radioGroup.add(localRadio);
		radioGroup.add(remoteRadio);
		userPanel.add(profileCombo, decode(""));
		userPanel.add(bottomStrut, decode(""));
	}

	public void layoutLabels() {
		// All label lookups share one try, so a missing resource stops the rest: labels set before
		// it are localized, later ones keep the text from initComponents.
		try {
			groupBorder.setTitle(Messages.getString(decode("")));
			okButton.setText(Messages.getString(decode("")));
			cancelButton.setText(Messages.getString(decode("")));
			userLabel.setText(Messages.getString(decode("")));
			serverLabel.setText(Messages.getString(decode("")));
			localRadio.setText(Messages.getString(decode("")));
			remoteRadio.setText(Messages.getString(decode("")));
			passwordLabel.setText(Messages.getString(decode("")));
		} catch (MissingResourceException mre) {
		}
		// set label widths:
		int labelWidth = userLabel.getPreferredSize().width;
		// The user label's height is reused for every row so all three rows line up.
		int labelHeight = userLabel.getPreferredSize().height;
		if (serverLabel.getPreferredSize().width > labelWidth) {
			labelWidth = serverLabel.getPreferredSize().width;
		}
		if (passwordLabel.getPreferredSize().width > labelWidth) {
			labelWidth = passwordLabel.getPreferredSize().width;
		}
		// All three labels get the widest label width plus 10; e.g. widths 40, 55 and 62 give 72
		// each, so the input fields start at the same x.
		userLabel.setPreferredSize(new Dimension(labelWidth + 10, labelHeight));
		serverLabel.setPreferredSize(new Dimension(labelWidth + 10,
				labelHeight));
		passwordLabel.setPreferredSize(new Dimension(labelWidth + 10,
				labelHeight));
		// The combo box and password field get the wider of their two widths; e.g. 120 and 90 give
		// 120, and pairLabel becomes 60 wide.
		labelWidth = profileCombo.getPreferredSize().width;
		if (passwordField.getPreferredSize().width > labelWidth) {
			labelWidth = passwordField.getPreferredSize().width;
		}
		Dimension comboSize = new Dimension(labelWidth, labelHeight + 2);
		profileCombo.setPreferredSize(comboSize);
		pairLabel.setPreferredSize(new Dimension(comboSize.width / 2,
				comboSize.height));
		passwordField.setPreferredSize(comboSize);
	}

	/**
	 * Loads saved settings from file to <code>settings</code> hashtable.
	 */
	private void loadSettings() {
		// If the file does not exist, opening it below throws FileNotFoundException, an
		// IOException, so a missing file also ends in useDefaults.
		File profileFile = new File(decode(""), decode(""));
		if (!profileFile.isFile()) {
			configMissing = true;
		}
		try {
			DataInputStream inStream = new DataInputStream(new BufferedInputStream(
					new FileInputStream(profileFile)));
			BufferedReader in = new BufferedReader(new InputStreamReader(
					inStream));
			int separatorPos = -1;
			String line, key, value;
			while ((line = in.readLine()) != null) {
				// Lines without the separator are skipped; the key is the trimmed text before it
				// and the value the trimmed text after it, or empty when the separator ends the
				// line.
				separatorPos = line.indexOf("");
				if (separatorPos == -1) {
					continue;
				}
				key = line.substring(0, separatorPos).trim();
				if (separatorPos < line.length() - 1) {
					value = line.substring(separatorPos + 1).trim();
				} else {
					value = "";
				}
				// Values equal to either compared literal are dropped and never reach the settings
				// table.
				if (value.equals("") || value.equals("")) {
					continue;
				}
				settings.put(key, value);
			}
			in.close();
			// When a required key is absent the read counts as failed, so everything read is
			// replaced by defaults.
			if (settings.get(decode("")) == null) {
				throw new IOException(decode(""));
			}
		} catch (IOException ioe) {
			// Error while reading -> use default settings
			useDefaults();
		}
		// Runs after both a good read and a fallback to defaults, so the combo box is always
		// filled from the settings table.
		fillProfiles();
	}

	private void useDefaults() {
		// Clearing first discards entries put before a read failed, so no partial file data mixes
		// with the defaults.
		settings.clear();
		settings.put(decode(""), decode(""));
		settings.put(decode(""), "");
		settings.put(decode(""), "");
	}

	private void fillProfiles() {
		String name = "", value = "", profileName;
		Object keyObject;
		Object valueObject;
		Enumeration keys = settings.keys();
		while (keys.hasMoreElements()) {
			keyObject = keys.nextElement();
			valueObject = settings.get(keyObject);
			name = "";
			value = "";
			// Each profile key splits its value at the separator into name and server; with no
			// separator, or nothing after it, both stay empty. The first branch also puts that
			// server into the server field.
			if (keyObject.equals(decode(""))) {
				String currentProfile = (String) valueObject;
				int separatorPos = currentProfile.indexOf("");
				if (separatorPos != -1) {
					if (separatorPos < currentProfile.length() - 1) {
						name = currentProfile.substring(0, separatorPos).trim();
						value = currentProfile.substring(separatorPos + 1).trim();
					}
				}
				profileNames.put("", name);
				profileValues.put("", value);
				serverField.setText(value);
			} else if (keyObject.equals(decode(""))) {
				String currentProfile = (String) valueObject;
				int separatorPos = currentProfile.indexOf("");
				if (separatorPos != -1) {
					if (separatorPos < currentProfile.length() - 1) {
						name = currentProfile.substring(0, separatorPos).trim();
						value = currentProfile.substring(separatorPos + 1).trim();
					}
				}
				profileNames.put("", name);
				profileValues.put("", value);
			} else if (keyObject.equals(decode(""))) {
				String currentProfile = (String) valueObject;
				int separatorPos = currentProfile.indexOf("");
				if (separatorPos != -1) {
					if (separatorPos < currentProfile.length() - 1) {
						name = currentProfile.substring(0, separatorPos).trim();
						value = currentProfile.substring(separatorPos + 1).trim();
					}
				}
				profileNames.put("", name);
				profileValues.put("", value);
			} else if (keyObject.equals(decode(""))) {
				String currentProfile = (String) valueObject;
				int separatorPos = currentProfile.indexOf("");
				if (separatorPos != -1) {
					if (separatorPos < currentProfile.length() - 1) {
						name = currentProfile.substring(0, separatorPos).trim();
						value = currentProfile.substring(separatorPos + 1).trim();
					}
				}
				profileNames.put("", name);
				profileValues.put("", value);
			} else if (keyObject.equals(decode(""))) {
				String currentProfile = (String) valueObject;
				int separatorPos = currentProfile.indexOf("");
				if (separatorPos != -1) {
					if (separatorPos < currentProfile.length() - 1) {
						name = currentProfile.substring(0, separatorPos).trim();
						value = currentProfile.substring(separatorPos + 1).trim();
					}
				}
				profileNames.put("", name);
				profileValues.put("", value);
			} else if (keyObject.equals(decode(""))) {
				// The stored mode text is parsed as a number: MODE_NEW selects the local radio,
				// any other number the remote one, and the password field state follows.
				switch (new Integer((String) valueObject).intValue()) {
				case MODE_NEW:
					localRadio.setSelected(true);
					break;
				default:
					remoteRadio.setSelected(true);
					break;
				}
				updateFieldStates();
			} else if (keyObject.equals(decode(""))) {
				passwordField.setText((String) valueObject);
			}
		}
		try {
			// Walks slots 1 to 5 and inserts only named ones, packing them into combo rows; e.g.
			// slots 1 and 3 become rows 0 and 1, with profileValues keys 1 and 2 set to those
			// servers.
			for (int i = 0, n = 0; i < 5; i++) {
				profileName = (String) profileNames.get(String.valueOf(i + 1));
				if (profileName != null) {
					profileValues.put(String.valueOf(n + 1), profileValues.get(String.valueOf(i + 1)));
					profileCombo.insertItemAt(new NamePair(profileName,
							(String) profileValues.get(String.valueOf(i + 1))), n++);
				}
			}
		} catch (ArrayIndexOutOfBoundsException aioobe) {
			// On an index error with an empty combo box a single default entry is inserted and the
			// server field reset.
			if (profileCombo.getItemCount() == 0) {
				profileCombo.insertItemAt(decode(""), 0);
				serverField.setText(decode(""));
				profileNames.put("", decode(""));
				profileValues.put(decode(""), decode(""));
			}
		}
		// Selecting row 0 fires onProfileSelected, which copies that profile's server into the
		// server field.
		profileCombo.setSelectedIndex(0);
	}

	private void saveSettings() {
		// Settings are rebuilt from the widgets first, so the file always reflects the dialog's
		// current state.
		collectSettings();
		if (settings.size() == 0) {
			return;
		}
		File profileFile = new File(decode(""), decode(""));
		Enumeration keys = settings.keys();
		try {
			// FileWriter replaces any existing file; write errors are swallowed, so a failed save
			// leaves OK still counted as a success.
			PrintWriter out = new PrintWriter(new BufferedWriter(
					new FileWriter(profileFile)));
			Object obj;
			// The lines are written in a fixed order; a missing profile entry is written as an
			// empty value after its prefix.
			obj = settings.get(decode(""));
			if (obj == null) {
				obj = "";
			}
			out.println(decode("").concat(String.valueOf(obj)));
			obj = settings.get(decode(""));
			if (obj == null) {
				obj = "";
			}
			out.println(decode("").concat(String.valueOf(obj)));
			obj = settings.get(decode(""));
			if (obj == null) {
				obj = "";
			}
			out.println(decode("").concat(String.valueOf(obj)));
			obj = settings.get(decode(""));
			if (obj == null) {
				obj = "";
			}
			out.println(decode("").concat(String.valueOf(obj)));
			obj = settings.get(decode(""));
			if (obj == null) {
				obj = "";
			}
			out.println(decode("").concat(String.valueOf(obj)));
			// These two lines have no null guard, so a missing entry would be written as the text
			// null.
			out.println(decode("").concat(String.valueOf(settings.get(decode("")))));
			out.println(decode("").concat(String.valueOf(settings.get(decode("")))));
			out.close();
		} catch (FileNotFoundException fnfe) {
		} catch (IOException ioe) {
		}
	}

	private void collectSettings() {
		String selectedProfile = "";
		String selectedServer = "";
		int nextProfileIndex = 1;
		settings.clear();
		// The typed name and server take slot 1, so the profile just used is listed first on the
		// next start.
		selectedProfile = profileCombo.getEditor().getItem().toString().trim();
		selectedServer = serverField.getText().trim();
		if (selectedProfile.equals("")
				&& selectedServer.equals("")) {
			settings.put(decode("").concat(String.valueOf(nextProfileIndex++)),
					"");
		} else {
			settings.put(decode("").concat(String.valueOf(nextProfileIndex++)),
					new StringBuffer().append(
							String.valueOf(selectedProfile))
							.append("").append(selectedServer).toString());
		}
		String currentCBItem, currentProfileServer;
		// Remaining combo rows follow in order; the row matching both the chosen name and server
		// is skipped to avoid a duplicate, and rows with empty name and server are stored as empty
		// values.
		for (int i = 0; i < profileCombo.getItemCount(); i++) {
			currentCBItem = profileCombo.getItemAt(i).toString().trim();
			currentProfileServer = (String) profileValues.get(String
					.valueOf(i + 1));
			boolean duplicateFound = false;
			if (currentCBItem.equals(selectedProfile)
					&& currentProfileServer.equals(selectedServer)) {
				duplicateFound = true;
			}
			// Checked before each put, so no more than five profile slots are written.
			if (nextProfileIndex > 5) {
				break;
			}
			if (!duplicateFound) {
				if (currentCBItem.equals("") && currentProfileServer.equals("")) {
					settings.put(decode("").concat(String.valueOf(nextProfileIndex++)),
							"");
				} else {
					settings.put(decode("").concat(String.valueOf(nextProfileIndex++)),
							new StringBuffer().append(
									String.valueOf(currentCBItem))
									.append("").append(currentProfileServer)
									.toString());
				}

			}
		}
		// The mode entry is chosen from whichever radio button is selected.
		if (localRadio.isSelected()) {
			settings.put(decode(""), "");
		} else {
			settings.put(decode(""), "");
		}
		settings.put(decode(""), ""); // the password stays out of the settings file; getPassword reads the field
	}

	private void updateFieldStates() {
		// The password field is usable only in remote mode; the system background colors make the
		// disabled field look like a panel.
		if (localRadio.isSelected()) {
			passwordField.setEnabled(false);
			passwordField.setBackground(SystemColor.control);
		} else {
			passwordField.setEnabled(true);
			passwordField.setBackground(SystemColor.window);
		}
	}

	private void confirm() {
		// Result is set before saving, so a save that fails silently still reports OK.
		result = RESULT_OK;
		// Try to save settings
		saveSettings();
		close();
	}

	private void cancelAction() {
		result = RESULT_EXIT;
		close();
		// Cancel ends the whole JVM, so a caller never sees RESULT_EXIT returned from a cancel.
		System.exit(0);
	}

	/**
	 * Returns whether this is a new Installation.
	 */
	public boolean isNewInstall() {
		return configMissing;
	}

	/**
	 * Returns the last-used result. Must be tested to determine if user
	 * selected "ok" or "exit".
	 */
	public int getResult() {
		return result;
	}

	public String getProfileName() {
		// Returns the editor text, so a newly typed name is returned even though it is not in the
		// list.
		return profileCombo.getEditor().getItem().toString();
	}

	public String getServer() {
		return serverField.getText();
	}

	public int getMode() {
		// After OK this reads the mode entry put by collectSettings; before that it reads what
		// loadSettings or useDefaults stored.
		if (settings.get(decode("")).equals("")) {
			return MODE_NEW;
		} else {
			return MODE_EXISTING;
		}
	}

	public String getPassword() {
		// Builds a new String from the field's character array.
		return String.valueOf(passwordField.getPassword());
	}

	private void close() {
		// Hiding returns control to a caller blocked in a modal setVisible(true); dispose then
		// releases the window's native resources.
		setVisible(false);
		dispose();
	}

	void onLocalSelected(ActionEvent e) {
		updateFieldStates();
	}

	void onRemoteSelected(ActionEvent e) {
		updateFieldStates();
	}

	void onOkClicked(ActionEvent e) {
		confirm();
	}

	void onCancelClicked(ActionEvent e) {
		cancelAction();
	}

	void onProfileSelected(ItemEvent ie) {
		String profileServerName;
		// Item listeners also fire for the deselected item, so only the SELECTED event is used.
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			profileServerName = (String) profileValues.get(String
					.valueOf(profileCombo.getSelectedIndex() + 1));
			if (profileServerName == null) return;
			// An empty stored server leaves whatever the user typed in the server field.
			if (!profileServerName.equals("")) {
				serverField.setText(profileServerName);
			}
		}
	}

	static void cancelDialog(LoginDialog dialog) {
		// Lets code outside the instance trigger the same cancel path, which exits the JVM.
		dialog.cancelAction();
	}

	// Restores text stored in XOR-encoded form
	private static String decode(String s) {
		char[] chars = s.toCharArray();
		int i = 0;
		while (i < chars.length) {
			int key;
			// The key cycles through five values by position; e.g. index 7 gives 7 % 5 = 2, key
			// 69. XOR is its own inverse, so the same method both encodes and decodes, and empty
			// input returns an empty string.
			switch (i % 5) {
			case 0:
				key = 96;
				break;
			case 1:
				key = 55;
				break;
			case 2:
				key = 69;
				break;
			case 3:
				key = 19;
				break;
			default:
				key = 43;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
			i++;
		}
		return new String(chars);
	}
}
