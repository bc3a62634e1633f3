/*
 * A Swing form that shows one ImagePanel2 element's location, inner size, color, text, tooltip,
 * active flag, file path and second text value, and writes user edits back to it. setElement
 * copies the element's state into the widgets. Focus-lost, Enter-key, item and button handlers
 * route widget values through applyNumericField, applyTextField, applyFlag, applyValue and
 * applyColor to the element's setters. Browse and color buttons open JFileChooser and
 * JColorChooser dialogs first. Label texts and the active combo's two items come only from
 * applyLabels, which the constructor does not call.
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
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.ui2.SizedButton;
import ui.ImagePanel2;
import unnamed.ComponentFactory;

/**
 * All widgets are built by field initializers, which run before any constructor body, so the
 * constructor's setElement call can fill them before jbInit lays them out; the no-argument form
 * starts with no element and leaves every field empty.
 */
public class ElementPropertiesPanel extends JPanel { private ImagePanel2 element; private File imageDir; private File fileDir; GridBagLayout gridBagLayout = new GridBagLayout(); JLabel xLabel = new JLabel(); JLabel yLabel = new JLabel(); JLabel widthLabel = new JLabel(); JLabel heightLabel = new JLabel(); JLabel colorLabel = new JLabel(); JLabel fileLabel = new JLabel(); JLabel toolTipLabel = new JLabel(); JLabel activeLabel = new JLabel(); JLabel imageLabel = new JLabel(); JLabel valueLabel = new JLabel(); JTextField xField = new JTextField(); JTextField yField = new JTextField(); JTextField widthField = new JTextField(); JTextField heightField = new JTextField(); JTextField colorField = new JTextField(); JTextField fileField = new JTextField(); JTextField toolTipField = new JTextField(); JComboBox activeCombo = new JComboBox(); JTextField imageField = new JTextField(); JComboBox valueCombo = new JComboBox(new Object[]{decode(""), decode(""), decode(""), decode("")}); JPanel imagePanel = new JPanel(); JPanel colorPanel = new JPanel(); JPanel filePanel = new JPanel(); JPanel formPanel = new JPanel(); SizedButton imageButton = new SizedButton(18, 18); SizedButton fileButton = new SizedButton(18, 18); SizedButton colorButton = new SizedButton(18, 18); public ElementPropertiesPanel() { this(null); }

    public ElementPropertiesPanel(ImagePanel2 element)
    {
       // The element is shown before the layout is built; at this point activeCombo has no items
       // yet, so setElement skips selecting its active index.
       setElement(element);
      try {
         jbInit();
      } catch(Exception ex) {
         // A failure here is only printed, so the panel can be left with part of its layout and
         // listeners in place.
         ex.printStackTrace();
      }
   }

