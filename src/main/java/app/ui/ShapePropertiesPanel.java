/*
 * Edits the position, inner size and text of one ButtonCanvas through a grid of labelled text
 * fields and a path field with a file-browse button. The constructor stores the shape and fills
 * the fields from it, then builds the layout. Labels and borders appear only once setLabelTexts
 * and applyBorders are called. The numeric fields commit on focus loss or Enter through
 * applyFieldChange, which moves or resizes the shape, or restores the field from the shape when
 * the text is not an integer. Typed characters are discarded in the path field, so its text
 * changes through the file chooser or the Delete key and is committed on focus loss.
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
import javax.swing.JTextField;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.SizedButton;
import ui.ButtonCanvas;
import unnamed.ComponentFactory;

public class ShapePropertiesPanel extends JPanel {
	/**
	 * Shape being edited; it may be null, but the refresh and apply methods dereference it without
	 * a check.
	 */
	private ButtonCanvas shape;
	private File defaultDirectory;
	/**
	 * Folder the file chooser opens in; it moves to the chosen file's parent after each approved
	 * selection.
	 */
	private File currentDirectory;

	GridBagLayout layout = new GridBagLayout();
	JLabel xLabel = new JLabel();
	JLabel yLabel = new JLabel();
	JLabel widthLabel = new JLabel();
	JLabel heightLabel = new JLabel();
	JLabel pathLabel = new JLabel();
	JTextField xField = new JTextField();
	JTextField yField = new JTextField();
	JTextField widthField = new JTextField();
	JTextField heightField = new JTextField();
	JTextField pathField = new JTextField();
	JPanel pathPanel = new JPanel();
	JPanel mainPanel = new JPanel();
	SizedButton browseButton = new SizedButton(18, 18);

	public ShapePropertiesPanel() {
		this(null);
	}
	/**
	 * The fields are filled from the shape before any component is placed. Any exception from
	 * buildLayout is printed, and the panel keeps whatever was added before it.
	 */
	public ShapePropertiesPanel(ButtonCanvas s) {
		setShape(s);
		try {
			buildLayout();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	void buildLayout() throws Exception{
		setLayout(new BorderLayout());
		// Both directories start at the process working directory, because an empty relative path
		// resolved to an absolute one yields it.
		defaultDirectory = new File("").getAbsoluteFile();
		currentDirectory = new File("").getAbsoluteFile();
		mainPanel.setLayout(layout);

		pathPanel.setLayout(new BorderLayout());

		// Keeps the browse button from becoming the root pane's default button, so Enter in a
		// field is not turned into a browse click.
		browseButton.setDefaultCapable(false);

		browseButton.addActionListener(new ShapePropertiesPanelBrowseListener(this));
		xField.addFocusListener(new ShapePropertiesPanelXFocusListener(this));
		xField.addKeyListener(new ShapePropertiesPanelXKeyListener(this));
		yField.addFocusListener(new ShapePropertiesPanelYFocusListener(this));
		yField.addKeyListener(new ShapePropertiesPanelYKeyListener(this));
		widthField.addFocusListener(new ShapePropertiesPanelWidthFocusListener(this));
		widthField.addKeyListener(new ShapePropertiesPanelWidthKeyListener(this));
		heightField.addKeyListener(new ShapePropertiesPanelHeightKeyListener(this));
		heightField.addFocusListener(new ShapePropertiesPanelHeightFocusListener(this));
		pathField.addFocusListener(new ShapePropertiesPanelPathFocusListener(this));
		pathField.addKeyListener(new ShapePropertiesPanelPathKeyListener(this));

		// A preferred width of zero leaves the width to the grid bag, which stretches each field
		// across its weighted column; only the height of 20 pixels is fixed.
		xField.setPreferredSize(new Dimension(0, 20));
		yField.setPreferredSize(new Dimension(0, 20));
		widthField.setPreferredSize(new Dimension(0, 20));
		heightField.setPreferredSize(new Dimension(0, 20));
		pathField.setPreferredSize(new Dimension(0, 18));

		pathPanel.add(pathField, xorDecode(""));
		pathPanel.add(browseButton, xorDecode(""));
		// Labels sit in column 0 with weightx 0, and each field spans columns 1 and 2 with weightx
		// 1.0, so all extra horizontal space goes to the fields. Rows 0 to 4 hold x, y, width,
		// height and the path panel.
		mainPanel.add(xLabel, 			new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0) , 0, 0));
		mainPanel.add(xField, 			new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0) , 0, 0));
		mainPanel.add(yLabel, 			new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0) , 0, 0));
		mainPanel.add(yField, 			new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0) , 0, 0));
		mainPanel.add(widthLabel, 		new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0) , 0, 0));
		mainPanel.add(heightLabel,		new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0) , 0, 0));
		mainPanel.add(pathLabel,		new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0) , 0, 0));

		mainPanel.add(widthField, 		new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0) , 0, 0));
		mainPanel.add(heightField,		new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0) , 0, 0));
		mainPanel.add(pathPanel,		new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0) , 0, 0));

		add(mainPanel, xorDecode(""));

	}
	public void applyBorders(){
		xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		pathLabel.setBorder(BorderFactory.createLineBorder(Color.black));

		xField.setBorder(BorderFactory.createLineBorder(Color.black));
		yField.setBorder(BorderFactory.createLineBorder(Color.black));
		widthField.setBorder(BorderFactory.createLineBorder(Color.black));
		heightField.setBorder(BorderFactory.createLineBorder(Color.black));
		// The path field has no border of its own while its panel gets one, so the field and the
		// browse button share a single outline.
		pathField.setBorder(null);
		pathPanel.setBorder(BorderFactory.createLineBorder(Color.black));
	}
	/**
	 * The texts come from Messages lookups and are not set during construction, so the labels and
	 * the button stay blank until this runs.
	 */
	public void setLabelTexts(){
		xLabel.setText(Messages.getString(xorDecode("")));
		yLabel.setText(Messages.getString(xorDecode("")));
		widthLabel.setText(Messages.getString(xorDecode("")));
		heightLabel.setText(Messages.getString(xorDecode("")));
		pathLabel.setText(Messages.getString(xorDecode("")));
		browseButton.setText(Messages.getString(xorDecode("")));
	}

	/**
	 * The shape is stored even when ItemEditorPanel.suppressed is set, but the fields then keep
	 * their old values. A null shape returns early and skips revalidate.
	 */
	public void setShape(ButtonCanvas s){
		shape = s;
		if (!ItemEditorPanel.suppressed){
			if (s==null)
				return;
			xField.setText(String.valueOf(s.getAdjustedLocation().x));
			yField.setText(String.valueOf(s.getAdjustedLocation().y));
			widthField.setText(String.valueOf(s.getInnerWidth()));
			heightField.setText(String.valueOf(s.getInnerHeight()));
			pathField.setText(s.getText());
		}
		revalidate();
	}
	/**
	 * Rereads only the location, for use after the shape has moved; a shape must be set.
	 */
	public void refreshPosition(){
		xField.setText(String.valueOf(shape.getAdjustedLocation().x));
		yField.setText(String.valueOf(shape.getAdjustedLocation().y));
	}
	/**
	 * Rereads only the inner width and height; a shape must be set.
	 */
	public void refreshSize(){
		widthField.setText(String.valueOf(shape.getInnerWidth()));
		heightField.setText(String.valueOf(shape.getInnerHeight()));
	}
	private void browseForFile() {
		JFileChooser chooser=new JFileChooser();
		chooser.setAccessory(new FilePreview(chooser));
		chooser.setCurrentDirectory(currentDirectory);
		// Only the image filter is offered, and folders can be browsed but not returned as the
		// selection.
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new ImageFileFilter3());
		ExtensionFileView fileView=new ExtensionFileView();
		fileView.registerIcon(xorDecode(""), new ImageIcon(xorDecode("")+File.separator+xorDecode("")));
		fileView.registerIcon(xorDecode(""), new ImageIcon(xorDecode("")+File.separator+xorDecode("")));
		chooser.setFileView(fileView);
		chooser.setDialogTitle(Messages.getString(xorDecode("")));
		// widen the dialog on this platform variant
		if (PlatformDetector.getVariant()==14){
			// The width becomes 1.7 times the preferred height while the height is kept; for
			// example, a height of 400 gives a dialog 680 wide and 400 high.
			chooser.setPreferredSize(new Dimension((int)(chooser.getPreferredSize().height*1.7), chooser.getPreferredSize().height));
		}
		// A cancelled or closed dialog returns here and leaves both the path text and
		// currentDirectory unchanged.
		if (chooser.showOpenDialog(this)!=JFileChooser.APPROVE_OPTION) return;
		pathField.setText(chooser.getSelectedFile().getAbsolutePath());
		// onPathFocusLost applies this field's text, so giving it focus lets the chosen path be
		// committed when focus later leaves.
		pathField.requestFocus();
		currentDirectory= chooser.getSelectedFile().getParentFile();
	}
	/**
	 * The field tag picks which coordinate or dimension the text replaces; the other value is
	 * reread from the shape so that it stays the same.
	 */
	private void applyFieldChange(String content, String field){
		if(ComponentFactory.isInteger(content)){
			int j;
			try{
				// If parsing still fails after the isInteger check, the error is printed and the
				// field keeps the typed text without committing it.
				j=Integer.parseInt(content.trim());
			}catch(NumberFormatException e){
				e.printStackTrace();
				return;
			}
			if (field.equals(""))
				shape.moveTo(j, shape.getAdjustedLocation().y);
			else if (field.equals(""))
				shape.moveTo(shape.getAdjustedLocation().x, j);
			else if (field.equals(xorDecode("")))
				shape.setInnerSize(j, shape.getInnerHeight());
			else if (field.equals(xorDecode("")))
				shape.setInnerSize(shape.getInnerWidth(), j);
			return;
		}
		// not a number: restore the field from the shape
		if (field.equals(""))
			xField.setText(String.valueOf(shape.getAdjustedLocation().x));
		else if (field.equals(""))
			yField.setText(String.valueOf(shape.getAdjustedLocation().y));
		else if (field.equals(xorDecode("")))
			widthField.setText(String.valueOf(shape.getInnerWidth()));
		else if (field.equals(xorDecode("")))
			heightField.setText(String.valueOf(shape.getInnerHeight()));
	}
	
	/**
	 * Spaces at either end are trimmed before the text goes to setTextQuiet or to the tooltip,
	 * depending on the tag.
	 */
	private void applyPathChange(String text, String field) {
		String content = text.trim();
		if (field.equals(xorDecode(""))) shape.setTextQuiet(content);
		else if (field.equals(xorDecode(""))) shape.setToolTipText(content);
	}
	void onBrowse(ActionEvent e) {
		browseForFile();
	}
	/**
	 * Leaving the field commits its text.
	 */
	void onXFocusLost(FocusEvent e) {
		applyFieldChange(xField.getText(), "");
	}
	/**
	 * Enter commits the same way as losing focus, so the value applies without leaving the field.
	 */
	void onXKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			applyFieldChange(xField.getText(), "");
	}
	void onYFocusLost(FocusEvent e) {
		applyFieldChange(yField.getText(), "");
	}
	void onYKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			applyFieldChange(yField.getText(), "");
	}
	void onWidthFocusLost(FocusEvent e) {
		applyFieldChange(widthField.getText(), xorDecode(""));
	}
	void onWidthKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			applyFieldChange(widthField.getText(), xorDecode(""));
	}
	void onHeightFocusLost(FocusEvent e) {
		applyFieldChange(heightField.getText(), xorDecode(""));
	}
	void onHeightKeyPressed(KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ENTER)
			applyFieldChange(heightField.getText(), xorDecode(""));
	}
	void onPathFocusLost(FocusEvent e) {
		applyPathChange(pathField.getText(), xorDecode(""));
	}
	/**
	 * Consuming every typed character keeps the path field from being edited by typing.
	 */
	void onPathKeyTyped(KeyEvent e) {
		e.consume();
	}
	/**
	 * Handles the few keys allowed on the path field by hand, then consumes the event so the
	 * default text handling never runs.
	 */
	void onPathNavigationKey(KeyEvent e) {
		switch (e.getKeyCode()) {
			case KeyEvent.VK_DELETE:
				// Delete clears the whole path at once instead of removing one character.
				pathField.setText("");
				break;
			case KeyEvent.VK_HOME:
				pathField.setCaretPosition(0);
				break;
			case KeyEvent.VK_END:
				pathField.setCaretPosition(pathField.getText().length());
				break;
			case KeyEvent.VK_LEFT:
				// The bounds checks keep the caret between 0 and the text length; for example,
				// Left at position 0 does nothing.
				if (pathField.getCaretPosition() > 0)
					pathField.setCaretPosition(pathField.getCaretPosition() - 1);
				break;
			case KeyEvent.VK_RIGHT:
				if (pathField.getCaretPosition() < pathField.getText().length())
					pathField.setCaretPosition(pathField.getCaretPosition() + 1);
				break;
		}
		// Every key that reaches here is consumed, including keys the switch does not list.
		e.consume();
	}
	// XORs each character with a five-step repeating key
	private static String xorDecode(String input) {
		// Works on a copy of the characters and returns a new string of the same length.
		char[] chars = input.toCharArray();
		int m = 0;
		while (m < chars.length) {
			// The index modulo 5 selects one of five key values, so the key repeats every five
			// characters, and applying the method twice gives back the input.
			chars[m] = (char) (chars[m] ^ (m % 5 == 0 ? 7 : (m % 5 == 1 ? 6 : (m % 5 == 2 ? 16
					: (m % 5 == 3 ? 108 : 49)))));
			m++;
		}
		return new String(chars);
	}
}
