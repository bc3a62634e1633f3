/*
 * Builds a form that shows and edits the position, inner size and two path strings of one
 * FilePathCanvas. setTarget copies the canvas values into the text fields. The numeric fields
 * write back through applyField when they lose focus or see Enter, and the two path fields write
 * back through applyName on focus loss. The path fields reject typed characters, so their text
 * changes only through the browse choosers, which fill the field and remember the chosen file's
 * folder for the next dialog. The BorderLayout constraints, message keys and icon paths pass
 * through decodeString, and applyTexts and applyBorders are separate calls that the constructor
 * does not make.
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

import app.ui2.SizedButton;
import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import ui.FilePathCanvas;
import unnamed.ComponentFactory;

/**
 * Property panel for a {@link FilePathCanvas}.
 *
 * Provides x/y position, width/height, path and name fields,
 * with browse buttons for the path and the name.
 */
public class PropertyPanel2 extends JPanel {
    /**
     * Canvas being edited; may be null, in which case setTarget leaves the fields untouched, while
     * refreshPosition, refreshSize, applyField and applyName dereference it without a check.
     */
    private FilePathCanvas target;
    /**
     * Folder the name chooser opens in; replaced by the parent of each approved selection so the
     * next dialog starts where the last one ended.
     */
    private File nameDirectory;
    /**
     * Same role as nameDirectory, but for the path chooser.
     */
    private File pathDirectory;

    GridBagLayout gridBagLayout = new GridBagLayout();
    JLabel xLabel = new JLabel();
    JLabel yLabel = new JLabel();
    JLabel widthLabel = new JLabel();
    JLabel heightLabel = new JLabel();
    JLabel pathLabel = new JLabel();
    JLabel nameLabel = new JLabel();

    JTextField xField = new JTextField();
    JTextField yField = new JTextField();
    JTextField widthField = new JTextField();
    JTextField heightField = new JTextField();
    JTextField pathField = new JTextField();
    JTextField nameField = new JTextField();

    JPanel namePanel = new JPanel();
    JPanel pathPanel = new JPanel();
    JPanel fieldsPanel = new JPanel();
    /**
     * Small fixed-size browse buttons that sit to the right of the name and path fields inside
     * their own sub-panels.
     */
    SizedButton nameBrowseButton = new SizedButton(18, 18);
    SizedButton pathBrowseButton = new SizedButton(18, 18);

    /**
     * Builds an empty form; setTarget must be called later before the fields show anything or
     * edits reach a canvas.
     */
    public PropertyPanel2() { this(null); }

    public PropertyPanel2(FilePathCanvas canvas) {
        // Runs before buildLayout, which works because every field is created at declaration; the
        // text set here survives the layout step.
        setTarget(canvas);
        try {
            buildLayout();
        } catch (Exception ex) {
            // A failure here only prints the trace, so the panel can be left partly built rather
            // than failing construction.
            ex.printStackTrace();
        }
    }

