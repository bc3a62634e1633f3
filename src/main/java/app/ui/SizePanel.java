/*
 * Edits the width and height of a ResizableImagePanel2 through two labelled fields. Listener
 * objects call the package-private on* methods, which pass field text to applySize to resize the
 * target, while setTarget and refreshSize copy the target's size back into the fields. setTarget
 * reads the session's saved state and flag 41 before filling the fields and writes them back
 * afterwards. Unlike the image settings panel, both fields are left enabled.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.Messages;
import ui.ResizableImagePanel2;
import unnamed.ComponentFactory;
import unnamed.ComponentLocator;

public class SizePanel extends JPanel
{
	private ResizableImagePanel2 target;
	
	
	/**
	 * constructeur vide
	 */
	public SizePanel() {
		// With no target, set one before the fields lose focus or get Enter, because applySize
		// dereferences it.
		this(null);
	}
	
	/**
	 * constructeur
	 */
	public SizePanel(ResizableImagePanel2 target) {
		// setTarget fills the fields before buildUi attaches any listener; the widgets already
		// exist because field initializers run before the constructor body.
		setTarget(target);
		try  {
			buildUi();
		}
		catch(Exception e)  {
			e.printStackTrace();
		}
	}
	
	
	GridBagLayout layout = new GridBagLayout();
	JLabel				widthLabel			= new JLabel();
	JLabel				heightLabel			= new JLabel();
	JTextField			widthField			= new JTextField();
	JTextField			heightField		= new JTextField();
	JPanel 				panel			= new JPanel();

	void buildUi() throws Exception {
		setLayout(new BorderLayout());
		panel.setLayout(layout);
		widthField.addFocusListener(new SizePanelWidthFocusListener(this));
		widthField.addKeyListener(new SizePanelWidthKeyListener(this));
		
		// Fires on every text change, including the setText calls in setTarget and refreshSize.
		widthField.getDocument().addDocumentListener(new DocumentRefresh41Listener());

		heightField.addKeyListener(new SizePanelHeightKeyListener(this));
		heightField.addFocusListener(new SizePanelHeightFocusListener(this));
		heightField.getDocument().addDocumentListener(new DocumentRefresh41Listener());

		widthField.setPreferredSize(new Dimension(0,20));
		heightField.setPreferredSize(new Dimension(0,20));

		panel.add(widthLabel,	new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
		panel.add(heightLabel,	new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

		// Labels in column 0 have weight 0, so the fields in column 1 with weightx 1 take all
		// extra width.
		panel.add(widthField,  new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		panel.add(heightField,	new GridBagConstraints(1, 1, 1, 1, 1.0, 0.0
					,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
		
		add(panel, decrypt(""));
	}
	
	/**
	 * parametre les bordures 
	 */
	public void applyBorders() {
		widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
		widthField.setBorder(BorderFactory.createLineBorder(Color.black));
		heightField.setBorder(BorderFactory.createLineBorder(Color.black));
	}

	/**
	 * parametre les textes 
	 */
	public void applyTexts() {
		// The labels stay blank until this looks up their texts through Messages.
		widthLabel.setText(Messages.getString(decrypt("")));
		heightLabel.setText(Messages.getString(decrypt("")));
	}

	/**
	 * parametre target 
	 */
	public void setTarget(ResizableImagePanel2 target) {
		// the editor state read here is restored once the fields are filled
		boolean wasSaved=true; 
		boolean wasChanged=false;
		// Read before filling the fields, since the setText calls below can reach the document
		// listeners once buildUi has attached them.
		if (ComponentLocator.getSession()!=null){
			wasSaved=ComponentLocator.getSession().isSaved(); 
			wasChanged=ComponentLocator.getSession().isFlagSet(41);
		}

	this.target = target;
		if (target != null) {
			widthField.setText(String.valueOf(target.getWidth()));
			heightField.setText(String.valueOf(target.getHeight()));
			revalidate();
		}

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
		// Needs a non-null target or this throws NullPointerException, and it does not save and
		// restore the session state as setTarget does.
		widthField.setText(String.valueOf(target.getWidth()));
		heightField.setText(String.valueOf(target.getHeight()));
	}
	/**
	 * change la taille
	 */
	private void applySize(String size, String dimension) {
		// Valid integer text resizes the named side and keeps the other: for a 300×80 target,
		// height text "120" gives setSize(300, 120). Invalid text restores the field from the
		// target, and a parse failure leaves the target unchanged.
		if (ComponentFactory.isInteger(size)) {
			int newSize = 0;
			try {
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
		if (dimension.equals(decrypt(""))) {
			widthField.setText(String.valueOf(target.getWidth()));
			return;
		}
		if (dimension.equals(decrypt(""))) {
			heightField.setText(String.valueOf(target.getHeight()));
		}

	}

	////////////////////////////////listener/////////////////////////
	/**
	 * le focus n'est plus sur le champ width
	 */
	void onWidthFocusLost(FocusEvent e)
	{
		// Focus loss and Enter both apply the field's text; other keys do nothing.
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
	 * XORs each character with one of five keys chosen by its index modulo 5, so applying it twice
	 * restores the input.
	 */
	private static String decrypt(String str) {
		char[] res=str.toCharArray();
		int i=0;
		while (i<res.length) {
			char code=0;
			switch (i%5) {
				case 0:
					 code=0x05;
					break;
				case 1:
					 code=0x7a;
					break;
				case 2:
					 code=0x65;
					break;
				case 3:
					 code=0x38;
					break;
				default:
					 code=0x29;
			}
			res[i]=(char)(res[i]^code);
			i++;
		}
		return new String(res);
	}
}
