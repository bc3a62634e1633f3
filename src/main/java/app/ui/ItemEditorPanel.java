/*
 * Provides a Swing form for editing one ImageFilePanel: position, inner size, colour, two path
 * fields, a tooltip and an on/off mode chosen from a two-entry combo box. The constructor stores
 * the item with setItem and then runs buildLayout, which creates the grid and wires listeners.
 * Focus-loss, Enter, combo and button events route through small on* handlers into apply*Edit or
 * choose* methods, which write the value back to the item. refreshPoint and refreshSize copy the
 * item's values back into the fields. Labels, button captions and combo entries stay empty until
 * applyTexts is called, and applyBorders adds optional flat borders.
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

import app.ui2.SizedButton;
import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FilePreview;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import ui.ImageFilePanel;
import unnamed.ComponentFactory;

/**
 * Every field, listener and handler below works on the single item held in this panel; nothing is
 * shared between instances except the static suppressed flag.
 */
public class ItemEditorPanel extends JPanel {

    /**
     * Start folder for the chooser opened by chooseTextFile; after an approved choice it becomes
     * the chosen file's parent folder.
     */
    private File                  lastOpenDir;
    /**
     * Start folder for the chooser opened by chooseFile; it is updated the same way as
     * lastOpenDir, but separately, so the two choosers remember different folders.
     */
    private File                  lastSaveDir;

    /**
     * Item being edited; the apply* and refresh* methods dereference it without a null check, so
     * they may only run after a non-null item has been set.
     */
    private ImageFilePanel        item;

    GridBagLayout  gridLayout            = new GridBagLayout();
    
	JLabel                  xLabel                = new JLabel();

    JLabel                  yLabel                = new JLabel();

    JLabel                  widthLabel            = new JLabel();

    JLabel                  heightLabel           = new JLabel();

    JLabel                  colorLabel            = new JLabel();

    JLabel                  fileLabel             = new JLabel();

    JLabel                  tooltipLabel          = new JLabel();

    JLabel                  modeLabel             = new JLabel();

    JLabel                  textLabel             = new JLabel();

    JTextField              xField                = new JTextField();

    JTextField              yField                = new JTextField();

    JTextField              widthField            = new JTextField();

    JTextField              heightField           = new JTextField();

    JTextField              colorField            = new JTextField();

    JTextField              fileField             = new JTextField();

    JTextField              tooltipField          = new JTextField();

    JComboBox               modeCombo             = new JComboBox();

    JTextField              textField             = new JTextField();

    /**
     * Row panels put a field in the centre and a small button beside it, so that each pair fills
     * one grid cell.
     */
    JPanel                  textRow               = new JPanel();

    JPanel                  colorRow              = new JPanel();

    JPanel                  fileRow               = new JPanel();

    JPanel                  mainPanel             = new JPanel();

    SizedButton     textBrowseButton      = new SizedButton(18, 18);

    SizedButton     fileBrowseButton      = new SizedButton(18, 18);

    SizedButton     colorButton           = new SizedButton(18, 18);

    /**
     * Process-wide switch shared by every instance; each method copies it into a local once at
     * entry, so a change takes effect only on the next call.
     */
    public static boolean                 suppressed;

    /**
     * Builds an empty editor; setItem returns early on null while the flag is off, so no field is
     * filled.
     */
    public ItemEditorPanel() {
        this(null);
    }

    /**
     * setItem runs before buildLayout, so the combo box has no entries yet and its selection is
     * skipped; a layout failure is only printed, leaving a partly built panel.
     */
    public ItemEditorPanel(final ImageFilePanel item) {
        setItem(item);
        try {
            buildLayout();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    void buildLayout() throws Exception {
    	
        this.setLayout(new BorderLayout());
        // Both choosers start in the process's working directory, resolved to an absolute path.
        this.lastOpenDir = new File("").getAbsoluteFile();
        this.lastSaveDir = new File("").getAbsoluteFile();
        
        mainPanel.setLayout(gridLayout);
        
        textRow.setLayout(new BorderLayout());
        
        colorRow.setLayout(new BorderLayout());
        
        fileRow.setLayout(new BorderLayout());
        
        // With default-capability off, the button cannot become a root pane's default button, so
        // pressing Enter in a field does not fire it.
        textBrowseButton.setDefaultCapable(false);
        textBrowseButton.addActionListener(
        	new java.awt.event.ActionListener() {
        	public void actionPerformed(ActionEvent e) {
        		 onTextBrowse(e);
        	}
        	
                }                              
        	);
        
        fileBrowseButton.setDefaultCapable(false);
        fileBrowseButton.addActionListener(
        		new java.awt.event.ActionListener() {
                	public void actionPerformed(ActionEvent e) {
                		 onFileBrowse(e);
                	}
                	
                        }                              
            	);
        
        // Each numeric field commits through applyDimensionEdit twice: once when focus is lost and
        // once on Enter.
        xField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onXFocus(e);
                	}
                	
                        }                              
            	);
        
