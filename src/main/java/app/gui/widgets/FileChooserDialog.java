/*
 * Wraps a JFileChooser in a dialog that hides the chooser's own controls and adds separate approve
 * and cancel buttons beneath it. showDialog makes the dialog modal, centres it on the owner frame
 * and blocks in setVisible. It stays blocked until approve or cancel stores the outcome in result
 * and closes the dialog, and then it returns that value. The chooser, extra accessories and the
 * button texts and mnemonics can be changed through the public methods before the dialog is shown.
 */
package app.gui.widgets;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JPanel;

public class FileChooserDialog extends JDialog {
    
    /**
     * Starts as CANCEL_OPTION, so a dialog closed without either button reports cancel; showDialog
     * does not reset it, so a reused dialog keeps the last stored value.
     */
    int result = JFileChooser.CANCEL_OPTION;
    Frame owner;
    
    JFileChooser chooser = new JFileChooser();
    
    JPanel contentPanel = new JPanel();
    BorderLayout borderLayout = new BorderLayout();
    
    JPanel southPanel = new JPanel();
    JButton approveButton = new JButton();
    JButton cancelButton = new JButton();
    JPanel buttonsPanel = new JPanel();
    AlignedFlowLayout buttonLayout = new AlignedFlowLayout();
    FlowLayout flowLayout = new FlowLayout();
    
    Component leftStrut;
    Component rightStrut;

    /**
     * Builds the layout, adds the window listener and packs; an exception from setup is printed
     * and not rethrown.
     */
    public FileChooserDialog(Frame owner, String title,  boolean modal) {
        super(owner, title, modal);
        this.owner = owner;
        try {
            initComponents();
            initListeners();
            pack();
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }
    
    public FileChooserDialog() {
        this(null,"",false);
    }
    
    private void initComponents() throws Exception {
        // leftStrut is a 5-pixel vertical strut and rightStrut a 5-pixel horizontal one.
        leftStrut = Box.createVerticalStrut(5);
        rightStrut = Box.createHorizontalStrut(5);
        
        // pack sizes the dialog from this preferred size of 370 by 245.
        chooser.setPreferredSize(new Dimension(370, 245));
        // The chooser's built-in buttons are hidden because approveButton and cancelButton take
        // their place.
        chooser.setControlButtonsAreShown(false);

        contentPanel.setLayout(borderLayout);
        approveButton.setMnemonic('O');
        approveButton.setText(decode(""));
        approveButton.addActionListener(new ApproveActionListener(this));
        
        cancelButton.setMnemonic('C');
        cancelButton.setText(decode(""));
        cancelButton.addActionListener(new CancelActionListener(this));

        buttonsPanel.setLayout(buttonLayout);
        southPanel.setLayout(flowLayout);
        flowLayout.setAlignment(FlowLayout.RIGHT);
        
        getContentPane().add(chooser, decode(""));
        getContentPane().add(contentPanel, decode(""));
        contentPanel.add(southPanel, decode(""));
        southPanel.add(buttonsPanel, null);
        buttonsPanel.add(approveButton, null);
        buttonsPanel.add(cancelButton, null);
        
        contentPanel.add(leftStrut, decode(""));
        contentPanel.add(rightStrut, decode(""));
    }
    
    private void initListeners() throws Exception {
        addWindowListener(new WindowCloseHandler(this));
    }
    
    /**
     * Disposing ends the modal setVisible call in showDialog, so showDialog can return result.
     */
    private void closeDialog() {
        dispose();
        setVisible(false);
    }
    
    /**
     * Packs again so the dialog grows to fit the new component.
     */
    public void addAccessory(JComponent c) {
        contentPanel.add(c, decode(""));
        pack();
    }
  
    /**
     * Allows the change of the approve button text
     * @param s The new text for the approve button.
     */
    public void setApproveText(String s) {
        approveButton.setText(s);
    }
    
    public void setApproveMnemonic(char mnemonic) {
        approveButton.setMnemonic(mnemonic);
    }
    
    /**
     * @param s The new text for the cancel button.
     */
    public void setCancelText(String s) {
        cancelButton.setText(s);
    }
    
    public void setCancelMnemonic(char mnemonic) {
        cancelButton.setMnemonic(mnemonic);
    }
    
    /** Allows access to the enclosed file chooser.  Allows the setting of a file filter,
     * selection mode, adding an accessory, etc.
     */
    public JFileChooser getFileChooser() {
        return chooser;
    }
    
    // Shows the dialog modally, centered on the owner, and returns the chosen option.
    public int showDialog() {
        // Modality is forced here even if the constructor was given false, so setVisible blocks
        // until the dialog closes.
        setModal(true);
        if(!Messages.guard) {
            if(owner!=null) {
                Rectangle frameBounds = owner.getBounds();
                Rectangle dialogBounds = getBounds();
                // Centres on the owner: a frame of 800 by 600 at (100, 50) with a dialog of 400 by
                // 300 gives (100 + 200, 50 + 150) = (300, 200).
                setLocation(frameBounds.x + (frameBounds.width-dialogBounds.width)/2,
                        frameBounds.y + (frameBounds.height-dialogBounds.height)/2);
            }
        
            setVisible(true);
        }
        return result;
    }
    
    /**
     * Stores APPROVE_OPTION before closing, so the blocked showDialog returns it.
     */
    void approve(ActionEvent ae) {
        result = JFileChooser.APPROVE_OPTION;
        closeDialog();
    }
    
    void cancel(ActionEvent ae) {
      result = JFileChooser.CANCEL_OPTION;
      closeDialog();
    }
    
    /**
     * Lets other classes in the package close a dialog, since closeDialog is private.
     */
    static void closeDialogFrom(FileChooserDialog frame) {
        frame.closeDialog();
    }

    /**
     * Decodes a string that was encoded with a repeating five-value XOR key.
     *
     *@param base_data a String containing the encoded data
     *@return the decoded String
     */
    private static String decode(String base_data) {
        // Each char is XORed with one of five key values chosen by its position modulo 5, so
        // applying the same key twice gives back the input.
        char[] data = base_data.toCharArray();
        int i = 0;

        while (i < data.length) {
            switch(i % 5) {
            case 0:
            data[i] ^= 0x51;
            break;
            case 1:
            data[i] ^= 0x71;
            break;
            case 2:
            data[i] ^= 0x79;
            break;
            case 3:
            data[i] ^= 0x4B;
            break;
            case 4:
            data[i] ^= 0x45;
            break;
            }
            i++;
        }

        return (new String(data));
    }
}
