/*
 * Edits a ResizableImagePanel's width, height, background colour and image path through a grid of
 * labelled fields and two small buttons. Listener objects call the package-private on* methods,
 * which pass field text to applySize, applyFilePath or applyColor to change the target, while
 * setTarget and refreshSize copy the target's values back into the fields. setTarget reads the
 * session's saved state and flag 41 before filling the fields and writes them back afterwards, and
 * a colour change sets flag 41. Label texts, button texts and borders stay unset until applyTexts
 * and applyBorders are called.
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
import javax.swing.JColorChooser;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.SizedButton;
import ui.ResizableImagePanel;
import unnamed.ComponentFactory;
import unnamed.ComponentLocator;

public class ImageSettingsPanel extends JPanel
{

	private ResizableImagePanel target;
	private File currentDirectory;
	
	/**
	 * constructeur vide
	 */
	public ImageSettingsPanel() {
		// setTarget(null) leaves the fields empty, so a target must be set before the size, path
		// or colour handlers run, because they dereference it.
		this(null);
	}
	
	/**
	 * constructeur
	 */
	public ImageSettingsPanel(ResizableImagePanel target) {
		// setTarget runs before buildUi, so its setText calls happen before the document listeners
		// exist; the widgets already exist because field initializers run before the constructor
		// body.
		setTarget(target);
		try  {
			buildUi();
		}
		catch(Exception e)  {
			// A failure here is only printed, which leaves the panel partly built.
			e.printStackTrace();
		}
	}
		
	GridBagLayout layout = new GridBagLayout();
	JLabel				widthLabel			= new JLabel();
	JLabel				heightLabel			= new JLabel();
	JLabel				pathLabel 			= new JLabel();
	JLabel				colorLabel			= new JLabel();
	JTextField			widthField			= new JTextField();
	JTextField			heightField		= new JTextField();
	JTextField			pathField			= new JTextField();
	SizedButton	browseButton		 	= new SizedButton(18,18);
	JPanel 				gridPanel			= new JPanel();
	JPanel 				pathPanel			= new JPanel();
	JPanel 				colorPanel			= new JPanel();
	JTextField			colorField			= new JTextField();
	SizedButton	colorButton	= new SizedButton(18,18);
 
	void buildUi() throws Exception {
		setLayout(new BorderLayout());
		// The file chooser starts in the absolute working directory; chooseFile later moves this
		// to the folder of each approved file.
		currentDirectory = new File("").getAbsoluteFile();
		gridPanel.setLayout(layout);
		
		// Keeps the button from becoming the root pane's default button, so Enter in a field is
		// not taken as a click.
		browseButton.setDefaultCapable(false);
		browseButton.addActionListener(new ImageSettingsBrowseListener(this));
		pathPanel.setLayout(new BorderLayout());

		// Width and height start disabled, so they show the target's size but take no edits while
		// they stay disabled.
		widthField.setEnabled(false);
		widthField.addFocusListener(new ImageSettingsWidthFocusListener(this));
		widthField.addKeyListener(new ImageSettingsWidthKeyListener(this));
		
		// These document listeners fire on every text change, including the setText calls in
		// setTarget and refreshSize, and setTarget preserves the session state around its own
		// calls.
		widthField.getDocument().addDocumentListener(new DocumentRefresh41Listener());
		heightField.setEnabled(false);
		heightField.addKeyListener(new ImageSettingsHeightKeyListener(this));
		heightField.addFocusListener(new ImageSettingsHeightFocusListener(this));
		heightField.getDocument().addDocumentListener(new DocumentRefresh41Listener());
		// Key events on the path go to onPathKey, which moves the caret itself and consumes them.
		pathField.addKeyListener(new ImageSettingsPathKeyListener(this));
		pathField.addFocusListener(new ImageSettingsPathFocusListener(this));
		pathField.getDocument().addDocumentListener(new DocumentRefresh41Listener());

		colorPanel.setLayout(new BorderLayout());

		// A preferred width of zero lets the grid's fill and weight decide the width; the height
		// matches the 18-pixel buttons.
		colorField.setPreferredSize(new Dimension(0,18));
		colorField.setEditable(false);

		colorButton.setDefaultCapable(false);
		colorButton.addActionListener(new ImageSettingsColorPickListener(this));

		widthField.setPreferredSize(new Dimension(0,20));
		heightField.setPreferredSize(new Dimension(0,20));

		pathField.setPreferredSize(new Dimension(0,18));

		pathPanel.add(pathField,	decrypt(""));
		pathPanel.add(browseButton,		decrypt(""));
		colorPanel.add(colorField,		decrypt(""));
		colorPanel.add(colorButton,decrypt(""));

		// Rows run width 0, height 1, colour 2, path 3; labels in column 0 have weight 0, so the
		// controls in column 1 with weightx 1 take all extra width.
		gridPanel.add(colorLabel,	new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		gridPanel.add(widthLabel,	new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		gridPanel.add(heightLabel,	new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		gridPanel.add(pathLabel,	new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

		gridPanel.add(widthField,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		gridPanel.add(heightField,	new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		
		gridPanel.add(pathPanel,	new GridBagConstraints(1, 3, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		
		gridPanel.add(colorPanel,	new GridBagConstraints(1, 2, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));

		add(gridPanel, decrypt(""));
	}
	
	/**
	 * parametre les bordures 
	 */
	public void applyBorders() {
		// The path and colour fields get no border of their own because their enclosing panels
		// draw one line around field and button together.
		colorLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		pathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthField.setBorder(BorderFactory.createLineBorder(Color.black));
		heightField.setBorder(BorderFactory.createLineBorder(Color.black));
		pathField.setBorder(null);
		pathPanel.setBorder(BorderFactory.createLineBorder(Color.black));
		colorField.setBorder(null);
		colorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
	}

	/**
	 * parametre les textes 
	 */
	public void applyTexts() {
		// Each text is looked up through Messages, so labels and buttons are blank until this
		// runs.
		colorLabel.setText(Messages.getString(decrypt("")));
		widthLabel.setText(Messages.getString(decrypt("")));
		heightLabel.setText(Messages.getString(decrypt("")));
		pathLabel.setText(Messages.getString(decrypt("")));
		browseButton.setText(Messages.getString(decrypt("")));
		colorButton.setText(Messages.getString(decrypt("")));
	}

	/**
	 * parametre target 
	 */
	public void setTarget(ResizableImagePanel target) {
		// the editor state read here is restored once the fields are filled
		boolean wasSaved=false; 
		boolean wasChanged=true;
		// Read before filling the fields, since the setText calls below can reach the document
		// listeners once buildUi has attached them.
		if (ComponentLocator.getSession()!=null){
			wasSaved=ComponentLocator.getSession().isSaved(); 
			wasChanged=ComponentLocator.getSession().isFlagSet(41);
		}

	this.target = target;
		if (target != null) {
			// The colour field has no text; its background acts as the colour swatch and as the
			// start colour in chooseColor.
			widthField.setText(String.valueOf(target.getWidth()));
			heightField.setText(String.valueOf(target.getHeight()));
			pathField.setText(target.getImagePath());
			colorField.setBackground(target.getBackground());
			revalidate();
		}

		// Without a session there is nothing to write back.
		if (ComponentLocator.getSession()==null) return;
		else {
			ComponentLocator.getSession().setFlag(41, wasChanged);
		}
		// setDirty receives the saved state read at the start, after flag 41 has been written
		// back.
		ComponentLocator.getSession().setDirty(wasSaved);
	}

	/**
	 * rafrichit la taille du panel 
	 */
	public void refreshSize() {
		// Needs a non-null target or this throws NullPointerException; unlike setTarget, it does
		// not save and restore the session state around these setText calls.
		widthField.setText(String.valueOf(target.getWidth()));
		heightField.setText(String.valueOf(target.getHeight()));
	}
	/**
	 * change la taille
	 */
	private void applySize(String size, String dimension) {
		// Valid integer text resizes the target along the named side and keeps the other: for a
		// 200×100 target, width text "150" gives setSize(150, 100). Invalid text puts the target's
		// current value back in that field.
		if (ComponentFactory.isInteger(size)) {
			int newSize = 0;
			try {
				// The text is trimmed before parsing; the catch covers any text that isInteger
				// passes but parseInt still rejects, and it leaves the target unchanged.
				newSize = Integer.parseInt(size.trim());
			}
			catch (NumberFormatException e) {
				e.printStackTrace();
				return;
			}
			if (dimension.equals(decrypt(""))) {
				target.setSize(newSize, target.getHeight());
				return;
			}
			if (dimension.equals(decrypt(""))) {
				target.setSize(target.getWidth(), newSize);
			}
			return;
		}
		// Reverts the field, so "abc" in the width field becomes "200" again for a 200-wide
		// target.
		if (dimension.equals(decrypt(""))) {
			widthField.setText(String.valueOf(target.getWidth()));
			return;
		}
		if (dimension.equals(decrypt(""))) {
			heightField.setText(String.valueOf(target.getHeight()));
		}

	}

	/**
	 * applique un chemin de fichier 
	 */
	private void applyFilePath(String path, String property) {
		// Surrounding spaces are trimmed, and the image is loaded only when the property matches;
		// a null path throws NullPointerException at trim.
		String newPath = path.trim();
		if (property.equals(decrypt(""))) {
			target.loadImage(newPath);
		}
	}

	/**
	 * applique une couleur 
	 */
	private void applyColor(Color color, String property) {
		if (property.equals(decrypt(""))) {
			target.setBackground(color);
			// Marks flag 41 after a colour change; this needs a live session, whereas setTarget
			// checks for null.
			ComponentLocator.getSession().setFlag(41, true);
		}
	}

	/**
	 * choisit une couleur
	 */
	private void chooseColor() {
		JColorChooser chooser = new JColorChooser(this.colorField
				.getBackground());
		// showDialog is modal and returns null on cancel, which leaves the field and the target
		// untouched.
		Color newColor = chooser.showDialog(this,
				Messages.getString(decrypt(""))
				, this.colorField.getBackground());
		if (newColor == null)
			return;
		// The swatch is updated first, so the next dialog opens on the chosen colour.
		this.colorField.setBackground(newColor);
		applyColor(newColor, decrypt(""));
	}

	/**
	 * choisit un fichier
	 */
	private void chooseFile() {
		// The chooser shows a preview accessory, opens in the last used folder and lists only
		// files that pass the image filter, with no all-files option.
		JFileChooser chooser = new JFileChooser();
		chooser.setAccessory(new FilePreview(chooser));
		chooser.setCurrentDirectory(currentDirectory);
		chooser.setAcceptAllFileFilterUsed(false);
		chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		chooser.setFileFilter(new FileExtensionFilterA());
		ExtensionFileView fview=new ExtensionFileView();
		fview.registerIcon(decrypt(""), 
			new ImageIcon(new StringBuffer(
				decrypt("")
				).append(File.separator).append(
					decrypt("")).toString())
				);
		fview.registerIcon(decrypt(""), 
			new ImageIcon(new StringBuffer(
				decrypt("")
				).append(File.separator).append(
					decrypt("")).toString())
				);
		chooser.setFileView(fview);
		chooser.setDialogTitle(Messages.getString(decrypt("")));
		
		// Variant 14 widens the chooser to 1.7 times its preferred height, so a height of 400
		// gives a width of 680; other variants keep the default size.
		switch (PlatformDetector.getVariant()) {
			case 14:
				chooser.setPreferredSize(new Dimension(
					(int)(chooser.getPreferredSize().height*1.7)
					,chooser.getPreferredSize().height));
				break;
			default:
		}                      

		// Any result other than approval, such as cancel or an error, returns without changes.
		int returnVal =chooser.showOpenDialog(this); 
		if (returnVal != JFileChooser.APPROVE_OPTION)
			return;
		// The path passes through the field, so the field shows what was loaded and applyFilePath
		// trims it the same way as typed text.
		pathField.setText(chooser.getSelectedFile().getAbsolutePath());
		applyFilePath(pathField.getText(), decrypt(""));
		// The next chooser opens in the selected file's folder.
		currentDirectory = chooser.getSelectedFile().getParentFile();
		// Requires a live session.
		ComponentLocator.getSession().refresh();
	}

	////////////////////////////////listener/////////////////////////
	/**
	 * le focus n'est plus sur le champ width
	 */
	void onWidthFocusLost(FocusEvent e)
	{
		// Focus loss and Enter both apply the width text; other keys do nothing here.
		applySize(widthField.getText(), decrypt(""));
	}
	
	/**
	 * une touche a ete frappee sur le champ width
	 */
	void onWidthKey(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_ENTER) applySize(widthField.getText(), decrypt(""));
	}
	
	/**
	 * le focus n'est plus sur le champ height
	 */
	void onHeightFocusLost(FocusEvent e)
	{
		applySize(heightField.getText(), decrypt(""));
	}
	
	/**
	 * une touche a ete frappee sur le champ height
	 */
	void onHeightKey(KeyEvent e)
	{
		if (e.getKeyCode()==KeyEvent.VK_ENTER) applySize(heightField.getText(), decrypt(""));
	}
	
	/**
	 * Si on clique sur le bouton de recherche
	 */
	void onBrowse(ActionEvent e)
	{
		chooseFile();
	}
	
	/**
	 * ignore la touche frappee
	 */
	void consumeKey(KeyEvent e)
	{
		// Consuming marks the event as used, so default handling that checks for consumption skips
		// it.
		e.consume();
	}
	
	/**
	 * une touche a ete frappee sur le champ path
	 */
	void onPathKey(KeyEvent e)
	{
		// Home and End jump to the ends of the path. Left and Right move one step but stop at 0
		// and at the text length. Delete clears the whole path rather than one character.
		switch (e.getKeyCode())
		{
			case KeyEvent.VK_HOME:
				pathField.setCaretPosition(0);
				break;
			case KeyEvent.VK_END:
				pathField.setCaretPosition(pathField.getText().length());
				break;
			case KeyEvent.VK_RIGHT:
				if (pathField.getCaretPosition()<pathField.getText().length())
					pathField.setCaretPosition
						(pathField.getCaretPosition()+1);
				break;
			case KeyEvent.VK_LEFT:
				if (pathField.getCaretPosition()>0)
					pathField.setCaretPosition
						(pathField.getCaretPosition()-1);
				break;
			case KeyEvent.VK_DELETE:
				pathField.setText("");
			default:
		}
		// Every key event is consumed after handling, including keys with no case above.
		e.consume();		
	}
	
	/**
	 * le focus n'est plus sur le champ path
	 */
	void onPathFocusLost(FocusEvent e)
	{
		// The path is applied on every focus loss, so the image is reloaded even when the text did
		// not change.
		applyFilePath(pathField.getText(), decrypt(""));
	}
	
	/**
	 * Si on clique sur le bouton de couleur 
	 */
	void onColorPick(ActionEvent e)
	{
		chooseColor();
	}
	
	/**
	 * Uses the same position-keyed XOR as the other helpers, with its own five keys; for example,
	 * index 7 uses the key for 7 % 5 = 2.
	 */
	private static String decrypt(String str) {
		char[] res=str.toCharArray();
		int i=0;
		while (i<res.length) {
			char code=0;
			switch (i%5) {
				case 0:
					 code=0x55;
					break;
				case 1:
					 code=0x2e;
					break;
				case 2:
					 code=0x13;
					break;
				case 3:
					 code=0x02;
					break;
				default:
					 code=0x27;
			}
			res[i]=(char)(res[i]^code);
			i++;
		}
		return new String(res);
	}
}
