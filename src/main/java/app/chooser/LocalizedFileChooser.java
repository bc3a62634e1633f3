/*
 * Extends the compact chooser with its own approve and cancel buttons whose text follows a locale,
 * and places them inside the look and feel's panel tree. The constructor creates the buttons and
 * wires them to the two listener classes, which call back into approve and cancelSelection. It
 * then sets the labels and chooses one of three placements from two system properties: reusing the
 * existing button row, inserting a new panel into a nested panel, or replacing a child of the
 * sixth top-level component. Except in the first placement, syncButtonSizes then sizes the buttons
 * and the panel. getPreferredSize replaces the parent's size with fixed values.
 */
package app.chooser;

import app.gui.widgets.AlignedFlowLayout;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JPanel;

public class LocalizedFileChooser extends CompactFileChooser {
    /**
     * Default locale; the constructor overwrites it with its argument before updateLabels reads
     * it.
     */
    Locale locale = Locale.SIMPLIFIED_CHINESE;
    JPanel buttonPanel;
    JButton approveButton;
    JButton cancelButton;
    /**
     * Centered flow layout with 5 pixel gaps; syncButtonSizes uses its gaps to size the button
     * panel, and one branch sets them to zero.
     */
    AlignedFlowLayout myFlowLayout;
    String osName2;
    String langTag;

    /**
     * Creates a file chooser using the simplified Chinese locale
     */
    public LocalizedFileChooser() {
        this(Locale.SIMPLIFIED_CHINESE);
    }

    /**
     * Creates a file chooser whose button labels follow the given locale
     * @param locale The locale to use.
     */
    public LocalizedFileChooser(Locale locale) {
        super();
        this.buttonPanel = null;
        this.approveButton = new JButton();
        this.cancelButton = new JButton();
        this.myFlowLayout = new AlignedFlowLayout(FlowLayout.CENTER, 5, 5, true, false);
        this.osName2 = null;
        this.langTag = null;
        this.locale = locale;
        // Each listener holds this chooser and calls back into approve or cancelSelection, so the
        // buttons act like the built-in approve and cancel buttons.
        approveButton.addActionListener(new ApproveListener(this));
        cancelButton.addActionListener(new CancelListener(this));
        osName2 = System.getProperty(decrypt2("")); // NOI18N
        langTag = System.getProperty(decrypt2("")); // NOI18N
        // The fallback keeps langTag non-null, which the indexOf calls here and in
        // getPreferredSize rely on.
        if (langTag == null) {
            langTag = decrypt2(""); // NOI18N
        }
        // Labels must be set before any sizing, because syncButtonSizes compares the buttons'
        // preferred widths, and those depend on their text.
        updateLabels();

        if (osName2.startsWith(decrypt2(""))) {
            // Reuse the existing button row: hide its buttons and insert ours
            buttonPanel = (JPanel) ((JPanel) this.getComponent(5)).getComponent(3);
            // Hides every child except the last. The new buttons then go in at indices 7 and 8, so
            // this row must already hold at least 7 children.
            for (int i = 0; i < buttonPanel.getComponentCount() - 1; i++) {
                buttonPanel.getComponent(i).setVisible(false);
            }
            buttonPanel.add(approveButton, 7);
            buttonPanel.add(cancelButton, 8);
            // Returning here skips syncButtonSizes, so in this layout each button keeps its own
            // preferred size.
            return;
        }

        buttonPanel = new JPanel();
        buttonPanel.setLayout(myFlowLayout);
        buttonPanel.add(approveButton);
        buttonPanel.add(cancelButton);

        // Zero gaps make the panel fit the buttons exactly in syncButtonSizes; for example, an 80
        // pixel button gives a panel width of 80 rather than 90.
        if (langTag.indexOf(decrypt2("")) != -1) {
            myFlowLayout.setHgap(0);
            myFlowLayout.setVgap(0);
            System.out.println(this.getComponent(1));
            // Both OS matches start from top-level child 1 and the others from child 2. In each
            // case the fifth nested child is hidden and the button panel is inserted at index 5,
            // just after it.
            if (osName2.startsWith(decrypt2("")) || osName2.startsWith(decrypt2(""))){
                ((JPanel) ((JPanel) this.getComponent(1)).getComponent(2)).getComponent(4).setVisible(false);
                ((JPanel) ((JPanel) this.getComponent(1)).getComponent(2)).add(buttonPanel, 5);
            } else {
                ((JPanel) ((JPanel) this.getComponent(2)).getComponent(2)).getComponent(4).setVisible(false);
                ((JPanel) ((JPanel) this.getComponent(2)).getComponent(2)).add(buttonPanel, 5);
            }
        } else {
            ((JPanel) this.getComponent(5)).getComponent(5).setVisible(false);
            ((JPanel) this.getComponent(5)).add(buttonPanel, 6);
        }
        syncButtonSizes();
    }