    /**
     * Wires every listener, sizes the fields, and places labels and editors on a six-row grid of
     * labels in column 0 and editors in column 1.
     */
    void buildLayout() throws Exception {
        setLayout(new BorderLayout());
        // The absolute form of an empty path resolves against the user directory, so both choosers
        // first open in the working folder.
        nameDirectory = new File("").getAbsoluteFile();
        pathDirectory = new File("").getAbsoluteFile();
        fieldsPanel.setLayout(gridBagLayout);
        namePanel.setLayout(new BorderLayout());
        pathPanel.setLayout(new BorderLayout());

        // Not default-capable, so pressing Enter in a field cannot make the root pane's default
        // button fire this browse action.
        nameBrowseButton.setDefaultCapable(false);
        nameBrowseButton.addActionListener(new PropertyPanel2NameBrowseListener(this));
        pathBrowseButton.setDefaultCapable(false);
        pathBrowseButton.addActionListener(new PropertyPanel2PathBrowseListener(this));

        xField.addFocusListener(new PropertyPanel2XFocusListener(this));
        xField.addKeyListener(new PropertyPanel2XKeyListener(this));
        yField.addFocusListener(new PropertyPanel2YFocusListener(this));
        yField.addKeyListener(new PropertyPanel2YKeyListener(this));
        widthField.addFocusListener(new PropertyPanel2WidthFocusListener(this));
        widthField.addKeyListener(new PropertyPanel2WidthKeyListener(this));
        heightField.addKeyListener(new PropertyPanel2HeightKeyListener(this));
        heightField.addFocusListener(new PropertyPanel2HeightFocusListener(this));
        pathField.addFocusListener(new PropertyPanel2PathFocusListener(this));
        nameField.addFocusListener(new PropertyPanel2NameFocusListener(this));
        pathField.addKeyListener(new PropertyPanel2PathKeyListener(this));
        nameField.addKeyListener(new PropertyPanel2NameKeyListener(this));

        // Width 0 leaves sizing to GridBagLayout, whose HORIZONTAL fill and weight 1.0 stretch
        // each field across the column; only the heights are fixed.
        xField.setPreferredSize(new Dimension(0, 20));
        yField.setPreferredSize(new Dimension(0, 20));
        widthField.setPreferredSize(new Dimension(0, 20));
        heightField.setPreferredSize(new Dimension(0, 20));
        // The two path fields are 18 pixels high to line up with the 18 by 18 browse buttons
        // beside them.
        pathField.setPreferredSize(new Dimension(0, 18));
        nameField.setPreferredSize(new Dimension(0, 18));

        // Field and button share a BorderLayout panel so they act as one editor cell in the grid.
        namePanel.add(nameField, decodeString(""));
        namePanel.add(nameBrowseButton, decodeString(""));
        pathPanel.add(pathField, decodeString(""));
        pathPanel.add(pathBrowseButton, decodeString(""));

        // Labels get weightx 0.0 and editors 1.0, so extra width goes to the editors; the
        // one-pixel top inset spaces the rows.
        fieldsPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        fieldsPanel.add(xField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        fieldsPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        fieldsPanel.add(yField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        fieldsPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

        fieldsPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

        fieldsPanel.add(pathLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));

        // The order of these add calls does not affect placement; gridx and gridy put each
        // component in its row.
        fieldsPanel.add(widthField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        fieldsPanel.add(heightField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        fieldsPanel.add(pathPanel, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        fieldsPanel.add(nameLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        // Unlike the other editors, the name panel spans one column instead of two.
        fieldsPanel.add(namePanel, new GridBagConstraints(1, 5, 1, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        add(fieldsPanel, decodeString(""));
    }

    /**
     * Gives each label and numeric field a black line border; the path fields lose their own
     * border so the surrounding panel's border frames field and button as one box.
     */
    public void applyBorders() {
        xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        pathLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        nameLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        xField.setBorder(BorderFactory.createLineBorder(Color.black));
        yField.setBorder(BorderFactory.createLineBorder(Color.black));
        widthField.setBorder(BorderFactory.createLineBorder(Color.black));
        heightField.setBorder(BorderFactory.createLineBorder(Color.black));
        pathField.setBorder(null);
        pathPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        namePanel.setBorder(BorderFactory.createLineBorder(Color.black));
        nameField.setBorder(null);
    }

    /**
     * Fills label and button captions from the message lookup; until this runs the labels built in
     * buildLayout have no text.
     */
    public void applyTexts() {
        xLabel.setText(Messages.getString(decodeString("")));
        yLabel.setText(Messages.getString(decodeString("")));
        widthLabel.setText(Messages.getString(decodeString("")));
        heightLabel.setText(Messages.getString(decodeString("")));
        pathLabel.setText(Messages.getString(decodeString("")));
        nameLabel.setText(Messages.getString(decodeString("")));
        nameBrowseButton.setText(Messages.getString(decodeString("")));
        pathBrowseButton.setText(Messages.getString(decodeString("")));
    }

    /**
     * Stores the canvas and copies its location, inner size and strings into the fields. While
     * ItemEditorPanel.suppressed is set only the reference is replaced and the form is
     * revalidated, so the fields keep showing the previous values.
     */
    public void setTarget(FilePathCanvas canvas) {
        target = canvas;
        if (ItemEditorPanel.suppressed) {
            revalidate();
            return;
        }
        // A null target clears nothing; the fields keep whatever they showed before.
        if (target == null) return;
        xField.setText(String.valueOf(target.getAdjustedLocation().x));
        yField.setText(String.valueOf(target.getAdjustedLocation().y));
        widthField.setText(String.valueOf(target.getInnerWidth()));
        heightField.setText(String.valueOf(target.getInnerHeight()));
        pathField.setText(target.getText());
        nameField.setText(target.getPath());
        revalidate();
    }

    /**
     * Re-reads only x and y, for use after the canvas moves; target must be non-null.
     */
    public void refreshPosition() {
        xField.setText(String.valueOf(target.getAdjustedLocation().x));
        yField.setText(String.valueOf(target.getAdjustedLocation().y));
    }

    /**
     * Re-reads only the inner width and height, for use after the canvas is resized; target must
     * be non-null.
     */
    public void refreshSize() {
        widthField.setText(String.valueOf(target.getInnerWidth()));
        heightField.setText(String.valueOf(target.getInnerHeight()));
    }

    /**
     * Opens a files-only chooser restricted to FileExtensionFilterB, starting in nameDirectory. On
     * approval the absolute path goes into nameField, focus moves there, and the parent folder is
     * kept for the next call.
     */
    private void browseNameFile() {
        JFileChooser fc;
        int result;
        fc = new JFileChooser();
        fc.setCurrentDirectory(nameDirectory);
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setFileFilter(new FileExtensionFilterB());
        // The platform variant picks chooser tweaks; variants 10 through 13 get a file view that
        // shows a registered icon for matching files.
        result = PlatformDetector.getVariant();
        if (!ItemEditorPanel.suppressed) {
            switch (result) {
                case 10:
                case 11:
                case 12:
                case 13: {
                    ExtensionFileView ev = new ExtensionFileView();
                    ev.registerIcon(decodeString(""), new ImageIcon(decodeString("") + File.separator + decodeString("")));
                    fc.setFileView(ev);
                    break;
                }
            }
            fc.setDialogTitle(Messages.getString(decodeString("")));
            result = fc.showOpenDialog(this);
        }
        // Cancel, close or error leaves the field and nameDirectory unchanged.
        if (result != JFileChooser.APPROVE_OPTION) return;
        // The field only receives the text here; the canvas is updated later, when the field loses
        // focus and applyName runs.
        nameField.setText(fc.getSelectedFile().getAbsolutePath());
        nameField.requestFocus();
        // For a chosen file at /a/b/c.x this keeps /a/b, so the next dialog opens in /a/b.
        nameDirectory = fc.getSelectedFile().getParentFile();
    }

    /**
     * Like browseNameFile, but always adds a preview accessory and a two-icon file view, and on
     * variant 14 widens the dialog. Results go to pathField and pathDirectory.
     */
    private void browsePathFile() {
        JFileChooser fc;
        int result;
        fc = new JFileChooser();
        // FilePreview gets the chooser itself so it can follow the selection shown in the dialog.
        fc.setAccessory(new FilePreview(fc));
        fc.setCurrentDirectory(pathDirectory);
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        fc.setFileFilter(new FileExtensionFilterB());
        ExtensionFileView ev = new ExtensionFileView();
        ev.registerIcon(decodeString(""), new ImageIcon(decodeString("") + File.separator + decodeString("")));
        ev.registerIcon(decodeString(""), new ImageIcon(decodeString("") + File.separator + decodeString("")));
        fc.setFileView(ev);
        fc.setDialogTitle(Messages.getString(decodeString("")));
        result = PlatformDetector.getVariant();
        if (!ItemEditorPanel.suppressed) {
            switch (result) {
                // Variant 14 makes the dialog 1.7 times as wide as its preferred height, for
                // example 400 high gives 680 wide, with the height unchanged.
                case 14:
                    int height = fc.getPreferredSize().height;
                    fc.setPreferredSize(new Dimension((int)(height * 1.7), height));
                    break;
            }
            result = fc.showOpenDialog(this);
        }
        if (result != JFileChooser.APPROVE_OPTION) return;
        pathField.setText(fc.getSelectedFile().getAbsolutePath());
        pathField.requestFocus();
        pathDirectory = fc.getSelectedFile().getParentFile();
    }

    /**
     * Commits one numeric field to the target, choosing the property by label, where the first
     * matching branch wins. Valid text moves or resizes the canvas while keeping the other
     * coordinate or dimension. Text that is not an integer is replaced by the target's current
     * value, so typing abc into the width field brings back the current inner width.
     */
    private void applyField(String text, String label) {
        boolean suppressed = ItemEditorPanel.suppressed;
        // Checked before parsing so that ordinary non-numeric input takes the restore path below
        // instead of the exception path.
        boolean matches = ComponentFactory.isInteger(text);
        if (!suppressed) {
            if (matches) {
                int value = 0;
                // Trimmed, so input like " 12 " is read as 12.
                try {
                    value = Integer.parseInt(text.trim());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
                if (label.equals("")) {
                    // moveTo takes both coordinates, so the current y is passed back unchanged.
                    target.moveTo(value, target.getAdjustedLocation().y);
                    return;
                }
                if (label.equals("")) {
                    target.moveTo(target.getAdjustedLocation().x, value);
                    return;
                }
                if (label.equals(decodeString(""))) {
                    // setInnerSize takes both dimensions, so the current inner height is kept.
                    target.setInnerSize(value, target.getInnerHeight());
                    return;
                }
                if (label.equals(decodeString(""))) {
                    target.setInnerSize(target.getInnerWidth(), value);
                }
                return;
            }
            // Input was not a number: restore the field from the target
            if (label.equals("")) {
                xField.setText(String.valueOf(target.getAdjustedLocation().x));
                return;
            }
            if (label.equals("")) {
                yField.setText(String.valueOf(target.getAdjustedLocation().y));
                return;
            }
            if (label.equals(decodeString(""))) {
                widthField.setText(String.valueOf(target.getInnerWidth()));
                return;
            }
            matches = label.equals(decodeString(""));
        }
        if (matches) {
            heightField.setText(String.valueOf(target.getInnerHeight()));
        }
    }

    /**
     * Commits trimmed text from a path field to the target, with the label selecting setTextQuiet,
     * the tooltip, or setPathName. The first matching label wins.
     */
    private void applyName(String newName, String label) {
        String value = newName.trim();
        boolean matches = label.equals(decodeString(""));
        if (!ItemEditorPanel.suppressed) {
            if (matches) {
                // The quiet setter is used here, as opposed to a plain setText on the canvas.
                target.setTextQuiet(value);
                return;
            }
            if (label.equals(decodeString(""))) {
                target.setToolTipText(value);
                return;
            }
            matches = label.equals(decodeString(""));
        }
        if (matches) {
            target.setPathName(value);
        }
    }

    /**
     * Entry point for the name browse button; everything happens in browseNameFile.
     */
    void nameBrowseButton_actionPerformed(ActionEvent e) {
        browseNameFile();
    }

    void pathBrowseButton_actionPerformed(ActionEvent e) {
        browsePathFile();
    }

    /**
     * Losing focus commits the x value, so tabbing or clicking away applies an edit just as Enter
     * does.
     */
    void xField_focusLost(FocusEvent e) {
        applyField(xField.getText(), "");
    }

    /**
     * Enter commits without moving focus, so the later focus loss commits the same text again.
     */
    void xField_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            applyField(xField.getText(), "");
        }
    }

    void yField_focusLost(FocusEvent e) {
        applyField(yField.getText(), "");
    }

    void yField_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            applyField(yField.getText(), "");
        }
    }

    void widthField_focusLost(FocusEvent e) {
        applyField(widthField.getText(), decodeString(""));
    }

    void widthField_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            applyField(widthField.getText(), decodeString(""));
        }
    }

    void heightField_focusLost(FocusEvent e) {
        applyField(heightField.getText(), decodeString(""));
    }

    void heightField_keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            applyField(heightField.getText(), decodeString(""));
        }
    }

