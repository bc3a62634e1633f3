/*
 * Builds a two-tab form designer. The first tab holds an editor that loads the designer image. The
 * second holds a drawing surface where toolbar tools create label, path, button and six kinds of
 * value elements, each tied to one of six property pages shown through a CardLayout below the
 * toolbar. A toolbar choice goes to dispatchToolCommand, which stores a numeric tool mode in the
 * active session; a mouse release on the surface reaches addNewElement, which reads that mode back
 * and builds the matching element from the rubber-band rectangle. populateDocument and
 * saveDocument move the image settings and the surface's children between the panel and a
 * SettingsStore. The static ActiveSession.controlFlag is shared with the rest of the program;
 * initComponents may raise it, and several methods read it at entry and run their checks only
 * while it is zero.
 */
package unnamed;

import app.login.AppFolders;
import app.login.ByteUtils;

import app.gui.widgets.Messages;
import app.gui.widgets.PaddedLayout;
import ui.button.ConfigurableBevelButtonUI;
import app.ui2.ResizablePanel;
import app.ui.FilePathPanel;
import app.ui.ReleasePanel;
import app.ui.PropertyPanel2;
import app.ui.ShapePropertiesPanel;
import app.ui.PropertiesPanel;
import ui.IconLabel;
import ui.ValueCanvas;
import ui.FileLabelCanvas;
import ui.ButtonCanvas;
import ui.FilePathCanvas;
import ui.ImagePanel3;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.event.ChangeEvent;

/**
 * Every widget is a field created during field initialisation. initComponents only configures them
 * and nests them under the single child of this BorderLayout panel, mainSplitPane.
 */
public class EditorPanel extends JPanel {

