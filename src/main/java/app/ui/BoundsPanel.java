/*
 * Shows a bound StatusBar's adjusted location, inner size and background colour in editable fields
 * and writes user edits back to it. bindBounds fills the fields from the StatusBar, and the
 * listeners registered in initComponents route focus loss or Enter in a field, and clicks on the
 * choose button, to the on* handlers. Those handlers feed applyCoordinates, which parses the text
 * and calls moveTo or setInnerSize, or puts the bar's current value back into the field when the
 * text is not numeric. Colour goes through pickColor and applyColor. Most steps are skipped while
 * the static ItemEditorPanel.suppressed flag is set.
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

import javax.swing.BorderFactory;
import javax.swing.JColorChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.Messages;
import app.ui2.SizedButton;
import ui.StatusBar;
import unnamed.ComponentFactory;

public class BoundsPanel extends JPanel
{
    /**
     * The StatusBar being edited; it may be null, and then only bindBounds and construction are
     * usable, since the other methods read it without checking.
     */
    private StatusBar bounds;

    GridBagLayout layout = new GridBagLayout();
    JLabel xLabel = new JLabel();
    JLabel yLabel = new JLabel();
    JLabel widthLabel = new JLabel();
    JLabel heightLabel = new JLabel();
    JLabel colorLabel = new JLabel();
    JTextField xField = new JTextField();
    JTextField yField = new JTextField();
    JTextField widthField = new JTextField();
    JTextField heightField = new JTextField();
    JTextField colorField = new JTextField();
    JPanel colorPanel = new JPanel();
    JPanel contentPanel = new JPanel();
    SizedButton chooseButton = new SizedButton(18, 18);

    public BoundsPanel()
    {
        this(null);
    }

    /**
     * Binds first so the fields already hold the bar's values before they are laid out; any
     * exception from building the layout is printed and leaves the panel partly built.
     */
    public BoundsPanel(StatusBar bounds)
    {
        bindBounds(bounds);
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
     * Builds a two-column grid of five rows: labels in column 0 with weight 0 and editors in
     * column 1 with weight 1, so column 1 takes all extra width. The preferred width of 0 on each
     * field leaves width to the grid; only the heights of 20 (18 for the colour swatch) matter.
     */
    void initComponents() throws Exception
    {
        setLayout(new BorderLayout());
        contentPanel.setLayout(layout);
        colorPanel.setLayout(new BorderLayout());
        // Not default-capable, so Enter pressed in a text field does not trigger this button as a
        // dialog's default button.
        chooseButton.setDefaultCapable(false);
        chooseButton.addActionListener(new BoundsChooseListener(this));
        xField.addFocusListener(new BoundsXFocusListener(this));
        xField.addKeyListener(new BoundsXKeyListener(this));
        yField.addFocusListener(new BoundsYFocusListener(this));
        yField.addKeyListener(new BoundsYKeyListener(this));
        widthField.addFocusListener(new BoundsWidthFocusListener(this));
        widthField.addKeyListener(new BoundsWidthKeyListener(this));
        heightField.addKeyListener(new BoundsHeightKeyListener(this));
        heightField.addFocusListener(new BoundsHeightFocusListener(this));
        colorField.setPreferredSize(new Dimension(0, 18));
        colorField.setEditable(false);
        xField.setPreferredSize(new Dimension(0, 20));
        yField.setPreferredSize(new Dimension(0, 20));
        widthField.setPreferredSize(new Dimension(0, 20));
        heightField.setPreferredSize(new Dimension(0, 20));
        // The read-only colour field acts as a swatch: only its background is used, and it sits
        // beside the small chooser button.
        colorPanel.add(colorField, decode(""));
        colorPanel.add(chooseButton, decode(""));
        contentPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        contentPanel.add(xField, new GridBagConstraints(1, 0, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        contentPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        contentPanel.add(yField, new GridBagConstraints(1, 1, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        contentPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        contentPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        contentPanel.add(colorLabel, new GridBagConstraints(0, 4, 1, 1, 0.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
        contentPanel.add(widthField, new GridBagConstraints(1, 2, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        contentPanel.add(heightField, new GridBagConstraints(1, 3, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        contentPanel.add(colorPanel, new GridBagConstraints(1, 4, 1, 1, 1.0D, 0.0D, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
        add(contentPanel, decode(""));
    }

    /**
     * Outlines every label and editor in black. The colour field gets no border of its own, so the
     * swatch and button are framed once by colorPanel.
     */
    public void applyBorders()
    {
        xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        colorLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        xField.setBorder(BorderFactory.createLineBorder(Color.black));
        yField.setBorder(BorderFactory.createLineBorder(Color.black));
        widthField.setBorder(BorderFactory.createLineBorder(Color.black));
        heightField.setBorder(BorderFactory.createLineBorder(Color.black));
        colorField.setBorder(null);
        colorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
    }

    /**
     * Fills label and button captions from Messages; the constructor does not call this, so the
     * panel shows blank captions until it is called.
     */
    public void applyText()
    {
        xLabel.setText(Messages.getString(decode("")));
        yLabel.setText(Messages.getString(decode("")));
        widthLabel.setText(Messages.getString(decode("")));
        heightLabel.setText(Messages.getString(decode("")));
        colorLabel.setText(Messages.getString(decode("")));
        chooseButton.setText(Messages.getString(decode("")));
    }

    /**
     * Stores the bar even when it is null or suppressed, but copies its values into the fields
     * only when neither applies; revalidate runs in every case.
     */
    public void bindBounds(StatusBar bounds)
    {
        this.bounds = bounds;
        if(!ItemEditorPanel.suppressed)
        {
            if(bounds == null)
                return;
            xField.setText(String.valueOf(bounds.getAdjustedLocation().x));
            yField.setText(String.valueOf(bounds.getAdjustedLocation().y));
            widthField.setText(String.valueOf(bounds.getInnerWidth()));
            heightField.setText(String.valueOf(bounds.getInnerHeight()));
            colorField.setBackground(bounds.getBackground());
        }
        revalidate();
    }

    /**
     * Refreshes only the x and y fields from the bar's adjusted location; requires a non-null
     * bound bar.
     */
    public void refreshPosition()
    {
        xField.setText(String.valueOf(bounds.getAdjustedLocation().x));
        yField.setText(String.valueOf(bounds.getAdjustedLocation().y));
    }

    /**
     * Refreshes only the width and height fields from the bar's inner size; requires a non-null
     * bound bar.
     */
    public void refreshSize()
    {
        widthField.setText(String.valueOf(bounds.getInnerWidth()));
        heightField.setText(String.valueOf(bounds.getInnerHeight()));
    }

    private void pickColor()
    {
        new JColorChooser(colorField.getBackground());
        // showDialog blocks until the user closes the dialog and returns null on cancel, which
        // ends the method when not suppressed, so the bar keeps its colour.
        Color new_color = JColorChooser.showDialog(this, Messages.getString(decode("")), colorField.getBackground());
        if(!ItemEditorPanel.suppressed)
        {
            if(new_color == null)
                return;
            colorField.setBackground(new_color);
        }
        applyColor(new_color, decode(""));
    }

    /**
     * Applies one field's text to the bar. Example: text " 42 " for the x action is trimmed to 42
     * and becomes moveTo(42, current y), which keeps the other coordinate. Width and height edits
     * likewise keep the other dimension via setInnerSize.
     */
    private void applyCoordinates(String value, String action)
    {
        boolean suppressed = ItemEditorPanel.suppressed;
        boolean numeric = ComponentFactory.isInteger(value);
        if(!suppressed)
        {
            if(numeric)
            {
                int i;
                try
                {
                    // parseInt rejects values outside the int range; in that case the stack trace
                    // is printed and nothing is applied, so the field keeps the typed text.
                    i = Integer.parseInt(value.trim());
                }
                catch(NumberFormatException nfe)
                {
                    nfe.printStackTrace();
                    return;
                }
                if(action.equals(""))
                {
                    bounds.moveTo(i, bounds.getAdjustedLocation().y);
                    return;
                }
                if(action.equals(""))
                {
                    bounds.moveTo(bounds.getAdjustedLocation().x, i);
                    return;
                }
                if(action.equals(decode("")))
                {
                    bounds.setInnerSize(i, bounds.getInnerHeight());
                    return;
                }
                if(action.equals(decode("")))
                    bounds.setInnerSize(bounds.getInnerWidth(), i);
                return;
            }
            // Text that is not numeric is discarded by writing the bar's current value back into
            // the field that matches the action.
            if(action.equals(""))
            {
                xField.setText(String.valueOf(bounds.getAdjustedLocation().x));
                return;
            }
            if(action.equals(""))
            {
                yField.setText(String.valueOf(bounds.getAdjustedLocation().y));
                return;
            }
            if(action.equals(decode("")))
            {
                widthField.setText(String.valueOf(bounds.getInnerWidth()));
                return;
            }
            // Reuses numeric to mean that the action selects height. While suppressed, it keeps
            // the isInteger result, so a numeric value then only refreshes the height field.
            numeric = action.equals(decode(""));
        }
        if(numeric)
            heightField.setText(String.valueOf(bounds.getInnerHeight()));
    }

    /**
     * Sets the bar's background only when key equals the decoded key; any other key is ignored.
     */
    private void applyColor(Color color, String key)
    {
        if(key.equals(decode("")))
            bounds.setBackground(color);
    }

    void onChooseClicked(ActionEvent e)
    {
        pickColor();
    }

    void onXFocusLost(FocusEvent e)
    {
        applyCoordinates(xField.getText(), "");
    }

    /**
     * Only Enter commits. Other keys just edit the text until Enter or focus loss.
     */
    void onXKeyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            applyCoordinates(xField.getText(), "");
    }

    void onYFocusLost(FocusEvent e)
    {
        applyCoordinates(yField.getText(), "");
    }

    void onYKeyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            applyCoordinates(yField.getText(), "");
    }

    void onWidthFocusLost(FocusEvent e)
    {
        applyCoordinates(widthField.getText(), decode(""));
    }

    void onWidthKeyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            applyCoordinates(widthField.getText(), decode(""));
    }

    void onHeightFocusLost(FocusEvent e)
    {
        applyCoordinates(heightField.getText(), decode(""));
    }

    void onHeightKeyPressed(KeyEvent e)
    {
        if(e.getKeyCode() == KeyEvent.VK_ENTER)
            applyCoordinates(heightField.getText(), decode(""));
    }

    /**
     * XOR-decodes a string with a repeating five-value key.
     */
    private static String decode(String s){
        // Each character is XORed with the key character at position i mod 5, so index 7 uses the
        // third key value. Applying it twice returns the input, and an empty string comes back
        // empty.
        final char[] c = s.toCharArray();
        final int size = c.length;
        for (int i = 0; i < size; i++) {
            c[i] = (char) (c[i] ^ (i % 5 == 0 ? 'v' : i % 5 == 1 ? 'm' : i % 5 == 2 ? 'B' : i % 5 == 3 ? '\007' : '.'));
        }
        return new String(c);
    }

}
