/*
 * A text field with a right-click menu for cut, copy, paste, delete and select all on the system
 * clipboard. init wires the listeners and builds the menu. For each mouse press, click and
 * release, showPopup enables the items to match the current selection, text and clipboard, then
 * opens the menu only for a popup trigger strictly inside the field. canPaste caches the clipboard
 * text as a side effect, and pasteClipboard inserts that cached text, so a paste uses what the
 * clipboard held when the menu last opened.
 */
package app.ui2;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.ClipboardOwner;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Locale;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.text.Document;

public class ClipboardTextField extends JTextField
	implements ClipboardOwner {

private Clipboard clipboard;
/**
 * Filled only by canPaste; pasteClipboard inserts this value, not the clipboard's current
 * contents.
 */
private String clipboardText = "";
/**
 * Chooses the menu labels; a null value falls through to the non-Chinese set.
 */
private Locale locale = null;

private JPopupMenu popupMenu = new JPopupMenu(); 
/**
 * The label passed here is replaced by setMenuLocale during init; the second argument is the
 * mnemonic key.
 */
private JMenuItem cutItem = new JMenuItem(decryptString(""), KeyEvent.VK_T); 
private JMenuItem copyItem = new JMenuItem(decryptString(""), KeyEvent.VK_C); 
private JMenuItem pasteItem = new JMenuItem(decryptString(""), KeyEvent.VK_P); 
private JMenuItem deleteItem = new JMenuItem(decryptString(""), KeyEvent.VK_D); 
private JMenuItem selectAllItem = new JMenuItem(decryptString(""), KeyEvent.VK_A);

public ClipboardTextField(Locale l) {
	super();
	this.locale = l;
	init();
}

public ClipboardTextField() {
	this(Locale.ENGLISH);
}

public ClipboardTextField(Document doc, String text, int columns) {
	super(doc, text, columns);
	this.locale = locale;
	init();
}

public ClipboardTextField(int columns) {
	super(columns);
	this.locale = locale;
	init();
}

public ClipboardTextField(String text, int columns) {
	super(text, columns);
	this.locale = locale;
	init();
}

public ClipboardTextField(String text) {
	super(text);
	this.locale = locale;
	init();
}

/**
 * Called by every constructor after the superclass setup, so each instance gets its own listeners
 * and menu contents.
 */
private void init() {
	addMouseListener(new PopupMouseListener(this));
	addKeyListener(new PopupHideKeyListener(this));
	setName(decryptString(""));
	clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

	cutItem.addActionListener(new CutActionListener(this));
	copyItem.addActionListener(new CopyActionListener(this));
	pasteItem.addActionListener(new PasteActionListener(this));
	deleteItem.addActionListener(
		new DeleteActionListener(this));
	selectAllItem.addActionListener(
		new SelectAllActionListener(this));

	popupMenu.add(cutItem);
	popupMenu.add(copyItem);
	popupMenu.add(pasteItem);
	popupMenu.add(deleteItem);
	popupMenu.addSeparator();
	popupMenu.add(selectAllItem);
	// Applies the labels last, once all items are in the menu.
	refreshLabels();
}

public void refreshLabels() {
	setMenuLocale(locale);
}

public void setMenuLocale(Locale l) {
	// Only a locale equal to simplified Chinese picks the first label set; any other locale,
	// including null, gets the second.
	if (Locale.SIMPLIFIED_CHINESE.equals(l)) {
		cutItem.setText(decryptString(""));
		copyItem.setText(decryptString(""));
		pasteItem.setText(decryptString(""));
		deleteItem.setText(decryptString(""));
		selectAllItem.setText(decryptString(""));
	} else { 
		cutItem.setText(decryptString(""));
		copyItem.setText(decryptString(""));
		pasteItem.setText(decryptString(""));
		deleteItem.setText(decryptString(""));
		selectAllItem.setText(decryptString(""));
	}
}

// Returns the nearest Window above the component; null if the component itself is a Window.
private Window findWindowAncestor(Component component) {
	Window owner = null;
	while (component != null) {
		if (component instanceof Window)
			break;
		component = component.getParent();
		// The test runs after stepping up, so the starting component is never returned; once a
		// Window parent is stored, the next pass's first test ends the loop.
		if (component instanceof Window)
			owner = (Window) component;
	}
	return owner;
}

/**
 * Returns true only if the clipboard holds string data that can be read, and stores that text for
 * pasteClipboard; on a read failure it prints the trace and returns false.
 */
public boolean canPaste() {
	Transferable clip = clipboard.getContents(this);
	if (clip != null) {
		if (clip.isDataFlavorSupported(DataFlavor.stringFlavor)) {
			try {
				clipboardText = (String) clip.getTransferData(
					DataFlavor.stringFlavor);
				return true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	return false;
}

public boolean hasSelection() {
	return getSelectedText() != null;
}

/**
 * Uses the same test as hasSelection; cut and delete are allowed exactly when copy is.
 */
public boolean canCut() {
	return getSelectedText() != null;
}

public boolean hasText() {
	return this.getText().equals("") == false;
}

/**
 * Reached for press, click and release, and only the event the platform flags as a popup trigger
 * goes on; item states are set before the bounds checks below.
 */
public void showPopup(MouseEvent e) {
	{
		if (e.isPopupTrigger() == true) {
			requestFocus();
			cutItem.setEnabled(canCut());
			copyItem.setEnabled(hasSelection());
			pasteItem.setEnabled(canPaste());
			deleteItem.setEnabled(canCut());
			selectAllItem.setEnabled(hasText());
		} else
			return;
	}
	{
		// Only points strictly inside the field open the menu; on a 100-pixel-wide field, x of 0
		// or 100 returns.
		if (e.getX() <= 0)
			return;
	}
	{
		if (e.getX() >= getSize().width)
			return;
	}
	{
		if (e.getY() <= 0)
			return;
	}
	{
		if (e.getY() >= getSize().height)
			return;
	}
	popupMenu.setInvoker(this);
	// The menu's bottom edge is placed at the cursor. For example, a field at screen y 500, a
	// click at y 10 and a menu 120 high put the menu's top at 390.
	popupMenu.setLocation(
		getLocationOnScreen().x + e.getX(),
		getLocationOnScreen().y + e.getY() - popupMenu.getPreferredSize().height);
	popupMenu.setVisible(true);
}

/**
 * Losing clipboard ownership needs no action, since the field keeps no copy of what it put there.
 */
public void lostOwnership(Clipboard clipboard, Transferable contents) {
}

public void copySelection() {
	clipboard.setContents(new StringSelection(this.getSelectedText()), this);
}

public void pasteClipboard() {
	// With no selection, replaceSelection inserts the cached text at the caret.
	replaceSelection(clipboardText);
}

public void deleteSelection() {
	replaceSelection("");
}

public void cutSelection() {
	// Copying must come first; deleting first would leave no selection to copy.
	copySelection();
	deleteSelection();
}

public void selectAllText() {
	selectAll();
}


//ACCESS METHODS: POPUP MENU
static JPopupMenu getPopupMenu(ClipboardTextField field) {
	return field.popupMenu;
}

// XOR-decodes the string with a cycle of five keys
private static String decryptString(String noop) {
char chars[] = noop.toCharArray();
int i = 0;
while (i < chars.length) {
int key;
// Same position-modulo-5 key cycle as the other decoders, with different keys.
switch (i % 5) {
case 0:
key = 60;
break;
case 1:
key = 84;
break;
case 2:
key = 127;
break;
case 3:
key = 70;
break;
default:
key = 26;
}
chars[i] = (char) (chars[i] ^ key);
i++;
}
return new String(chars);
}

}