    /**
     * Path text is committed only on focus loss; no key in this field commits it.
     */
    void pathField_focusLost(FocusEvent e) {
        applyName(pathField.getText(), decodeString(""));
    }

    void nameField_focusLost(FocusEvent e) {
        applyName(nameField.getText(), decodeString(""));
    }

    /**
     * Consuming every typed key stops characters from being inserted, so the field can change only
     * through the chooser or the Delete key.
     */
    void pathField_keyTyped(KeyEvent e) {
        e.consume();
    }

    // Only caret movement and clearing are allowed; other keys are swallowed
    void pathField_keyPressed(KeyEvent e) {
        // While ItemEditorPanel.suppressed is set, no key has any effect, because the event is
        // still consumed below.
        if (!ItemEditorPanel.suppressed) {
            switch (e.getKeyCode()) {
                case KeyEvent.VK_END:
                    pathField.setCaretPosition(pathField.getText().length());
                    break;
                case KeyEvent.VK_HOME:
                    pathField.setCaretPosition(0);
                    break;
                case KeyEvent.VK_LEFT:
                    // The bounds checks keep the caret within zero and the text length;
                    // setCaretPosition throws IllegalArgumentException outside that range.
                    if (pathField.getCaretPosition() > 0) pathField.setCaretPosition(pathField.getCaretPosition()-1);
                    break;
                case KeyEvent.VK_RIGHT:
                    if (pathField.getCaretPosition() < pathField.getText().length()) pathField.setCaretPosition(pathField.getCaretPosition()+1);
                    break;
                // Delete clears the whole path rather than one character; the empty value reaches
                // the canvas on the next focus loss.
                case KeyEvent.VK_DELETE:
                    pathField.setText("");
                    break;
            }
        }
        // Consumed after handling so the text field's own key bindings do not also act on the key.
        e.consume();
    }

