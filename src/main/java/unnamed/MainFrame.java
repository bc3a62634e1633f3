/*
 * Builds the application's main window and routes every menu, toolbar and window action to the
 * code that loads, edits, saves and exports the current document. The document lives in two shared
 * objects held by ComponentLocator: a SettingsStore with the data and an ActiveSession with the
 * page state and change flags. applyDocument installs both and pushes them into the five view
 * panels. refreshViews and flushPending pull panel data back into the store, and saveCurrent and
 * exportAll write it to disk through ComponentFactory. Page switching always ends in showPage,
 * which flips the CardLayout and sets the session stage. Every literal text, path and key passes
 * through decode before use.
 */
package unnamed;

import app.ui2.BorderStyles;
import app.ui2.DialogManager;
import app.ui2.ImagePanel2;
import app.ui2.Separator;
import app.ui2.SplashWindow;
import ui.button.ConfigurableBevelButtonUI;
import ui.button.EmptyBevelButtonUI;
import app.gui.widgets.BrowserLauncher;
import app.gui.widgets.ExtensionFileView;
import app.gui.widgets.FileChooserDialog;
import app.gui.widgets.Messages;
import app.gui.widgets.PlatformDetector;
import app.filechooser.FileListPanel;
import app.login.AppFolders;
import app.login.ByteUtils;
import app.login.LoginDialog;
import app.prefs.DialogStateMap;
import app.prefs.EditorSettings;
import app.prefs.FeatureSettings;
import app.prefs.FlagStateMap;
import app.prefs.LayoutStateMap;
import app.prefs.PanelStateMap;
import app.prefs.ProfileStore;
import app.prefs.ViewStateMap;
import app.laf.LookAndFeelSetup;
import ui.IconLabel;
import ui.ButtonCanvas;
import ui.DisplayConfig;
import ui.FileLabelCanvas;
import ui.FilePathCanvas;
import ui.ValueCanvas;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentEvent;
import java.awt.event.InputEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JToggleButton;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.Border;

/**
 * Top-level frame. The package-private on... methods are not called inside this class. Each one
 * takes an AWT event and hands it to one private action, so those methods are where listener
 * objects built with this frame enter it.
 */
public class MainFrame extends JFrame {

    // Component declarations
    public static final String APP_KEY_A = decode("");
    /**
     * Like APP_KEY_A, these public constants are computed through decode when the class is
     * initialized, so they are ready before any frame is constructed.
     */
    public static final String APP_KEY_B = decode("");
    public static final String APP_KEY_C = decode("");
    public static final String APP_KEY_D = decode("");
    public static final String APP_KEY_E = decode("");
    public static final String APP_KEY_F = decode("");

    public static boolean firstRun = true;
    /**
     * Shared by all frames because it is static. applyLocalizedText fills it according to
     * AppControl.getLevel, applyDocument appends the document path to it for the window title, and
     * newProject resets the title to it alone.
     */
    public static String baseTitle = decode("");
    /**
     * Each icon path is a folder name, then File.separator, then a file name. ImageIcon loads it
     * while the fields initialize, before the constructor body runs, so initComponents can use the
     * images right away.
     */
    ImageIcon appIcon = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconNewProject = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPageList = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconTool2 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPage1 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconTool4 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPage2 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconTool6 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPage3 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu1 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPage4 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu3 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconPage5 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu5 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu6 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu7 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu8 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    ImageIcon iconMenu9 = new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
    /**
     * Both directories start as a path directly under the filesystem root, made absolute.
     * configureChooser replaces openDir after an approved selection. saveDir is replaced by
     * chooseSaveFile, loadFile, importFolder and the dropped-file branch of the constructor, so
     * every chooser reopens where the user last worked.
     */
    File      openDir             = new File(new StringBuffer().append(File.separator).append(decode("")).toString()).getAbsoluteFile();
    File      saveDir             = new File(new StringBuffer().append(File.separator).append(decode("")).toString()).getAbsoluteFile();
    String    currentPage         = "";
    String    currentTitle        = "";
    /**
     * Assigned in initComponents before the toolbar takes it, because its colours and padding are
     * built there.
     */
    Border            toolBarBorder;
    /**
     * Lets only one of the five page toggles be selected at a time. menuButtonGroup does the same
     * for the five view menu items, and the onPageNSelected handlers keep the two groups in step.
     */
    ButtonGroup                  toolButtonGroup = new ButtonGroup();
    
    Separator                    toolSpacer      = new Separator(10, 60, 2);
    
    /**
     * One layout object shared between cardPanel and showPage. show only works when it is given
     * cardPanel and a name that initComponents registered with cardPanel.add.
     */
    CardLayout cardLayout = new CardLayout();
    JToolBar toolBar = new JToolBar();
    JButton pageListButton = new JButton();

    JToggleButton     pageToggle1     = new JToggleButton();

    JToggleButton     pageToggle2     = new JToggleButton();

    JToggleButton     pageToggle3     = new JToggleButton();

    JToggleButton     pageToggle4     = new JToggleButton();

    JToggleButton     pageToggle5     = new JToggleButton();

    JPanel          cardPanel        = new JPanel();
    /**
     * Field initializers run in textual order right after super() returns. This panel and
     * viewPanel5 therefore receive the frame while the fields declared below them, such as the
     * menu bar and status labels, are still null.
     */
    ImageViewPanel        viewPanel1       = new ImageViewPanel(this);
    ImageBrowserPanel       viewPanel2       = new ImageBrowserPanel();
    EditorPanel      viewPanel3       = new EditorPanel();
    SettingsPanel    viewPanel4       = new SettingsPanel();
    ConfigPanel    viewPanel5       = new ConfigPanel(this);
    /**
     * Added to cardPanel before the five view panels, so CardLayout shows it first, until showPage
     * picks another card.
     */
    ImagePanel2         startPanel   = new ImagePanel2();

    JMenuBar               menuBar         = new JMenuBar();
    JMenu                     fileMenu        = new JMenu();

    JMenuItem                   fileNewItem    = new JMenuItem();

    JMenuItem                 fileOpenItem   = new JMenuItem();

    JMenuItem                 fileSaveItem     = new JMenuItem();

    JMenuItem                 fileCloseItem   = new JMenuItem();

    JMenuItem                 filePageListItem   = new JMenuItem();

    JMenuItem                    fileExitItem     = new JMenuItem();
    JMenu                  viewMenu         = new JMenu();

    JRadioButtonMenuItem                  viewItem1         = new JRadioButtonMenuItem();

    JRadioButtonMenuItem                  viewItem2         = new JRadioButtonMenuItem();

    JRadioButtonMenuItem                  viewItem3         = new JRadioButtonMenuItem();

    JRadioButtonMenuItem                  viewItem4         = new JRadioButtonMenuItem();

    JRadioButtonMenuItem                  viewItem5         = new JRadioButtonMenuItem();
    JMenu                  toolsMenu        = new JMenu();

    JMenuItem                 toolsSettingsItem   = new JMenuItem();
    JMenu                      helpMenu        = new JMenu();

    JMenuItem                   helpContentsItem  = new JMenuItem();

    JMenuItem                  helpSupportItem    = new JMenuItem();

    JMenuItem                    helpRegisterItem     = new JMenuItem();

    JMenuItem                   helpWebsiteItem    = new JMenuItem();

    JMenuItem                   helpAboutItem     = new JMenuItem();

    ButtonGroup                 menuButtonGroup = new ButtonGroup();

    /**
     * The south area holds statusPanel and infoPanel. Their BorderLayout constraints come from
     * decoded strings in initComponents.
     */
    JPanel                     southPanel      = new JPanel();
    
    JPanel                      statusPanel     = new JPanel();

    JLabel                     statusLabel1    = new JLabel();

    JLabel                     statusLabel2    = new JLabel();

    JPanel              infoPanel       = new JPanel();

    JLabel            infoLabel       = new JLabel();

    /**
     * Used by infoPanel, which holds only infoLabel.
     */
    BorderLayout         borderLayout    = new BorderLayout();

    /**
     * A default GridLayout places all its components in one row with one column each, so the two
     * status labels share the width equally.
     */
    GridLayout              gridLayout      = new GridLayout();

