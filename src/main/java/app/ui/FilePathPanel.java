/*
 * Swing panel that edits an image path and an on/off choice for an ImagePanel3 target. Column 0
 * holds two labels; column 1 holds a text field with a browse button, and below it a two-item
 * combo box in which index 0 means enabled and index 1 means disabled. setTarget and setSettings
 * copy values into the editors. onPathFocusLost and chooseFile pass the field text to applyPath,
 * and onChoiceChanged passes the combo selection to applyChoice; both write to target_, so a
 * target must be set before those handlers run. directory_ carries the last browsed folder from
 * one file dialog to the next.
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
import ui.IconLabel;
import ui.ImagePanel3;
import unnamed.ComponentLocator;

public class FilePathPanel
                extends JPanel
{
    /**
     * May be null; refreshTexts then treats the target as enabled.
     */
    private ImagePanel3 target_;

    /**
     * Starts at the working directory in buildUi and moves to the parent folder of each chosen
     * file.
     */
    private File directory_;

    /**
     * Defaults to true; only setFieldsEnabled changes it.
     */
    private boolean fieldsEnabled_ = true;

    //~ Instance/static variables ..................................................................................................................

    GridBagLayout layout = new GridBagLayout();

    JLabel pathLabel = new JLabel();
    JLabel choiceLabel = new JLabel();

    JTextField pathField = new JTextField();
    SizedButton browseButton = new SizedButton( 18,
        18 );
    /**
     * Created with two fixed items; refreshTexts replaces them with looked-up message text,
     * keeping the same order.
     */
    JComboBox choiceBox = new JComboBox( new Object[] {
        decode( "" ),
        decode( "" ) } );

    JPanel gridPanel = new JPanel();

    JPanel fieldPanel = new JPanel();

    //~ Methods ....................................................................................................................................

    public FilePathPanel()
    {
        // With a null target, setTarget returns early and the editors keep their initial contents.
        this( null );
    }

    public FilePathPanel(
                          ImagePanel3 target )
    {
        // Runs before buildUi, which is possible because the field initializers have already
        // created the editors by the time the constructor body starts.
        setTarget( target );

        // A failure here is only printed, so construction still succeeds with a partly built
        // panel.
        try {
            buildUi();
        }
        catch( Exception e )
        {
            e.printStackTrace();
        }
    }

    void buildUi()
          throws Exception
    {
        setLayout( new BorderLayout() );

        // new File("") made absolute resolves to the process working directory.
        directory_ = new File( "" ).getAbsoluteFile();

        gridPanel.setLayout( layout );

        browseButton.setDefaultCapable( false );

        browseButton.addActionListener( new FilePathBrowseListener(
            this ) );

        fieldPanel.setLayout( new BorderLayout() );

        // A zero preferred size keeps the text length from widening the field, so its width comes
        // from the space the layouts hand it.
        pathField.setPreferredSize( new Dimension(
            0,
            0 ) );

        pathField.addKeyListener( new FilePathKeyListener(
            this ) );
        pathField.addFocusListener( new FilePathFocusLostListener(
            this ) );

        choiceBox.addItemListener( new FilePathChoiceListener(
            this ) );

        // Width 0 with height 22 lets the column weight decide the width while fixing the height.
        choiceBox.setMinimumSize( new Dimension(
            0,
            22 ) );
        choiceBox.setPreferredSize( new Dimension(
            0,
            22 ) );

        fieldPanel.add( pathField,
            decode( "" ) );
        fieldPanel.add( browseButton,
            decode( "" ) );

        // Labels get weightx 0.0 and the editors in column 1 get 1.0, so all extra horizontal
        // space goes to the editors.
        gridPanel.add( pathLabel,
            new GridBagConstraints( 0, /* gridx */
                0, /* gridy */
                1, /* gridwidth */
                1, /* gridheight */
                0.0, /* weightx */
                0.0, /* weighty */
                GridBagConstraints.WEST, /* anchor */
                GridBagConstraints.HORIZONTAL, /* fill */
                new Insets( 1, /* top */
                    0, /* left */
                    0, /* bottom */
                    0 ), /* right */
                0, /* ipadx */
                0 ) ); /* ipady */
        gridPanel.add( choiceLabel,
            new GridBagConstraints( 0, /* gridx */
                1, /* gridy */
                1, /* gridwidth */
                1, /* gridheight */
                0.0, /* weightx */
                0.0, /* weighty */
                GridBagConstraints.WEST, /* anchor */
                GridBagConstraints.HORIZONTAL, /* fill */
                new Insets( 1, /* top */
                    0, /* left */
                    0, /* bottom */
                    0 ), /* right */
                0, /* ipadx */
                0 ) ); /* ipady */
        gridPanel.add( fieldPanel,
            new GridBagConstraints( 1, /* gridx */
                0, /* gridy */
                1, /* gridwidth */
                1, /* gridheight */
                1.0, /* weightx */
                0.0, /* weighty */
                GridBagConstraints.WEST, /* anchor */
                GridBagConstraints.HORIZONTAL, /* fill */
                new Insets( 1, /* top */
                    1, /* left */
                    0, /* bottom */
                    0 ), /* right */
                0, /* ipadx */
                0 ) ); /* ipady */
        // The negative ipady removes 2 pixels from the combo's internal height.
        gridPanel.add( choiceBox,
            new GridBagConstraints( 1, /* gridx */
                1, /* gridy */
                1, /* gridwidth */
                1, /* gridheight */
                1.0, /* weightx */
                0.0, /* weighty */
                GridBagConstraints.WEST, /* anchor */
                GridBagConstraints.HORIZONTAL, /* fill */
                new Insets( 1, /* top */
                    1, /* left */
                    0, /* bottom */
                    0 ), /* right */
                0, /* ipadx */
                -2 ) ); /* ipady */

        add( gridPanel,
            decode( "" ) );
    }

    public void applyBorders()
    {
        pathLabel.setBorder( BorderFactory.createLineBorder( Color.black ) );
        choiceLabel.setBorder( BorderFactory.createLineBorder( Color.black ) );

        // The line border goes on fieldPanel instead, so the field and the button share one box.
        pathField.setBorder( null );

        fieldPanel.setBorder( BorderFactory.createLineBorder( Color.black ) );
        choiceBox.setBorder( BorderFactory.createLineBorder( Color.black ) );
    }

    public void refreshTexts()
    {
        pathLabel.setText( Messages.getString( decode( "" ) ) );
        choiceLabel.setText( Messages.getString( decode( "" ) ) );
        browseButton.setText( Messages.getString( decode( "" ) ) );

        // Read before the items are rebuilt so the selection can be restored afterwards.
        boolean enabled = ( target_ == null ) || target_.isEnabled();

        choiceBox.removeAllItems();
        choiceBox.addItem( Messages.getString( decode( "" ) ) );
        choiceBox.addItem( Messages.getString( decode( "" ) ) );

        // re-adding selected the first choice: show the target's state again
        choiceBox.setSelectedIndex( ( enabled ) ? ( 0 ) : ( 1 ) );
    }

    public void setFieldsEnabled(
                                  boolean fieldsEnabled )
    {
        // Labels are not touched; the three editors always share the same enabled state.
        fieldsEnabled_ = fieldsEnabled;

        if( fieldsEnabled_ )
        {
            pathField.setEnabled( true );
            browseButton.setEnabled( true );
            choiceBox.setEnabled( true );
        }
        else
        {
            pathField.setEnabled( false );
            browseButton.setEnabled( false );
            choiceBox.setEnabled( false );
        }
    }

    public boolean getFieldsEnabled()
    {
        return ( fieldsEnabled_ );
    }

    public void setTarget(
                           ImagePanel3 target )
    {
        target_ = target;

        // Clearing the target leaves the field text and the combo selection showing the previous
        // target's values.
        if( target == null )
        {
            return;
        }

        pathField.setText( target_.getImagePath() );

        // the first choice stands for the enabled state
        choiceBox.setSelectedIndex( ( target_.isEnabled() ) ? ( 0 ) : ( 1 ) );

        revalidate();
    }

    // shows a page's saved image settings (IconLabel calls this as the elements call setTarget)
    public void setSettings(
                             IconLabel settings )
    {
        // target_ is not changed, so later edits still go to whatever target was last set.
        pathField.setText( settings.getText() );

        choiceBox.setSelectedIndex( ( settings.isActive() ) ? ( 0 ) : ( 1 ) );

        revalidate();
    }

    private void applyPath(
                            String imagePath,
                            String choice )
    {
        // Surrounding blanks are dropped, so "  a.png " is stored as "a.png".
        imagePath = imagePath.trim();

        // The target is written only when the caller's tag matches this constant; both callers
        // pass constants.
        if( choice.equals( decode( "" ) ) )
        {
            target_.setImagePath( imagePath );
        }
    }

    private void applyChoice(
                              Object choice,
                              String elem )
    {
        // A null selection is ignored and leaves the target unchanged.
        if( choice != null )
        {
            // elem first acts as a gate constant and is then reused to hold the selected item's
            // text.
            if( !elem.equals( decode( "" ) ) )
            {
                return;
            }

            elem = ( (String)choice );

            // Compared without regard to case; text matching neither constant leaves the target
            // unchanged.
            if( elem.equalsIgnoreCase( decode( "" ) ) )
            {
                target_.setEnabled( true );
            }
            else if( elem.equalsIgnoreCase( decode( "" ) ) )
            {
                target_.setEnabled( false );
            }
        }
    }

    private void chooseFile()
    {
        int answer = -1;

        JFileChooser chooser = new JFileChooser();

        chooser.setAccessory( new FilePreview(
            chooser ) );
        chooser.setCurrentDirectory( directory_ );
        // With the accept-all filter off, only files that pass FileExtensionFilterB are listed,
        // and directories cannot be selected.
        chooser.setAcceptAllFileFilterUsed( false );
        chooser.setFileSelectionMode( JFileChooser.FILES_ONLY );
        chooser.setFileFilter( new FileExtensionFilterB() );

        ExtensionFileView fview = new ExtensionFileView();
        // Each icon path is built as folder, platform separator, then file name.
        fview.registerIcon( decode( "" ),
            new ImageIcon( String.valueOf( new StringBuffer( decode( "" ) ).append( File.separator ).append( decode( "" ) ) ) ) );
        fview.registerIcon( decode( "" ),
            new ImageIcon( String.valueOf( new StringBuffer( decode( "" ) ).append( File.separator ).append( decode( "" ) ) ) ) );
        chooser.setFileView( fview );
        chooser.setDialogTitle( Messages.getString( decode( "" ) ) );

        // For variant 14 the dialog is widened to 1.7 times its preferred height, so a height of
        // 400 gives a width of 680.
        switch( PlatformDetector.getVariant() ) {
            case 14:
                chooser.setPreferredSize( new Dimension(
                    (int)( 1.7 * chooser.getPreferredSize().height ),
                    chooser.getPreferredSize().height ) );
                break;
        }

        answer = chooser.showOpenDialog( this );

        // Cancel or error returns before anything changes, directory_ included.
        if( answer != JFileChooser.APPROVE_OPTION )
        {
            return;
        }

        // The absolute path is shown first and then sent through applyPath, so the target gets the
        // same text the user sees, trimmed.
        pathField.setText( chooser.getSelectedFile().getAbsolutePath() );

        applyPath( pathField.getText(),
            decode( "" ) );

        directory_ = chooser.getSelectedFile().getParentFile();

        // Runs only after a file has been approved and applied.
        ComponentLocator.getSession().refresh();
    }

    void onBrowse(
                   ActionEvent e )
    {
        // The event is unused; all the work happens in chooseFile.
        chooseFile();
    }

    void ignoreKey(
                    KeyEvent e )
    {
        // Consumes the event and does nothing else.
        e.consume();
    }

    void onPathKeyPressed(
                           KeyEvent e )
    {
        // Delete clears the whole field. Left and Right move the caret one place but stay within 0
        // to the text length, so with "abc" and the caret at 3, Right does nothing. Home and End
        // jump to either end.
        switch( e.getKeyCode() ) {
            case KeyEvent.VK_DELETE:
                pathField.setText( "" );
                break;

            case KeyEvent.VK_LEFT:
                if( pathField.getCaretPosition() > 0 )
                {
                    pathField.setCaretPosition( pathField.getCaretPosition() - 1 );
                }
                break;

            case KeyEvent.VK_RIGHT:
                if( pathField.getCaretPosition() < pathField.getText().length() )
                {
                    pathField.setCaretPosition( pathField.getCaretPosition() + 1 );
                }
                break;

            case KeyEvent.VK_HOME:
                pathField.setCaretPosition( 0 );
                break;

            case KeyEvent.VK_END:
                pathField.setCaretPosition( pathField.getText().length() );
                break;
        }

        // The event is consumed for every key code, including the five handled above.
        e.consume();
    }

    void onPathFocusLost(
                          FocusEvent e )
    {
        // Leaving the field commits its text, so typed edits reach the target without a browse.
        applyPath( pathField.getText(),
            decode( "" ) );
    }

    void onChoiceChanged(
                          ItemEvent e )
    {
        // The selected item can be null, which applyChoice ignores.
        applyChoice( choiceBox.getSelectedItem(),
            decode( "" ) );
    }

    // XOR-decodes an obfuscated string constant with a repeating five-value key
    private static String decode(
                                  String enc )
    {
        // Each character is XORed with a key picked by its index mod 5; index 7 gives 7 % 5 = 2
        // and so key 31. Output length equals input length, and applying the method twice returns
        // the input.
        char[] array = enc.toCharArray();

        int len = array.length;
        int idx = 0;

        while ( idx < len ) {
            int key;

            switch( idx % 5 ) {
                case 0:
                    key = 71;
                    break;
                case 1:
                    key = 124;
                    break;
                case 2:
                    key = 31;
                    break;
                case 3:
                    key = 50;
                    break;
                default:
                    key = 116;
                    break;
            }

            array[idx] = (char)( array[idx] ^ key );
            idx++;
        }

        return ( new String( array ) );
    }
}