   void jbInit() throws Exception
   {
    this.setLayout(new BorderLayout());
      // Both file dialogs start in the process's working directory until a file is chosen; each
      // browse method then stores the chosen file's parent for the next dialog.
      imageDir = new File("").getAbsoluteFile();
      fileDir = new File("").getAbsoluteFile();
      formPanel.setLayout(gridBagLayout);
      imagePanel.setLayout(new BorderLayout());
      colorPanel.setLayout(new BorderLayout());
      filePanel.setLayout(new BorderLayout());

      // Keeping these buttons from becoming the root pane's default button stops Enter, which the
      // text fields use to apply their values, from also pressing a browse button.
      fileButton.setDefaultCapable(false);
      imageButton.setDefaultCapable(false);

      fileButton.addActionListener(new ElementBrowseFileListener(this));
       imageButton.addActionListener(new ElementBrowseImageListener(this));

      // Each numeric field applies its value both on focus loss and on Enter, through handler
      // methods below that are package-private so classes in this package can reach them.
      xField.addFocusListener(new ElementXFocusListener(this));
      xField.addKeyListener(new ElementXKeyListener(this));
      yField.addFocusListener(new ElementYFocusListener(this));
      yField.addKeyListener(new ElementYKeyListener(this));
      widthField.addFocusListener(new ElementWidthFocusListener(this));
      widthField.addKeyListener(new ElementWidthKeyListener(this));
      heightField.addKeyListener(new ElementHeightKeyListener(this));
      heightField.addFocusListener(new ElementHeightFocusListener(this));
      // A preferred width of 0 lets the grid's horizontal fill and weight size the field from the
      // available space instead of from its text length.
      colorField.setPreferredSize(new Dimension(0, 18));
      // The color field is read-only and shows the color only as its background; it changes only
      // through the color button.
      colorField.setEditable(false);

      colorButton.setDefaultCapable(false);
      colorButton.addActionListener(new ElementPickColorListener(this));

      fileField.addFocusListener(new ElementFileFocusListener(this));
       imageField.addFocusListener(new ElementImageFocusListener(this));
     toolTipField.addFocusListener(new ElementToolTipFocusListener(this));
     activeCombo.addItemListener(new ElementStateListener(this));
     fileField.addKeyListener(new ElementFileKeyListener(this));

       xField.setPreferredSize(new Dimension(0, 20));
      yField.setPreferredSize(new Dimension(0, 20));
       widthField.setPreferredSize(new Dimension(0, 20));
       heightField.setPreferredSize(new Dimension(0, 20));
       fileField.setPreferredSize(new Dimension(0, 18));
       toolTipField.setPreferredSize(new Dimension(0, 20));
       imageField.setPreferredSize(new Dimension(0, 18));
      // The value combo is editable, so its editor text, not only the listed items, is what
      // applyValue sends to the element.
      valueCombo.setMinimumSize(new Dimension(40, 22));
      valueCombo.setPreferredSize(new Dimension(40, 22));
     valueCombo.setEditable(true);
      valueCombo.addItemListener(new ElementValueListener(this));
     activeCombo.setMinimumSize(new Dimension(40, 22));
      activeCombo.setPreferredSize(new Dimension(40, 22));

      imagePanel.add(imageField, decode(""));
      imagePanel.add(imageButton, decode(""));
      colorPanel.add(colorField, decode(""));
      colorPanel.add(colorButton, decode(""));
     filePanel.add(fileField, decode(""));
     filePanel.add(fileButton, decode(""));

      // Column 0 holds labels with no horizontal weight; column 1 holds the inputs, spanning two
      // cells with weight 1.0 so they take the extra width. Rows run from 0 for x down to 9 for
      // the value combo.
      formPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(xField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
      formPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(yField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
      formPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(colorLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(fileLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(toolTipLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      formPanel.add(activeLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
     formPanel.add(widthField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
     formPanel.add(heightField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
       formPanel.add(colorPanel, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
      formPanel.add(filePanel, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
       formPanel.add(toolTipField, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
       // The ipady of -2 makes the combo 2 pixels shorter than its preferred height, so with its
       // preferred height of 22 it lays out at about 20, matching the text fields.
       formPanel.add(activeCombo, new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));
      formPanel.add(imageLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      // The image row spans one column instead of two, unlike the rows above it.
      formPanel.add(imagePanel, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, 0));
    this.add(formPanel, decode(""));
     formPanel.add(valueLabel, new GridBagConstraints(0, 9, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0), 0, 0));
      // With weight 0.0 the value combo keeps its 40-pixel preferred width instead of stretching
      // like the inputs above it.
      formPanel.add(valueCombo, new GridBagConstraints(1, 9, 1, 1, 0.0, 0.0
         ,GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0), 0, -2));

   }

    /**
     * Gives each label and input a black line border. The text fields inside the color, file and
     * image panels get no border of their own, so only the border of the wrapping panel shows
     * around field and button together.
     */
    public void applyBorders() {
        xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        colorLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        fileLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        toolTipLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        activeLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        imageLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        valueLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        xField.setBorder(BorderFactory.createLineBorder(Color.black));
        yField.setBorder(BorderFactory.createLineBorder(Color.black));
        widthField.setBorder(BorderFactory.createLineBorder(Color.black));
        heightField.setBorder(BorderFactory.createLineBorder(Color.black));
        colorPanel.setBorder(BorderFactory.createLineBorder(Color.black));
        colorField.setBorder(null);
        fileField.setBorder(null);
        filePanel.setBorder(BorderFactory.createLineBorder(Color.black));
        toolTipField.setBorder(BorderFactory.createLineBorder(Color.black));
        activeCombo.setBorder(BorderFactory.createLineBorder(Color.black));
        imagePanel.setBorder(BorderFactory.createLineBorder(Color.black));
        imageField.setBorder(null);
        valueCombo.setBorder(BorderFactory.createLineBorder(Color.black));
      }

    /**
     * Fills every label, button and combo item from Messages; until this runs they have no text
     * and activeCombo has no items.
     */
    public void applyLabels() {
        xLabel.setText(Messages.getString(decode("")));
        yLabel.setText(Messages.getString(decode("")));
        widthLabel.setText(Messages.getString(decode("")));
        heightLabel.setText(Messages.getString(decode("")));
        colorLabel.setText(Messages.getString(decode("")));
        fileLabel.setText(Messages.getString(decode("")));
        toolTipLabel.setText(Messages.getString(decode("")));
        activeLabel.setText(Messages.getString(decode("")));
        imageLabel.setText(Messages.getString(decode("")));
        valueLabel.setText(Messages.getString(decode("")));
        imageButton.setText(Messages.getString(decode("")));
        fileButton.setText(Messages.getString(decode("")));
        colorButton.setText(Messages.getString(decode("")));
        // Removing and re-adding items fires activeCombo's item listener, which reads the new
        // selection. After removeAllItems the selection is null, which applyFlag ignores. Adding
        // the first item to the empty combo selects it and goes through applyFlag, so this call
        // can set the shown element's active flag.
        activeCombo.removeAllItems();
        // Item order matters: setElement selects index 0 for an active element and index 1
        // otherwise.
        activeCombo.addItem(Messages.getString(decode("")));
        activeCombo.addItem(Messages.getString(decode("")));
    }

    public void setElement(ImagePanel2 element)
    {
       // A null element is stored but the widgets keep showing the previous element's values.
       this.element = element;
       if(element == null)
          return;
      xField.setText(String.valueOf(element.getAdjustedLocation().x));
       yField.setText(String.valueOf(element.getAdjustedLocation().y));
       widthField.setText(String.valueOf(element.getInnerWidth()));
       heightField.setText(String.valueOf(element.getInnerHeight()));
       colorField.setBackground(element.getColor());
       fileField.setText(element.getText());
       toolTipField.setText(element.getToolTipText());
       // The active index is only set once applyLabels has added both items. Before that the combo
       // is empty and selecting index 0 or 1 would throw.
       if(activeCombo.getItemCount() > 1)
          activeCombo.setSelectedIndex(element.isActive() ? 0 : 1);
       imageField.setText(element.getFilePath());
       // Setting the editor item changes the shown text without changing the combo's selection, so
       // it does not go through valueCombo's item listener.
       valueCombo.getEditor().setItem(element.getText2());
      revalidate();
   }
    /**
     * Both refresh methods read element directly, so they expect setElement to have been called
     * with a non-null element. They only rewrite the fields and never call back into the element.
     */
    public void refreshPosition() {
        this.xField.setText(String.valueOf(element.getAdjustedLocation().x));
        this.yField.setText(String.valueOf(element.getAdjustedLocation().y));
    }
    public void refreshSize() {
        widthField.setText(String.valueOf(element.getInnerWidth()));
      heightField.setText(String.valueOf(element.getInnerHeight()));
    }
    /**
     * Opens a files-only chooser with a preview accessory and the panel's own extension filter,
     * with no all-files option, starting in imageDir. A canceled dialog changes nothing.
     */
    private void browseImage() {
   int result = -1;
   JFileChooser c = new JFileChooser();
   c.setAccessory(new FilePreview(c));
   c.setCurrentDirectory(imageDir);
   c.setAcceptAllFileFilterUsed(false);
   c.setFileSelectionMode(JFileChooser.FILES_ONLY);
   c.setFileFilter(new FileExtensionFilterB());
   ExtensionFileView view = new ExtensionFileView();
   view.registerIcon(decode("")
      , new ImageIcon(decode("")+File.separator+decode("")));
   view.registerIcon(decode("")
      , new ImageIcon(decode("")+File.separator+decode("")));
   c.setFileView(view);
   c.setDialogTitle(Messages.getString(decode("")));
      // On platform variant 14 the dialog is widened to 1.7 times its preferred height; a
      // preferred height of 400 gives a width of 680, with the height unchanged.
      switch(PlatformDetector.getVariant()) {
       case 14:
         c.setPreferredSize(new Dimension( (int)(c.getPreferredSize().height * 1.7), c.getPreferredSize().height));
   }
    result = c.showOpenDialog((this));
      if (result != JFileChooser.APPROVE_OPTION)
      return;
    // The chosen path is only written into the field. Requesting focus moves the cursor there, and
    // when focus leaves the field its focus-lost handler passes the path to the element through
    // applyTextField.
    imageField.setText(c.getSelectedFile().getAbsolutePath());
     imageField.requestFocus();
      // The parent directory is kept so the next image dialog opens where this one ended.
      imageDir = c.getSelectedFile().getParentFile();
   }
   /**
    * Uses the same chooser setup as browseImage, but it starts in fileDir and fills fileField.
    * fileField's focus-lost handler later applies the path through applyTextField.
    */
   private void browseFile()
   {
   int result = -1;
   JFileChooser c = new JFileChooser();
   c.setAccessory(new FilePreview(c));
   c.setCurrentDirectory(fileDir);
   c.setAcceptAllFileFilterUsed(false);
   c.setFileSelectionMode(JFileChooser.FILES_ONLY);
   c.setFileFilter(new FileExtensionFilterB());
   ExtensionFileView view = new ExtensionFileView();
   view.registerIcon(decode("")
      , new ImageIcon(decode("")+File.separator+decode("")));
   view.registerIcon(decode("")
      , new ImageIcon(decode("")+File.separator+decode("")));
   c.setFileView(view);
   c.setDialogTitle(Messages.getString(decode("")));
      switch(PlatformDetector.getVariant()) {
       case 14:
         c.setPreferredSize(new Dimension( (int)(c.getPreferredSize().height * 1.7), c.getPreferredSize().height));
   }
    result = c.showOpenDialog((this));
      if (result != JFileChooser.APPROVE_OPTION)
      return;
     fileField.setText(c.getSelectedFile().getAbsolutePath());
     fileField.requestFocus();
      fileDir = c.getSelectedFile().getParentFile();
   }
   /**
    * Applies one numeric field to the element. The text must pass ComponentFactory.isInteger and
    * then Integer.parseInt on its trimmed form. Position keys move the element and keep the other
    * coordinate; size keys resize it and keep the other dimension. For example, 120 under the
    * width key calls setInnerSize(120, current inner height).
    */
   private void applyNumericField(String value, String field)
   {
      if(element == null)
         return;
      if(ComponentFactory.isInteger(value))
      {
         int intValue;
         try
         {
            intValue = Integer.parseInt(value.trim());
         }
         catch(NumberFormatException error)
         {
            // A value that isInteger accepts but parseInt rejects is only printed. The field keeps
            // its text and the element is unchanged.
            error.printStackTrace();
            return;
         }
         if(field.equals(""))
            element.moveTo(intValue, element.getAdjustedLocation().y);
         else if(field.equals(""))
            element.moveTo(element.getAdjustedLocation().x, intValue);
         else if(field.equals(decode("")))
            element.setInnerSize(intValue, element.getInnerHeight());
         else if(field.equals(decode("")))
            element.setInnerSize(element.getInnerWidth(), intValue);
         // After a successful parse the method returns here, so the restore step below runs only
         // for text that isInteger rejected.
         return;
      }
      // Invalid input: restore the field from the element
      if(field.equals(""))
         xField.setText(String.valueOf(element.getAdjustedLocation().x));
      else if(field.equals(""))
         yField.setText(String.valueOf(element.getAdjustedLocation().y));
      else if(field.equals(decode("")))
         widthField.setText(String.valueOf(element.getInnerWidth()));
      else if(field.equals(decode("")))
         heightField.setText(String.valueOf(element.getInnerHeight()));
   }
   /**
    * Trims before applying, so "  a.png " is passed on as "a.png". A key that matches none of the
    * branches does nothing.
    */
   private void applyTextField(String text, String field)
   {
      String trimmed = text.trim();
      if(field.equals(decode("")))
         setElementTextQuiet(trimmed);
      else if(field.equals(decode("")))
         element.setToolTipText(trimmed);
      else if(field.equals(decode("")))
         element.setFilePath(trimmed);
   }
   /**
    * Passes text to the element's setTextQuiet rather than setText, the setter applyValue uses.
    */
   private void setElementTextQuiet(String text)
   {
      element.setTextQuiet(text);
   }
   /**
    * A null item, as seen while activeCombo is being cleared, is ignored before any check. Item
    * events fire for both deselection and selection, and each one reads the current selection, so
    * one change can call setActive twice with the same value.
    */
   private void applyFlag(Object item, String mode)
   {
      if(item == null)
         return;
      if(mode.equals(decode("")))
      {
         if(element == null)
            return;
         // The selected item is compared without regard to case; an item matching neither branch
         // leaves the active flag unchanged.
         String flag = (String) item;
         if(flag.equalsIgnoreCase(decode("")))
            element.setActive(true);
         else if(flag.equalsIgnoreCase(decode("")))
            element.setActive(false);
      }
   }
   /**
    * Receives the combo editor's text, so typed text that is not one of the list items still
    * reaches element.setText when an item event fires.
    */
   private void applyValue(String text, String mode)
   {
   if(text == null)
      return;
   if(mode.equals(decode("")))
    element.setText(text);
   }
   private void applyColor(Color color, String field)
   {
      if(field.equals(decode("")))
         element.setColor(color);
   }
   /**
    * showDialog returns null when the dialog is canceled, and then neither the swatch nor the
    * element changes. Otherwise the swatch is updated first, then the element.
    */
   private void showColorDialog()
   {
      JColorChooser color = new JColorChooser(colorField.getBackground());
    Color targetColor = JColorChooser.showDialog(this,
              Messages.getString(decode("")),
              colorField.getBackground());
    if (targetColor == null)
      return;
      colorField.setBackground(targetColor);
    applyColor(targetColor, decode(""));
   }

   void colorButton_actionPerformed(ActionEvent e)
   {
      showColorDialog();
   }

   void imageButton_actionPerformed(ActionEvent e)
   {
      browseImage();
   }

   void fileButton_actionPerformed(ActionEvent e)
   {
      browseFile();
   }

   /**
    * Each numeric field applies on focus loss and again on Enter. Pressing Enter and then leaving
    * the field applies the same value twice, which leaves the element in the same state.
    */
   void xField_focusLost(FocusEvent e)
   {
      applyNumericField(xField.getText(), "");
   }

   void xField_keyPressed(KeyEvent e)
   {
      // Only Enter applies the value; every other key returns at once and is left to the field.
      if(e.getKeyCode() != KeyEvent.VK_ENTER)
         return;
      applyNumericField(xField.getText(), "");
   }

   void yField_focusLost(FocusEvent e)
   {
      applyNumericField(yField.getText(), "");
   }

   void yField_keyPressed(KeyEvent e)
   {
      if(e.getKeyCode() != KeyEvent.VK_ENTER)
         return;
      applyNumericField(yField.getText(), "");
   }

   void widthField_focusLost(FocusEvent e)
   {
      applyNumericField(widthField.getText(), decode(""));
   }

   void widthField_keyPressed(KeyEvent e)
   {
      if(e.getKeyCode() != KeyEvent.VK_ENTER)
         return;
      applyNumericField(widthField.getText(), decode(""));
   }

   void heightField_keyPressed(KeyEvent e)
   {
      if(e.getKeyCode() != KeyEvent.VK_ENTER)
         return;
      applyNumericField(heightField.getText(), decode(""));
   }

   void heightField_focusLost(FocusEvent e)
   {
      applyNumericField(heightField.getText(), decode(""));
   }

   /**
    * The text fields apply only on focus loss, with no Enter handler. A path set by a browse
    * dialog or cleared with Delete reaches the element only when focus leaves the field.
    */
   void fileField_focusLost(FocusEvent e)
   {
      applyTextField(fileField.getText(), decode(""));
   }

   void toolTipField_focusLost(FocusEvent e)
   {
      applyTextField(toolTipField.getText(), decode(""));
   }

   void imageField_focusLost(FocusEvent e)
   {
      applyTextField(imageField.getText(), decode(""));
   }

       /**
        * Runs on every item event, both deselection and selection, and reads the current selection
        * instead of the event's item.
        */
       void activeCombo_itemStateChanged(ItemEvent e)
       {
      applyFlag(activeCombo.getSelectedItem(), decode(""));
   }

   void fileField_keyPressed(KeyEvent e)
   {
      // Consuming the press lets fileField_keyReleased handle caret keys and Delete on its own.
      e.consume();
   }

   // The file field is not typed into; only caret movement and clearing are handled
   void fileField_keyReleased(KeyEvent e)
   {
      switch(e.getKeyCode())
      {
         // The caret is moved by hand. The bounds checks keep it within 0 and the text length,
         // since setCaretPosition throws IllegalArgumentException outside that range.
         case KeyEvent.VK_LEFT:
            if(fileField.getCaretPosition() <= 0)
               break;
            fileField.setCaretPosition(fileField.getCaretPosition() - 1);
            break;
         case KeyEvent.VK_RIGHT:
            if(fileField.getCaretPosition() >= fileField.getText().length())
               break;
            fileField.setCaretPosition(fileField.getCaretPosition() + 1);
            break;
         case KeyEvent.VK_HOME:
            fileField.setCaretPosition(0);
            break;
         case KeyEvent.VK_END:
            fileField.setCaretPosition(fileField.getText().length());
            break;
         // Delete clears the whole path rather than one character; the element is updated only
         // when focus later leaves the field.
         case KeyEvent.VK_DELETE:
            fileField.setText("");
            break;
      }
       e.consume();
   }

   /**
    * The editor item is cast to String, which assumes the editable combo's editor holds text.
    */
   void valueCombo_itemStateChanged(ItemEvent e)
   {
        applyValue((String) valueCombo.getEditor().getItem(), decode(""));
   }
   
   // Reverses the XOR encoding of string literals
   private static String decode(String string) {
           // Each character is XORed with a key chosen by its index modulo 5. The keys repeat with
           // period 5, so index 7 uses the same key as index 2, 0x65. Because XOR undoes itself,
           // applying this to its own output gives back the input.
           StringBuffer sb = new StringBuffer();
           for(int i = 0; i < string.length(); i++) {
              char c = string.charAt(i);
              int key;
           switch(i % 5) {
              case 0: key = 0x38; break;
                 case 1: key = 0x7c; break;
              case 2: key = 0x65; break;
              case 3: key = 1; break;
                 default: key = 0x3d;
                    }
           sb.append((char) (key ^ c));
              }
           return sb.toString();
      }
}
