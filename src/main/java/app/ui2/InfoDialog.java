/*
 * Extends SplashWindow2 with six labels placed on its canvas: name, size, date, path, type and
 * status. Every constructor chains to the six-argument one, which stores the texts, creates and
 * adds the labels, fills or hides them, then positions them. That order matters because layout
 * reads the preferred sizes the texts produce. A non-zero UiState.flag, or a path equal to a fixed
 * default, hides some labels. Labels are placed absolutely from a fixed origin, each relative to
 * one placed before it.
 */
package app.ui2;

import java.awt.Frame;
import java.io.File;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

public class InfoDialog extends SplashWindow2 {
    /**
     * Every constructor chains to the six-argument one, which overwrites this initial value.
     */
    private String pathText = decodeString("");
    private String sizeText = "";
    private String dateText = "";

    private static final String DEFAULT_TEXT;
    /**
     * Pixel origin for nameLabel (46, 233); every other label is placed relative to it.
     */
    private static int labelX;
    private static int labelY;

    JLabel nameLabel = new JLabel();

    JLabel sizeLabel = new JLabel();

    JLabel dateLabel = new JLabel();

    JLabel pathLabel = new JLabel();

    JLabel typeLabel = new JLabel();

    JLabel statusLabel = new JLabel();

    static {
        DEFAULT_TEXT = decodeString("");
        labelX = 46;
        labelY = 233;
    }

    public InfoDialog() {
        this(null);
    }

    public InfoDialog(Frame parent) {
        this(parent, decodeString("") + File.separator + decodeString(""), "");
    }

    public InfoDialog(Frame parent, String splashImageFileName, String text) {
        this(parent, splashImageFileName, text, decodeString(""), "", "");
    }

    public InfoDialog(Frame parent, String splashImageFileName, String text, String pathText, String sizeText, String dateText) {
        // The label fields are initialized after super returns and before the assignments below.
        super(parent, splashImageFileName, text);
        this.pathText = pathText;
        this.sizeText = sizeText;
        this.dateText = dateText;
        try {
            // A failure is printed and construction continues, so updateLabels and layoutLabels
            // still run on whatever state was reached.
            initLabels();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        updateLabels();
        layoutLabels();
    }

    void initLabels() throws Exception {
        this.nameLabel.setText(decodeString(""));
        this.dateLabel.setText(decodeString(""));
        this.dateLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.pathLabel.setText(decodeString(""));
        this.pathLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.typeLabel.setText(decodeString(""));
        this.statusLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.statusLabel.setText(decodeString(""));
        this.sizeLabel.setText(decodeString(""));
        this.sizeLabel.setHorizontalAlignment(SwingConstants.LEFT);
        this.sizeLabel.setText(decodeString(""));

        this.canvas.add(this.nameLabel, null);
        this.canvas.add(this.dateLabel, null);
        this.canvas.add(this.pathLabel, null);
        this.canvas.add(this.typeLabel, null);
        this.canvas.add(this.statusLabel, null);
        this.canvas.add(this.sizeLabel, null);
    }

    private void updateLabels() {
        // Only the status label is hidden; the others keep their initLabels texts and never show
        // the size, date or path values.
        if (UiState.flag != 0) {
            this.statusLabel.setVisible(false);
            return;
        }
        // A null pathText throws NullPointerException here.
        if (pathText.equals(decodeString(""))) {

            this.sizeLabel.setVisible(false);

            this.nameLabel.setText(decodeString(""));
            this.dateLabel.setVisible(false);
            this.pathLabel.setVisible(false);
            this.typeLabel.setVisible(false);
            this.statusLabel.setVisible(false);

            return;
        }
        this.sizeLabel.setText(" " + this.sizeText);
        this.dateLabel.setText(" " + this.dateText);
        this.pathLabel.setText(" " + this.pathText);

        // The status text is chosen by the character at index 7 of the path.
        String statusText;
        try {
            // Takes the single character at index 7; a path shorter than 8 characters throws and
            // takes the fallback.
            statusText = this.pathText.substring(7, 8);
        } catch (StringIndexOutOfBoundsException ex) {
            statusText = decodeString("");
        }

        // Compared case-insensitively in order; the first match wins, and no match falls to the
        // final branch.
        if (statusText.equalsIgnoreCase("")) {
            statusText = decodeString("");
        } else if (statusText.equalsIgnoreCase("")) {
            statusText = decodeString("");
        } else if (statusText.equalsIgnoreCase("")) {
            statusText = decodeString("");
        } else if (statusText.equalsIgnoreCase("")) {
            statusText = decodeString("");
        } else {
            statusText = decodeString("");
        }

        this.statusLabel.setText(statusText);
    }

    private void layoutLabels() {
        // Hidden labels are still given bounds, since layout does not check visibility.
        this.nameLabel.setBounds(labelX, labelY, this.nameLabel
                .getPreferredSize().width, this.nameLabel
                .getPreferredSize().height);

        // Sits right of the name label on the same row and stretches to the dialog edge: dialog
        // width 400, name at x 46 with width 60 gives x 106 and width 294.
        this.sizeLabel.setBounds(this.nameLabel.getBounds().x + this.nameLabel.getBounds().width, this.nameLabel
                .getBounds().y, getBounds().width - this.nameLabel
                .getBounds().x - this.nameLabel
                .getBounds().width, this.sizeLabel
                .getPreferredSize().height);

        // Date sits directly below the size label, aligned to its x.
        this.dateLabel.setBounds(this.sizeLabel.getBounds().x, this.sizeLabel
                .getBounds().y + this.sizeLabel.getBounds().height, this.dateLabel
                .getPreferredSize().width, this.dateLabel
                .getPreferredSize().height);

        this.pathLabel.setBounds(this.dateLabel.getBounds().x, this.dateLabel
                .getBounds().y + this.dateLabel.getBounds().height, this.pathLabel
                .getPreferredSize().width, this.pathLabel
                .getPreferredSize().height);

        // Type returns to the name label's x, 5 pixels below the path label.
        this.typeLabel.setBounds(this.nameLabel.getBounds().x, this.pathLabel
                .getBounds().y + this.pathLabel.getBounds().height + 5, this.typeLabel
                .getPreferredSize().width, this.typeLabel
                .getPreferredSize().height);

        // Status follows the type label on the same row.
        this.statusLabel.setBounds(this.typeLabel.getBounds().x + this.typeLabel.getBounds().width, this.typeLabel
                .getBounds().y, this.statusLabel
                .getPreferredSize().width, this.statusLabel
                .getPreferredSize().height);
    }

    // XOR-decodes an obfuscated string literal.
    private static String decodeString(String s) {
        // Index-modulo-5 XOR with this class's own key; input length is preserved.
        char[] arr = s.toCharArray();
        int n = arr.length;
        int j = 0;
        while (j < n) {
            char cs;
            switch (j % 5) {
                case 0:
                    cs = 'D';
                    break;
                case 1:
                    cs = '\036';
                    break;
                case 2:
                    cs = '~';
                    break;
                case 3:
                    cs = 'T';
                    break;
                default:
                    cs = '&';
                    break;
            }
            arr[j] = (char) (arr[j] ^ cs);
            j++;
        }
        return new String(arr);
    }

}