        xField.addKeyListener(
        		new java.awt.event.KeyAdapter() {
                	public void keyPressed(KeyEvent e) {
                		 onXKey(e);
                	}
                	
                        }                              
            	);
        
        yField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onYFocus(e);
                	}
                	
                        }                              
            	);
        
        yField.addKeyListener(
        		new java.awt.event.KeyAdapter() {
                	public void keyPressed(KeyEvent e) {
                		 onYKey(e);
                	}
                	
                        }                              
            	);
        
        widthField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onWidthFocus(e);
                	}
                	
                        }                              
            	);
        
        widthField.addKeyListener(
        		new java.awt.event.KeyAdapter() {
                	public void keyPressed(KeyEvent e) {
                		 onWidthKey(e);
                	}
                	
                        }                              
            	);
        
        heightField.addKeyListener(
        		new java.awt.event.KeyAdapter() {
                	public void keyPressed(KeyEvent e) {
                		 onHeightKey(e);
                	}
                	
                        }                              
            	);
        
        heightField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onHeightFocus(e);
                	}
                	
                        }                              
            	);
        
        // The colour field is a read-only swatch: its background shows the current colour and only
        // the colour button changes it.
        colorField.setPreferredSize(new Dimension(0, 18));
        colorField.setEditable(false);
        
        colorButton.setDefaultCapable(false);
        colorButton.addActionListener(
        		new java.awt.event.ActionListener() {
                     public void actionPerformed(ActionEvent e) {
                           onColorAction(e);
                     }
        		}          
        		);
        
        fileField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onFileFocus(e);
                	}
                	
                        }                              
            	);
        
        textField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onTextFocus(e);
                	}
                	
                        }                              
            	);
        
        tooltipField.addFocusListener(
        		new java.awt.event.FocusAdapter() {
                	public void focusLost(FocusEvent e) {
                		 onTooltipFocus(e);
                	}
                	
                        }                              
            	);
        
        // Any selection change, including those caused by setItem or by applyTexts refilling the
        // list, calls applyValueEdit and writes the mode back to the item.
        modeCombo.addItemListener(
        		new java.awt.event.ItemListener() {
                   public void itemStateChanged(ItemEvent e) {
                           onModeChanged(e);
                   }
                }          
        		);
        
        // Typed characters are consumed so none are inserted; only the caret keys and Delete
        // handled on key release change this field.
        fileField.addKeyListener(new java.awt.event.KeyAdapter() {
                	public void keyTyped(KeyEvent e) {
                		 consumeFileKey(e);
                	}
                	public void keyReleased(KeyEvent e) {
                		 handleFileCaretKey(e);
                	}
                        }                              
            	);
        
        textField.addKeyListener(
        		new java.awt.event.KeyAdapter() {
                	public void keyTyped(KeyEvent e) {
                		 consumeTextKey(e);
                	}
                	public void keyReleased(KeyEvent e) {
                		 handleTextCaretKey(e);
                	}
                        }                              
            	);
        
        // A preferred width of zero lets the weighted grid column, not the text length, decide how
        // wide each field becomes.
        xField.setPreferredSize(new Dimension(0, 20));
        
        yField.setPreferredSize(new Dimension(0, 20));
        
        widthField.setPreferredSize(new Dimension(0, 20));
        
        heightField.setPreferredSize(new Dimension(0, 20));
        
        fileField.setPreferredSize(new Dimension(0, 18));
        
        tooltipField.setPreferredSize(new Dimension(0, 20));
        
        textField.setPreferredSize(new Dimension(0, 18));
        
        modeCombo.setMinimumSize(new Dimension(40, 22));
        
        modeCombo.setPreferredSize(new Dimension(40, 22));   

        textRow.add(textField, unscramble(""));
        
        textRow.add(textBrowseButton, unscramble(""));
        
        colorRow.add(colorField, unscramble(""));
        
        colorRow.add(colorButton, unscramble(""));

        fileRow.add(fileField, unscramble(""));
        
        fileRow.add(fileBrowseButton, unscramble(""));
        
        // Column 0 holds labels with no horizontal weight, column 1 holds editors with weight 1.0
        // spanning two cells, and rows 0 to 8 go in the order x, y, width, height, colour, file,
        // tooltip, mode and text.
        mainPanel.add(xLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(xField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(yLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(yField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(widthLabel, new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(heightLabel, new GridBagConstraints(0, 3, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(colorLabel, new GridBagConstraints(0, 4, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(fileLabel, new GridBagConstraints(0, 5, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(tooltipLabel, new GridBagConstraints(0, 6, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(modeLabel, new GridBagConstraints(0, 7, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        mainPanel.add(widthField, new GridBagConstraints(1, 2, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(heightField, new GridBagConstraints(1, 3, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(colorRow, new GridBagConstraints(1, 4, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(fileRow, new GridBagConstraints(1, 5, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        mainPanel.add(tooltipField, new GridBagConstraints(1, 6, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        // An internal vertical padding of -2 makes the combo two pixels shorter than its preferred
        // height.
        mainPanel.add(modeCombo, new GridBagConstraints(1, 7, 2, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, -2));
        
        mainPanel.add(textLabel, new GridBagConstraints(0, 8, 1, 1, 0.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 0, 0, 0),0, 0));
        
        // Unlike the other editors, this row spans a single grid cell.
        mainPanel.add(textRow, new GridBagConstraints(1, 8, 1, 1, 1.0, 0.0, 
                GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, new Insets(1, 1, 0, 0),0, 0));
        
        this.add(mainPanel, unscramble(""));     
        
    }

    /**
     * Uses flat black line borders; the fields inside row panels get no border, so each field and
     * its button look like one boxed control.
     */
    public void applyBorders() {
    	
        xLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        yLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        widthLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        heightLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        colorLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        fileLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        tooltipLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        modeLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        textLabel.setBorder(BorderFactory.createLineBorder(Color.black));
        
        xField.setBorder(BorderFactory.createLineBorder(Color.black));
        
        yField.setBorder(BorderFactory.createLineBorder(Color.black));
        
        widthField.setBorder(BorderFactory.createLineBorder(Color.black));
        
        heightField.setBorder(BorderFactory.createLineBorder(Color.black));
        
        colorRow.setBorder(BorderFactory.createLineBorder(Color.black));
        
        colorField.setBorder(null);
        
        fileField.setBorder(null);
        
        fileRow.setBorder(BorderFactory.createLineBorder(Color.black));
        
        tooltipField.setBorder(BorderFactory.createLineBorder(Color.black));
        
        modeCombo.setBorder(BorderFactory.createLineBorder(Color.black));
        
        textRow.setBorder(BorderFactory.createLineBorder(Color.black));
        
        textField.setBorder(null);
    }

    /**
     * Fills labels, button captions and combo entries from Messages; it must be called before
     * setItem can select a mode, because selection needs at least two entries.
     */
    public void applyTexts() {
    	
        xLabel.setText(Messages.getString(unscramble("")));
        
        yLabel.setText(Messages.getString(unscramble("")));
        
        widthLabel.setText(Messages.getString(unscramble("")));
        
        heightLabel.setText(Messages.getString(unscramble("")));
        
        colorLabel.setText(Messages.getString(unscramble("")));
        
        fileLabel.setText(Messages.getString(unscramble("")));
        
        tooltipLabel.setText(Messages.getString(unscramble("")));
        
        modeLabel.setText(Messages.getString(unscramble("")));
        
        textLabel.setText(Messages.getString(unscramble("")));
        
        textBrowseButton.setText(Messages.getString(unscramble("")));
        
        fileBrowseButton.setText(Messages.getString(unscramble("")));
        
        colorButton.setText(Messages.getString(unscramble("")));
        
        // Clearing and re-adding entries fires item events; with a null item and the flag off,
        // applyValueEdit returns without touching anything.
        modeCombo.removeAllItems();
        
        modeCombo.addItem(Messages.getString(unscramble("")));
        
        modeCombo.addItem(Messages.getString(unscramble("")));
        
    }

    /**
     * Copies the item's values into every field; the item is stored first, so later edits target
     * it even when the field refresh is skipped.
     */
    public void setItem(final ImageFilePanel newItem) {
    	
    	boolean suppressed = ItemEditorPanel.suppressed;
    	
        this.item = newItem;
        
        if(!suppressed) {
        	
        		// A null item leaves the fields unchanged and skips the mode and text updates.
        		if(newItem == null) {
        			
        			return;
        			
        		}
        		
        		this.xField.setText(String.valueOf(newItem.getAdjustedLocation().x));
            
        		this.yField.setText(String.valueOf(newItem.getAdjustedLocation().y));
        		
            this.widthField.setText(String.valueOf(newItem.getInnerWidth()));
            
            this.heightField.setText(String.valueOf(newItem.getInnerHeight()));
            
            this.colorField.setBackground(newItem.getColor());
            
            this.fileField.setText(newItem.getText());
            
            this.tooltipField.setText(newItem.getToolTipText());
            
        }
        
        // The combo order is the reverse of the item's flag: with the flag off, an active item
        // gives 1, flipped to index 0, and an inactive item gives index 1.
        int index = newItem.isActive()?1:0;
 
        if(!suppressed) {
        	
            index = index == 0?1:0;
            
        }
        
        // The guard avoids an IllegalArgumentException while applyTexts has not yet filled the two
        // entries.
        if(this.modeCombo.getItemCount() > 1) {
            this.modeCombo.setSelectedIndex(index);
        }
        
        // The text row always comes from getFilePath, even when the flag skips the other fields.
        this.textField.setText(newItem.getFilePath());
        		
        this.revalidate();
        
    }

    /**
     * Rewrites only the x and y fields from the item's adjusted location, for callers that moved
     * the item elsewhere; item must be non-null.
     */
    public void refreshPoint() {
    	
        this.xField.setText(String.valueOf(this.item.getAdjustedLocation().x));
        
        this.yField.setText(String.valueOf(this.item.getAdjustedLocation().y));
        
    }

    /**
     * Rewrites only the width and height fields from the item's inner size; item must be non-null.
     */
    public void refreshSize() {
    	
        this.widthField.setText(String.valueOf(this.item.getInnerWidth()));
        
        this.heightField.setText(String.valueOf(this.item.getInnerHeight()));
        
    }

    /**
     * Opens a file-only dialog and, on approval, puts the absolute path in the text field and
     * remembers its folder.
     */
    private void chooseTextFile() {
    	
    	boolean suppressed = ItemEditorPanel.suppressed;
    	
        ExtensionFileView efv = null;
        
    		JFileChooser fileChooser = new JFileChooser();
        
    		fileChooser.setCurrentDirectory(this.lastOpenDir);
        
    		fileChooser.setAcceptAllFileFilterUsed(false);
        
    		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
    		// Disabling the accept-all filter leaves FileExtensionFilterB as the only filter the
    		// user can pick.
    		fileChooser.setFileFilter(new FileExtensionFilterB());
        
    		int variant = PlatformDetector.getVariant();
        
    		if(!suppressed) {
    			
        		
    				// Cases 10 to 13 fall through to the same block, which installs an icon view;
    				// any other value uses the chooser's default view.
    				switch (variant) {
    			
        				case 10:
        					
        				case 11:
        					
        				case 12:
        					
        				case 13: 
        					
        					{
	    		        
        							efv = new ExtensionFileView();
	    		        
        							efv.registerIcon(unscramble(""), new ImageIcon(String.valueOf(String
                        .valueOf(new StringBuffer(unscramble("")).append(File.separator).append(unscramble(""))))));
	    		        
        							fileChooser.setFileView(efv);
	    		        
        				}
        				
        			default: {
        				
        			}
        			
        		}
        		
        		// The dialog result replaces the platform value in variant, so the check below
        		// compares the user's choice with APPROVE_OPTION.
        		fileChooser.setDialogTitle(Messages.getString(unscramble("")));
        		
        		int value = fileChooser.showOpenDialog(this);
        		
            if(suppressed) {
            	
            		return;
            		
            }
            
            variant = value;
            
        }
        
        if (variant == JFileChooser.APPROVE_OPTION) {
        	
            this.textField.setText(fileChooser.getSelectedFile().getAbsolutePath());
            
            // Focus goes back to the text field, so moving it away later commits the new path
            // through onTextFocus.
            this.textField.requestFocus();
            
            this.lastOpenDir = fileChooser.getSelectedFile().getParentFile();
            
        }
        
    }

    /**
     * Opens a file-only dialog with a preview accessory and an icon view, and on approval puts the
     * absolute path in the file field.
     */
    private void chooseFile()  {
    	
    	boolean suppressed = ItemEditorPanel.suppressed;
    	
    		JFileChooser fileChooser = new JFileChooser();
        
    		fileChooser.setAccessory(new FilePreview(fileChooser));
        
    		fileChooser.setCurrentDirectory(this.lastSaveDir);
        
    		fileChooser.setAcceptAllFileFilterUsed(false);
        
    		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        
    		fileChooser.setFileFilter(new FileExtensionFilterB());
        
    		ExtensionFileView efv = new ExtensionFileView();
        
    		efv.registerIcon(unscramble(""), new ImageIcon(String.valueOf(String.valueOf(new StringBuffer(
        	unscramble("")).append(File.separator).append(unscramble(""))))));
        
    		efv.registerIcon(unscramble(""), new ImageIcon(String.valueOf(String.valueOf(new StringBuffer(
        	unscramble("")).append(File.separator).append(unscramble(""))))));
        
    		fileChooser.setFileView(efv);
        
    		fileChooser.setDialogTitle(Messages.getString(unscramble("")));
        	
    			
        		int variant = PlatformDetector.getVariant();
        		
        		if(!suppressed) {
        			
        			switch (variant) {
				
					case 14:
		    		        // Case 14 widens the dialog to 1.7 times its preferred height: a
		    		        // preferred height of 400 gives a width of 680; the case then falls
		    		        // into the empty default.
		    		        fileChooser.setPreferredSize(new Dimension((int)(fileChooser.getPreferredSize().height*1.7),
		    		                fileChooser.getPreferredSize().height));
		    		        
					default: {
		
					}
					
		        }
		        
		        int value = fileChooser.showOpenDialog(this);
		        
		        if(suppressed) {
		        	
		    			this.lastSaveDir = fileChooser.getSelectedFile().getParentFile();
		    			
		    			return;
		    			
		    		}
		        
		        variant = value;
            			
            }
            
			// Cancel or error leaves the field and lastSaveDir unchanged.
			if (variant != JFileChooser.APPROVE_OPTION)
			{
				
            	
				return;
			
			}
			
			this.fileField.setText(fileChooser.getSelectedFile().getAbsolutePath());
			
            // Returning focus to the file field means leaving it later commits the path through
            // onFileFocus.
            this.fileField.requestFocus();
            
            this.lastSaveDir = fileChooser.getSelectedFile().getParentFile();
            
    } 
      

    /**
     * Parses one numeric field and applies it to the item; field selects which of x, y, width or
     * height changes, and the other coordinate or dimension is kept from the item.
     */
    private void applyDimensionEdit(final String text, final String field) {
    	
        boolean suppressed = ItemEditorPanel.suppressed;
        
        int i = 0;
        
        boolean matches = false;
        
        // An input rejected by isInteger skips the whole update branch and reaches the reset
        // branch below.
        matches = ComponentFactory.isInteger(text);
        
        if(!suppressed) {
        	
        		if (matches) {
        			
        			i = 0;
        			
            try {
            	
                // Input is trimmed before parsing: " 25 " becomes 25, so with the x key the item
                // moves to (25, current y).
                i = Integer.parseInt(text.trim());
                
            } catch (final NumberFormatException nfe) {
                // If parsing still fails, the stack trace is printed and the field keeps the text
                // the user typed.
                nfe.printStackTrace();
                return;
            }
            
            // The four key checks run in order x, y, width, height, and the first match applies
            // the value and returns.
            matches = field.equals("");
            
            if(!suppressed) {
				
            		if(matches) {
            			
	                this.item.moveTo(i, this.item.getAdjustedLocation().y);
	                
	                if(!suppressed) {
	                	
	            			
	            			return;
	            			
	            		}
	                
            		}
					
            		matches = field.equals("");
            	
            }
            
            if(!suppressed) {
				
            		if(matches) {
	        			
	            		this.item.moveTo(this.item.getAdjustedLocation().x, i);
	            		if(!suppressed) {
	            			
	            			return;
	            			
	            		}
	            		}
					
            		matches = field.equals(unscramble(""));
            	
            }
            
            if(!suppressed) {
				
            		if(matches) {
	        			
            			this.item.setInnerSize(i, this.item.getInnerHeight());
            			if(!suppressed) {
	            			
	            			return;
	            			
	            		}
            			
            		}
					
            		matches = field.equals(unscramble(""));
            	
            }
            
            // A number whose key matches none of the four is ignored and no field is reset.
            if(!matches) {
            	
                return;
                
            }
            
            // Height is set with the current inner width kept; e.g. width 120 and input 40 give
            // setInnerSize(120, 40).
            this.item.setInnerSize(this.item.getInnerWidth(), i);
            
            if(!suppressed) {
            	
            			return;
            			
            }
            
        }
        
        		// Only reached when the input was rejected as a number: the key checks below
        		// restore the matching field from the item, undoing the user's text.
        		matches = field.equals("");
        
	}
        
        if(!suppressed) {
	// invalid input: reset the field to the item's value
	
			if(matches) {
        
				this.xField.setText(String.valueOf(this.item.getAdjustedLocation().x));
				if(!suppressed) {
	            			
	            			return;
	            			
	            		}
	            }
				
				matches = field.equals("");
				
		}
        
        if(!suppressed) {
			
				if (matches) {
        		
        			this.yField.setText(String.valueOf(this.item.getAdjustedLocation().y));
        			if(!suppressed) {
		            			
		            			return;
		            			
		            		}
				}
					
				matches = field.equals(unscramble(""));
			
		}
        
        if(!suppressed) {
		
				if(matches)  {
					
					this.widthField.setText(String.valueOf(this.item.getInnerWidth()));
					
					if(!suppressed) {
			            			
			            			return;
			            			
			            		}
					
				}
        
        
				matches = field.equals(unscramble(""));
        
		}
        
        // Last case of the reset chain: the height field gets the item's current inner height
        // back.
        if(matches) {
				
        	 this.heightField.setText(String.valueOf(this.item.getInnerHeight()));
        	 
		}
        
    }

    /**
     * Trims the text and hands it to the item setter chosen by field: file path, tooltip or
     * setTextQuiet, checked in that order, with the first match returning.
     */
    private void applyTextEdit(final String text, final String field) {
    	
    	boolean suppressed = ItemEditorPanel.suppressed;
    	
        // Trimming means surrounding spaces are never stored; "  a.png " is stored as "a.png".
        final String trimmed = text.trim();
        
        boolean matches = field.equals(unscramble(""));
        
        if(!suppressed) {
	        
				if(matches) {
					
					this.item.setFilePath(trimmed);
					if(!suppressed) {
            			
            			return;
            			
            		}
				}
			
				matches = field.equals(unscramble(""));
				
        }
        	
        if(!suppressed) {
				
				if(matches) {
					
					this.item.setToolTipText(trimmed);
					if(!suppressed) {
            			
            			return;
            			
            		}
					
				}
				
				matches =  field.equals(unscramble(""));
			
		}
        
        if(matches) {
        	
        	this.item.setTextQuiet(trimmed);
        	
        }
           
    }

    /**
     * Turns the combo's selected label into the item's active flag; a null selection or a
     * non-matching field key does nothing.
     */
    private void applyValueEdit(final Object object, final String field)  {
    	
        boolean suppressed = ItemEditorPanel.suppressed;
        
        boolean matches = false;
        
        if ((object == null) || !field.equals(unscramble(""))) {
            return;
        }
        
        // With the flag off, a null item stops here; otherwise the label itself becomes the value
        // compared below.
        Object source = this.item;
        
        if(!suppressed) {
        	
        	if(source == null) {
        		
        		return;
        		
        	}
        	
        	source = object;
        	
        }
        
        // The cast requires that the combo holds Strings, which holds when applyTexts supplies its
        // entries from Messages.getString.
        String value = (String)source;
        
        // Labels are compared ignoring case; the first label sets active to true and returns, the
        // second sets it to false.
        matches = value.equalsIgnoreCase(unscramble(""));
        
        if(!suppressed) {
			
        		if(matches) {
				
					this.item.setActive(true);
					if(!suppressed) {
				    	
				    	return;
				    	
				    }
					
				}
				
				matches = value.equalsIgnoreCase(unscramble(""));
			
        }
    
        if(matches) {
				
				this.item.setActive(false);
				
			}
		
    }

    /**
     * Passes the colour to the item only when the field key matches; a null colour is passed on as
     * given.
     */
    private void applyColorEdit(final Color newColor, final String field) {
    	
        if (field.equals(unscramble(""))) {
        	
            this.item.setColor(newColor);
            
        }
        
    }

    /**
     * Shows a modal colour dialog seeded with the swatch colour; showDialog returns null on
     * cancel.
     */
    private void chooseColor() {
    	
        new JColorChooser(this.colorField.getBackground());
        
        final Color newColor = JColorChooser.showDialog(this, Messages.getString(unscramble("")),
                this.colorField.getBackground());
        
        if(!ItemEditorPanel.suppressed) {
				
			    // On cancel the swatch and the item keep their current colour.
			    if (newColor == null) {
			    	
			        return;
			        
			    }
			    
				this.colorField.setBackground(newColor);
			
		}
        
        // The swatch is updated first and the item second, so both hold the same colour after a
        // confirmed choice.
        this.applyColorEdit(newColor, unscramble(""));
        
    }

	/**
	 * The on* handlers below only forward a button, focus, key or combo event, with the matching
	 * field text and key, to the choose* or apply* methods.
	 */
	void onColorAction(ActionEvent e)  {
		
		chooseColor();
		
	}

	void onTextBrowse(ActionEvent e) {
		
		chooseTextFile();
		
	}

	void onFileBrowse(ActionEvent e) {
		
		chooseFile();
		
	}

	void onXFocus(FocusEvent e) {
		
		applyDimensionEdit(xField.getText(), "");
		
	}

	/**
	 * Only Enter commits; every other key returns at once, so typing alone never changes the item.
	 */
	void onXKey(KeyEvent e) {
		
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

             return;

		}
		
		applyDimensionEdit(xField.getText(), "");

	}

	void onYFocus(FocusEvent e) {

		applyDimensionEdit(yField.getText(), "");
		
	}

	void onYKey(KeyEvent e) {
		
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

             return;

		}
		
		applyDimensionEdit(yField.getText(), "");
		
	}

	void onWidthFocus(FocusEvent e) {
		
		applyDimensionEdit(widthField.getText(), unscramble(""));
		
	}

	void onWidthKey(KeyEvent e) {
		
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

             return;

		}

		applyDimensionEdit(widthField.getText(), unscramble(""));
		
	}

	void onHeightKey(KeyEvent e) {
		
		if (e.getKeyCode() != KeyEvent.VK_ENTER) {

             return;
             
		}
		
		applyDimensionEdit(heightField.getText(), unscramble(""));
		
	}

	void onHeightFocus(FocusEvent e) {
		
		applyDimensionEdit(heightField.getText(), unscramble(""));
		
	}

	void onFileFocus(FocusEvent e) {

		applyTextEdit(fileField.getText(), unscramble(""));
		
	}

	void onTooltipFocus(FocusEvent e) {
		
		applyTextEdit(tooltipField.getText(), unscramble(""));
		
	}

	void onTextFocus(FocusEvent e) {

		applyTextEdit(textField.getText(), unscramble(""));
		
	}

	void onModeChanged(ItemEvent e) {
		
		applyValueEdit(modeCombo.getSelectedItem(), unscramble(""));
		
	}

	/**
	 * Consuming each typed character keeps the file field's text from being edited by typing.
	 */
	void consumeFileKey(KeyEvent e) {

		e.consume();
		
	}
    

    /**
     * Moves the file field's caret by hand on key release, since typing is blocked; Delete clears
     * the whole field rather than one character.
     */
    void handleFileCaretKey(KeyEvent e)  {
    	
		boolean suppressed = ItemEditorPanel.suppressed;
		
		// With the flag set, every released key is consumed and nothing changes.
		if(suppressed) {
			
			e.consume();
			
			return;
			
		}
		
		switch (e.getKeyCode()) {
		
		case KeyEvent.VK_RIGHT:
			
        if(!suppressed) {
				
        	// The caret moves right only while it sits before the end: for "abc" a caret at 3
        	// stays put.
        	if(fileField.getCaretPosition() < fileField.getText().length()) {
				
        		fileField.setCaretPosition(fileField.getCaretPosition() + 1);
			
        		if(suppressed) {
    		    	
    		    	return;
    		    	
    		    }
        		
			}
			
        }
			
			break;
		
		case KeyEvent.VK_LEFT:
			
        if(!suppressed) {
				
				// The left move is bounded at 0, so a caret at the start stays there.
				if(fileField.getCaretPosition() > 0) {
				
					fileField.setCaretPosition(fileField.getCaretPosition() - 1);
				
					if(suppressed) {
				    	
				    	return;
				    	
				    }
					
				}
			
        }
			
			break;
		
		case KeyEvent.VK_DELETE:
			
        if(!suppressed) {
				
        	// Delete clears all text; the path is committed only when focus leaves the field.
        	fileField.setText("");
			
        	if(suppressed) {
		    	
		    	return;
		    	
		    }
			
        }
			
			break;
		
		case KeyEvent.VK_END:
			
        if(!suppressed) {
				
        	fileField.setCaretPosition(fileField.getText().length());
			
        	if(suppressed) {
        		
        		return;
        		
        	}
			
        }
			
			break;
		
		case KeyEvent.VK_HOME:
			
        if(!suppressed) {
				
	        	fileField.setCaretPosition(0);
				
	        	if(suppressed) {
		    	
		    	return;
		    	
		    }
				
        }
			
			break;
		
		
		default:
			
			
		}
		
		// Every handled or ignored key release is consumed, so later listeners on this field do
		// not see it.
		e.consume();
		
	}
    
    void consumeTextKey(KeyEvent e) {
    	
		e.consume();
		
	}

	/**
	 * Same caret handling as handleFileCaretKey, applied to the text field; Delete clears it and
	 * Home or End jump to either edge.
	 */
	void handleTextCaretKey(KeyEvent e) {
		
		boolean suppressed = ItemEditorPanel.suppressed;
		
		if(suppressed) {
			
			e.consume();
			
			return;
			
		}
		
		switch (e.getKeyCode()) {
		
		case KeyEvent.VK_RIGHT:
			
			if(!suppressed) {
			
				if(textField.getCaretPosition() < textField.getText().length()) {
				
					textField.setCaretPosition(textField.getCaretPosition() + 1);
				
					if(suppressed) {
		    	
		    				return;
		    			
					}
					
				}
			
        }
			
			break;
		
		case KeyEvent.VK_LEFT:
			
        if(!suppressed) {
				
				if(textField.getCaretPosition() > 0) {
				
					textField.setCaretPosition(textField.getCaretPosition() - 1);
				
					if(suppressed) {
				    	
				    	return;
				    	
				    }
					
				}
			
        }
			
			break;
		
		case KeyEvent.VK_DELETE:
			
        if(!suppressed) {
				
                textField.setText("");
			
                if(suppressed) {
		    	
		    	return;
		    	
                }
			
        }
			
			break;
		
		case KeyEvent.VK_END:
			
        if(!suppressed) {
				
                textField.setCaretPosition(textField.getText().length());
			
                if(suppressed) {
                	
                	return;
                	
                }
			
        }
			
			break;
		
		case KeyEvent.VK_HOME:
			
        if(!suppressed) {
				
                textField.setCaretPosition(0);
				
                if(suppressed) {
		    	
		    	return;
		    	
                    }
				
        }
			
			break;
		
		
		default:
			
			
		}
		
		// Consumes each key release, as for the file field.
		e.consume();
		
	}
	
	// Decodes an obfuscated literal: each char is XOR-ed with a key chosen by its index modulo 5.
	private static String unscramble(String s) {
		
		char[] cipherchars = s.toCharArray();
		
		int total = cipherchars.length;
		
		int counter = 0;
		
		while (counter < total)
		{
			char ch = cipherchars[counter];
			
			// The key depends only on the position modulo 5, so positions 0, 5 and 10 share one
			// key, and position 7 uses the third.
			int xor = counter % 5;
			
			xor = xor == 0 ? 8 : (xor == 1 ? 87 :
			    					(xor == 2 ? 91 : (xor == 3 ? 59 : 60)));
			
			// XOR with the same key is its own inverse, and the output string has the same length
			// as the input.
			char replacement = (char) (ch ^ xor);
			
			cipherchars[counter] = replacement;
			
			counter++;
			
		}
				
		return new String(cipherchars);
		
		
	}

}
