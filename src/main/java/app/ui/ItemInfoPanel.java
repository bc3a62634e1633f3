/*
 * Shows an ImageCanvas's image width and height (read-only), its caption, and a two-entry combo
 * that reflects and sets the item's accepting state. setItem fills the fields and then restores
 * the active session's flag 40 and saved/dirty state, so that filling them does not count as a
 * user edit. A change in the combo reaches onItemChanged and applyChoice, which calls setAccepting
 * on the item and sets session flag 40. applyText must run before the combo has entries for
 * setItem to select.
 */
package app.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.Messages;
import unnamed.ActiveSession;
import unnamed.ComponentLocator;
import unnamed.ImageCanvas;

public class ItemInfoPanel extends JPanel
{
    /**
     * The item on display; while it is null, applyChoice does nothing.
     */
    private ImageCanvas item;

    GridBagLayout layout = new GridBagLayout();
    JLabel widthLabel = new JLabel();
    JLabel heightLabel = new JLabel();
    JLabel nameLabel = new JLabel();
    JLabel choiceLabel = new JLabel();
    JTextField widthField = new JTextField();
    JTextField heightField = new JTextField();
    JTextField nameField = new JTextField();
    JComboBox choiceBox = new JComboBox();
    JPanel innerPanel = new JPanel();

    public ItemInfoPanel()
    {
        this(null);
    }

    public ItemInfoPanel(ImageCanvas item)
    {
        setItem(item);
        try
        {
            initComponents();
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Lays out four label/editor rows in a two-column grid, with column 1 weighted to take the
     * extra width. Width and height are disabled fields and the caption is read-only, so only the
     * combo accepts input.
     */
    void initComponents() throws Exception
    {
        setLayout(new BorderLayout());
        innerPanel.setLayout(layout);
        choiceBox.setMinimumSize(new Dimension(40, 22));
        choiceBox.setPreferredSize(new Dimension(40, 22));
        choiceBox.addItemListener(new ItemInfoChangeListener(this));
        widthField.setEnabled(false);
        widthField.setPreferredSize(new Dimension(0, 20));
        heightField.setEnabled(false);
        heightField.setPreferredSize(new Dimension(0, 20));
        nameField.setPreferredSize(new Dimension(0, 20));
        nameField.setEditable(false);
        innerPanel.add(widthLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        innerPanel.add(heightLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        innerPanel.add(nameLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        innerPanel.add(choiceLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        innerPanel.add(widthField, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        innerPanel.add(heightField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        innerPanel.add(nameField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        // An ipady of -2 trims two pixels from the combo's 22-pixel preferred height, bringing it
        // to 20 to match the text fields.
        innerPanel.add(choiceBox, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));
        add(innerPanel, decode(""));
    }


    public void applyBorders()
    {
        widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        nameLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        choiceLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        widthField.setBorder(BorderFactory.createLineBorder(Color.black));
        heightField.setBorder(BorderFactory.createLineBorder(Color.black));
        nameField.setBorder(BorderFactory.createLineBorder(Color.black));
        choiceBox.setBorder(BorderFactory.createLineBorder(Color.black));
    }

    /**
     * Clears and refills the combo; entry order matters, because setItem selects index 0 for an
     * accepting item and index 1 otherwise.
     */
    public void applyText()
    {
        widthLabel.setText(Messages.getString(decode("")));
        heightLabel.setText(Messages.getString(decode("")));
        nameLabel.setText(Messages.getString(decode("")));
        choiceLabel.setText(Messages.getString(decode("")));
        choiceBox.removeAllItems();
        choiceBox.addItem(Messages.getString(decode("")));
        choiceBox.addItem(Messages.getString(decode("")));
    }

    /**
     * Shows the given item; the session's saved and page 1 changed states are remembered
     * beforehand and restored once the fields are filled.
     */
    public void setItem(ImageCanvas item)
    {
        // When there is no session, the defaults are flag 40 true and saved false; these are what
        // gets restored afterwards.
        boolean suppressed = ItemEditorPanel.suppressed;
        boolean wasChanged = true;
        boolean wasSaved = false;
        if(!suppressed)
        {
            if(ComponentLocator.getSession() != null)
            {
                wasSaved = ComponentLocator.getSession().isSaved();
                wasChanged = ComponentLocator.getSession().isFlagSet(40);
            }
            this.item = item;
        }
        if(suppressed || item != null)
        {
            if(!suppressed)
            {
                widthField.setText(String.valueOf(item.getImageSize().width));
                heightField.setText(String.valueOf(item.getImageSize().height));
                nameField.setText(item.getCaption());
                // The selection is skipped while the combo is empty, that is before applyText has
                // run. Changing the selection fires the combo's item listener.
                if(choiceBox.getItemCount() > 0)
                    choiceBox.setSelectedIndex(item.isAccepting() ? 0 : 1);
            }
            revalidate();
        }
        ActiveSession as = ComponentLocator.getSession();
        if(!suppressed)
        {
            if(as == null)
                return;
            ComponentLocator.getSession().setFlag(40, wasChanged);
            as = ComponentLocator.getSession();
        }
        // Passes the earlier isSaved() value to setDirty. With no session, the early return leaves
        // both session values untouched.
        as.setDirty(wasSaved);
    }

    /**
     * Maps a combo selection to the item's accepting state. When not suppressed, only the matching
     * action is handled, and the selected entry, which must be a String, is compared
     * case-insensitively against two decoded keys: one sets accepting true, the other false, and
     * anything else changes nothing. In every handled case the session's flag 40 is then set to
     * true.
     */
    private void applyChoice(Object source, String action)
    {
        boolean suppressed = ItemEditorPanel.suppressed;
        if(source != null && item != null)
        {
            String choice = action;
            if(!suppressed)
            {
                if(!action.equals(decode("")))
                    return;
                choice = (String)source;
            }
            boolean matches = choice.equalsIgnoreCase(decode(""));
            if(!suppressed)
            {
                if(matches)
                    item.setAccepting(true);
                else if(choice.equalsIgnoreCase(decode("")))
                    item.setAccepting(false);
            }
            else if(matches)
                item.setAccepting(false);
            ActiveSession as = ComponentLocator.getSession();
            if(!suppressed)
            {
                if(as == null)
                    return;
                as = ComponentLocator.getSession();
            }
            as.setFlag(40, true);
        }
    }

    /**
     * JComboBox fires separate events for deselection and selection; both pass the current
     * selection here, so applyChoice may run twice for one change.
     */
    void onItemChanged(ItemEvent ie)
    {
        applyChoice(choiceBox.getSelectedItem(), decode(""));
    }

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(String s){
        // Each character is XORed with the key character at position i mod 5; the operation is its
        // own inverse, and an empty string comes back empty.
        final char[] c = s.toCharArray();
        final int size = c.length;
        for (int i = 0; i < size; i++) {
            c[i] = (char) (c[i] ^ (i % 5 == 0 ? '\005' : i % 5 == 1 ? '>' : i % 5 == 2 ? '\005' : i % 5 == 3 ? '1' : '@'));
        }
        return new String(c);
    }

}
