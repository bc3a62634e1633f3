/*
 * A dialog, modal unless told otherwise, that shows a painted image panel, a wrapped read-only
 * message and an optional single button, all placed absolutely in a fixed 320x250 window. The
 * constructor builds and wires the components, then applies a ButtonAppearance that supplies the
 * image path, message, button text, mnemonic, visibility and button UI. The button posts a
 * WINDOW_CLOSING event, so clicking it and closing the window both end in closeDialog. The static
 * debugFlag is read here and by ColumnFlowLayout and PaintPanel.
 */
package com.jt.dialog;

import app.ui2.ResizablePanel;

import com.jt.button.style.ButtonAppearance;
import com.jt.button.style.ButtonStyle;
import com.jt.dialog.ui.GradientButtonUI;

import java.awt.Color;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class MessageDialog extends JDialog {
	PaintPanel paintPanel;
	ButtonAppearance content;
	JButton okButton;
	JScrollPane scrollPane;
	JTextArea messageArea;
	/**
	 * The components must exist before initComponents, which wires them together. Exceptions are
	 * printed rather than thrown, so construction always returns a dialog, which may be only
	 * partly set up.
	 */
	public MessageDialog(java.awt.Frame parent, String title, boolean modal,ButtonAppearance content){
		super(parent, title, modal);
		this.paintPanel = new PaintPanel();
		this.content = null;
		this.okButton = new JButton();
		this.scrollPane = new JScrollPane();
		this.messageArea = new JTextArea();
		try{
			initComponents();
			applyAppearance(content);
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public MessageDialog(java.awt.Frame parent, String title,ButtonAppearance content){
		this(parent, title, true,content);
	}
	public MessageDialog(java.awt.Frame parent, String title){
		this(parent, title, true, null);
	}
	public MessageDialog() {
		this(null, "", true,null);
	}
	void initComponents() throws Exception{
		int global = MessageDialog.debugFlag;
		this.setSize(320, 250);
		this.getRootPane().setDefaultButton(this.okButton);
		// With a null layout, the bounds set below are the final positions inside the panel.
		this.paintPanel.setLayout(null);
		this.okButton.setBounds(new Rectangle(126, 192, 50, 26));
		this.okButton.setContentAreaFilled(false);
		this.okButton.setFocusPainted(false);
		this.okButton.addActionListener(new CloseButtonListener(this));
		// The button stays hidden unless applyAppearance makes it visible.
		this.okButton.setVisible(false);
		this.setResizable(false);
		this.addWindowListener(new WindowCloseListener(this));
		// The viewport, the scroll pane and the text area are all non-opaque so the panel's
		// painted image shows behind the message.
		this.scrollPane.getViewport().setOpaque(false);
		this.scrollPane.setBorder(BorderFactory.createEmptyBorder());
		this.scrollPane.setOpaque(false);
		this.scrollPane.setBounds(new Rectangle(35, 80, 240, 105));
		this.messageArea.setOpaque(false);
		this.messageArea.setEditable(false);
		this.messageArea.setLineWrap(true);
		this.messageArea.setWrapStyleWord(true);
		this.messageArea.setBorder(BorderFactory.createEmptyBorder());
		this.getContentPane().add(this.paintPanel);
		this.paintPanel.add(this.okButton, null);
		this.paintPanel.add(this.scrollPane, null);
		this.scrollPane.getViewport().add(this.messageArea, null);
		// A nonzero debugFlag raises ResizablePanel.instanceCount, which ColumnFlowLayout checks.
		if (global != 0) {
			++ResizablePanel.instanceCount;
		}
	}
	/**
	 * Stores the argument first. With a zero debugFlag, a null appearance returns early and leaves
	 * the defaults from initComponents. Each call appends another image painter, so repeated calls
	 * stack images.
	 */
	public void applyAppearance(ButtonAppearance content){
		int global = MessageDialog.debugFlag;
		this.content = content;
		if (global == 0) {
			if (content == null) return;
		}
		try {
			if (global == 0) {
				this.paintPanel.addPainter(SourceFactory.fromPath(content.getImagePath()));
				this.messageArea.setText(content.getMessage());
				this.okButton.setVisible(content.isButtonVisible());
				this.okButton.setText(content.getButtonText());
				this.okButton.setMnemonic(content.getMnemonic());
			}
			// With no UI supplied, the button gets a gradient UI with fixed colours.
			if (content.getButtonUI() == null) {
				this.okButton.setUI(new GradientButtonUI(new Color(208,221,251), new Color(143,157,188), new Color(190,203,231), new Color(78, 93,129), new Color(78, 93,129), 11, true));
				if (global == 0) return;
			}
			this.okButton.setUI(content.getButtonUI());
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}
	public static void main(String[] args){
		String directory = decodeString("");
		String fileName = decodeString("");
		// Joins the directory and file name with the platform's path separator.
		String imagePath = String.valueOf(new StringBuffer(directory).append(File.separator).append(fileName));
		ButtonStyle buttonStyle = new ButtonStyle();
		buttonStyle.setImagePath(imagePath);
		buttonStyle.setMessage(decodeString(""));
		buttonStyle.setButtonText(decodeString(""));
		buttonStyle.setMnemonic('O');
		buttonStyle.setButtonVisible(true);
		MessageDialog dialog = new MessageDialog(null,decodeString(""),buttonStyle);
		dialog.setLocationRelativeTo(new java.awt.Frame());
		// The dialog is modal, so this call blocks until it closes, and only then does the program
		// exit.
		dialog.setVisible(true);
		System.exit(0);
	}
	private void closeDialog() {
		setVisible(false);
		dispose();
	}
	void handleWindowClosing(WindowEvent e) {
		closeDialog();
	}
	void handleButtonAction(ActionEvent e) {
		// Sends a WINDOW_CLOSING event instead of closing directly, so the button and the window
		// frame share the WindowCloseListener path.
		dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
	}
	// XORs each character with a repeating five-value key
	private static String decodeString(String encoded) {
		char[] chars = encoded.toCharArray();
		int len = chars.length;
		int i = 0;
		// checkEnd switches between a bounds check and one XOR step. A one-character input starts
		// on the XOR step, and any other length checks first.
		boolean checkEnd = len != 1 ? true : false;
		while (true) {
			if (checkEnd) {
				if (i >= len) return new String(chars);
				checkEnd = false;
			}
			else {
				// The key value comes from the position modulo 5.
				chars[i] = (char)(chars[i] ^ (i%5 == 0 ? 'e' : (i%5 == 1 ? 'F' : (i%5 == 2 ? 0xA : (i%5 == 3 ? 0xE : 0x1E)))));
				++i;
				checkEnd = true;
			}
		}
	}
	/**
	 * Shared by this package's layout and paint code. Any nonzero value makes their component
	 * loops stop at once.
	 */
	public static int debugFlag = 0;
}