    /**
     * Construction order matters here. initComponents and the splash come first, then initialize
     * creates the shared settings and session that the rest of the constructor reads. After that
     * the frame is sized, the command-line arguments are handled, the frame is shown, and only
     * then is the registration checked.
     */
    public MainFrame(String[] args) {

        super();
        LookAndFeelSetup.applyLookAndFeel(getRootPane());
        // Any Exception or other Throwable from building the components or the splash is only
        // printed. Construction continues, so the frame can still appear with some parts not
        // configured.
        try {
            initComponents();
            // Mode 11 picks a different splash image path and text from all other modes. Both
            // branches build the path the same way: folder, separator, file name.
            switch(AppControl.getMode()) {
                case 11:
                    new SplashWindow(this, new StringBuffer(decode("")).append(File.separator).append(decode("")).toString(), decode(""));
                    break;
                default:
                    new SplashWindow(this, new StringBuffer(decode("")).append(File.separator).append(decode("")).toString(), decode(""));
                    break;
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
        catch(Throwable t) {
            t.printStackTrace();
        }
        // The look and feel is applied to the root pane once before the components are built and
        // again here, after they and the splash exist.
        LookAndFeelSetup.applyLookAndFeel(getRootPane());
        initialize();
        // The session returned here is the one registerModels just created inside initialize.
        ComponentLocator.getSession().refresh();
        FeatureSettings.apply(FeatureSettings.load());
        // Calls the overridden pack below, which also centres the frame on the screen.
        pack();
        Dimension size = getSize();
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Each screen limit is checked against the packed size. The height branch uses getWidth(),
        // so it keeps a width already cut down. Example: screen 1024x768 and packed 1100x800
        // become 1024x800 and then 1024x748.
        if(size.width > screen.width) {
            setSize(screen.width, size.height);
        }
        if(size.height > screen.height) {
            setSize(getWidth(), screen.height - 20);
        }
        // A launch timestamp and a file in the arguments open that file directly
        long reference = 0;
        if(args.length > 0) {
            try {
                // A non-numeric first argument is swallowed and reference stays 0.
                reference = Long.parseLong(args[0]);
            }
            catch(Exception e) {
            }
        }

        // The file argument is honoured only when a second argument exists and the first is a
        // timestamp within 300000 ms (five minutes) of AppControl.currentTimeMillis(). Example:
        // with reference left at 0 the difference is the whole current time, far above the limit,
        // so the normal start path runs.
        if((args.length >= 2) && (Math.abs(AppControl.currentTimeMillis() - reference) <= 300000)) {
            File droppedFile = new File(args[1]);

            // Only an existing regular file is opened. A directory or a missing path only sets
            // AppControl inactive and leaves the empty document from registerModels.
            if(droppedFile.isFile()) {
                AppControl.setActive(true);
                // The document gets a fresh numbered save location. The dropped file becomes its
                // single child entry, flagged as selected and inserted at index 0, before
                // applyDocument pushes everything into the panels.
                ComponentLocator.getSettings().setDocumentFile(nextFreeFile());
                SettingsStore document = new SettingsStore();

                document.setFile(droppedFile);
                document.setFlag(true);
                ComponentLocator.getSettings().insertSettings(0, document);
                applyDocument(ComponentLocator.getSettings(), ComponentLocator.getSession(), false);
                saveDir = ComponentLocator.getSettings().getFile().getParentFile();
            }
            else {
                AppControl.setActive(false);
            }
        }
        else {
            // Levels 1 to 3 map to the same AppFolders mode number. Any other level leaves the
            // folder mode untouched.
            switch(AppControl.getLevel()) {
                case 1:
                    AppFolders.setMode(1);
                    break;
                case 2:
                    AppFolders.setMode(2);
                    break;
                case 3:
                    AppFolders.setMode(3);
                    break;
            }
            // When the folders are not ready the process ends with status 0 before the frame has
            // been shown.
            if(!AppFolders.isReady()) {
                System.exit(0);
            }

            // The shutdown hook is only registered on this normal start path, not when a dropped
            // file was opened.
            Runtime.getRuntime().addShutdownHook(new UpdateThread());
        }
        // The frame is made visible before the registration check, so InfoDialog and the error
        // message below have a visible owner.
        setVisible(true);
        // license check
        boolean isInitial = AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())).equals(AppControl.message);

        if(isInitial) {
            try {
                // On a matching checksum, the active state comes from AppFolders.isEnabled, and an
                // inactive result shows InfoDialog once.
                AppControl.setActive(AppFolders.isEnabled());
                if(!AppControl.isActive()) {
                    InfoDialog.showDialog(this);
                }
            }
            catch(OutOfMemoryError oe) {
                oe.printStackTrace();
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")), Messages.getString(decode("")), JOptionPane.INFORMATION_MESSAGE);
                System.exit(0);
            }
        }
        else {
            // A failed checksum always leaves the application inactive with the running flag set.
            // saveAndCheck reads that flag to skip refreshViews.
            AppControl.setActive(false);
            AppControl.setRunning(true);
        }
        // Refreshed again so the session reflects the activation state just decided.
        ComponentLocator.getSession().refresh();
    }