    /**
     * Sets the labels on the approve and cancel buttons
     */
    private void updateLabels() {
        // Only the two listed locales get text; any other locale leaves both buttons with the
        // empty text of new JButton().
        if (locale.equals(Locale.ENGLISH)) {
            approveButton.setText(decrypt2("")); // NOI18N
            cancelButton.setText(decrypt2("")); // NOI18N
        } else if (locale.equals(Locale.SIMPLIFIED_CHINESE)) {
            approveButton.setText(decrypt2("")); // NOI18N
            cancelButton.setText(decrypt2("")); // NOI18N
        }
        approveButton.setMnemonic(("").toCharArray()[0]);
        cancelButton.setMnemonic(("").toCharArray()[0]);
    }

    @Override
    public Dimension getPreferredSize() {
        // Ignores the size set by the parent constructor and returns 580 by 440, or 650 by 440
        // when langTag contains the tested marker. Each call builds a new Dimension, so a caller
        // that changes it affects nothing here.
        Dimension dimension = new Dimension();
        if (langTag.indexOf(decrypt2("")) == -1) {
            dimension.setSize(580, 440);
        } else {
            dimension.setSize(650, 440);
        }
        return dimension;
    }

    /**
     * Ensures the buttons are the same size
     */
    private void syncButtonSizes() {
        //Ensure both buttons use the same preferred size so they line up nicer
        if (approveButton.getPreferredSize().width > cancelButton.getPreferredSize().width) {
            // Copying the wider preferred size to the other button makes both equal; on a tie the
            // cancel button's size is copied, which changes nothing.
            cancelButton.setPreferredSize(approveButton.getPreferredSize());
        } else {
            approveButton.setPreferredSize(cancelButton.getPreferredSize());
        }
        // Width fits one button plus two horizontal gaps, and height fits two stacked buttons plus
        // three vertical gaps, leaving room for one column. For example, 80 by 25 buttons with 5
        // pixel gaps give 90 by 65, and with zero gaps 80 by 50.
        buttonPanel.setPreferredSize(new Dimension(
             approveButton.getPreferredSize().width + myFlowLayout.getHgap() * 2,
             approveButton.getPreferredSize().height + cancelButton.getPreferredSize().height + myFlowLayout.getVgap() * 3));
        // Capping the maximum at the preferred size stops layouts that honour maximum sizes from
        // stretching the panel.
        buttonPanel.setMaximumSize(buttonPanel.getPreferredSize());
    }

    /**
     * Responds to the approve button
     */
    void approve(ActionEvent e) {
        // Delegates to the standard approval, which fires the chooser's approve action and closes
        // the dialog if one is showing.
        super.approveSelection();
    }

    /**
     * Same position-keyed XOR as the parent's decrypt, with keys 116, 95, 66, 59 and 33; index 5
     * wraps back to key 116.
     */
    private static String decrypt2(final String string) {
        final char[] chars = string.toCharArray();
        final int l = chars.length;
        for (int i = 0; i < l; i++) {
            chars[i] = (char) (chars[i] ^ switch (i % 5) {
                case 0 ->
                    116;
                case 1 ->
                    95;
                case 2 ->
                    66;
                case 3 ->
                    59;
                default ->
                    33;
            });
        }
        return new String(chars);
    }
}
