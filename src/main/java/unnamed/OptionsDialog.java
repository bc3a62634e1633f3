package unnamed;

import app.gui.widgets.AlignedFlowLayout;
import app.gui.widgets.Messages;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSeparator;
import javax.swing.SwingConstants;

/**
 * Dialog that exposes five option toggles, which are loaded from and saved
 * to {@link FlagHolder}.
 */
public class OptionsDialog extends JDialog {

    /** Root content panel of the dialog. */
    JPanel mainPanel = new JPanel();

    /** Option toggle #1. */
    JCheckBox optionOne = new JCheckBox();

    /** Option toggle #3. */
    JCheckBox optionThree = new JCheckBox();

    /** Option toggle #2. */
    JCheckBox optionTwo = new JCheckBox();

    /** Option toggle #5. */
    JCheckBox optionFive = new JCheckBox();

    /** Option toggle #4. */
    JCheckBox optionFour = new JCheckBox();

    /** Wrapper panel hosting the checkbox stack. */
    JPanel checkPanel = new JPanel();

    /** Descriptive label displayed above the option toggles. */
    JLabel messageLabel = new JLabel();

    /** Inner panel hosting the message label and the checkbox panel. */
    JPanel innerPanel = new JPanel();

    /** Bottom bar containing the OK/Cancel buttons. */
    JPanel buttonBar = new JPanel();

    /** "OK" button. */
    JButton okButton = new JButton();

    /** "Cancel" button. */
    JButton cancelButton = new JButton();

    /** Panel hosting the button row. */
    JPanel buttonRow = new JPanel();

    /** Separator between options and buttons. */
    JSeparator separator = new JSeparator(SwingConstants.HORIZONTAL);

    /** Trailing-aligned flow layout for the button row. */
    FlowLayout buttonLayout = new FlowLayout(FlowLayout.TRAILING);

    /** BorderLayout for the button bar. */
    BorderLayout barLayout = new BorderLayout();

    /** Layout of the checkbox panel. */
    AlignedFlowLayout checkLayout = new AlignedFlowLayout();

    /** Custom layout for the inner panel. */
    AlignedFlowLayout innerLayout = new AlignedFlowLayout(
            FlowLayout.LEFT, 20, 5, true, false);

    /**
     * Constructs the dialog.
     *
     * @param frame owning frame
     * @param title window title
     * @param modal {@code true} to open modally
     */
    public OptionsDialog(Frame frame, String title, boolean modal) {

        super(frame, title, modal);

        try {

            buildUi();
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        setTexts();

        adjustButtonSizes();

        loadOptions();

        pack();

        int w = getBounds().width;

        if (ActiveSession.state == 0) {

            if (w < 422) { w = 422; }

            setSize(w, 320);

            ComponentFactory.center(this);
        }
    }

    /**
     * Convenience constructor that opens the dialog modally.
     *
     * @param frame owning frame
     * @param title window title
     */
    public OptionsDialog(Frame frame, String title) {

        this(frame, title, true);
    }

    /** No-arg constructor creating a non-modal dialog without owner or title. */
    public OptionsDialog() {

        this(null, "", false);
    }

    /** Builds the component tree and wires listeners. */
    private void buildUi() throws Exception {

        getRootPane().setDefaultButton(okButton);

        mainPanel.setLayout(new BorderLayout());
        innerPanel.setLayout(innerLayout);
        checkPanel.setLayout(checkLayout);
        checkPanel.setBorder(BorderFactory.createEtchedBorder());

        addWindowListener(new DialogCloseListener(this));

        okButton.setMargin(new Insets(0, 5, 0, 5));
        okButton.setMnemonic('O');
        okButton.addActionListener(new OkActionListener(this));
        cancelButton.setMargin(new Insets(0, 5, 0, 5));
        cancelButton.setMnemonic('C');
        cancelButton.addActionListener(new CancelActionListener(this));

        buttonRow.setLayout(buttonLayout);
        buttonBar.setLayout(barLayout);

        getContentPane().add(mainPanel, xorDecode(""));

        innerPanel.add(messageLabel, null);
        innerPanel.add(checkPanel, null);

        checkPanel.add(optionOne, null);
        checkPanel.add(optionTwo, null);
        checkPanel.add(optionThree, null);
        checkPanel.add(optionFour, null);
        checkPanel.add(optionFive, null);

        getContentPane().add(buttonBar, xorDecode(""));
        buttonBar.add(separator, xorDecode(""));
        buttonBar.add(buttonRow, xorDecode(""));
        buttonRow.add(okButton, null);
        buttonRow.add(cancelButton, null);

        mainPanel.add(innerPanel, xorDecode(""));
    }

    /** Pushes the display strings into every child component. */
    private void setTexts() {

        optionOne.setText(Messages.getString(xorDecode("")));
        optionThree.setText(Messages.getString(xorDecode("")));
        optionTwo.setText(Messages.getString(xorDecode("")));
        optionFour.setText(Messages.getString(xorDecode("")));
        messageLabel.setText(Messages.getString(xorDecode("")));
        optionFive.setText(Messages.getString(xorDecode("")));
        okButton.setText(Messages.getString(xorDecode("")));
        cancelButton.setText(Messages.getString(xorDecode("")));
    }

    /** Brings the two buttons to the same preferred size. */
    private void adjustButtonSizes() {

        int state = ActiveSession.state;

        JComponent target = okButton;

        if (state == 0) {

            if (target.getPreferredSize().width
                    > cancelButton.getPreferredSize().width) {

                cancelButton.setPreferredSize(okButton.getPreferredSize());

                if (state == 0) {

                    return;
                }
            }

            target = okButton;
        }

        target.setPreferredSize(cancelButton.getPreferredSize());
    }

    /** Applies persisted option flags to the toggles. */
    private void loadOptions() {

        optionOne.setSelected(FlagHolder.getFlagA());
        optionTwo.setSelected(FlagHolder.getFlagB());
        optionThree.setSelected(FlagHolder.getFlagC());
        optionFive.setSelected(FlagHolder.getFlagE());
        optionFour.setSelected(FlagHolder.getFlagD());
    }

    /** Persists the toggle states back into {@link FlagHolder}. */
    private void saveOptions() {

        FlagHolder.setFlagA(optionOne.isSelected());
        FlagHolder.setFlagB(optionTwo.isSelected());
        FlagHolder.setFlagC(optionThree.isSelected());
        FlagHolder.setFlagD(optionFour.isSelected());
        FlagHolder.setFlagE(optionFive.isSelected());
    }

    /** Closes and disposes the dialog. */
    private void closeDialog() {

        setVisible(false);
        dispose();
    }

    /** Closes the dialog when the window is closing. */
    void onWindowClosing(WindowEvent e) { closeDialog(); }

    /** Persists the options and closes the dialog. */
    void onOk(ActionEvent e) {

        saveOptions();

        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /** Closes the dialog without persisting the options. */
    void onCancel(ActionEvent e) {

        dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /** Restores an XOR-obfuscated string literal. */
    private static String xorDecode(String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ XOR_KEYS[i % 5]);
            i++;
        }
        return new String(chars);
    }

    private static final int[] XOR_KEYS = {88, 20, 98, 12, 10};
}