    /**
     * Only creates and wires components. Texts come later from applyLocalizedText, and the shared
     * document objects come from registerModels, so listeners added here must not need them until
     * later.
     */
    private void initComponents() throws Exception {
        // An etched outline with white highlight, plus inner padding of 4 top, 8 left, 4 bottom
        // and 0 right.
        toolBarBorder = BorderFactory.createCompoundBorder(BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140)), BorderFactory.createEmptyBorder(4, 8, 4, 0));
        // Swing will not hide the frame on its own. Closing depends on the registered window
        // listener, and exitApplication only ends the process after confirmDiscard returns true.
        this.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        this.setIconImage(appIcon.getImage());
        this.addComponentListener(new ComponentResizeAdapter(this));

        this.addWindowListener(new FrameWindowListener(this));

        getContentPane().setLayout(new BorderLayout());
        fileMenu.setMnemonic('F');
        viewMenu.setMnemonic('A');
        helpMenu.setMnemonic('H');
        
        // Minimum, maximum and preferred sizes are all 55x60, so the toolbar cannot stretch or
        // shrink the button. The page toggles below use the same trio.
        pageListButton.setDefaultCapable(false);
        pageListButton.setMaximumSize(new Dimension(55, 60));
        pageListButton.setMinimumSize(new Dimension(55, 60));
        pageListButton.setPreferredSize(new Dimension(55, 60));
        pageListButton.setHorizontalTextPosition(SwingConstants.CENTER);
        pageListButton.setIcon(iconPageList);
        pageListButton.setMargin(new Insets(0, 0, 0, 0));
        pageListButton.setMnemonic('0');
        pageListButton.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageListButton.addActionListener(new FramePageListListener(this));
        toolSpacer.setThickness(1);
        
        pageToggle1.setMaximumSize(new Dimension(55, 60));
        pageToggle1.setMinimumSize(new Dimension(55, 60));
        pageToggle1.setPreferredSize(new Dimension(55, 60));
        pageToggle1.setHorizontalTextPosition(SwingConstants.CENTER);
        pageToggle1.setIcon(iconPage1);
        // A one-space placeholder. Toggles 1 and 2 get it, toggles 3 to 5 get no text here, and
        // applyLocalizedText replaces the texts of all five unless loading the bundle fails.
        pageToggle1.setText(" ");
        pageToggle1.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageToggle1.addItemListener(new FramePage1ToggleListener(this));
    
        pageToggle2.setMaximumSize(new Dimension(55, 60));
        pageToggle2.setMinimumSize(new Dimension(55, 60));
        pageToggle2.setPreferredSize(new Dimension(55, 60));
        pageToggle2.setHorizontalTextPosition(SwingConstants.CENTER);
        pageToggle2.setIcon(iconPage2);
        pageToggle2.setText(" ");
        pageToggle2.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageToggle2.addItemListener(new FramePage2ToggleListener(this));
      
        pageToggle3.setMaximumSize(new Dimension(55, 60));
        pageToggle3.setMinimumSize(new Dimension(55, 60));
        pageToggle3.setPreferredSize(new Dimension(55, 60));
        pageToggle3.setHorizontalTextPosition(SwingConstants.CENTER);
        pageToggle3.setIcon(iconPage3);
        pageToggle3.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageToggle3.addItemListener(new FramePage3ToggleListener(this));
        
        pageToggle4.setMaximumSize(new Dimension(55, 60));
        pageToggle4.setMinimumSize(new Dimension(55, 60));
        pageToggle4.setPreferredSize(new Dimension(55, 60));
        pageToggle4.setHorizontalTextPosition(SwingConstants.CENTER);
        pageToggle4.setIcon(iconPage4);
        pageToggle4.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageToggle4.addItemListener(new FramePage4ToggleListener(this));
        
        pageToggle5.setMaximumSize(new Dimension(55, 60));
        pageToggle5.setMinimumSize(new Dimension(55, 60));
        pageToggle5.setPreferredSize(new Dimension(55, 60));
        pageToggle5.setHorizontalTextPosition(SwingConstants.CENTER);
        pageToggle5.setIcon(iconPage5);
        pageToggle5.setVerticalTextPosition(SwingConstants.BOTTOM);
        pageToggle5.addItemListener(new FramePage5ToggleListener(this));
        
        toolBar.setBorder(toolBarBorder);
        toolBar.setOpaque(false);
        toolBar.setFloatable(false);
     
        cardPanel.setOpaque(false);
        // The panel takes the shared cardLayout field. That is why showPage can switch cards
        // through cardLayout.show(cardPanel, name).
        cardPanel.setLayout(cardLayout);
        
        fileOpenItem.addActionListener(new FrameOpenListener(this));
        
        viewItem1.addActionListener(new FrameViewPage1Listener(this));
        viewItem2.addActionListener(new FrameViewPage2Listener(this));
        viewItem3.addActionListener(new FrameViewPage3Listener(this));
        viewItem4.addActionListener(new FrameViewPage4Listener(this));
        viewItem5.addActionListener(new FrameViewPage5Listener(this));
        helpContentsItem.addActionListener(new FrameHelpListener(this));
        helpRegisterItem.addActionListener(new FrameRegisterListener(this));
        helpAboutItem.addActionListener(new FrameAboutListener(this));
        fileSaveItem.setMnemonic('S');
        // Ctrl+S. The other accelerators use Ctrl+N (new), Ctrl+O (open), Ctrl+M (page list),
        // Ctrl+P/W/T/E/R (the five views), Alt+F7 (settings) and plain F1 (help contents).
        fileSaveItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK, false));
        fileSaveItem.addActionListener(new FrameSaveListener(this));
    
        // The start card gets two image paths built the same folder/separator/name way as the
        // icons.
        startPanel.setImagePath(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
        startPanel.setAlternateImagePath(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString());
        startPanel.setBorder(BorderFactory.createBevelBorder(BevelBorder.LOWERED, Color.white, Color.white, new Color(148, 145, 140), new Color(103, 101, 98)));
        
        southPanel.setLayout(new BorderLayout());
 
        statusLabel1.setBorder(BorderStyles.createEtchedBorderInsets(new Insets(1, 3, 1, 3)));
        statusLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        statusLabel1.setText(decode(""));
       
        statusLabel2.setBorder(BorderStyles.createEtchedBorderInsets(new Insets(1, 3, 1, 3)));
        statusLabel2.setHorizontalTextPosition(SwingConstants.CENTER);
        statusLabel2.setText(decode(""));
    
        // Two etched status labels sit side by side in the grid. infoLabel sits alone in
        // infoPanel.
        statusPanel.setLayout(gridLayout);
      
        infoLabel.setBorder(BorderStyles.createEtchedBorderInsets(new Insets(1, 3, 1, 3)));
        infoPanel.setLayout(borderLayout);

        fileCloseItem.setMnemonic('C');
        fileCloseItem.addActionListener(new FrameCloseListener(this));
        toolsMenu.setMnemonic('O');
        // Overwritten by applyLocalizedText when the bundle loads. This text only remains if
        // loading the bundle fails.
        toolsMenu.setText(decode(""));
        toolsSettingsItem.setMnemonic('S');
        toolsSettingsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F7, InputEvent.ALT_MASK, false));
        toolsSettingsItem.addActionListener(new FrameOptionsListener(this));
        fileNewItem.setMnemonic('N');
        fileNewItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK, false));
        fileNewItem.addActionListener(new FrameNewListener(this));

        filePageListItem.setMnemonic('M');
        filePageListItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_M, InputEvent.CTRL_MASK, false));
        filePageListItem.addActionListener(new FramePageListItemListener(this));
        
        helpWebsiteItem.addActionListener(new FrameWebsiteListener(this));
        helpSupportItem.addActionListener(new FrameSupportListener(this));
    
        // The start panel is registered first and then the five views in order. showPage and the
        // onPageNSelected handlers must pass these same decoded names, or CardLayout.show finds no
        // card.
        cardPanel.add(decode(""), startPanel);
        cardPanel.add(decode(""), viewPanel1);
        cardPanel.add(decode(""), viewPanel2);
        cardPanel.add(decode(""), viewPanel3);
        cardPanel.add(decode(""), viewPanel4);
        cardPanel.add(decode(""), viewPanel5);
        
        fileOpenItem.setMnemonic('O');
        fileOpenItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK, false));

        fileExitItem.setMnemonic('X');
        fileExitItem.addActionListener(new FrameExitListener(this));
        helpContentsItem.setMnemonic('T');
        // F1 with no modifier key, hence the 0 mask.
        helpContentsItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0, false));
        viewItem1.setMnemonic('P');
        viewItem1.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_P, InputEvent.CTRL_MASK, false));
        viewItem2.setMnemonic('W');
        viewItem2.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_W, InputEvent.CTRL_MASK, false));

        viewItem3.setMnemonic('T');
        viewItem3.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_T, InputEvent.CTRL_MASK, false));
        viewItem4.setMnemonic('E');
        viewItem4.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK, false));
      
        viewItem5.setMnemonic('R');
        viewItem5.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_R, InputEvent.CTRL_MASK, false));
        helpRegisterItem.setMnemonic('R');
        helpAboutItem.setMnemonic('B');
        menuBar.add(fileMenu);
        menuBar.add(viewMenu);
        menuBar.add(toolsMenu);
        menuBar.add(helpMenu);
        setJMenuBar(menuBar);

        // The toolbar, cardPanel and southPanel each use a decoded BorderLayout constraint string.
        getContentPane().add(toolBar, decode(""));
        toolBar.add(pageListButton);
        toolBar.add(toolSpacer);
        toolBar.add(pageToggle1);
        toolBar.add(pageToggle2);
        toolBar.add(pageToggle3);
        toolBar.add(pageToggle4);
        toolBar.add(pageToggle5);
        
        getContentPane().add(cardPanel, decode(""));

        // Grouping the toggles means selecting one deselects the previous one. That deselection
        // fires an item event too, which the onPageNSelected guards ignore.
        toolButtonGroup.add(pageToggle1);
        toolButtonGroup.add(pageToggle2);
        toolButtonGroup.add(pageToggle3);
        toolButtonGroup.add(pageToggle4);
        toolButtonGroup.add(pageToggle5);
        menuButtonGroup.add(viewItem1);
        menuButtonGroup.add(viewItem2);
        menuButtonGroup.add(viewItem3);
        menuButtonGroup.add(viewItem4);
        menuButtonGroup.add(viewItem5);

        fileMenu.add(fileNewItem);
        fileMenu.add(fileOpenItem);
        fileMenu.add(fileSaveItem);
        fileMenu.add(fileCloseItem);
        fileMenu.addSeparator();
        fileMenu.add(filePageListItem);
        fileMenu.addSeparator();
        fileMenu.add(fileExitItem);

        viewMenu.add(viewItem1);
        viewMenu.add(viewItem2);
        viewMenu.add(viewItem3);
        viewMenu.add(viewItem4);
        viewMenu.add(viewItem5);
        
        helpMenu.add(helpContentsItem);
        helpMenu.addSeparator();
  
        // the extra help items exist only on level 2
        switch(AppControl.getLevel()) {
            case 2:
                helpMenu.add(helpSupportItem);
                helpMenu.add(helpRegisterItem);
                helpMenu.add(helpWebsiteItem);
                helpMenu.addSeparator();
                break;
        }
        helpMenu.add(helpAboutItem);

        getContentPane().add(southPanel, decode(""));
        southPanel.add(statusPanel, decode(""));
        statusPanel.add(statusLabel1, null);
        statusPanel.add(statusLabel2, null);
        southPanel.add(infoPanel, decode(""));
        infoPanel.add(infoLabel, decode(""));
        toolsMenu.add(toolsSettingsItem);
    }

    /**
     * Centres on the whole screen after every pack. Example: screen 1280x1024 and frame 800x600
     * give location (240, 212). A frame larger than the screen gets negative offsets, and the
     * constructor's later size clamp does not recentre it.
     */
    public void pack() {
        super.pack();
        Dimension dim = Toolkit.getDefaultToolkit().getScreenSize();
        setLocation((dim.width - getWidth()) / 2, (dim.height - getHeight()) / 2);
    }

    /**
     * UI delegates go first, then texts, then new shared models, and then the new session syncs.
     * registerModels runs after the panels have refreshed their texts, so text refresh must not
     * need the document.
     */
    private void initialize() {
        applyUi();
        applyLocalizedText();
        registerModels();
        ComponentLocator.getSession().sync();
    }

    /**
     * Swaps the look delegates of the toolbar buttons. Each view panel then applies its own UI
     * through its own method.
     */
    private void applyUi() {
        pageListButton.setUI(new EmptyBevelButtonUI());

        pageToggle1.setUI(new ConfigurableBevelButtonUI());
        pageToggle2.setUI(new ConfigurableBevelButtonUI());
        pageToggle3.setUI(new ConfigurableBevelButtonUI());
        pageToggle4.setUI(new ConfigurableBevelButtonUI());
        pageToggle5.setUI(new ConfigurableBevelButtonUI());
        
        viewPanel1.applyCustomUi();
        viewPanel3.applyUi();
        viewPanel2.applyStyle();
        viewPanel4.applyButtonUi();
        viewPanel5.applyLookAndFeel();
    }

    /**
     * Returns the status code from Messages, which applyLocalizedText compares with
     * Messages.FAILURE.
     */
    private int loadBundle(String basePath, String bundlePath, Locale locale) {
        return Messages.loadBundle(basePath, bundlePath, locale);
    }

    /** Loads the message bundle for the current language and applies the localized texts. */
    private void applyLocalizedText() {
        int answer;

        // Mode 10 loads Simplified Chinese, mode 12 Traditional Chinese, and every other mode
        // English. The base and bundle names are decoded.
        switch(AppControl.getMode()) {
            case 10:
                answer = loadBundle(decode(""), decode(""), Locale.SIMPLIFIED_CHINESE);
                break;
            case 12:
                answer = loadBundle(decode(""), decode(""), Locale.TRADITIONAL_CHINESE);
                break;
            default:
                answer = loadBundle(decode(""), decode(""), Locale.ENGLISH);
                break;
        }
        // A failed load shows a fixed error and returns at once. Title, menus, buttons and the
        // view panels' text refresh are all skipped, so the placeholder texts set in
        // initComponents stay.
        if(answer == Messages.FAILURE) {
            JOptionPane.showMessageDialog(this, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
            return;
        }
        // Any exception during lookup shows one error dialog. Texts set before the failing key
        // keep their new values, the rest keep their old ones, and the panels below still refresh.
        try {
            // Levels 1 and 3 each have their own title key. Every other level, including 2, uses
            // the default key.
            switch(AppControl.getLevel()) {
                case 1:
                    MainFrame.baseTitle = Messages.getString(decode(""));
                    break;
                case 3:
                    MainFrame.baseTitle = Messages.getString(decode(""));
                    break;
                default:
                    MainFrame.baseTitle = Messages.getString(decode(""));
                    break;
            }
            this.setTitle(MainFrame.baseTitle);

            fileMenu.setText(Messages.getString(decode("")));
            fileNewItem.setText(Messages.getString(decode("")));
            fileOpenItem.setText(Messages.getString(decode("")));
            fileSaveItem.setText(Messages.getString(decode("")));
            fileCloseItem.setText(Messages.getString(decode("")));
            filePageListItem.setText(Messages.getString(decode("")));
            fileExitItem.setText(Messages.getString(decode("")));

            viewMenu.setText(Messages.getString(decode("")));
            viewItem1.setText(Messages.getString(decode("")));
            viewItem2.setText(Messages.getString(decode("")));
            viewItem3.setText(Messages.getString(decode("")));
            viewItem4.setText(Messages.getString(decode("")));
            viewItem5.setText(Messages.getString(decode("")));
            toolsMenu.setText(Messages.getString(decode("")));
            toolsSettingsItem.setText(Messages.getString(decode("")));
            helpMenu.setText(Messages.getString(decode("")));
            helpContentsItem.setText(Messages.getString(decode("")));
            helpSupportItem.setText(Messages.getString(decode("")));
            helpRegisterItem.setText(Messages.getString(decode("")));
            helpWebsiteItem.setText(Messages.getString(decode("")));
            helpAboutItem.setText(Messages.getString(decode("")));

            /* button text */
            pageListButton.setText(Messages.getString(decode("")));
            pageToggle1.setText(Messages.getString(decode("")));
            pageToggle2.setText(Messages.getString(decode("")));
            pageToggle3.setText(Messages.getString(decode("")));
            pageToggle4.setText(Messages.getString(decode("")));
            pageToggle5.setText(Messages.getString(decode("")));

            /* tool tips text */
            pageListButton.setToolTipText(Messages.getString(decode("")));
            pageToggle1.setToolTipText(Messages.getString(decode("")));
            pageToggle2.setToolTipText(Messages.getString(decode("")));
            pageToggle3.setToolTipText(Messages.getString(decode("")));
            pageToggle4.setToolTipText(Messages.getString(decode("")));
            pageToggle5.setToolTipText(Messages.getString(decode("")));
        }
        catch(Exception e) {
            JOptionPane.showMessageDialog(this, decode(""), decode(""), JOptionPane.ERROR_MESSAGE);
        }
        viewPanel1.refreshText();
        viewPanel2.refreshTexts();
        viewPanel3.setLocalizedText();
        viewPanel4.updateTexts();
        viewPanel5.refreshTexts();
    }

    /**
     * Replaces the shared settings and session with empty ones. The session keeps a reference to
     * this frame.
     */
    private void registerModels() {
        ComponentLocator.setSettings(new SettingsStore());
        ComponentLocator.setSession(new ActiveSession(this));
    }

    /** Returns the first numbered file that does not exist yet. */
    private File nextFreeFile() {
        File result = null;
        int index = 1;
        boolean isExist = false;

        do {
            result = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).append(index++).append(decode("")).toString());
            if(result.exists()) {
                isExist = true;
            }
            else {
                isExist = false;
            }
        }
        while(isExist);
        // When canonicalisation fails the error is printed and the plain path is returned instead.
        try {
            result = result.getCanonicalFile();
        }
        catch(IOException exception) {
            exception.printStackTrace();
        }
        return result;
    }

    /** Creates a new project from files chosen in the file chooser. */
    private void importFolder() {
        File[] selectedFiles;
        int index;
        SettingsStore document;
        ActiveSession session;

        if(confirmDiscard() == true) {
            File saveFile = chooseSaveFile();

            if(saveFile != null) {
                // Queued on the event thread instead of run now, so it executes after the current
                // menu event has finished.
                SwingUtilities.invokeLater(new FileMenuFocusLostTask(this));

                FileChooserDialog dlg = new FileChooserDialog(this, Messages.getString(decode("")), true);
                FileListPanel fileList = configureChooser(dlg, new FileListPanel(dlg.getFileChooser()));

                if(fileList != null) {
                    selectedFiles = fileList.getFiles();
                    index = fileList.getCheckedIndex();
                    document = new SettingsStore();
                    session = new ActiveSession(this);
                    document.setDocumentFile(saveFile);
                    if(selectedFiles != null) {
                        // Children keep the chooser's order. Only the child whose position equals
                        // the checked index is flagged, so an index of -1 or one past the end
                        // flags none.
                        for(int i = 0; i < selectedFiles.length; i++) {
                            SettingsStore di = new SettingsStore();

                            di.setFile(selectedFiles[i]);
                            if(i == index)
                                di.setFlag(true);
                            document.insertSettings(i, di);
                        }
                        // Reached only when the file list is not null. An import with no files
                        // leaves the new session's default dirty state.
                        session.setDirty(false);
                    }
                    // Derived from document.getFile(), the same call saveCurrent writes to, so the
                    // next chooser opens beside the new save location.
                    saveDir = document.getFile().getParentFile();
                    applyDocument(document, session, true);
                }
            }
        }
    }

    /**
     * Cancelling the chooser does nothing. Approving passes the file to loadFile, which also
     * ignores missing files and directories.
     */
    private void openProject() {
        if(confirmDiscard() == true) {
            JFileChooser fileChooser = new JFileChooser();

            fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            fileChooser.setAcceptAllFileFilterUsed(false);
            fileChooser.setCurrentDirectory(saveDir);
            // Only project files can be chosen, because the accept-all filter is removed.
            fileChooser.setFileFilter(new ProjectFileFilter());
            if(fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
                loadFile(fileChooser.getSelectedFile());
            }
        }
    }

    /** Offers to save unsaved changes; Cancel, closing the question or a failed save stops the caller. */
    private boolean confirmDiscard() {
        boolean result = true;

        if(!ComponentLocator.getSession().isSaved()) {
            switch(JOptionPane.showConfirmDialog(this, Messages.getString(decode("")),
                Messages.getString(decode("")), JOptionPane.YES_NO_CANCEL_OPTION)) {
                case JOptionPane.YES_OPTION:
                    result = saveAndCheck();
                    break;
                case JOptionPane.CANCEL_OPTION:
                case JOptionPane.CLOSED_OPTION:
                    result = false;
                    break;
            }
        }
        return result;
    }

    /**
     * Returns null when the user cancels or refuses to overwrite. Otherwise it returns the chosen
     * file with the required extension added.
     */
    private File chooseSaveFile() {
        File saveFile = null;
        JFileChooser fileChooser = new JFileChooser();
        String approveText;

        fileChooser.setDialogTitle(Messages.getString(decode("")));
        fileChooser.setCurrentDirectory(saveDir);
        fileChooser.setAcceptAllFileFilterUsed(false);
        fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
        approveText = Messages.getString(decode(""));
        fileChooser.setApproveButtonText(approveText);
        fileChooser.setApproveButtonMnemonic('E');
        fileChooser.setFileFilter(new DataFileFilter());
        if(fileChooser.showDialog(this, approveText) == JFileChooser.APPROVE_OPTION) {
            saveFile = fileChooser.getSelectedFile();
            if(saveFile != null) {
                // The extension check ignores case. Example: a chosen name "report" becomes
                // "report" plus the decoded suffix in the same folder, while a name that already
                // ends with the suffix in capitals is kept as typed.
                if(!saveFile.getName().toLowerCase().endsWith(decode(""))) {
                    saveFile = new File(saveFile.getParent(), saveFile.getName().concat(decode("")));
                }
            }
            if(saveFile.isFile()) {
                // Only an explicit No drops the file. Closing the question keeps it. The path
                // shown in the question is the one the user typed, before any suffix was added.
                if(JOptionPane.showConfirmDialog(this, Messages.getString(decode(""))
                        + fileChooser.getSelectedFile().getAbsolutePath() + Messages.getString(decode("")),
                        Messages.getString(decode("")),
                        JOptionPane.YES_NO_OPTION,
                        JOptionPane.QUESTION_MESSAGE) == JOptionPane.NO_OPTION) {
                    saveFile = null;
                }
            }
            // Updated on every approved dialog, even when the overwrite was declined.
            saveDir = fileChooser.getCurrentDirectory();
        }
        return saveFile;
    }

    /** Sets up the chooser dialog; returns null when the user does not approve. */
    private FileListPanel configureChooser(FileChooserDialog dlg, FileListPanel fileList) {
        dlg.addAccessory(fileList);
        dlg.setApproveText(Messages.getString(decode("")));
        dlg.setApproveMnemonic(Messages.getString(decode("")).toCharArray()[0]);
        dlg.setCancelText(Messages.getString(decode("")));
        dlg.setCancelMnemonic(Messages.getString(decode("")).toCharArray()[0]);
        JFileChooser fc = dlg.getFileChooser();

        fc.setCurrentDirectory(openDir);
        fc.setAcceptAllFileFilterUsed(false);
        fc.setFileSelectionMode(JFileChooser.FILES_ONLY);
        // Only the page-image filter is offered. Three decoded extensions get their own icons in
        // the file view.
        fc.setFileFilter(new PageImageFileFilter());
        ExtensionFileView view = new ExtensionFileView();

        view.registerIcon(decode(""), new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString()));
        view.registerIcon(decode(""), new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString()));
        view.registerIcon(decode(""), new ImageIcon(new StringBuffer(decode("")).append(File.separator).append(decode("")).toString()));
        fc.setFileView(view);
        if(dlg.showDialog() != JFileChooser.APPROVE_OPTION) {
            return null;
        }
        // openDir is only remembered after an approved dialog, so a cancel keeps the previous
        // start folder.
        openDir = fc.getCurrentDirectory();
        return fileList;
    }

    /**
     * Loads a saved document into a new SettingsStore. It returns early, keeping the current
     * document, when the path is missing, is a directory, or could not be read.
     */
    private void loadFile(File file) {
        SettingsStore model = null;
        File parent;
        ActiveSession session = null;

        if(!file.exists()) {
            return;
        }
        if(!file.isDirectory()) {
            model = new SettingsStore();
            // Keeps the identity of the default map. If reading throws before setValues runs,
            // getValues still returns this same object and the method gives up.
            HashMap defaults = model.getValues();
            try {
                model.setValues((HashMap) ComponentFactory.load(file.getAbsolutePath()));
            }
            catch(Exception e) {
                System.out.println(decode(""));
                e.printStackTrace();
                // the file could not be read: the current document stays
                if(model.getValues() == defaults) {
                    return;
                }
            }
            // The folder stored inside the loaded data is read before setDocumentFile replaces the
            // file, and is then passed to relocatePaths.
            parent = model.getFile().getParentFile();
            model.setDocumentFile(file);
            model.relocatePaths(parent);
            saveDir = model.getFile().getParentFile();

            session = new ActiveSession(this);
            applyDocument(model, session, false);
        }
    }

    /**
     * Makes a store and session the current document. The shared locator is set first, so the
     * panels, the session and the title read the new objects.
     */
    private void applyDocument(SettingsStore document, ActiveSession session, boolean isNew) {
        ComponentLocator.setSettings(document);
        ComponentLocator.setSession(session);
        refreshAll(document, session);
        // The title becomes the base title, a decoded separator and the absolute path of the
        // document file.
        this.setTitle(MainFrame.baseTitle + decode("")
                + ComponentLocator.getSettings().getFile().getAbsolutePath());
        // doClick fires viewItem1's action listeners as if the user chose the first view. showPage
        // is also called directly, with a decoded page name.
        viewItem1.doClick();
        showPage(decode(""));
        session.refresh();
        session.finish();
        viewPanel1.createFileModel();
        // Only a hint to the JVM, given after the previous document's objects were released.
        System.gc();
    }

    /**
     * Every panel receives the same document and session in a fixed order, from panel 1 to panel
     * 5.
     */
    private void refreshAll(SettingsStore doc, ActiveSession session) {
        viewPanel1.loadFiles(doc, session);
        viewPanel2.loadPage(doc, session);
        viewPanel3.loadDocument(doc, session);
        viewPanel4.loadSettings(doc, session);
        viewPanel5.loadSettings(doc, session);
    }

    /**
     * Returns true only when both saveCurrent and exportAll succeed. Each failure code shows its
     * own localized error and returns false, so confirmDiscard stops the pending action.
     */
    private boolean saveAndCheck() {
        AppControl.setVisible(false);
        // When active, registration is checked again. A failed checksum sets running, and that
        // skips refreshViews below.
        if(AppControl.isActive()) {
            boolean isInitial = AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())).equals(AppControl.message);

            if(isInitial) {
                AppControl.setActive(AppFolders.isEnabled());
            }
            else {
                AppControl.setActive(false);
                AppControl.setRunning(true);
            }
        }
        else {
            AppControl.setVisible(true);
        }

        // Panels write their current values into the store before it is serialised. When running
        // is set, whatever the store already holds is saved.
        if(!AppControl.isRunning()) {
            refreshViews();
        }
        // Codes 1 and 2 come from saveCurrent. exportAll is not attempted if the document file was
        // not written.
        switch(saveCurrent()) {
            case 1:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 2:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
        }
        // Codes 1 to 9 match the numbered failure points documented on exportAll. Any other value,
        // meaning 0, falls through to success.
        switch(exportAll()) {
            case 1:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 2:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 3:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 4:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 5:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 6:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 7:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 8:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
            case 9:
                JOptionPane.showMessageDialog(this, Messages.getString(decode("")),
                        Messages.getString(decode("")), JOptionPane.ERROR_MESSAGE);
                return false;
        }
        // Reached only after a full save and export. The session's dirty flag is set to true and
        // the session is synced.
        ComponentLocator.getSession().setDirty(true);
        ComponentLocator.getSession().sync();
        return true;
    }

    /** Lets every page write its data into the current document. */
    public void refreshViews() {
        viewPanel1.saveTabs(ComponentLocator.getSettings(), ComponentLocator.getSession());
        viewPanel2.savePage(ComponentLocator.getSettings(), ComponentLocator.getSession());
        viewPanel3.saveDocument(ComponentLocator.getSettings(), ComponentLocator.getSession());
        viewPanel4.saveSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
        viewPanel5.saveSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
    }

    /** Saves only the pages whose change flag (40 to 44) is set, and clears the flag. */
    public void flushPending() {
        if(ComponentLocator.getSession().isFlagSet(40)) {
            viewPanel1.saveTabs(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setFlag(40, false);
        }
        if(ComponentLocator.getSession().isFlagSet(41)) {
            viewPanel2.savePage(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setFlag(41, false);
        }
        if(ComponentLocator.getSession().isFlagSet(42)) {
            viewPanel3.saveDocument(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setFlag(42, false);
        }
        if(ComponentLocator.getSession().isFlagSet(43)) {
            viewPanel4.saveSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setFlag(43, false);
        }
        if(ComponentLocator.getSession().isFlagSet(44)) {
            viewPanel5.saveSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setFlag(44, false);
        }
    }

    /**
     * Writes the document model to its file.
     * 
     * @return 0 on success, 1 if the folder cannot be created, 2 if writing fails
     */
    private int saveCurrent() {
        boolean answer;
        File documentFile = ComponentLocator.getSettings().getFile();
        File folder = documentFile.getParentFile();

        answer = folder.exists();

        if(!answer) {
            answer = folder.mkdirs();
        }
        if(answer) {
            try {
                ComponentFactory.save(ComponentLocator.getSettings().getValues(),
                        documentFile.getAbsolutePath());
                return 0;
            }
            catch(Exception e) {
                e.printStackTrace();
                return 2;
            }
        }
        return 1;
    }

    /**
     * Writes the settings files and copies the referenced files into the shared folder. Files in that folder that
     * are no longer referenced are deleted at the end.
     * 
     * @return 0 on success, 1 to 9 for the part that failed
     */
    public int exportAll() {
        File userPreferencesDir = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString());

        if(!userPreferencesDir.isDirectory()) {
            userPreferencesDir.mkdirs();
        }

        // The listing is a snapshot taken before any copy. Files that are new in this run are not
        // in it and can never be deleted here.
        File[] folderFiles = userPreferencesDir.listFiles();
        // true while a file in the folder is not referenced
        boolean[] unreferenced = new boolean[folderFiles.length];

        // Every listed file starts as unreferenced. Each later name match clears one mark.
        Arrays.fill(unreferenced, true);

        File settings = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                decode(""));
        
        try {
            // The feature defaults are written first. Failing here returns 9 before anything else
            // has been written.
            ComponentFactory.save(FeatureSettings.defaults(), settings.getAbsolutePath());
        }
        catch(Exception e0) {
            e0.printStackTrace();
            return 9;
        }
        
        // Flags A to E each switch on one export step. Failure codes: A gives 1, B gives 2, C
        // gives 3, D gives 4, E gives 5 for the designer image and 6 for the entries.
        if(FlagHolder.getFlagA()) {
            File details = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                    decode(""));
           
            try {
                ComponentFactory.save(ComponentLocator.getSettings().getNestedMap(), details.getAbsolutePath());
            }
            catch(Exception e0) {
                e0.printStackTrace();
                return 1;
            }
        }
        if(FlagHolder.getFlagB()) {
            // The background image's target name is marked as referenced even when the source file
            // is missing. In that case filepath stays empty and the saved map records an empty
            // path.
            File source = new File((ComponentLocator.getSettings().getBackgroundImage()));
            File target = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), source.getName());
            String filepath = "";

            for(int i = 0; i < unreferenced.length; i++) {
                if(target.getName().equals(folderFiles[i].getName())) {
                    unreferenced[i] = false;
                    break;
                }
            }

            if(source.isFile()) {
                try {
                    ComponentFactory.copyFile(source, target);
                    filepath = target.getPath();
                }
                catch(Exception e1) {
                    e1.printStackTrace();
                    return 2;
                }
            }
            File backgroundImageFile = new File(new StringBuffer().append(File.separator).append(decode("")).toString(), decode(""));
            HashMap map = ProfileStore.mapFor(filepath);

            try {
                ComponentFactory.save(map, backgroundImageFile.getAbsolutePath());
            }
            catch(Exception e2) {
                e2.printStackTrace();
                return 2;
            }
        }
        if(FlagHolder.getFlagC()) {
            File colors = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                    decode(""));
           
            try {
                ComponentFactory.save(ComponentLocator.getSettings().getColorMap(), colors.getAbsolutePath());
            }
            catch(Exception e0) {
                e0.printStackTrace();
                return 3;
            }
        }
        if(FlagHolder.getFlagD()) {
            File options = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                    decode(""));
            
            try {
                ComponentFactory.save(ComponentLocator.getSettings().getOptions(), options.getAbsolutePath());
            }
            catch(Exception e0) {
                e0.printStackTrace();
                return 4;
            }
        }
        if(FlagHolder.getFlagE()) {
            // The designer label's text is replaced through setTextQuiet with the copied path, or
            // with an empty string when there is no source. From then on the in-memory document
            // points at the shared folder.
            IconLabel designerImage = ComponentLocator.getSettings().getDesignerImage();
            File source = new File((designerImage.getText()));
            File target = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), source.getName());
            String filepath = "";

            for(int i = 0; i < unreferenced.length; i++) {
                if(target.getName().equals(folderFiles[i].getName())) {
                    unreferenced[i] = false;
                    break;
                }
            }

            if(source.isFile()) {
                try {
                    ComponentFactory.copyFile(source, target);
                    filepath = target.getPath();
                }
                catch(Exception e1) {
                    e1.printStackTrace();
                    return 5;
                }
            }
            File designerImageFile = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                    decode(""));

            designerImage.setTextQuiet(filepath);
            HashMap link = FlagStateMap.toMap(designerImage);

            try {
                ComponentFactory.save(link, designerImageFile.getAbsolutePath());
            }
            catch(Exception e2) {
                e2.printStackTrace();
                return 5;
            }
        }
        // Every entry of a recognised type has its file or files copied and its state turned into
        // a map, in entry order. Entries of any other type are skipped. Any exception inside the
        // loop returns 6 and the component list is not written.
        if(FlagHolder.getFlagE()) {
            ArrayList components = new ArrayList();

            try {
                for(int i = 0; i < ComponentLocator.getSettings().getEntryTotal(); i++) {
                    if(ComponentLocator.getSettings().getEntryType(i).equals(decode(""))) {
                        FileLabelCanvas labelCanvas = (FileLabelCanvas) ComponentLocator.getSettings().getEntryObject(i);
                        File srcFileA = new File(labelCanvas.getText());
                        File destFileA = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), srcFileA.getName());
                        String filepath = "";

                        for(int j = 0; j < unreferenced.length; j++) {
                            if(destFileA.getName().equals(folderFiles[j].getName())) {
                                unreferenced[j] = false;
                                break;
                            }
                        }

                        if(srcFileA.isFile()) {
                            ComponentFactory.copyFile(srcFileA, destFileA);
                            filepath = destFileA.getPath();
                        }
                        labelCanvas.setTextQuiet(filepath);
                        components.add(DialogStateMap.toMap(labelCanvas));
                    }
                    else if(ComponentLocator.getSettings().getEntryType(i).equals(decode(""))) {
                        // A path canvas carries two files: its text, copied and stored through
                        // setTextQuiet, and getPath, copied and stored through setPathName. Both
                        // target names count as referenced.
                        FilePathCanvas pathCanvas = (FilePathCanvas) ComponentLocator.getSettings().getEntryObject(i);
                        File srcFileB = new File(pathCanvas.getText());
                        File destFileB = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), srcFileB.getName());
                        String filepath = "";

                        for(int j = 0; j < unreferenced.length; j++) {
                            if(destFileB.getName().equals(folderFiles[j].getName())) {
                                unreferenced[j] = false;
                                break;
                            }
                        }

                        if(srcFileB.isFile()) {
                            ComponentFactory.copyFile(srcFileB, destFileB);
                            filepath = destFileB.getPath();
                        }
                        pathCanvas.setTextQuiet(filepath);
                        File source = new File(pathCanvas.getPath());
                        File target = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), source.getName());
                        String pathname = "";

                        for(int x = 0; x < unreferenced.length; x++) {
                            if(target.getName().equals(folderFiles[x].getName())) {
                                unreferenced[x] = false;
                                break;
                            }
                        }

                        if(source.isFile()) {
                            ComponentFactory.copyFile(source, target);
                            pathname = target.getPath();
                        }
                        pathCanvas.setPathName(pathname);
                        components.add(PanelStateMap.toMap(pathCanvas));
                    }
                    else if(ComponentLocator.getSettings().getEntryType(i).equals(decode(""))) {
                        ButtonCanvas buttonCanvas = (ButtonCanvas) ComponentLocator.getSettings().getEntryObject(i);
                        File srcFileD = new File(buttonCanvas.getText());
                        File destFileD = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), srcFileD.getName());
                        String filepath = "";

                        for(int j = 0; j < unreferenced.length; j++) {
                            if(destFileD.getName().equals(folderFiles[j].getName())) {
                                unreferenced[j] = false;
                                break;
                            }
                        }

                        if(srcFileD.isFile()) {
                            ComponentFactory.copyFile(srcFileD, destFileD);
                            filepath = destFileD.getPath();
                        }
                        buttonCanvas.setTextQuiet(filepath);
                        components.add(ViewStateMap.toMap(buttonCanvas));
                    }
                    else if((ComponentLocator.getSettings().getEntryType(i).equals(decode("")))) {
                        ValueCanvas valueCanvas = (ValueCanvas) ComponentLocator.getSettings().getEntryObject(i);
                        File srcFileC = new File(valueCanvas.getText());
                        File destFileC = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), srcFileC.getName());
                        String filepath = "";

                        for(int j = 0; j < unreferenced.length; j++) {
                            if(destFileC.getName().equals(folderFiles[j].getName())) {
                                unreferenced[j] = false;
                                break;
                            }
                        }

                        if(srcFileC.isFile()) {
                            ComponentFactory.copyFile(srcFileC, destFileC);
                            filepath = destFileC.getPath();
                        }
                        valueCanvas.setTextQuiet(filepath);
                        components.add(LayoutStateMap.toMap(valueCanvas));
                    }
                }

                ComponentFactory.save(components, new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                        decode("")).getAbsolutePath());
            }
            catch(Exception e3) {
                e3.printStackTrace();
                return 6;
            }
        }

        try {
            DisplayConfig config = ComponentLocator.getSettings().getPageSettings();

            // Only mode 1 treats the title as a file to copy. If the source is missing, the title
            // keeps its previous value instead of being blanked. Any failure in this block,
            // including the save, returns 7.
            if(config.getMode() == 1) {
                File source = new File((config.getTitle()));
                File target = new File(new StringBuffer().append(File.separator).append(decode("")).append(File.separator).append(decode("")).toString(), source.getName());

                for(int i = 0; i < unreferenced.length; i++) {
                    if(target.getName().equals(folderFiles[i].getName())) {
                        unreferenced[i] = false;
                        break;
                    }
                }

                if(source.isFile()) {
                    ComponentFactory.copyFile(source, target);
                    config.setTitle(target.getPath());
                }
            }

            File base = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                    decode(""));
          
            ComponentFactory.save(EditorSettings.toMap(config), base.getAbsolutePath());
        }
        catch(Exception e4) {
            e4.printStackTrace();
            return 7;
        }

        File detailedSettings = new File(new StringBuffer().append(File.separator).append(decode("")).toString(),
                decode(""));

        try {
            // The details map is always written. Failure returns 8.
            ComponentFactory.save(ComponentLocator.getSettings().getDetailsMap(), detailedSettings.getAbsolutePath());
        }
        catch(Exception e5) {
            e5.printStackTrace();
            return 8;
        }

        // Stale files are deleted only when both flag E and flag B are set. Otherwise every file
        // in the folder stays, and the results of delete are not checked.
        if(FlagHolder.getFlagE() && FlagHolder.getFlagB()) {
            for(int i = 0; i < unreferenced.length; i++) {
                if(unreferenced[i]) {
                    folderFiles[i].delete();
                }
            }
        }
        return 0;
    }

    /**
     * Bound to the close item. Once unsaved work is settled, it installs an empty document and
     * session and takes the path off the title that applyDocument just set.
     */
    private void newProject() {
        if(!this.confirmDiscard()) {
            return;
        }
        applyDocument(new SettingsStore(), new ActiveSession(this), false);
        ComponentLocator.getSession().setLabel("");
        this.setTitle(MainFrame.baseTitle);
    }

    /** Lets the user change the file list of the current document. */
    private void editPageList() {
        FileChooserDialog dlg = new FileChooserDialog(this, Messages.getString(decode("")), true);
        FileListPanel fileList = new FileListPanel(dlg.getFileChooser());
        File[] files;
        int selectIdx = -1;
        boolean missing = true;
        int total = ComponentLocator.getSettings().getTotalEntries();

        // The chooser is pre-filled with the current children. The checked item is the flagged
        // child, or the first one when none is flagged. An empty document starts with an empty
        // list.
        if(total > 0) {
            total = ComponentLocator.getSettings().getTotalEntries();
            files = new File[total];
            for(int i = 0; i < files.length; i++) {
                files[i] = ComponentLocator.getSettings().getChildSettings(i).getFullPath();
                if(ComponentLocator.getSettings().getChildSettings(i).isFlag()) {
                    selectIdx = i;
                }
            }
            if(selectIdx == -1) {
                selectIdx = 0;
            }
            fileList.setFiles(files);
            fileList.setCheckedIndex(selectIdx);
        }
        fileList = configureChooser(dlg, fileList);
        if(fileList == null) {
            return;
        }
        // Panels with pending changes write them into the store before its children change
        // underneath them.
        flushPending();
        files = fileList.getFiles();
        // A null list from the chooser removes every child.
        if(files == null) {
            ComponentLocator.getSettings().clearChildren();
        }
        else {
            // drop entries that are no longer chosen
            for(int i = ComponentLocator.getSettings().getTotalEntries() - 1; i >= 0; i--) {
                missing = true;
                for(int j = 0; j < files.length; j++) {
                    if(ComponentFactory.namesMatch(ComponentLocator.getSettings().getChildSettings(i).getFullPath().getAbsolutePath(), files[j].getPath())) {
                        missing = false;
                        break;
                    }
                }
                if(missing) {
                    ComponentLocator.getSettings().removeEntryRecordAt(i);
                    ComponentLocator.getSession().setFlag(45, true);
                }
            }

            // add newly chosen files
            for(int i = 0; i < files.length; i++) {
                missing = true;
                for(int j = 0; j < ComponentLocator.getSettings().getTotalEntries(); j++) {
                    if(ComponentFactory.namesMatch(files[i].getPath(), ComponentLocator.getSettings().getChildSettings(j).getFullPath().getAbsolutePath())) {
                        missing = false;
                        break;
                    }
                }
                if(missing) {
                    SettingsStore documentInfo = new SettingsStore();
                    documentInfo.setFile(files[i]);
                    ComponentLocator.getSettings().insertSettings(ComponentLocator.getSettings().getTotalEntries(), documentInfo);
                    ComponentLocator.getSession().setFlag(45, true);
                }
            }

            // mark the selected file
            for(int i = 0; i < ComponentLocator.getSettings().getTotalEntries(); i++) {
                ComponentLocator.getSettings().getChildSettings(i).setFlag(false);
            }
            // The selected file is matched with String.equals on the two paths, not with
            // namesMatch, and only the first equal child is flagged.
            for(int i = 0; i < ComponentLocator.getSettings().getTotalEntries(); i++) {
                String childPath = ComponentLocator.getSettings().getChildSettings(i).getFullPath().getAbsolutePath();
                if(files[fileList.getCheckedIndex()].getPath().equals(childPath)) {
                    ComponentLocator.getSettings().getChildSettings(i).setFlag(true);
                    break;
                }
            }
        }
        AppControl.setVisible(false);
        // Built from the edited children. selectedIndex stays -1 when no child is flagged, for
        // example when the list is empty.
        String[] imageListing = new String[ComponentLocator.getSettings().getTotalEntries()];
        int selectedIndex = -1;

        for(int i = 0; i < ComponentLocator.getSettings().getTotalEntries(); i++) {
            imageListing[i] = ComponentLocator.getSettings().getChildSettings(i).getFullPath().getAbsolutePath();
            if(ComponentLocator.getSettings().getChildSettings(i).isFlag()) {
                selectedIndex = i;
            }
        }

        viewPanel1.getFileModel().replacePaths(imageListing, selectedIndex);
        if(AppControl.isActive()) {
            boolean isInitial = AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())).equals(AppControl.message);

            if(isInitial) {
                AppControl.setActive(AppFolders.isEnabled());
            }
            else {
                AppControl.setActive(false);
                AppControl.setRunning(true);
            }
        }
        else {
            AppControl.setVisible(true);
        }

        ComponentLocator.getSession().refresh();
        // viewItem5 is clicked before viewItem1. A grouped toggle only fires an item event when
        // its selection actually changes, so going through another page makes page 1 reload with
        // the edited list.
        if(viewItem1.isEnabled()) {
            viewItem5.doClick();
            viewItem1.doClick();
        }
        ComponentLocator.getSession().finish();
    }

    /**
     * Sends a WINDOW_CLOSING event to the frame itself, so the window listeners see the same event
     * as a close from the title bar.
     */
    private void closeWindowDispatch() {
        this.dispatchEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
    }

    /**
     * Each known page name reloads its panel from the shared document, sets the status label and a
     * stage number (2 to 6), and then shows its card. The label is cleared first, so a page
     * without its own label shows none.
     */
    private void showPage(String pageName) {
        AppControl.setVisible(false);
        ComponentLocator.getSession().setLabel("");
        if(pageName.equals(decode(""))) {
            ComponentLocator.getSession().setStage(2);
            ComponentLocator.getSession().refresh();
            cardLayout.show(cardPanel, pageName);
        }
        else if(pageName.equals(decode(""))) {
            viewPanel2.loadPage(ComponentLocator.getSettings(), ComponentLocator.getSession(), false);
            ComponentLocator.getSession().setLabel(Messages.getString(decode("")));
            ComponentLocator.getSession().setStage(3);
            viewPanel2.focusActiveView();
            cardLayout.show(cardPanel, pageName);
        }
        else if(pageName.equals(decode(""))) {
            // The editor size is read before populateDocument. shiftComponents then receives the
            // new size first and the old size second.
            Dimension dim = viewPanel3.rightEditor.getSize();
            viewPanel3.populateDocument(ComponentLocator.getSettings(), ComponentLocator.getSession(), false);
            viewPanel3.shiftComponents(viewPanel3.rightEditor.getSize(), dim);
            ComponentLocator.getSession().setLabel(Messages.getString(decode("")));
            viewPanel3.toggleSidePanel();
            ComponentLocator.getSession().setStage(4);
            cardLayout.show(cardPanel, pageName);
        }
        else if(pageName.equals(decode(""))) {
            viewPanel4.loadSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
            ComponentLocator.getSession().setLabel(Messages.getString(decode("")));
            ComponentLocator.getSession().setStage(5);
            cardLayout.show(cardPanel, pageName);
        }
        else {
            // A name that matches no branch only reaches cardLayout.show. CardLayout ignores names
            // it does not know, so the current card stays.
            if(pageName.equals(decode(""))) {
                viewPanel5.loadSettings(ComponentLocator.getSettings(), ComponentLocator.getSession());
                ComponentLocator.getSession().setLabel(Messages.getString(decode("")));
                ComponentLocator.getSession().setStage(6);
            }
            cardLayout.show(cardPanel, pageName);
        }

        // The checksum test runs after every page switch, without the isActive guard used in
        // saveAndCheck.
        boolean isInitial = AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration())).equals(AppControl.message);

        if(isInitial) {
            AppControl.setActive(AppFolders.isEnabled());
        }
        else {
            AppControl.setActive(false);
            AppControl.setRunning(true);
        }
    }

    /**
     * Hides and disposes the frame before System.exit(0). Any registered shutdown hook runs during
     * exit.
     */
    private void exitApplication() {
        if(!this.confirmDiscard()) {
            return;
        }
        setVisible(false);
        dispose();
        System.exit(0);
    }

    private void showOptionsDialog() {
        new OptionsDialog(this, Messages.getString(decode("")), true).setVisible(true);
    }

    private void openHelp() {
        // The help file path is a decoded folder plus a localized file name, made absolute and
        // printed to standard output.
        String target = new File(new StringBuffer(decode("")).append(File.separator).append(Messages.getString(decode(""))).toString()).getAbsolutePath();

        System.out.println(target);
        // Platforms 1 and 2 get a decoded prefix and a conversion through toLaunchArgument. All
        // other platforms pass the plain path to the launcher.
        switch(PlatformDetector.getPlatform()) {
            case 1:
            case 2:
                target = ComponentFactory.toLaunchArgument(decode("").concat(target));
                break;
        }
        BrowserLauncher.launchCommand(target);
    }

    private void openHelpPage() {
        String website = decode("");

        // Modes 10 and 11 replace the default address. Every other mode, 12 included, uses the
        // default.
        switch(AppControl.getMode()) {
            case 10:
                website = decode("");
                break;
            case 11:
                website = decode("");
                break;
        }
        // Launch errors are only printed here. openHelp, openWebsite and onSupport call the
        // launcher without a catch.
        try {
            BrowserLauncher.launchCommand(website);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    public void showRegistration() {
        new RegistrationDialog(this, Messages.getString(decode(""))).setVisible(true);
    }

    public void openWebsite() {
        String site = decode("");
        String query;

        // No query is added while AppFolders reports not enabled. Otherwise banner and serial are
        // appended between decoded separators, with separate literals for platform 1.
        if(!AppFolders.isEnabled()) {
            query = "";
        }
        else {
            switch(PlatformDetector.getPlatform()) {
                case 1:
                    query = new StringBuffer(decode("")).append(AppFolders.getBanner()).append(decode("")).append(AppFolders.getSerial()).toString();
                    break;
                default:
                    query = new StringBuffer(decode("")).append(AppFolders.getBanner()).append(decode("")).append(AppFolders.getSerial()).toString();
                    break;
            }
        }
        BrowserLauncher.launchCommand(site.concat(query));
    }

    private void showInfo() {
        String appIssuer;

        // Mode 11 gets its own issuer text. All other modes share the default.
        switch(AppControl.getMode()) {
            case 11:
                appIssuer = decode("");
                break;
            default:
                appIssuer = decode("");
                break;
        }
        // Modes 10 and 12 both return here with Locale.SIMPLIFIED_CHINESE and empty strings for
        // the last three arguments, before the activation state is looked at.
        switch(AppControl.getMode()) {
            case 10:
            case 12:
                DialogManager.showDialog(Locale.SIMPLIFIED_CHINESE, this, appIssuer, "", "", "");
                return;
        }
        // An active application shows banner, company and product. An inactive one shows a fixed
        // decoded text and two blanks.
        if(AppControl.isActive()) {
            DialogManager.showDialog(Locale.ENGLISH, this, appIssuer,
                    AppFolders.getBanner(), AppFolders.getCompany(), AppFolders.getProduct());
        }
        else {
            DialogManager.showDialog(Locale.ENGLISH, this, appIssuer, decode(""), "", "");
        }
    }

    /**
     * When confirmDiscard refuses, exitApplication returns, and because the close operation is
     * DO_NOTHING_ON_CLOSE the window stays open.
     */
    void onWindowClosing(WindowEvent e) {
        exitApplication();
    }

    void onImport(ActionEvent e) {
        importFolder();
    }

    void onOpen(ActionEvent e) {
        openProject();
    }

    /**
     * The boolean result is dropped. Any failure has already been shown in an error dialog inside
     * saveAndCheck.
     */
    void onSave(ActionEvent e) {
        saveAndCheck();
    }

    /**
     * Goes through the window-closing event rather than calling exitApplication directly, so Exit
     * and the title-bar close share one path.
     */
    void onExit(ActionEvent e) {
        closeWindowDispatch();
    }

    void onPageList(ActionEvent e) {
        editPageList();
    }

    /**
     * Item events fire for both selection and deselection. The isSelected guard does the work only
     * for the newly selected toggle. Pending panel changes are written before showPage reloads a
     * page, and setSelected moves the menu item without firing its action listeners.
     */
    void onPage1Selected(ItemEvent e) {
        if(pageToggle1.isSelected()) {
            flushPending();
            viewItem1.setSelected(true);
            this.showPage(decode(""));
        }
    }

    void onPage2Selected(ItemEvent e) {
        if(pageToggle2.isSelected()) {
            flushPending();
            viewItem2.setSelected(true);
            this.showPage(decode(""));
        }
    }
    
    void onPage3Selected(ItemEvent e) {
        if(pageToggle3.isSelected()) {
            flushPending();
            viewItem3.setSelected(true);
            this.showPage(decode(""));
        }
    }
    
    void onPage4Selected(ItemEvent e) {
        if(pageToggle4.isSelected()) {
            flushPending();
            viewItem4.setSelected(true);
            this.showPage(decode(""));
        }
    }

    void onPage5Selected(ItemEvent e) {
        if(pageToggle5.isSelected()) {
            flushPending();
            viewItem5.setSelected(true);
            this.showPage(decode(""));
        }
    }

    /**
     * Holds the frame at 720x520 or larger. Example: 600x700 becomes 720x700. setSize is only
     * called when a side is too small, so an acceptable size causes no further resize.
     */
    void onResizeMinimum(ComponentEvent e) {
        int width = this.getWidth();
        int height = this.getHeight();

        if((width < 720) || (height < 520)) {
            if(width < 720) {
                width = 720;
            }
            if(height < 520) {
                height = 520;
            }
            setSize(width, height);
        }
    }

    /**
     * The menu item clicks the toolbar button, so both take the same path into editPageList.
     */
    void onPageListItem(ActionEvent e) {
        pageListButton.doClick();
    }

    /**
     * doClick on a grouped toggle that is already selected leaves it selected and fires no item
     * event, so choosing the current view again does not reload it.
     */
    void onViewPage1(ActionEvent e) {
        pageToggle1.doClick();
    }

    void onViewPage2(ActionEvent e) {
        pageToggle2.doClick();
    }

    void onViewPage3(ActionEvent e) {
        pageToggle3.doClick();
    }

    void onViewPage4(ActionEvent e) {
        pageToggle4.doClick();
    }

    void onViewPage5(ActionEvent e) {
        pageToggle5.doClick();
    }

    void onHelp(ActionEvent e) {
        openHelp();
    }

    void onHelpPage(ActionEvent e) {
        openHelpPage();
    }

    void onRegister(ActionEvent e) {
        showRegistration();
    }

    void onWebsite(ActionEvent e) {
        openWebsite();
    }

    void onAbout(ActionEvent e) {
        showInfo();
    }

    void onClose(ActionEvent e) {
        newProject();
    }

    void onOptions(ActionEvent e) {
        showOptionsDialog();
    }

    /**
     * The support address comes from the localized bundle rather than a decoded literal.
     */
    void onSupport(ActionEvent e) {
        BrowserLauncher.launchCommand(Messages.getString(decode("")));
    }

    /**
     * Opens a LoginDialog owned by this frame, with a decoded title and true as the third
     * argument.
     */
    void onDialog(ActionEvent e) {
        new LoginDialog(this, decode(""), true).setVisible(true);
    }

    /** XORs the characters with a repeating five-value key. */
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        int length = chars.length;
        int i = 0;

        while (i < length) {
            int key;
            switch(i % 5) {
                case 0:
                    key = 36;
                    break;
                case 1:
                    key = 92;
                    break;
                case 2:
                    key = 94;
                    break;
                case 3:
                    key = 33;
                    break;
                default:
                    key = 14;
                    break;
            }
            // Each result stays a 16-bit char. XOR with a key below 128 only changes the low seven
            // bits and leaves the higher bits as they were.
            chars[i] = (char) (chars[i] ^ key);
            i++;
        }
        return new String(chars);
    }
}