    // card names of the six property pages, in the order the cards are added; the focus listeners show them
    public static final String textPageCard =
        decodeString("");
    public static final String imagePageCard =
        decodeString("");
    public static final String gridPageCard =
        decodeString("");
    public static final String shapePageCard =
        decodeString("");
    public static final String arrowPageCard =
        decodeString("");
    public static final String connectorPageCard =
        decodeString("");
    public static boolean enabled = true;
    /**
     * Each icon path is two decodeString results joined by the platform File.separator.
     * ImageIcon(String) reads the file while the fields are initialised, which happens before the
     * constructor body, so the icons exist when initComponents hands them to the buttons.
     */
    ImageIcon iconLabelTool = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconPathTool = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconButtonTool = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool1 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool2 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool3 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool4 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool5 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconValueTool6 = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString());
    ImageIcon iconSelect = new ImageIcon(new StringBuffer(decodeString("")).append(File.separator).append(decodeString("")).toString()); // Default select image
    /**
     * Holds the lower split pane's divider position while the image-editor tab hides the toolbar.
     * It starts at 150 to match the initial setDividerLocation, and toggleSidePanel restores it
     * when the surface tab comes back.
     */
    int savedDividerLocation;
    /**
     * Shared by cardPanel and every CardFocusListener made here, so a focused element can switch
     * the visible property page by card name.
     */
    CardLayout cardLayout = new CardLayout();
    JSplitPane mainSplitPane = new JSplitPane();
    JTabbedPane tabbedPane = new JTabbedPane();
    JScrollPane leftTabScroll = new JScrollPane();
    JPanel leftTabPanel = new JPanel();
    JScrollPane rightTabScroll = new JScrollPane();
    JPanel rightTabPanel = new JPanel();
    JSplitPane lowerSplitPane = new JSplitPane();
    JPanel toolbarPanel = new JPanel();
    JLabel headerLabel = new JLabel();
    JScrollPane contentScroll = new JScrollPane();
    JPanel cardPanel = new JPanel();
    JToggleButton selectButton = new JToggleButton();
    JToggleButton labelToolButton = new JToggleButton();
    JToggleButton pathToolButton = new JToggleButton();
    JToggleButton buttonToolButton = new JToggleButton();
    JToggleButton valueToolButton1 = new JToggleButton();
    JToggleButton valueToolButton2 = new JToggleButton();
    JToggleButton valueToolButton3 = new JToggleButton();
    JToggleButton valueToolButton4 = new JToggleButton();
    JToggleButton valueToolButton5 = new JToggleButton();
    JToggleButton valueToolButton6 = new JToggleButton();
    /**
     * leftEditor sits on the first tab and loads the designer image; rightEditor is the surface on
     * the second tab, and its child components are the created elements that are saved and
     * reloaded.
     */
    ImagePanel3 leftEditor = new ImagePanel3();
    ImagePanel3 rightEditor = new ImagePanel3();
    /**
     * Must stay below rightEditor: field initialisers run in textual order, so moving this line
     * above it would hand a null surface to the rubber band.
     */
    DashedRubberBand selectionTool = new DashedRubberBand(rightEditor);
    JPanel mainCard = new JPanel();
    FilePathPanel textPageView = new FilePathPanel();
    FilePathPanel imagePageView = new FilePathPanel();
    ReleasePanel gridPageView = new ReleasePanel();
    PropertyPanel2 shapePageView = new PropertyPanel2();
    ShapePropertiesPanel arrowPageView = new ShapePropertiesPanel();
    PropertiesPanel connectorPageView = new PropertiesPanel();
    /**
     * Keeps the ten toolbar buttons mutually exclusive, so selecting one tool deselects the
     * others.
     */
    ButtonGroup toolGroup = new ButtonGroup();

    /**
     * applyUi runs even when initComponents throws, so the buttons still get their bevel UI and
     * the page views their borders; the exception is only printed.
     */
    public EditorPanel() {
        try {
            initComponents();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        applyUi();
    }

    void initComponents() throws Exception {
        // Copies the shared flag on entry so the increment at the end starts from the value seen
        // here.
        int switchCounter = ActiveSession.controlFlag;

        setLayout(new BorderLayout());

        // The rubber band stays off while the select tool is current; dispatchToolCommand turns it
        // on for every other tool and off again for select.
        selectionTool.setActive(false);

        lowerSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
        lowerSplitPane.setMinimumSize(new Dimension(60, 60));
        lowerSplitPane.setDividerSize(3);
        // The current location 150 is also copied into savedDividerLocation, so the first restore
        // in toggleSidePanel returns to this position.
        lowerSplitPane.setLastDividerLocation(140);
        lowerSplitPane.setDividerLocation(150);
        savedDividerLocation = 150;

        labelToolButton.setIcon(iconLabelTool);
        labelToolButton.addActionListener(new EditorLabelToolRelay(this));
        pathToolButton.setIcon(iconPathTool);
        pathToolButton.addActionListener(new EditorPathToolRelay(this));
        buttonToolButton.setIcon(iconButtonTool);
        buttonToolButton.addActionListener(new EditorButtonToolRelay(this));

        // Divider size 3 does not last: applyUi, which the constructor runs afterwards, sets it to
        // 4.
        mainSplitPane.setDividerSize(3);
        // A resize weight of 1.0 gives all extra space to the left or top component, so the other
        // side keeps its size when the window grows.
        mainSplitPane.setResizeWeight(1.0D);
        mainSplitPane.setDividerLocation(550);

        // Labels & panels
        toolbarPanel.setBorder(BorderFactory.createEtchedBorder());
        leftTabPanel.setBackground(SystemColor.desktop);
        leftTabPanel.setLayout(new PaddedLayout(0, 0, 6, 6));
        rightTabPanel.setBackground(SystemColor.desktop);
        rightTabPanel.setLayout(new PaddedLayout(0, 0, 6, 6));
        
        // Each editor reports to the page view that edits it: the surface to imagePageView here,
        // and leftEditor to textPageView a few lines below.
        rightEditor.setHandler(imagePageView);
        // Places the surface one pixel inside its margin; leftEditor gets the same offset further
        // down.
        rightEditor.setLocation(rightEditor.getMarginSize().width + 1, rightEditor.getMarginSize().height + 1);
        // The release adapter receives this panel; onCanvasRelease is the method here that turns a
        // release into addNewElement.
        rightEditor.addMouseListener(new EditorCanvasReleaseAdapter(this));
        // Focusing the surface itself shows the imagePageCard page; each element added later
        // carries its own CardFocusListener for its own page.
        rightEditor.addFocusListener(new EditorCanvasFocusListener(this, rightEditor, imagePageCard));
        // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Delete fire while the surface or any element
        // inside it has focus. This matters because the element to delete is a focused child, not
        // the surface.
        rightEditor.registerKeyboardAction(new EditorDeleteKeyListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0, false), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        
        selectButton.addActionListener(new EditorSelectToolRelay(this));
        imagePageView.setFieldsEnabled(false);
        leftEditor.setHandler(textPageView);
        leftEditor.setLocation(leftEditor.getMarginSize().width + 1, leftEditor.getMarginSize().height + 1);
        leftEditor.addFocusListener(new EditorCanvasFocusListener(this, leftEditor, textPageCard));
        leftEditor.addPropertyChangeListener(new EditorImageSyncListener(this));
        valueToolButton1.addActionListener(new EditorValueTool1Relay(this));
        valueToolButton2.addActionListener(new EditorValueTool2Relay(this));
        valueToolButton3.addActionListener(new EditorValueTool3Relay(this));
        valueToolButton4.addActionListener(new EditorValueTool4Relay(this));
        valueToolButton5.addActionListener(new EditorValueTool5Relay(this));
        valueToolButton6.addActionListener(new EditorValueTool6Relay(this));
        
        valueToolButton1.setIcon(iconValueTool1);
        valueToolButton2.setIcon(iconValueTool2);
        valueToolButton3.setIcon(iconValueTool3);
        valueToolButton4.setIcon(iconValueTool4);
        valueToolButton5.setIcon(iconValueTool5);
        valueToolButton6.setIcon(iconValueTool6);
        rightEditor.setOpaque(true);
        selectButton.setIcon(iconSelect);
        // Tab switches run through TabChangeListener; onTabChanged here copies the display option
        // and calls toggleSidePanel.
        tabbedPane.addChangeListener(new TabChangeListener(this));
        
        // The string constraints choose each child's position. The two tabs are added in order, so
        // index 0 is the image editor and index 1 the surface, as setLocalizedText's setTitleAt
        // calls assume.
        add(mainSplitPane, decodeString(""));
        mainSplitPane.add(tabbedPane, decodeString(""));
        mainSplitPane.add(lowerSplitPane, decodeString(""));
        lowerSplitPane.add(toolbarPanel, decodeString(""));
        lowerSplitPane.add(contentScroll, decodeString(""));
        tabbedPane.addTab(decodeString(""), leftTabScroll);
        tabbedPane.addTab(decodeString(""), rightTabScroll);
        // Seven cards: mainCard is added first, so CardLayout shows it at start, followed by the
        // six page views. Focus listeners switch pages by name, so these card names and the
        // page-card constants have to agree.
        cardPanel.setLayout(cardLayout);
        cardPanel.add(mainCard, decodeString(""));
        cardPanel.add(textPageView, decodeString(""));
        cardPanel.add(imagePageView, decodeString(""));
        cardPanel.add(gridPageView, decodeString(""));
        cardPanel.add(shapePageView, decodeString(""));
        cardPanel.add(arrowPageView, decodeString(""));
        cardPanel.add(connectorPageView, decodeString(""));
        
        headerLabel.setOpaque(true);
        headerLabel.setBackground(new Color(0, 0, 150));
        headerLabel.setForeground(Color.white);
        // Adding to the viewport makes cardPanel the scrolled view. The blue header label becomes
        // the column header above it, so it does not scroll vertically with the pages.
        contentScroll.getViewport().add(cardPanel, null);
        contentScroll.setColumnHeaderView(headerLabel);
        leftTabScroll.setViewportView(leftTabPanel);
        rightTabScroll.setViewportView(rightTabPanel);
        leftTabPanel.add(leftEditor);
        rightTabPanel.add(rightEditor);
        // Right alignment packs the buttons against the right edge in the order they are added:
        // select, the six value tools, then label, path and button.
        toolbarPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        toolbarPanel.add(selectButton, null);
        toolbarPanel.add(valueToolButton1, null);
        toolbarPanel.add(valueToolButton2, null);
        toolbarPanel.add(valueToolButton3, null);
        toolbarPanel.add(valueToolButton4, null);
        toolbarPanel.add(valueToolButton5, null);
        toolbarPanel.add(valueToolButton6, null);
        toolbarPanel.add(labelToolButton, null);
        toolbarPanel.add(pathToolButton, null);
        toolbarPanel.add(buttonToolButton, null);
        // Dashed is only the starting style. dispatchToolCommand switches to solid for each
        // creation tool, and its select branch does not switch back.
        selectionTool.setStyle(DashedRubberBand.STYLE_DASHED);
        // The select button starts selected, matching the inactive rubber band set earlier.
        selectButton.setSelected(true);
        toolGroup.add(selectButton);
        toolGroup.add(labelToolButton);
        toolGroup.add(pathToolButton);
        toolGroup.add(buttonToolButton);
        toolGroup.add(valueToolButton1);
        toolGroup.add(valueToolButton2);
        toolGroup.add(valueToolButton3);
        toolGroup.add(valueToolButton4);
        toolGroup.add(valueToolButton5);
        toolGroup.add(valueToolButton6);
        // When at least one ResizablePanel exists, the shared ActiveSession.controlFlag goes up by
        // one. Later calls into the methods that read it then take their non-zero branches.
        if (ResizablePanel.instanceCount != 0) {
            switchCounter++;
            ActiveSession.controlFlag = switchCounter;
        }
    }

    /**
     * Replaces each toolbar button's UI delegate with a fresh bevel UI and removes the split pane
     * borders. A look-and-feel update through updateUI reinstalls the default button delegates, so
     * this has to run again after one.
     */
    public void applyUi() {
        selectButton.setUI(new ConfigurableBevelButtonUI());
        labelToolButton.setUI(new ConfigurableBevelButtonUI());
        pathToolButton.setUI(new ConfigurableBevelButtonUI());
        buttonToolButton.setUI(new ConfigurableBevelButtonUI());
        valueToolButton1.setUI(new ConfigurableBevelButtonUI());
        valueToolButton2.setUI(new ConfigurableBevelButtonUI());
        valueToolButton3.setUI(new ConfigurableBevelButtonUI());
        valueToolButton4.setUI(new ConfigurableBevelButtonUI());
        valueToolButton5.setUI(new ConfigurableBevelButtonUI());
        valueToolButton6.setUI(new ConfigurableBevelButtonUI());
        // Overrides the divider size of 3 set in initComponents, for both split panes.
        mainSplitPane.setDividerSize(4);
        mainSplitPane.setBorder(null);
        lowerSplitPane.setDividerSize(4);
        lowerSplitPane.setBorder(null);
        textPageView.applyBorders();
        imagePageView.applyBorders();
        gridPageView.applyBorders();
        shapePageView.applyBorders();
        arrowPageView.applyBorders();
        connectorPageView.applyBorders();
    }

    /**
     * Looks up every visible text through Messages by key. It is not called from the constructor,
     * so until it runs the buttons have no tooltip text, and elements created or loaded in the
     * meantime copy none.
     */
    public void setLocalizedText() {
        selectButton.setToolTipText(Messages.getString(decodeString("")));
        labelToolButton.setToolTipText(Messages.getString(decodeString("")));
        pathToolButton.setToolTipText(Messages.getString(decodeString("")));
        buttonToolButton.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton1.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton2.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton3.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton4.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton5.setToolTipText(Messages.getString(decodeString("")));
        valueToolButton6.setToolTipText(Messages.getString(decodeString("")));
        headerLabel.setText(Messages.getString(decodeString("")));
        // Indices 0 and 1 are the image-editor tab and the surface tab, in the order
        // initComponents adds them.
        tabbedPane.setTitleAt(0, Messages.getString(decodeString("")));
        tabbedPane.setTitleAt(1, Messages.getString(decodeString("")));
        // Each page view refreshes its own labels through its own method.
        textPageView.refreshTexts();
        imagePageView.refreshTexts();
        gridPageView.updateLabels();
        shapePageView.applyTexts();
        arrowPageView.setLabelTexts();
        connectorPageView.setLabelTexts();
    }

    /**
     * Moves every element on the surface by oldDim minus newDim, then passes the session's earlier
     * isSaved value to setDirty. For example, oldDim 400x300 and newDim 380x300 give a delta of
     * (20, 0), so a child at (50, 40) moves to (70, 40). A newDim whose width or height is zero or
     * less moves nothing, and neither do equal sizes.
     */
    public void shiftComponents(Dimension oldDim, Dimension newDim) {
        int switchVar = ActiveSession.controlFlag;
        boolean saved = false;
        // The session may be null: with the flag at zero, saved then stays false and the final
        // setDirty is skipped.
        ActiveSession session = ComponentLocator.getSession();
        if (switchVar == 0) {
            if (session != null) {
                session = ComponentLocator.getSession();
                saved = session.isSaved();
            }
        } else {
            saved = session.isSaved();
        }

        // delta stays (0, 0) unless both new sides are positive.
        Dimension delta = new Dimension(0, 0);
        int condA = newDim.width;
        // moves every child of the right editor by the size difference
        shift: {
            if (switchVar == 0) {
                if (condA <= 0) {
                    break shift;
                }
                condA = newDim.height;
            }
            if (switchVar == 0) {
                if (condA <= 0) {
                    break shift;
                }
                // delta is old minus new, so shrinking moves children right and down, and growing
                // moves them left and up.
                delta = new Dimension(oldDim.width - newDim.width, oldDim.height - newDim.height);
                condA = delta.width;
            }
            if (switchVar == 0) {
                // A non-zero width change, or failing that a non-zero height change, sets the loop
                // start to zero. When both changes are zero the moves are skipped.
                if (condA != 0) {
                    condA = 0;
                } else {
                    condA = delta.height;
                    if (switchVar == 0) {
                        if (condA == 0) {
                            break shift;
                        }
                        condA = 0;
                    }
                }
            }

            // Each child moves from its own current position, so the offsets add up if this runs
            // twice for the same change.
            for (int i = condA; i < rightEditor.getComponentCount(); i++) {
                rightEditor.getComponent(i).setLocation(rightEditor.getComponent(i).getX() + delta.width, rightEditor.getComponent(i).getY() + delta.height);
                if (switchVar != 0) {
                    return;
                }
                if (switchVar != 0) {
                    break;
                }
            }
        }

        // The session is looked up again rather than reused; when there is none, nothing is
        // marked.
        ActiveSession current = ComponentLocator.getSession();
        if (switchVar == 0) {
            if (current == null) {
                return;
            }
            current = ComponentLocator.getSession();
        }
        current.setDirty(saved);
    }

    /**
     * Loading always reloads the designer image into both editors, which populateDocument does
     * only when addPage is true.
     */
    public void loadDocument(SettingsStore settings, ActiveSession session) {
        populateDocument(settings, session, true);
    }

    /**
     * Clears the surface, sizes both editors from settings, optionally reloads the image, and
     * recreates each stored element with its listeners and tooltip. It then restores the session's
     * earlier saved value. Elements are added at index 0, so later entries end up in front:
     * entries [a, b, c] give children [c, b, a]. Last, it reconciles AppControl's active state
     * against a checksum of the registration text.
     */
    public void populateDocument(SettingsStore settings, ActiveSession session, boolean addPage) {
        int cond = ActiveSession.controlFlag;
        boolean saved = false;
        int iter = 0;
        if (cond == 0) {
            // iter is still 0 here, so this always passes false. It is set back to true at the end
            // only on the branch where AppControl is not active.
            AppControl.setVisible(iter != 0);
            if (session != null) {
                saved = session.isSaved();
            }
            iter = rightEditor.getComponentCount() - 1;
        }

        int removeIdx = iter;
        // Removing from the last index down keeps the lower indices valid while children are
        // removed one at a time.
        while (true) {
            if (removeIdx >= 0) {
                rightEditor.remove(removeIdx);
                removeIdx--;
                if (cond != 0) {
                    break;
                }
                continue;
            }
            // Both editors take the same stored size, so the image and the surface line up.
            leftEditor.setSize(settings.getSize());
            rightEditor.setSize(settings.getSize());
            break;
        }

        IconLabel designerImage = settings.getDesignerImage();
        // runCase first carries addPage, then is reused as the entry count for the loop below.
        int runCase = addPage ? 1 : 0;
        if (cond == 0) {
            if (runCase != 0) {
                leftEditor.loadImage(designerImage.getText(), true);
                rightEditor.loadImage(designerImage.getText(), true);
            }
            // Only leftEditor takes the display option here; the surface copies it from leftEditor
            // in onTabChanged.
            leftEditor.setDisplayOption(designerImage.isActive());
            runCase = settings.getEntryTotal();
        }

        int index = 0;
        int accessLevel;
        while (true) {
            if (index < runCase) {
                // Entries whose type matches none of the four names are skipped. For a matched
                // type, the cast fails with ClassCastException if the stored object belongs to
                // another class.
                String savedType = settings.getEntryType(index);
                iter = savedType.equals(decodeString("")) ? 1 : 0;
                if (cond != 0) {
                    accessLevel = iter;
                    break;
                }
                // recreates the stored element that matches the entry type
                entry: {
                    if (iter != 0) {
                        // Each kind of element gets four things: a CardFocusListener for its page,
                        // a property listener, a place at the front of the surface, and its
                        // toolbar button's tooltip. It also gets two setListener calls, one for
                        // its page view and one for the surface. Paths, buttons and value elements
                        // repeat these steps with their own page and button.
                        FileLabelCanvas labelCanvas = (FileLabelCanvas) settings.getEntryObject(index);
                        labelCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, gridPageCard));
                        labelCanvas.addPropertyChangeListener(new EditorPropertyListener());
                        rightEditor.add(labelCanvas, 0);
                        labelCanvas.setToolTipInternal(labelToolButton.getToolTipText(), true);
                        labelCanvas.setListener(gridPageView);
                        labelCanvas.setListener(rightEditor);
                        break entry;
                    }
                    iter = savedType.equals(decodeString("")) ? 1 : 0;
                    if (iter != 0) {
                        FilePathCanvas pathCanvas = (FilePathCanvas) settings.getEntryObject(index);
                        pathCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, shapePageCard));
                        pathCanvas.addPropertyChangeListener(new EditorPropertyListener());
                        rightEditor.add(pathCanvas, 0);
                        pathCanvas.setToolTipInternal(pathToolButton.getToolTipText(), true);
                        pathCanvas.setListener(shapePageView);
                        pathCanvas.setListener(rightEditor);
                        break entry;
                    }
                    iter = savedType.equals(decodeString("")) ? 1 : 0;
                    if (iter != 0) {
                        ButtonCanvas buttonCanvas = (ButtonCanvas) settings.getEntryObject(index);
                        buttonCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, arrowPageCard));
                        buttonCanvas.addPropertyChangeListener(new EditorPropertyListener());
                        rightEditor.add(buttonCanvas, 0);
                        buttonCanvas.setToolTipInternal(buttonToolButton.getToolTipText(), true);
                        buttonCanvas.setListener(arrowPageView);
                        buttonCanvas.setListener(rightEditor);
                        break entry;
                    }
                    iter = savedType.equals(decodeString("")) ? 1 : 0;
                    if (iter == 0) {
                        break entry;
                    }
                    // All value elements share the connector page. The tooltip comes from the
                    // toolbar button whose number equals getMode(); a mode outside 1 to 6 gets no
                    // tooltip here.
                    ValueCanvas valueCanvas = (ValueCanvas) settings.getEntryObject(index);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    if (cond == 0) {
                        switch (valueCanvas.getMode()) {
                            case 1:
                                valueCanvas.setToolTipInternal(valueToolButton1.getToolTipText(), true);
                                break;
                            case 2:
                                valueCanvas.setToolTipInternal(valueToolButton2.getToolTipText(), true);
                                break;
                            case 3:
                                valueCanvas.setToolTipInternal(valueToolButton3.getToolTipText(), true);
                                break;
                            case 4:
                                valueCanvas.setToolTipInternal(valueToolButton4.getToolTipText(), true);
                                break;
                            case 5:
                                valueCanvas.setToolTipInternal(valueToolButton5.getToolTipText(), true);
                                break;
                            case 6:
                                valueCanvas.setToolTipInternal(valueToolButton6.getToolTipText(), true);
                                break;
                            default:
                                break;
                        }
                        valueCanvas.setListener(connectorPageView);
                    }
                    valueCanvas.setListener(rightEditor);
                }
                index++;
                if (cond == 0) {
                    continue;
                }
            }

            // One repaint after all additions covers every element.
            rightEditor.repaint();
            // Passes back the saved value read before the surface was cleared; a null session is
            // skipped.
            ActiveSession current = session;
            if (cond == 0) {
                if (current != null) {
                    current = session;
                    current.setDirty(saved);
                }
            } else {
                current.setDirty(saved);
            }

            // The switch below has only a default arm, so it runs for every level.
            accessLevel = AppControl.getLevel();
            break;
        }

        switch (accessLevel) {
            default:
                // When AppControl is active, the checksum of the registration text's bytes is
                // compared with AppControl.message. A match sets active from AppFolders.isEnabled
                // and stops. A mismatch sets active to false and running to true. When AppControl
                // is not active, setVisible(true) undoes the setVisible(false) made at the start.
                boolean pendingFlag = AppControl.isActive();
                if (cond == 0) {
                    if (pendingFlag) {
                        String fileValue = AppFolders.checksum(ByteUtils.stringToBytes(AppFolders.readRegistration()));
                        String msgValue = AppControl.message;
                        boolean msgMatches = fileValue.equals(msgValue);
                        if (cond == 0) {
                            if (msgMatches) {
                                AppControl.setActive(AppFolders.isEnabled());
                                if (cond == 0) {
                                    break;
                                }
                            }
                            AppControl.setActive(false);
                            msgMatches = true;
                        }
                        AppControl.setRunning(msgMatches);
                        if (cond == 0) {
                            break;
                        }
                    }
                    pendingFlag = true;
                }
                AppControl.setVisible(pendingFlag);
        }
    }

    /**
     * Writes leftEditor's image path and display option as the designer image, then replaces all
     * stored entries with the surface's children in child order. Walking from the last child and
     * inserting each one at position 0 turns children [a, b, c] into entries [a, b, c]. session
     * must not be null, since it is dereferenced at the end.
     */
    public void saveDocument(SettingsStore settings, ActiveSession session) {
        int cond = ActiveSession.controlFlag;
        IconLabel designerImage = new IconLabel();
        designerImage.setTextQuiet(leftEditor.getImagePath());
        designerImage.setActive(leftEditor.getDisplayOption());
        settings.setDesignerImage(designerImage);
        settings.clearEntryObjects();
        int idx = rightEditor.getComponentCount() - 1;
        while (idx >= 0) {
            settings.insertEntryObject(0, rightEditor.getComponent(idx));
            idx--;
            if (cond != 0) {
                return;
            }
            if (cond != 0) {
                break;
            }
        }
        // Clears session flag 42 once the entries are written.
        session.setFlag(42, false);
    }

    /**
     * CardLayout.show does nothing when no card has the given name.
     */
    public void showMainCard() {
        cardLayout.show(cardPanel, decodeString(""));
    }

    /**
     * Turns a toolbar command into a session tool mode. Select sets mode 20 and turns the rubber
     * band off; the other nine commands set modes 30 to 35, 26, 27 or 28, leave the rubber band on
     * and draw it solid. addNewElement reads these codes back: 26 label, 27 path, 28 button, 30 to
     * 35 value modes 1 to 6. A command that matches no name leaves the mode unchanged but the
     * rubber band on.
     */
    private void dispatchToolCommand(String cmd) {
        int toolMode = ActiveSession.controlFlag;
        // Activated before any matching, so only the select branch turns it off again.
        selectionTool.setActive(true);

        boolean needsRedraw = cmd.equals(decodeString(""));
        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(20);
                selectionTool.setActive(false);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(30);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(31);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(32);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(33);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(34);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(35);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(26);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        if (toolMode == 0) {
            if (needsRedraw) {
                ComponentLocator.getSession().setToolMode(27);
                selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
                if (toolMode == 0) {
                    return;
                }
            }
            needsRedraw = cmd.equals(decodeString(""));
        }

        // With the flag at zero, every earlier match returns, so this last comparison is reached
        // only when no earlier name matched.
        if (needsRedraw) {
            ComponentLocator.getSession().setToolMode(28);
            selectionTool.setStyle(DashedRubberBand.STYLE_SOLID);
        }
    }

    /**
     * Builds one element from the finished rubber-band rectangle, chosen by the session tool mode.
     * It adds the element in front on the surface, switches back to the select tool and focuses
     * the new element. Mode 20 only re-clicks select, and any other unmatched mode adds nothing.
     * The session is refreshed in every case.
     */
    private void addNewElement() {
        int oldFlag = ActiveSession.controlFlag;
        Rectangle frame = selectionTool.getSelectionRect();
        // Only the copy is resized and used for the new element, so the rubber band's own
        // rectangle keeps its size.
        Rectangle frameCopy = (Rectangle) frame.clone();
        Rectangle adjustedFrame = frame;
        int toolCode;
        int triggerVal;

        // selections narrower or lower than 10 get a default size of 24x24
        if (oldFlag == 0) {
            // Example: a 5x40 drag at (100, 60) becomes a 24x24 element at (100, 60), while a
            // 50x30 drag keeps 50x30. The position is never changed.
            if (adjustedFrame.width >= 10) {
                toolCode = frame.height;
                triggerVal = 10;
                if (oldFlag == 0) {
                    if (toolCode < triggerVal) {
                        adjustedFrame = frameCopy;
                        adjustedFrame.setSize(24, 24);
                    }
                    toolCode = ComponentLocator.getSession().getToolMode();
                    triggerVal = 26;
                }
            } else {
                adjustedFrame = frameCopy;
                adjustedFrame.setSize(24, 24);
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 26;
            }
        } else {
            adjustedFrame.setSize(24, 24);
            toolCode = ComponentLocator.getSession().getToolMode();
            triggerVal = 26;
        }

        addElement: {
            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    // The element is built at the copied size, then moved to the copied corner;
                    // index 0 puts it in front of the older elements.
                    FileLabelCanvas labelCanvas = new FileLabelCanvas(frameCopy.width, frameCopy.height);
                    labelCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, gridPageCard));
                    labelCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(labelCanvas, 0);
                    labelCanvas.moveTo(frameCopy.x, frameCopy.y);
                    labelCanvas.setListener(gridPageView);
                    labelCanvas.setListener(rightEditor);
                    labelCanvas.setToolTipText(labelToolButton.getToolTipText());
                    // doClick selects the select button in toolGroup and fires its action
                    // listeners. Focus then moves to the new element, and its CardFocusListener
                    // shows its page.
                    selectButton.doClick();
                    labelCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 27;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    FilePathCanvas pathCanvas = new FilePathCanvas(frameCopy.width, frameCopy.height);
                    pathCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, shapePageCard));
                    pathCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(pathCanvas, 0);
                    pathCanvas.moveTo(frameCopy.x, frameCopy.y);
                    pathCanvas.setListener(shapePageView);
                    pathCanvas.setListener(rightEditor);
                    pathCanvas.setToolTipText(pathToolButton.getToolTipText());
                    selectButton.doClick();
                    pathCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 28;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ButtonCanvas buttonCanvas = new ButtonCanvas(frameCopy.width, frameCopy.height);
                    buttonCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, arrowPageCard));
                    buttonCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(buttonCanvas, 0);
                    buttonCanvas.moveTo(frameCopy.x, frameCopy.y);
                    buttonCanvas.setListener(arrowPageView);
                    buttonCanvas.setListener(rightEditor);
                    buttonCanvas.setToolTipText(buttonToolButton.getToolTipText());
                    selectButton.doClick();
                    buttonCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 30;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    // The first constructor argument is the value mode. populateDocument later
                    // uses the same numbers 1 to 6 through getMode to pick the tooltip.
                    ValueCanvas valueCanvas = new ValueCanvas(1, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton1.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 31;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ValueCanvas valueCanvas = new ValueCanvas(2, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton2.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 32;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ValueCanvas valueCanvas = new ValueCanvas(3, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton3.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 33;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ValueCanvas valueCanvas = new ValueCanvas(4, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton4.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 34;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ValueCanvas valueCanvas = new ValueCanvas(5, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton5.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 35;
            }

            if (oldFlag == 0) {
                if (toolCode == triggerVal) {
                    ValueCanvas valueCanvas = new ValueCanvas(6, frameCopy.width, frameCopy.height);
                    valueCanvas.addFocusListener(new CardFocusListener(cardLayout, cardPanel, connectorPageCard));
                    valueCanvas.addPropertyChangeListener(new EditorPropertyListener());
                    rightEditor.add(valueCanvas, 0);
                    valueCanvas.moveTo(frameCopy.x, frameCopy.y);
                    valueCanvas.setListener(connectorPageView);
                    valueCanvas.setListener(rightEditor);
                    valueCanvas.setToolTipText(valueToolButton6.getToolTipText());
                    selectButton.doClick();
                    valueCanvas.requestFocus();
                    break addElement;
                }
                toolCode = ComponentLocator.getSession().getToolMode();
                triggerVal = 20;
            }

            // Mode 20, the select tool, only re-clicks the select button; any other mode falls
            // through without adding anything.
            if (toolCode == triggerVal) {
                selectButton.doClick();
            }
        }
        // Runs whether an element was added or not.
        ComponentLocator.getSession().refresh();
    }

    /**
     * Removes at most one element, the first child that itself has focus, then re-selects the
     * select tool whether or not anything was removed. hasFocus is checked on the direct child
     * only, so focus held by a component nested inside an element is not found.
     */
    private void removeSelectedElement() {
        int deleteMode = ActiveSession.controlFlag;
        int iterIdx = 0;
        // finds the first element that has the focus
        while (iterIdx < rightEditor.getComponentCount()) {
            if (deleteMode != 0) {
                break;
            }
            if (rightEditor.getComponent(iterIdx).hasFocus()) {
                break;
            }
            iterIdx++;
        }
        if (iterIdx < rightEditor.getComponentCount()) {
            rightEditor.remove(iterIdx);
        }
        selectButton.doClick();
    }

    /**
     * On the image-editor tab it hides the toolbar, turns leftEditor's edit mode off and focuses
     * it, remembering the divider position unless that is 0. On the surface tab it shows the
     * toolbar, restores the position and focuses the surface. Example: a divider at 180 when the
     * first tab is chosen is saved, and the divider returns to 180 when the second tab is chosen.
     */
    public void toggleSidePanel() {
        int toggleMode = ActiveSession.controlFlag;
        EditorPanel target = this;
        if (toggleMode == 0) {
            if (!target.tabbedPane.getSelectedComponent().equals(leftTabScroll)) {
                toolbarPanel.setVisible(true);
                lowerSplitPane.setDividerLocation(savedDividerLocation);
                target = this;
            } else {
                EditorPanel panel = this;
                if (toggleMode == 0) {
                    // Skipping 0 keeps a collapsed divider from being saved and later restored.
                    if (panel.lowerSplitPane.getDividerLocation() != 0) {
                        savedDividerLocation = lowerSplitPane.getDividerLocation();
                    }
                    toolbarPanel.setVisible(false);
                    leftEditor.setEditMode(false);
                    panel = this;
                }
                panel.leftEditor.requestFocus();
                if (toggleMode == 0) {
                    return;
                }
            }
        }
        target.rightEditor.requestFocus();
    }

    /**
     * Returns the image unchanged, null included.
     */
    private Image checkImage(Image img) {
        Image result = img;
        if (ActiveSession.controlFlag == 0) {
            if (result == null) {
                return null;
            }
            result = img;
        }
        return result;
    }

    /**
     * Each tool handler passes its own command name to dispatchToolCommand; these names must match
     * the ones compared there.
     */
    void onSelectTool(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool1(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool2(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool3(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool4(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool5(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onValueTool6(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onLabelTool(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onPathTool(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    void onButtonTool(ActionEvent ae) {
        dispatchToolCommand(decodeString(""));
    }

    /**
     * Every mouse release on the surface goes to addNewElement, which decides from the session
     * tool mode whether anything is created.
     */
    void onCanvasRelease(MouseEvent me) {
        addNewElement();
    }

    /**
     * The option is copied before toggleSidePanel, so the surface shows the same display option as
     * leftEditor when its tab is chosen.
     */
    void onTabChanged(ChangeEvent ce) {
        rightEditor.setDisplayOption(leftEditor.getDisplayOption());
        toggleSidePanel();
    }

    /**
     * Static bridges that let other classes in the package call the private methods with a given
     * panel.
     */
    static Image checkImageFor(EditorPanel panel, Image img) {
        return panel.checkImage(img);
    }

    static void removeSelectedFor(EditorPanel panel) {
        panel.removeSelectedElement();
    }

    /**
     * Works through the characters by index. For example, position 6 gives 6 % 5 = 1 and so uses
     * mask 56. The result has the same length as the input, and because XOR undoes itself, passing
     * the result through again gives back the input.
     */
    private static String decodeString(String str) {
        char[] arr = str.toCharArray();
        int len = arr.length, i = 0;
        // each character is XORed with a mask that cycles over five values
        while (i < len) {
            int mask;
            switch (i % 5) {
                case 0:
                    mask = 7;
                    break;
                case 1:
                    mask = 56;
                    break;
                case 2:
                    mask = 101;
                    break;
                case 3:
                    mask = 92;
                    break;
                default:
                    mask = 75;
                    break;
            }
            arr[i] = (char) (arr[i] ^ mask);
            i++;
        }
        return new String(arr);
    }
}
