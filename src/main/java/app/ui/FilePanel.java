/*
 * Edits one ColorPanel through a form of position, inner size, color, text, tooltip, active flag
 * and a file entry picked from a list. setTarget copies the target's values into the widgets, and
 * the listener objects built in buildLayout get this panel. The on* handlers pass widget values to
 * the apply* methods, which write them back to the target. applyTexts fills labels and combo
 * entries from Messages but cuts the file list down to its first entry, so setTypeItems must run
 * after it. The active flag only shows once applyTexts has filled the visible combo.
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
import javax.swing.JColorChooser;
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
import ui.ColorPanel;
import unnamed.ComponentFactory;

public class FilePanel extends JPanel {
	/**
	 * The panel being edited; it may be null, and setTarget nulls it for a moment so that a
	 * selection made from code is not written back.
	 */
	private ColorPanel target = null;

	private File baseDir;

	/**
	 * Folder the next file chooser opens in; it starts at the working directory and moves to the
	 * parent of each file picked.
	 */
	private File lastDir;

	GridBagLayout layout = new GridBagLayout();

	JLabel labelX = new JLabel();

	JLabel labelY = new JLabel();

	JLabel labelWidth = new JLabel();

	JLabel labelHeight = new JLabel();

	JLabel labelColor = new JLabel();

	JLabel labelText = new JLabel();

	JLabel labelTooltip = new JLabel();

	JLabel labelVisible = new JLabel();

	JLabel labelType = new JLabel();

	JTextField fieldX = new JTextField();

	JTextField fieldY = new JTextField();

	JTextField fieldWidth = new JTextField();

	JTextField fieldHeight = new JTextField();

	JTextField colorField = new JTextField();

	JTextField textField = new JTextField();

	JTextField tooltipField = new JTextField();

	JComboBox visibleCombo = new JComboBox();

	JComboBox typeCombo = new JComboBox();

	JPanel colorPanel = new JPanel();

	JPanel filePanel = new JPanel();

	JPanel mainPanel = new JPanel();

	/**
	 * Each SizedButton sits beside its field inside colorPanel or filePanel, so the field and
	 * button form one row cell.
	 */
	SizedButton fileButton = new SizedButton(18, 18);

	SizedButton colorButton = new SizedButton(18, 18);

	public FilePanel() {
		// Builds an empty editor; with no target, setTarget returns before reading any values.
		this(null);
	}

	public FilePanel(ColorPanel target) {
		// Runs before buildLayout, so no listeners exist yet and the combos are still empty, which
		// skips the index selections in setTarget.
		setTarget(target);
		try {
			// A failure here is only printed, so the panel can end up partly built but still
			// usable.
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void buildLayout() throws Exception {
		setLayout(new BorderLayout());

		// new File("").getAbsoluteFile() gives the process's current directory, which is the start
		// folder of the first chooser dialog.
		baseDir = new File("").getAbsoluteFile();
		lastDir = new File("").getAbsoluteFile();

		mainPanel.setLayout(layout);
		colorPanel.setLayout(new BorderLayout());
		filePanel.setLayout(new BorderLayout());

		fileButton.setDefaultCapable(false);
		fileButton.addActionListener(new FilePanelFileButtonListener(this));

		fieldX.addFocusListener(new FilePanelXFocusListener(this));
		fieldX.addKeyListener(new FilePanelXKeyListener(this));
		fieldY.addFocusListener(new FilePanelYFocusListener(this));
		fieldY.addKeyListener(new FilePanelYKeyListener(this));
		fieldWidth.addFocusListener(new FilePanelWidthFocusListener(this));
		fieldWidth.addKeyListener(new FilePanelWidthKeyListener(this));
		fieldHeight.addKeyListener(new FilePanelHeightKeyListener(this));
		fieldHeight.addFocusListener(new FilePanelHeightFocusListener(this));

		// A preferred width of 0 lets the GridBag column, not the field's content, decide the
		// width. Only the height is fixed.
		colorField.setPreferredSize(new Dimension(0, 18));
		// The color can't be typed; it changes only through pickColor, and the field's background
		// shows the current color.
		colorField.setEditable(false);
		colorButton.setDefaultCapable(false);
		colorButton.addActionListener(new FilePanelColorButtonListener(this));

		textField.addFocusListener(new FilePanelTextFocusListener(this));
		tooltipField.addFocusListener(new FilePanelTooltipFocusListener(this));
		visibleCombo.addItemListener(new FilePanelVisibleListener(this));
		textField.addKeyListener(new FilePanelTextKeyListener(this));

		fieldX.setPreferredSize(new Dimension(0, 20));
		fieldY.setPreferredSize(new Dimension(0, 20));
		fieldWidth.setPreferredSize(new Dimension(0, 20));
		fieldHeight.setPreferredSize(new Dimension(0, 20));
		textField.setPreferredSize(new Dimension(0, 18));
		tooltipField.setPreferredSize(new Dimension(0, 20));
		typeCombo.setPreferredSize(new Dimension(40, 22));
		// The file combo draws its entries with a custom renderer that also gets this panel.
		typeCombo.setRenderer(new FileNameCellRenderer(this));
		typeCombo.addItemListener(new FilePanelTypeListener(this));

		visibleCombo.setMinimumSize(new Dimension(40, 22));
		visibleCombo.setPreferredSize(new Dimension(40, 22));

		colorPanel.add(colorField, decode(""));
		colorPanel.add(colorButton, decode(""));
		filePanel.add(textField, decode(""));
		filePanel.add(fileButton, decode(""));

		// The grid has labels in column 0 with weight 0 and editors in column 1 with weightx 1.0,
		// so only the editors grow with the panel. Rows 0 to 8 run X, Y, width, height, color,
		// text, tooltip, visible, type.
		mainPanel
				.add(labelX, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),
						0, 0));
		mainPanel
				.add(fieldX, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),
						0, 0));
		mainPanel
				.add(labelY, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),
						0, 0));
		mainPanel
				.add(fieldY, new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),
						0, 0));
		mainPanel
				.add(labelWidth, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(1, 0, 0, 0), 0, 0));
		mainPanel
				.add(labelHeight, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(1, 0, 0, 0), 0, 0));
		mainPanel
				.add(labelColor, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(1, 0, 0, 0), 0, 0));
		mainPanel
				.add(labelText, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(1, 0, 0, 0), 0, 0));
		mainPanel.add(labelTooltip, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		mainPanel.add(labelVisible, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		mainPanel.add(fieldWidth, new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		mainPanel.add(fieldHeight, new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		mainPanel.add(colorPanel, new GridBagConstraints(1, 4, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		mainPanel.add(filePanel, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		mainPanel.add(tooltipField, new GridBagConstraints(1, 6, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		// An ipady of -2 makes each combo two pixels shorter than its preferred height, so it
		// lines up with the 20-pixel text rows.
		mainPanel
				.add(visibleCombo, new GridBagConstraints(1, 7, 1, 1, 1.0, 0.0,
						GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
						new Insets(1, 1, 0, 0), 0, -2));
		mainPanel.add(labelType, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		mainPanel.add(typeCombo, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, -2));
		add(mainPanel, decode(""));
	}

	/**
	 * Gives every cell a black line border. colorField and textField lose their own borders
	 * because the colorPanel and filePanel around them carry the border, so each field and its
	 * button look like one box.
	 */
	public void applyBorders() {
		labelX.setBorder(BorderFactory.createLineBorder(Color.black));
		labelY.setBorder(BorderFactory.createLineBorder(Color.black));
		labelWidth.setBorder(BorderFactory.createLineBorder(Color.black));
		labelHeight.setBorder(BorderFactory.createLineBorder(Color.black));
		labelColor.setBorder(BorderFactory.createLineBorder(Color.black));
		labelText.setBorder(BorderFactory.createLineBorder(Color.black));
		labelTooltip.setBorder(BorderFactory.createLineBorder(Color.black));
		labelVisible.setBorder(BorderFactory.createLineBorder(Color.black));
		labelType.setBorder(BorderFactory.createLineBorder(Color.black));
		fieldX.setBorder(BorderFactory.createLineBorder(Color.black));
		fieldY.setBorder(BorderFactory.createLineBorder(Color.black));
		fieldWidth.setBorder(BorderFactory.createLineBorder(Color.black));
		fieldHeight.setBorder(BorderFactory.createLineBorder(Color.black));
		colorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		colorField.setBorder(null);
		textField.setBorder(null);
		filePanel.setBorder(BorderFactory.createLineBorder(Color.black));
		tooltipField.setBorder(BorderFactory.createLineBorder(Color.black));
		visibleCombo.setBorder(BorderFactory.createLineBorder(Color.black));
		typeCombo.setBorder(BorderFactory.createLineBorder(Color.black));
	}

	/**
	 * Call this before setTarget if the active flag should be shown, because setTarget only
	 * selects in visibleCombo once it has two entries. The add order fixes the mapping: entry 0
	 * means active and entry 1 means inactive.
	 */
	public void applyTexts() {
		labelX.setText(Messages.getString(decode("")));
		labelY.setText(Messages.getString(decode("")));
		labelWidth.setText(Messages.getString(decode("")));
		labelHeight.setText(Messages.getString(decode("")));
		labelColor.setText(Messages.getString(decode("")));
		labelText.setText(Messages.getString(decode("")));
		labelTooltip.setText(Messages.getString(decode("")));
		labelVisible.setText(Messages.getString(decode("")));
		labelType.setText(Messages.getString(decode("")));
		fileButton.setText(Messages.getString(decode("")));
		colorButton.setText(Messages.getString(decode("")));
		visibleCombo.removeAllItems();
		visibleCombo.addItem(Messages.getString(decode("")));
		visibleCombo.addItem(Messages.getString(decode("")));

		// Resets the file combo to just its first entry, so any list set earlier must be set again
		// afterwards.
		setTypeItems(new String[]{});
	}

	/**
	 * Fills the form from the target. The active flag and file entry are chosen by index in the
	 * combos, and any matching selection fires item events that may write back through the apply*
	 * methods.
	 */
	public void setTarget(ColorPanel target) {
		this.target = target;

		if (!ItemEditorPanel.suppressed) {
			if (target == null)
				return;
		
			fieldX.setText(String.valueOf(target.getAdjustedLocation().x));
			fieldY.setText(String.valueOf(target.getAdjustedLocation().y));
			fieldWidth.setText(String.valueOf(target.getInnerWidth()));
			fieldHeight.setText(String.valueOf(target.getInnerHeight()));
			colorField.setBackground(target.getColor());
			textField.setText(target.getText());
			tooltipField.setText(target.getToolTipText());
		}

		// When not suppressed, an active target selects 0 and an inactive one selects 1, matching
		// the order applyTexts adds the entries in.
		int index = !ItemEditorPanel.suppressed ? target.isActive() ? 0 : 1 : target
				.isActive() ? 1 : 0;

		if (visibleCombo.getItemCount() > 1)
			visibleCombo.setSelectedIndex(index);

		int i = 0;
		String s = target.getFilePath();

		// When not suppressed, the search stops at the first entry equal to the target's file
		// path, or at the item count if none match. Example: entries [first, "a.png", "b.png"] and
		// path "b.png" give i = 2. Path "c.png" gives i = 3, which falls to the else branch.
		for (; ItemEditorPanel.suppressed
				|| (i < typeCombo.getItemCount() && !s
						.equals(typeCombo.getItemAt(i))); i++) {
			if (ItemEditorPanel.suppressed)
				break;
		}

		// A match is selected directly; its item event stores the same path again.
		if (i < typeCombo.getItemCount()) {
			typeCombo.setSelectedIndex(i);
			if(ItemEditorPanel.suppressed)
				typeCombo.setSelectedIndex(0);			
		} else if (typeCombo.getItemCount() > 0) {
			this.target = null;	// the first entry is shown, not stored as the target's file
			typeCombo.setSelectedIndex(0);
			this.target = target;
		}

		revalidate();
	}

	/**
	 * Re-reads only the location, for use after the target was moved elsewhere; a non-null target
	 * is required.
	 */
	public void refreshPosition() {
		fieldX.setText(String.valueOf(target.getAdjustedLocation().x));
		fieldY.setText(String.valueOf(target.getAdjustedLocation().y));
	}

	/**
	 * Re-reads only the inner size; a non-null target is required.
	 */
	public void refreshSize() {
		fieldWidth.setText(String.valueOf(target.getInnerWidth()));
		fieldHeight.setText(String.valueOf(target.getInnerHeight()));
	}

	/**
	 * Entry 0 is always a label from Messages, with a fallback if the lookup returns null. Real
	 * entries follow it. Null or empty items are skipped, so {"a", "", null, "b"} gives [first, a,
	 * b].
	 */
	public void setTypeItems(String[] items) {
		typeCombo.removeAllItems();

		String first = Messages.getString(decode(""));
		// Adding to an empty combo selects that entry and fires an item event. applyTypeSelection
		// ignores it because the combo then holds one item.
		typeCombo.addItem(first != null ? first : decode(""));

		for (int i = 0; i < items.length; i++) {
			if (items[i] != null && !items[i].equals(""))
				typeCombo.addItem(items[i]);

			if (ItemEditorPanel.suppressed)
				break;
		}
	}

	/**
	 * Shows an open dialog for files only, with the all-files filter off, a preview accessory and
	 * custom icons. The chosen path goes into textField, and leaving that field later passes it to
	 * applyTextField.
	 */
	private void chooseFile() {
		int answer;
		JFileChooser fc = new JFileChooser();
		fc.setAccessory(new FilePreview(fc));
		fc.setCurrentDirectory(lastDir);
		fc.setAcceptAllFileFilterUsed(false);
		fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
		fc.setFileFilter(new ImageFileFilter3());
		ExtensionFileView fv = new ExtensionFileView();
		fv.registerIcon(decode(""), new ImageIcon(new StringBuffer(decode("")).append(
				File.separator).append(decode("")).toString()));
		fv.registerIcon(decode(""), new ImageIcon(new StringBuffer(decode("")).append(
				File.separator).append(decode("")).toString()));
		fc.setFileView(fv);
		fc.setDialogTitle(Messages.getString(decode("")));

		// Only variant 14 changes the size: the width becomes 1.7 times the preferred height, so a
		// height of 400 gives a width of 680.
		switch(PlatformDetector.getVariant()) {
		case 14: // this platform variant gets a wider dialog
			fc.setPreferredSize(new Dimension((int)(fc.getPreferredSize().height * 1.7), fc.getPreferredSize().height));
			break;
		}
		
		if (!ItemEditorPanel.suppressed && (answer = fc.showOpenDialog(this)) == JFileChooser.APPROVE_OPTION || ItemEditorPanel.suppressed) {
			textField.setText(fc.getSelectedFile().getAbsolutePath());
			// Focus moves to the text field so that its focus-lost handler runs when the user
			// moves on.
			textField.requestFocus();
			lastDir = fc.getSelectedFile().getParentFile();
		}
	}

	/**
	 * Applies one numeric field to the target; the field key chooses the coordinate or dimension.
	 * Text that passes isInteger is trimmed and parsed. If parsing still throws, the typed text is
	 * left as it is and the target is unchanged.
	 */
	private void applyNumericField(String text, String field) {
		if (ComponentFactory.isInteger(text)) {
			int n = -1;

			try {
				n = Integer.parseInt(text.trim());
			} catch (NumberFormatException err) {
				err.printStackTrace();
				return;
			}
			
			// Each branch changes one value and passes the target's current value for the other,
			// so editing X keeps Y.
			if(field.equals(""))
				target.moveTo(n, target.getAdjustedLocation().y);
			else if(field.equals(""))
				target.moveTo(target.getAdjustedLocation().x, n);
			else if(field.equals(decode("")))
				target.setInnerSize(n, target.getInnerHeight());
			else if(field.equals(decode("")))
				target.setInnerSize(target.getInnerWidth(), n);
			// Text that is not an integer is dropped, and the matching field is reset from the
			// target; "12a" in the X field turns back into the target's current x.
			return;
		}
		// not a number: restore the field from the target
		if(field.equals(""))
			fieldX.setText(String.valueOf(target.getAdjustedLocation().x));
		else if(field.equals(""))
			fieldY.setText(String.valueOf(target.getAdjustedLocation().y));
		else if(field.equals(decode("")))
			fieldWidth.setText(String.valueOf(target.getInnerWidth()));
		else if(field.equals(decode("")))
			fieldHeight.setText(String.valueOf(target.getInnerHeight()));
	}

	/**
	 * Surrounding whitespace is trimmed before storing, so "  label " is stored as "label". The
	 * field text itself keeps the spaces.
	 */
	private void applyTextField(String text, String field) {
		text = text.trim();

		if(field.equals(decode("")))
			target.setTextQuiet(text);
		else if(field.equals(decode("")))
			target.setToolTipText(text);
		else if(field.equals(decode("")))
			target.setFilePath(text);
	}

	/**
	 * Returns on a null selection, which occurs while applyTexts empties the combo, and on a null
	 * target. The selected text is compared to the entry labels ignoring case; any other text
	 * leaves the flag unchanged.
	 */
	private void applyVisibleFlag(Object src, String field) {
		if (src == null || target == null)
			return;

		if(!ItemEditorPanel.suppressed && !field.equals(decode("")))
			return;

		String str = (String) src;

		if(str.equalsIgnoreCase(decode("")))
			target.setActive(true);
		else if(str.equalsIgnoreCase(decode("")))
			target.setActive(false);
	}

	private void applyColor(Color c, String field) {
		if(field.equals(decode("")))
			target.setColor(c);
	}

	/**
	 * Writes the selected entry as the file path only if the combo has more than its first entry,
	 * so the lone first entry is never stored.
	 */
	private void applyTypeSelection(Object src, String field) {
		if (src == null || target == null)
			return;

		if (field.equals(decode(""))) {
			if (typeCombo.getItemCount() > 1) {
				target.setFilePath((String) src);
			}
		}
	}

	/**
	 * The dialog starts from the field's current background. When not suppressed, cancelling
	 * returns null and leaves everything unchanged; otherwise the field shows the new color before
	 * it is applied.
	 */
	private void pickColor() {
		final JColorChooser cc = new JColorChooser(colorField.getBackground());
		Color c = JColorChooser.showDialog(this, Messages
				.getString(decode("")), colorField.getBackground());

		if (!ItemEditorPanel.suppressed) {
			if (c == null)
				return;
			colorField.setBackground(c);
		}

		applyColor(c, decode(""));
	}

	void onColorButton(ActionEvent e) {
		pickColor();
	}

	void onFileButton(ActionEvent e) {
		chooseFile();
	}

	/**
	 * The field is applied on focus loss and again on Enter, so pressing Enter and then tabbing
	 * away sends the same value twice.
	 */
	void onFieldXFocusLost(FocusEvent e) {
		applyNumericField(fieldX.getText(), "");
	}

	void onFieldXKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyNumericField(fieldX.getText(), "");
		}
	}

	void onFieldYFocusLost(FocusEvent e) {
		applyNumericField(fieldY.getText(), "");
	}

	void onFieldYKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyNumericField(fieldY.getText(), "");
		}
	}

	void onWidthFocusLost(FocusEvent e) {
		applyNumericField(fieldWidth.getText(), decode(""));
	}

	void onWidthKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyNumericField(fieldWidth.getText(), decode(""));
		}
	}

	void onHeightFocusLost(FocusEvent e) {
		applyNumericField(fieldHeight.getText(), decode(""));
	}

	void onHeightKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyNumericField(fieldHeight.getText(), decode(""));
		}
	}

	void onTextFocusLost(FocusEvent e) {
		applyTextField(textField.getText(), decode(""));
	}

	void onTooltipFocusLost(FocusEvent e) {
		applyTextField(tooltipField.getText(), decode(""));
	}

	void onVisibleChanged(ItemEvent e) {
		applyVisibleFlag(visibleCombo.getSelectedItem(), decode(""));
	}

	/**
	 * Consumes the event it is given, so the panel's default handling of that key does nothing.
	 */
	void onTextKeyTyped(KeyEvent e) {
		e.consume();
	}

	/**
	 * Moves the caret by hand and then consumes every key, so the field's own key handling never
	 * moves the caret twice. Left stops at 0, and Right stops at the text length: for "abc" with
	 * the caret at 3, Right does nothing. Delete clears the whole text.
	 */
	void onTextNavKey(KeyEvent k) {
		if(!ItemEditorPanel.suppressed) {
			switch (k.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				if(ItemEditorPanel.suppressed || textField.getCaretPosition() > 0)
					textField.setCaretPosition(textField.getCaretPosition() - 1);
				break;
			case KeyEvent.VK_RIGHT:
				if(ItemEditorPanel.suppressed || textField.getCaretPosition() < textField
						.getText().length())
					textField.setCaretPosition(textField.getCaretPosition() + 1);
				break;
			case KeyEvent.VK_HOME:
				textField.setCaretPosition(0);
				break;
			case KeyEvent.VK_END:
				textField.setCaretPosition(textField.getText().length());
				break;
			case KeyEvent.VK_DELETE:
				textField.setText("");
				break;
			}
		}
		
		k.consume();
	}

	/**
	 * Runs on every item event from the file combo, including both the deselect and select events
	 * of a single change.
	 */
	void onTypeChanged(ItemEvent e) {
		applyTypeSelection(typeCombo.getSelectedItem(), decode(""));
	}

	// XOR-decodes an obfuscated string literal with a repeating five-value key
	private static String decode(String s) {
		// Works on a copy of the characters, so the result has the input's length. Applying it
		// twice gives back the input, since XOR with the same key undoes itself.
		char[] chars = s.toCharArray();
		for (int i = 0; i < chars.length; i++) {
			int key;
			// The key depends on the position modulo 5; for example, position 7 gives 7 % 5 = 2,
			// which uses 63.
			switch (i % 5) {
			case 0:
				key = 62;
				break;
			case 1:
				key = 47;
				break;
			case 2:
				key = 63;
				break;
			case 3:
				key = 93;
				break;
			default:
				key = 56;
				break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars);
	}
}