    /**
     * Same as pathField_keyTyped: typed characters never reach the name field.
     */
    void nameField_keyTyped(KeyEvent e) {
        e.consume();
    }

    // Only caret movement and clearing are allowed; other keys are swallowed
    void nameField_keyPressed(KeyEvent e) {
        if (!ItemEditorPanel.suppressed) {
            switch (e.getKeyCode()) {
                case KeyEvent.VK_END:
                    nameField.setCaretPosition(nameField.getText().length());
                    break;
                case KeyEvent.VK_HOME:
                    nameField.setCaretPosition(0);
                    break;
                case KeyEvent.VK_LEFT:
                    if (nameField.getCaretPosition() > 0) nameField.setCaretPosition(nameField.getCaretPosition()-1);
                    break;
                case KeyEvent.VK_RIGHT:
                    // Stops at the text length so Right at the end of the text leaves the caret
                    // where it is.
                    if (nameField.getCaretPosition() < nameField.getText().length()) nameField.setCaretPosition(nameField.getCaretPosition()+1);
                    break;
                case KeyEvent.VK_DELETE:
                    nameField.setText("");
                    break;
            }
        }
        // Consumed for the same reason as in pathField_keyPressed.
        e.consume();
    }

    // XORs each character with a mask that repeats every five characters
    private static String decodeString(String str) {
        char[] buf = str.toCharArray();
        int i = 0;
        // The mask depends on the character's index modulo 5, so index 1 and index 6 both use
        // 0x0d, and index 5 uses 0x27.
        while (++i < buf.length) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 0x27;
                    break;
                case 1:
                    mask = 0x0d;
                    break;
                case 2:
                    mask = 0x25;
                    break;
                case 3:
                    mask = 0x45;
                    break;
                default:
                    mask = 0x10;
                    break;
            }
            // XOR with the same mask is its own inverse, so running a result through this method
            // again gives back the input.
            buf[i] = (char)(buf[i] ^ mask);
        }
        return new String(buf);
    }
}
