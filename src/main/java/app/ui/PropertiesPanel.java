/*
 * Edits the position, size, path text and slider value of one bound ValueCanvas through a small
 * grid form. bindItem copies the item's values into the text fields and the slider. Focus events,
 * and Enter in the numeric fields, send the field text back to the item, and numeric text that is
 * not an integer is replaced by the item's current value. The browse button opens a file chooser
 * that fills the path field and remembers the chosen file's folder for the next open. While the
 * static ItemEditorPanel.suppressed flag is set, bindItem copies nothing in, the numeric fields
 * never change the item, the dialog is not shown and the slider skips its drag check.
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
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.SizedButton;
import ui.ValueCanvas;
import unnamed.ComponentFactory;

public class PropertiesPanel extends JPanel {
	/**
	 * The item being edited. It is null after the no-argument constructor, and refreshPosition,
	 * refreshSize and the apply methods read it without a check, so bindItem must give it a value
	 * first.
	 */
	private ValueCanvas item;

	GridBagLayout formLayout = new GridBagLayout();
	JLabel xLabel = new JLabel();
	JLabel yLabel = new JLabel();
	JLabel widthLabel = new JLabel();
	JLabel heightLabel = new JLabel();
	JLabel pathLabel = new JLabel();
	JLabel sliderLabel = new JLabel();
	JTextField xField = new JTextField();
	JTextField yField = new JTextField();
	JTextField widthField = new JTextField();
	JTextField heightField = new JTextField();
	JTextField pathField = new JTextField();
	JSlider opacitySlider = new JSlider();
	JPanel pathRow = new JPanel();
	JPanel formPanel = new JPanel();
	SizedButton browseButton = new SizedButton(18, 18);
	/**
	 * Folder the file chooser opens in. It starts as the process working directory and moves to
	 * the folder of each approved file.
	 */
	private File currentDir;

	public PropertiesPanel() {
		this(null);
	}

	/**
	 * bindItem runs before buildLayout, which works because every widget is created by a field
	 * initializer. If buildLayout throws, the trace is printed and the panel is left with whatever
	 * layout was built.
	 */
	public PropertiesPanel(ValueCanvas item) {
		bindItem(item);
		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void buildLayout() throws Exception {
		setLayout(new BorderLayout());
		// An empty relative path made absolute resolves to the current working directory.
		currentDir = new File("").getAbsoluteFile();

		formPanel.setLayout(formLayout);
		pathRow.setLayout(new BorderLayout());

		// The button cannot become the root pane's default button, so Enter in a text field is not
		// taken by it.
		browseButton.setDefaultCapable(false);
		browseButton.addActionListener(new PropertiesBrowseListener(this));
		xField.addFocusListener(new PropertiesXFocusListener(this));
		xField.addKeyListener(new PropertiesXKeyListener(this));
		yField.addFocusListener(new PropertiesYFocusListener(this));
		yField.addKeyListener(new PropertiesYKeyListener(this));
		widthField.addFocusListener(new PropertiesWidthFocusListener(this));
		widthField.addKeyListener(new PropertiesWidthKeyListener(this));
		heightField.addKeyListener(new PropertiesHeightKeyListener(this));
		heightField.addFocusListener(new PropertiesHeightFocusListener(this));
		pathField.addFocusListener(new PropertiesPathFocusListener(this));
		pathField.addKeyListener(new PropertiesPathKeyListener(this));
		opacitySlider.setMajorTickSpacing(25);
		opacitySlider.setMinorTickSpacing(5);
		opacitySlider.setPaintLabels(true);
		opacitySlider.setPaintTicks(true);
		opacitySlider.setPreferredSize(new Dimension(90, 50));
		opacitySlider.addChangeListener(new PropertiesOpacityListener(this));

		// The label gets the slider's preferred height so that both cells in the last grid row
		// line up.
		sliderLabel.setPreferredSize(new Dimension(
				sliderLabel.getPreferredSize().width,
				opacitySlider.getPreferredSize().height));
		// A preferred width of 0 makes the column width come from the HORIZONTAL fill and the 1.0
		// weightx, not from the length of the text.
		xField.setPreferredSize(new Dimension(0, 20));
		yField.setPreferredSize(new Dimension(0, 20));
		widthField.setPreferredSize(new Dimension(0, 20));
		heightField.setPreferredSize(new Dimension(0, 20));
		pathField.setPreferredSize(new Dimension(0, 18));

		pathRow.add(pathField, unscramble(""));
		pathRow.add(browseButton, unscramble(""));

		// Labels sit in column 0 with zero weight. Editors sit in column 1, span two columns and
		// get weightx 1.0, so all extra width goes to them. Rows 0 to 5 hold x, y, width, height,
		// the path row and the slider.
		formPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		formPanel.add(xField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		formPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		formPanel.add(yField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		formPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		formPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		formPanel.add(pathLabel, new GridBagConstraints(0, 4, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		formPanel.add(widthField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		formPanel.add(heightField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		formPanel.add(pathRow, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 1, 0, 0), 0, 0));
		formPanel.add(sliderLabel, new GridBagConstraints(0, 5, 1, 1, 0, 0,
				GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
				new Insets(1, 0, 0, 0), 0, 0));
		// Unlike the text editors, the slider spans only one column.
		formPanel
				.add(opacitySlider, new GridBagConstraints(1, 5, 1, 1, 1.0,
						0.0, GridBagConstraints.WEST,
						GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),
						0, 0));
		add(formPanel, unscramble(""));
	}

	/**
	 * The path field gets no border of its own because the black border on pathRow already
	 * surrounds both the field and the browse button.
	 */
	public void applyBorders() {
		xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		pathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		sliderLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		xField.setBorder(BorderFactory.createLineBorder(Color.black));
		yField.setBorder(BorderFactory.createLineBorder(Color.black));
		widthField.setBorder(BorderFactory.createLineBorder(Color.black));
		heightField.setBorder(BorderFactory.createLineBorder(Color.black));
		pathField.setBorder(null);
		pathRow.setBorder(BorderFactory.createLineBorder(Color.black));
		opacitySlider.setBorder(BorderFactory.createLineBorder(Color.black));
	}

	/**
	 * buildLayout sets no label text, so the labels and the button stay blank until this runs.
	 * Each text is looked up through Messages by key.
	 */
	public void setLabelTexts() {
		xLabel.setText(Messages.getString(unscramble("")));
		yLabel.setText(Messages.getString(unscramble("")));
		widthLabel.setText(Messages.getString(unscramble("")));
		heightLabel.setText(Messages.getString(unscramble("")));
		pathLabel.setText(Messages.getString(unscramble("")));
		sliderLabel.setText(Messages.getString(unscramble("")));
		browseButton.setText(Messages.getString(unscramble("")));
	}

	/**
	 * The item is stored even when it is null or the flag is set. A null item returns early and
	 * skips revalidate.
	 */
	public void bindItem(ValueCanvas item) {
		this.item = item;
		if (!ItemEditorPanel.suppressed) {
			if (item == null) {
				return;
			}
			xField.setText(String.valueOf(item.getAdjustedLocation().x));
			yField.setText(String.valueOf(item.getAdjustedLocation().y));
			widthField.setText(String.valueOf(item.getInnerWidth()));
			heightField.setText(String.valueOf(item.getInnerHeight()));
			pathField.setText(item.getText());
			opacitySlider.setMinimum(0);
			// The maximum is set before the value because JSlider clamps the value to the current
			// range. For example, a value of 300 set while the old maximum was still 100 would be
			// stored as 100.
			opacitySlider.setMaximum(item.getMax());
			opacitySlider.setValue(item.getValue());
		}
		revalidate();
	}

	/**
	 * Called to resync the x and y fields after the item moves by some other route. This needs a
	 * bound item.
	 */
	public void refreshPosition() {
		xField.setText(String.valueOf(item.getAdjustedLocation().x));
		yField.setText(String.valueOf(item.getAdjustedLocation().y));
	}

	public void refreshSize() {
		widthField.setText(String.valueOf(item.getInnerWidth()));
		heightField.setText(String.valueOf(item.getInnerHeight()));
	}

	/**
	 * The flag is read once, so the same setting governs the whole method.
	 */
	private void chooseFile() {
		boolean suppressed = ItemEditorPanel.suppressed;
		JFileChooser chooser = new JFileChooser();

		chooser.setAccessory(new FilePreview(chooser));
		chooser.setCurrentDirectory(currentDir);
		// Turning off the accept-all filter leaves FileExtensionFilterB as the only filter, and
		// FILES_ONLY stops folders from being chosen.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new FileExtensionFilterB());

		ExtensionFileView fileView = new ExtensionFileView();
		fileView.registerIcon(
				unscramble(""),
				new ImageIcon("" + unscramble("") + File.separator
						+ unscramble("")));
		fileView.registerIcon(
				unscramble(""),
				new ImageIcon("" + unscramble("") + File.separator
						+ unscramble("")));
		chooser.setFileView(fileView);
		chooser.setDialogTitle(Messages.getString(unscramble("")));
		int result = PlatformDetector.getVariant();
		if (!suppressed) {
			switch (result) {
			// For this platform variant the chooser is widened to 1.7 times its preferred height.
			// A preferred height of 400 gives a width of 680.
			case 14:
				chooser.setPreferredSize(new Dimension((int) (chooser
						.getPreferredSize().height * 1.7), chooser
						.getPreferredSize().height));
				break;
			default:
				break;
			}
			result = chooser.showOpenDialog(this);
		}
		if (result != JFileChooser.APPROVE_OPTION) {
			return;
		}
		pathField.setText(chooser.getSelectedFile().getAbsolutePath());
		pathField.requestFocus();
		// Remembering the parent folder makes the next dialog open beside the last chosen file.
		currentDir = chooser.getSelectedFile().getParentFile();
	}

	/**
	 * Parses the text and moves or resizes the item, depending on which component key the caller
	 * passes. Each change keeps the other coordinate or dimension as it was: setting x to 40 on an
	 * item at (10, 20) moves it to (40, 20).
	 */
	private void applyField(String rawValue, String component) {
		boolean suppressed = ItemEditorPanel.suppressed;
		boolean matches = ComponentFactory.isInteger(rawValue);
		if (!suppressed) {
			if (matches) {
				int parsed;
				try {
					// The text is trimmed first, so " 12 " becomes 12. If parseInt still rejects
					// the text, for example a number outside int range, the trace is printed and
					// the item is left unchanged.
					parsed = Integer.parseInt(rawValue.trim());
				} catch (NumberFormatException e1) {
					e1.printStackTrace();
					return;
				}
				if (component.equals("")) {
					item.moveTo(parsed, item.getAdjustedLocation().y);
					return;
				}
				if (component.equals("")) {
					item.moveTo(item.getAdjustedLocation().x, parsed);
					return;
				}
				if (component.equals(unscramble(""))) {
					item.setInnerSize(parsed, item.getInnerHeight());
					return;
				}
				if (component.equals(unscramble(""))) {
					item.setInnerSize(item.getInnerWidth(), parsed);
				}
				return;
			}
			// Not a number: restore the field from the item's current value
			if (component.equals("")) {
				xField.setText(String.valueOf(item.getAdjustedLocation().x));
				return;
			}
			if (component.equals("")) {
				yField.setText(String.valueOf(item.getAdjustedLocation().y));
				return;
			}
			if (component.equals(unscramble(""))) {
				widthField.setText(String.valueOf(item.getInnerWidth()));
				return;
			}
			matches = component.equals(unscramble(""));
		}
		if (matches) {
			heightField.setText(String.valueOf(item.getInnerHeight()));
		}
	}

	/**
	 * The trimmed text goes either to the item's text, through setTextQuiet, or to its tooltip,
	 * depending on the component key.
	 */
	private void applyPathField(String rawValue, String component) {
		boolean suppressed = ItemEditorPanel.suppressed;
		String trimmed = rawValue.trim();
		boolean matches = component.equals(unscramble(""));
		if (!suppressed) {
			if (matches) {
				item.setTextQuiet(trimmed);
				return;
			}
			matches = component.equals(unscramble(""));
		}
		if (matches) {
			item.setToolTipText(trimmed);
		}
	}

	/**
	 * The value reaches the item only when the key matches.
	 */
	private void applyOpacity(int value, String component) {
		if (component.equals(unscramble(""))) {
			item.updateValue(value);
		}
	}

	void onBrowseAction(ActionEvent e) {
		chooseFile();
	}

	void onXFocus(FocusEvent e) {
		applyField(xField.getText(), "");
	}

	/**
	 * Only Enter commits the value. Other keys just edit the text until focus changes.
	 */
	void onXKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyField(xField.getText(), "");
		}
	}

	void onYFocus(FocusEvent e) {
		applyField(yField.getText(), "");
	}

	void onYKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyField(yField.getText(), "");
		}
	}

	void onWidthFocus(FocusEvent e) {
		applyField(widthField.getText(), unscramble(""));
	}

	void onWidthKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyField(widthField.getText(), unscramble(""));
		}
	}

	void onHeightFocus(FocusEvent e) {
		applyField(heightField.getText(), unscramble(""));
	}

	void onHeightKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyField(heightField.getText(), unscramble(""));
		}
	}

	void onPathFocus(FocusEvent e) {
		applyPathField(pathField.getText(), unscramble(""));
	}

	/**
	 * Consuming every event here keeps the text field's default key handling from acting on it.
	 */
	void onPathKey(KeyEvent e) {
		e.consume();
	}

	/**
	 * Caret movement and clearing are done by hand, and the event is then consumed so that the
	 * field does not also handle the key.
	 */
	void onPathNavigate(KeyEvent e) {
		boolean suppressed = ItemEditorPanel.suppressed;
		if (!suppressed) {
			switch (e.getKeyCode()) {
			case KeyEvent.VK_LEFT:
				if (!suppressed) {
					// setCaretPosition throws IllegalArgumentException outside 0..length, so the
					// caret stops at the ends. With "abc" and the caret at 3, Right does nothing.
					if (pathField.getCaretPosition() <= 0) {
						break;
					}
				}
				pathField.setCaretPosition(pathField.getCaretPosition() - 1);
				if (!suppressed) {
					break;
				}
			case KeyEvent.VK_RIGHT:
				if (!suppressed) {
					if (pathField.getCaretPosition() >= pathField.getText()
							.length()) {
						break;
					}
				}
				pathField.setCaretPosition(pathField.getCaretPosition() + 1);
				if (!suppressed) {
					break;
				}
			case KeyEvent.VK_HOME:
				pathField.setCaretPosition(0);
				if (!suppressed) {
					break;
				}
			case KeyEvent.VK_END:
				pathField.setCaretPosition(pathField.getText().length());
				if (!suppressed) {
					break;
				}
			// Delete clears the whole path text, not just one character.
			case KeyEvent.VK_DELETE:
				pathField.setText("");
				if (!suppressed) {
					break;
				}
			}
		}
		e.consume();
	}

	void onOpacityChange(ChangeEvent e) {
		if (!ItemEditorPanel.suppressed) {
			// Intermediate events during a drag are ignored, so a drag from 0 to 75 sends only the
			// final 75 to the item.
			if (opacitySlider.getValueIsAdjusting()) {
				return;
			}
		}
		applyOpacity(opacitySlider.getValue(), unscramble(""));
	}

	// Decodes a string stored XOR-ed with a repeating five-value key
	private static String unscramble(String s) {
		// b tells the loop to check the bound next. It starts false for a single character so that
		// index 0 is processed first, and true otherwise, so an empty string returns as it is.
		boolean b;
		char[] chars = s.toCharArray();
		int length = chars.length;
		if (length == 1) {
			b = false;
		} else {
			b = true;
		}

		for (int i = 0; true;) {
			if (b) {
				if (i < length) {
					b = false;
					continue;
				} else {
					return new String(chars);
				}
			}

			// The character at index i is XOR-ed with key entry i % 5, so index 7 uses the third
			// entry. Because XOR undoes itself, running the result through again gives back the
			// input.
			chars[i] ^= switch (i % 5) {
			case 0:
				yield 87;
			case 1:
				yield 68;
			case 2:
				yield 107;
			case 3:
				yield 50;
			default:
				yield 19;
			};

			i += 1;
			b = true;
		}
	}
}
