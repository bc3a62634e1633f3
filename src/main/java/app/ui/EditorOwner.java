/*
 * Builds a property panel that shows one ImagePanel's position, inner size, color, text, tooltip,
 * active state, path and caption in a two-column grid, and writes edits back to it. setElement
 * copies values from the element into the fields. initComponents attaches listener objects for
 * focus, key, button and combo events, and the on* methods below turn those events into calls to
 * the apply* and choose* helpers, which parse field text and call the element's setters. The
 * element, the two last-used chooser folders and the static ItemEditorPanel.suppressed flag are
 * state shared by many of these paths. setTexts and setBorders are separate calls that fill in
 * captions and draw line borders.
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
import app.ui2.ResizablePanel;
import app.ui2.SizedButton;
import ui.ImagePanel;
import unnamed.ComponentFactory;

public class EditorOwner extends JPanel {

	/**
	 * Element being edited. The handlers call its methods without a null check, so an element must
	 * be set before any field event fires.
	 */
	private ImagePanel element;
	/**
	 * Starting folder for the image chooser. It begins at the working directory and is moved to
	 * the parent of each chosen file, so the next dialog reopens there.
	 */
	private File imageDirectory;
	/**
	 * Starting folder for the file chooser in chooseFile, kept the same way as imageDirectory.
	 */
	private File fileDirectory;

	GridBagLayout layout = new GridBagLayout();

	JLabel xLabel = new JLabel();
	JLabel yLabel = new JLabel();
	JLabel widthLabel = new JLabel();
	JLabel heightLabel = new JLabel();
	JLabel colorLabel = new JLabel();
	JLabel textLabel = new JLabel();
	JLabel tooltipLabel = new JLabel();
	JLabel selectionLabel = new JLabel();
	JLabel pathLabel = new JLabel();
	JLabel valueLabel = new JLabel();

	JTextField xField = new JTextField();
	JTextField yField = new JTextField();
	JTextField widthField = new JTextField();
	JTextField heightField = new JTextField();

	JTextField colorField = new JTextField();

	JTextField textField = new JTextField();

	JTextField tooltipField = new JTextField();
	JComboBox selectionBox = new JComboBox();

	JTextField pathField = new JTextField();
	/**
	 * Editable combo whose editor text, not its selected item, holds the caption. setElement
	 * writes into the editor and onValueChanged reads from it.
	 */
	JComboBox valueBox = new JComboBox(new Object[]{
			decode(""),
			decode(""),
			decode(""),
			decode("")
	});

	JPanel pathPanel = new JPanel();
	JPanel colorPanel = new JPanel();
	JPanel textPanel = new JPanel();

	JPanel fieldsPanel = new JPanel();

	/**
	 * Fixed 18x18 buttons that open the image chooser, the color dialog and the file chooser. Each
	 * sits beside its field inside pathPanel, colorPanel or textPanel.
	 */
	SizedButton imageButton = new SizedButton(18, 18);
	SizedButton colorButton = new SizedButton(18, 18);
	SizedButton fileButton = new SizedButton(18, 18);

	/**
	 * With a null element and the suppressed flag clear, setElement returns at once, so the fields
	 * stay blank until a later setElement call.
	 */
	public EditorOwner() {
		this(null);
	}

	/**
	 * setElement runs before initComponents, so field values are filled before any listener is
	 * attached and cannot trigger writes back to the element. An exception while building the UI
	 * is printed and swallowed, which can leave a partly built panel.
	 */
	public EditorOwner(ImagePanel element) {
		setElement(element);

		try {
			this.initComponents();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the shared suppressed flag on entry. At the end it stores the negated value back only
	 * when ResizablePanel.instanceCount is non-zero; with a count of zero the flag is left
	 * unchanged.
	 */
	void initComponents() throws Exception {
		boolean suppressed = ItemEditorPanel.suppressed;

		this.setLayout(new BorderLayout());

		// An empty relative File made absolute resolves to the process's current working
		// directory.
		imageDirectory = new File("").getAbsoluteFile();
		fileDirectory = new File("").getAbsoluteFile();

		fieldsPanel.setLayout(layout);
		pathPanel.setLayout(new BorderLayout());
		colorPanel.setLayout(new BorderLayout());
		textPanel.setLayout(new BorderLayout());

		// Stops these buttons from becoming the root pane's default button, so pressing Enter in a
		// field does not click them.
		imageButton.setDefaultCapable(false);
		colorButton.setDefaultCapable(false);

		colorButton.addActionListener(new EditorOwnerColorButtonListener(this));
		imageButton.addActionListener(new EditorOwnerImageButtonListener(this));

		// Each coordinate field gets both a focus listener and a key listener. A value is
		// committed either on focus change or, through the on*Key handlers, when Enter is pressed.
		xField.addFocusListener(new EditorOwnerXFocusListener(this));
		xField.addKeyListener(new EditorOwnerXKeyListener(this));
		yField.addFocusListener(new EditorOwnerYFocusListener(this));
		yField.addKeyListener(new EditorOwnerYKeyListener(this));
		widthField.addFocusListener(new EditorOwnerWidthFocusListener(this));
		widthField.addKeyListener(new EditorOwnerWidthKeyListener(this));
		heightField.addKeyListener(new EditorOwnerHeightKeyListener(this));
		heightField.addFocusListener(new EditorOwnerHeightFocusListener(this));

		// A preferred width of 0 leaves the width to the GridBag HORIZONTAL fill, so only the
		// height is fixed. The color field is read-only, and its background changes only through
		// chooseColor.
		colorField.setPreferredSize(new Dimension(0, 18));
		colorField.setEditable(false);

		fileButton.setDefaultCapable(false);
		fileButton.addActionListener(new EditorOwnerFileButtonListener(this));

		textField.addFocusListener(new EditorOwnerTextFocusListener(this));

		pathField.addFocusListener(new EditorOwnerPathFocusListener(this));
		tooltipField.addFocusListener(new EditorOwnerTooltipFocusListener(this));

		selectionBox.addItemListener(new EditorOwnerSelectionListener(this));

		textField.addKeyListener(new EditorOwnerTextKeyListener(this));

		xField.setPreferredSize(new Dimension(0, 20));
		yField.setPreferredSize(new Dimension(0, 20));
		widthField.setPreferredSize(new Dimension(0, 20));
		heightField.setPreferredSize(new Dimension(0, 20));
		textField.setPreferredSize(new Dimension(0, 18));
		tooltipField.setPreferredSize(new Dimension(0, 20));
		pathField.setPreferredSize(new Dimension(0, 18));

		// Minimum and preferred sizes are equal so the layout never squeezes the box below 40x22.
		// Its column weight is 0, so it also keeps that width instead of growing.
		valueBox.setMinimumSize(new Dimension(40, 22));
		valueBox.setPreferredSize(new Dimension(40, 22));
		valueBox.setEditable(true);
		valueBox.addItemListener(new EditorOwnerValueListener(this));

		selectionBox.setMinimumSize(new Dimension(40, 22));
		selectionBox.setPreferredSize(new Dimension(40, 22));


		// The BorderLayout position strings for the field and its button come from decode.
		pathPanel.add(pathField, decode(""));
		pathPanel.add(imageButton, decode(""));

		
		colorPanel.add(colorField, decode(""));
		colorPanel.add(colorButton, decode(""));

		textPanel.add(textField, decode(""));
		textPanel.add(fileButton, decode(""));

		// Grid rules: column 0 holds the labels with weightx 0, and column 1 holds the editors,
		// spanning two columns with weightx 1, so all extra width goes to the editors. Rows 0 to 9
		// set the top-to-bottom order.
		fieldsPanel.add(xLabel,
				new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		fieldsPanel.add(xField,
				new GridBagConstraints(1, 0, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		fieldsPanel.add(yLabel,
				new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		fieldsPanel.add(yField,
				new GridBagConstraints(1, 1, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		fieldsPanel.add(widthLabel,
				new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		fieldsPanel.add(heightLabel,
				new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		fieldsPanel.add(colorLabel,
				new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		fieldsPanel.add(textLabel,
				new GridBagConstraints(0, 5, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		fieldsPanel.add(tooltipLabel,
				new GridBagConstraints(0, 6, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		fieldsPanel.add(selectionLabel,
				new GridBagConstraints(0, 7, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

		fieldsPanel.add(widthField,
				new GridBagConstraints(1, 2, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		fieldsPanel.add(heightField,
				new GridBagConstraints(1, 3, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		fieldsPanel.add(colorPanel,
				new GridBagConstraints(1, 4, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		fieldsPanel.add(textPanel,
				new GridBagConstraints(1, 5, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		fieldsPanel.add(tooltipField,
				new GridBagConstraints(1, 6, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		// An ipady of -2 makes the selection box 2 pixels shorter than its preferred height, to
		// line it up with the 20-pixel text fields.
		fieldsPanel.add(selectionBox,
				new GridBagConstraints(1, 7, 2, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));

		fieldsPanel.add(pathLabel,
				new GridBagConstraints(0, 8, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		
		// Unlike the other editors, pathPanel spans a single grid column.
		fieldsPanel.add(pathPanel,  
				new GridBagConstraints(1, 8, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		// fieldsPanel can be added before its last row is filled, because the layout is only
		// computed when the panel is validated.
		this.add(fieldsPanel, decode(""));

		fieldsPanel.add(valueLabel,
				new GridBagConstraints(0, 9, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		fieldsPanel.add(valueBox,
				new GridBagConstraints(1, 9, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST,
				GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));
		if (ResizablePanel.instanceCount == 0) {
			return;
		}

		ItemEditorPanel.suppressed = !suppressed;
	}

	/**
	 * The composite panels (color, text, path) carry the line border, and the field inside each
	 * has its border removed. The field and its button then look like one outlined box.
	 */
	public void setBorders() {
		xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		colorLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		textLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		tooltipLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		selectionLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		pathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		valueLabel.setBorder(BorderFactory.createLineBorder(Color.black));

		xField.setBorder(BorderFactory.createLineBorder(Color.black));
		yField.setBorder(BorderFactory.createLineBorder(Color.black));
		widthField.setBorder(BorderFactory.createLineBorder(Color.black));
		heightField.setBorder(BorderFactory.createLineBorder(Color.black));
		colorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		colorField.setBorder(null);
		textField.setBorder(null);

		textPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		tooltipField.setBorder(BorderFactory.createLineBorder(Color.black));
		selectionBox.setBorder(BorderFactory.createLineBorder(Color.black));

		pathPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		pathField.setBorder(null);
		valueBox.setBorder(BorderFactory.createLineBorder(Color.black));
	}

	/**
	 * Each caption is looked up in Messages under a key produced by decode. The selection box is
	 * emptied and refilled on every call, so calling this again does not duplicate items.
	 */
	public void setTexts() {
		xLabel.setText(Messages.getString(decode("")));
		yLabel.setText(Messages.getString(decode("")));
		widthLabel.setText(Messages.getString(decode("")));
		heightLabel.setText(Messages.getString(decode("")));
		colorLabel.setText(Messages.getString(decode("")));
		textLabel.setText(Messages.getString(decode("")));
		tooltipLabel.setText(Messages.getString(decode("")));
		selectionLabel.setText(Messages.getString(decode("")));
		pathLabel.setText(Messages.getString(decode("")));
		valueLabel.setText(Messages.getString(decode("")));
		imageButton.setText(Messages.getString(decode("")));
		colorButton.setText(Messages.getString(decode("")));
		fileButton.setText(Messages.getString(decode("")));
		selectionBox.removeAllItems();
		// Adding the first item to the empty box selects it and fires the item listener, so
		// onSelectionChanged runs during this rebuild.
		selectionBox.addItem(Messages.getString(decode("")));
		selectionBox.addItem(Messages.getString(decode("")));
	}

	/**
	 * With the flag clear, a null element or one equal to the current element returns early, so
	 * repeated selections do not overwrite text the user is typing. Otherwise the element is
	 * stored and all of its values are copied into the fields.
	 */
	public void setElement(ImagePanel element) {
		boolean suppressed = ItemEditorPanel.suppressed;

		if (!suppressed) {
			if (element == null) {
				return;
			}

			if ((this.element != null) && (this.element.equals(element))) {
				return;
			}
		}
		if (!suppressed || element == null) {
			this.element = element;

			xField.setText(String.valueOf(element.getAdjustedLocation().x));
			yField.setText(String.valueOf(element.getAdjustedLocation().y));

			widthField.setText(String.valueOf(element.getInnerWidth()));
			heightField.setText(String.valueOf(element.getInnerHeight()));

			colorField.setBackground(element.getColor());

			textField.setText(element.getText());

			tooltipField.setText(element.getToolTipText());
		}

		// The item count guard is needed because setSelectedIndex(1) on an empty box throws, and
		// the box stays empty until setTexts runs. With the flag clear, an active element selects
		// index 0 and an inactive one selects index 1.
		if (selectionBox.getItemCount() > 1) {
			selectionBox.setSelectedIndex(element.isActive() ^ suppressed ? 0 : 1);
		}

		// Path and caption are written outside the block above, so they are refreshed whatever the
		// suppressed flag holds.
		pathField.setText(element.getPath());

		valueBox.getEditor().setItem(element.getCaption());

		// Changed text can change preferred sizes, so the layout is recomputed.
		revalidate();
	}

	/**
	 * Refreshes only the position fields from the element, for use after the element moves
	 * elsewhere. It needs a non-null element.
	 */
	public void updateXy() {
		xField.setText(String.valueOf(element.getAdjustedLocation().x));
		yField.setText(String.valueOf(element.getAdjustedLocation().y));
	}

	/**
	 * Same as updateXy, but for the inner width and height.
	 */
	public void updateSize() {
		widthField.setText(String.valueOf(element.getInnerWidth()));
		heightField.setText(String.valueOf(element.getInnerHeight()));
	}

	/**
	 * Opens a files-only dialog in which ImageFileFilter3 is the only filter, because the
	 * accept-all filter is turned off. Two extensions get custom icons through ExtensionFileView.
	 */
	private void chooseImage() {
		int option = -1;

		JFileChooser chooser = new JFileChooser();

		chooser.setCurrentDirectory(imageDirectory);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new ImageFileFilter3());
		ExtensionFileView fileView = new ExtensionFileView();
		fileView.registerIcon(decode(""), new ImageIcon(
				new StringBuffer(decode(""))
				.append(File.separator).append(decode("")).toString()));

		fileView.registerIcon(decode(""), new ImageIcon(
				new StringBuffer(decode(""))
				.append(File.separator).append(decode("")).toString()));

		chooser.setFileView(fileView);

		chooser.setDialogTitle(Messages.getString(decode("")));

		option = chooser.showOpenDialog(this);

		if (!ItemEditorPanel.suppressed) {
			if (option != JFileChooser.APPROVE_OPTION) {
				return;
			}

			// The chosen path only goes into the field here. It reaches the element later, when
			// pathField loses focus and onPathFocus calls applyTextField.
			this.pathField.setText(chooser.getSelectedFile().getAbsolutePath());

			this.pathField.requestFocus();
		}

		imageDirectory = chooser.getSelectedFile().getParentFile();
	}

	/**
	 * Same flow as chooseImage, but with a FilePreview accessory and FileExtensionFilterB, and the
	 * result goes into textField.
	 */
	private void chooseFile() {
		boolean suppressed = ItemEditorPanel.suppressed;

		int option = -1;

		JFileChooser chooser = new JFileChooser();

		chooser.setAccessory(new FilePreview(chooser));

		chooser.setCurrentDirectory(fileDirectory);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new FileExtensionFilterB());
		ExtensionFileView fileView = new ExtensionFileView();
		fileView.registerIcon(decode(""), new ImageIcon(
				new StringBuffer(decode(""))
				.append(File.separator).append(decode("")).toString()));

		fileView.registerIcon(decode(""), new ImageIcon(
				new StringBuffer(decode(""))
				.append(File.separator).append(decode("")).toString()));

		chooser.setFileView(fileView);

		chooser.setDialogTitle(Messages.getString(decode("")));

		// The option variable first holds the platform variant. For variant 14 the dialog is
		// widened to 1.7 times its height, so a preferred height of 400 gives a width of 680.
		// showOpenDialog then replaces the value with the dialog result.
		option = PlatformDetector.getVariant();
		if (!suppressed) {
			switch (option) {
				case 14:
					chooser.setPreferredSize(
							new Dimension((int) (chooser.getPreferredSize().height * 1.7D),
							chooser.getPreferredSize().height));
			}

			option = chooser.showOpenDialog(this);
		}

		if (option != JFileChooser.APPROVE_OPTION) {
			return;
		}

		// As in chooseImage, the text reaches the element only when textField later loses focus.
		this.textField.setText(chooser.getSelectedFile().getAbsolutePath());

		this.textField.requestFocus();

		fileDirectory = chooser.getSelectedFile().getParentFile();
	}

	/**
	 * The which argument picks the target. The x and y cases call moveTo and keep the other
	 * coordinate. The width and height cases call setInnerSize and keep the other dimension. For
	 * example, an element at (10,20) with "35" in the X field moves to (35,20).
	 */
	private void applyBounds(String text, String which) {
		boolean suppressed = ItemEditorPanel.suppressed;

		// ComponentFactory.isInteger pre-checks the text. If parseInt still fails on the trimmed
		// text, the stack trace is printed and nothing changes.
		boolean parsed = ComponentFactory.isInteger(text);
		if (!suppressed) {
			if (parsed) {
				int i;
				try {
					i = Integer.parseInt(text.trim());
				} catch (NumberFormatException e) {
					e.printStackTrace();

					return;
				}

				if (which.equals("")) {
					element.moveTo(i, element.getAdjustedLocation().y);
				} else if (which.equals("")) {
					element.moveTo(element.getAdjustedLocation().x, i);
				} else if (which.equals(decode(""))) {
					element.setInnerSize(i, element.getInnerHeight());
				} else if (which.equals(decode(""))) {
					element.setInnerSize(element.getInnerWidth(), i);
				}

				return;
			}

			// Not a number: restore the field from the element
			if (which.equals("")) {
				xField.setText(String.valueOf(element.getAdjustedLocation().x));
			} else if (which.equals("")) {
				yField.setText(String.valueOf(element.getAdjustedLocation().y));
			} else if (which.equals(decode(""))) {
				widthField.setText(String.valueOf(element.getInnerWidth()));
			} else if (which.equals(decode(""))) {
				heightField.setText(String.valueOf(element.getInnerHeight()));
			}

			return;
		}

		if (parsed) {
			heightField.setText(String.valueOf(element.getInnerHeight()));
		}
	}

	/**
	 * Surrounding whitespace is trimmed before storing, so " abc " becomes "abc". The text case
	 * uses setTextQuiet, the tooltip case uses setToolTipText and the path case uses setPath.
	 */
	private void applyTextField(String text, String which) {
		boolean suppressed = ItemEditorPanel.suppressed;

		text = text.trim();

		boolean matches = which.equals(decode(""));
		if (!suppressed) {
			if (matches) {
				this.element.setTextQuiet(text);
				return;
			}

			matches = which.equals(decode(""));
			if (matches) {
				this.element.setToolTipText(text);
				return;
			}

			matches = which.equals(decode(""));
		}

		if (matches) {
			this.element.setPath(text);
		}
	}

	/**
	 * A null selection, as seen while setTexts empties the box, is ignored. Otherwise the item is
	 * compared, ignoring case, with two keys: the first calls setActive(true), and the second,
	 * compared after trimming, calls setActive(false).
	 */
	private void applyFlags(Object s, String which) {
		boolean suppressed = ItemEditorPanel.suppressed;

		if ((s != null) && (which.equals(decode("")))) {
			Object value = this.element;
			if (!suppressed) {
				if (value == null) {
					return;
				}
				value = s;
			}
			String t = (String) value;

			if (t.equalsIgnoreCase(decode(""))) {
				this.element.setActive(true);
				if (!suppressed) {
					return;
				}
			}

			if (t.trim().equalsIgnoreCase(decode(""))) {
				this.element.setActive(false);
			}
		}
	}

	/**
	 * A null editor item is ignored while the flag is clear. Otherwise the editor text becomes the
	 * element's caption.
	 */
	private void applyLabel(String text, String which) {
		String key = text;
		if (!ItemEditorPanel.suppressed) {
			if (key == null) {
				return;
			}

			key = which;
		}

		if (key.equals(decode(""))) {
			this.element.setCaption(text);
		}
	}

	private void applyColor(Color c, String which) {
		if (which.equals(decode(""))) {
			this.element.setColor(c);
		}
	}

	/**
	 * showDialog starts from the swatch's current background and returns null on cancel. While the
	 * flag is clear, a cancel leaves both the swatch and the element unchanged. A chosen color
	 * updates the swatch first and then the element.
	 */
	private void chooseColor() {
		JColorChooser chooser = new JColorChooser(this.colorField.getBackground());

		Color c = JColorChooser.showDialog(this,
				Messages.getString(decode("")),
				this.colorField.getBackground());

		if (!ItemEditorPanel.suppressed) {
			if (c == null) {
				return;
			}

			this.colorField.setBackground(c);
		}

		applyColor(c, decode(""));
	}

	void onColorAction(ActionEvent e) {
		chooseColor();
	}

	void onImageAction(ActionEvent e) {
		chooseImage();
	}

	void onFileAction(ActionEvent e) {
		chooseFile();
	}

	/**
	 * Commits the X field through applyBounds. onXKey reaches the same call when Enter is pressed,
	 * and any other key does nothing.
	 */
	void onXFocus(FocusEvent e) {
		applyBounds(this.xField.getText(), "");
	}

	void onXKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyBounds(this.xField.getText(), "");
		}
	}

	void onYFocus(FocusEvent e) {
		applyBounds(this.yField.getText(), "");
	}

	void onYKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyBounds(this.yField.getText(), "");
		}
	}

	void onWidthFocus(FocusEvent e) {
		applyBounds(this.widthField.getText(), decode(""));
	}

	void onWidthKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyBounds(this.widthField.getText(), decode(""));
		}
	}

	void onHeightFocus(FocusEvent e) {
		applyBounds(this.heightField.getText(), decode(""));
	}

	void onHeightKey(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER) {
			applyBounds(this.heightField.getText(), decode(""));
		}
	}

	/**
	 * Commits the trimmed text of the text field. The tooltip and path handlers below do the same
	 * with their own keys.
	 */
	void onTextFocus(FocusEvent e) {
		applyTextField(this.textField.getText(), decode(""));
	}

	void onTooltipFocus(FocusEvent e) {
		applyTextField(this.tooltipField.getText(), decode(""));
	}

	void onPathFocus(FocusEvent e) {
		applyTextField(this.pathField.getText(), decode(""));
	}

	/**
	 * Passes the selected item, which may be null, to applyFlags.
	 */
	void onSelectionChanged(ItemEvent e) {
		applyFlags(this.selectionBox.getSelectedItem(), decode(""));
	}

	/**
	 * Consumes the event so Swing's default handling of that key does not run.
	 */
	void consumeKey(KeyEvent e) {
		e.consume();
	}

	/**
	 * Moves the caret by hand. Right stops at the text length and Left stops at 0, so with "abc"
	 * and the caret at 3, Right leaves it at 3. Home and End jump to either end, and Delete clears
	 * the whole field. The event is consumed in every case, so the field's own key bindings do not
	 * also act on it.
	 */
	void onTextNavKey(KeyEvent e) {
		boolean suppressed = ItemEditorPanel.suppressed;

		if (!suppressed) {
			switch (e.getKeyCode()) {
				case KeyEvent.VK_RIGHT:
					if (this.textField.getCaretPosition() < this.textField.getText().length()) {
						this.textField.setCaretPosition(this.textField.getCaretPosition() + 1);
					}
					break;
				case KeyEvent.VK_LEFT:
					if (this.textField.getCaretPosition() > 0) {
						this.textField.setCaretPosition(this.textField.getCaretPosition() - 1);
					}
					break;
				case KeyEvent.VK_HOME:
					this.textField.setCaretPosition(0);
					break;
				case KeyEvent.VK_END:
					this.textField.setCaretPosition(this.textField.getText().length());
					break;
				case KeyEvent.VK_DELETE:
					this.textField.setText("");
			}
		}

		e.consume();
	}

	/**
	 * Reads the editor item rather than the selected item, so typed text that is not in the list
	 * is still applied.
	 */
	void onValueChanged(ItemEvent e) {
		applyLabel((String) this.valueBox.getEditor().getItem(),
				decode(""));
	}

/**
 * XORs each character with one of five constants chosen by its index mod 5, so the key repeats
 * every five characters. XOR undoes itself, so calling decode on its own output returns the
 * original input. It works on the copy returned by toCharArray, so the argument string is not
 * changed.
 */
static private String decode(String input) {
		char[] cs = input.toCharArray();
		int length = cs.length;
		int i3 = 0;
		while (i3 < length) {
			cs[i3] ^= ((i3 % 5) == 0) ? 48 : ((i3 % 5) == 1) ? 52 : ((i3 % 5) == 2) ? 115 : ((i3 % 5) == 3) ? 117 : 107;
			i3++;
		}
		return new String(cs);
	}
}
