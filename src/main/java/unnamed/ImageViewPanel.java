/*
 * A Swing panel that shows one scrollable canvas tab per image file, with a toolbar of one select
 * tool and four element tools and a card area of property views below it. loadFiles rebuilds the
 * tabs from a SettingsStore: it drops entries whose file is gone, hands the paths to an
 * ImageFileModel, and then fills each tab with the stored elements through populateTab. The tool
 * buttons set a session mode through applyMode, and addNewItem reads that mode to choose which
 * element type to place. saveTabs writes the canvas children back into the settings. A tab change
 * runs refreshView, which keeps image data in memory only for the selected tab, drawing on a cache
 * of at most five images.
 */
package unnamed;

import app.api.ListSink;
import app.gui.widgets.Messages;
import app.login.AppFolders;
import app.login.ByteUtils;
import app.ui.ElementPropertiesPanel;
import app.ui.EditorOwner;
import app.ui.ItemEditorPanel;
import app.ui.ItemInfoPanel;
import app.ui.FilePanel;
import ui.ColorPanel;
import ui.EnabledState;
import ui.ImageFilePanel;
import ui.ImagePanel;
import ui.ImagePanel2;
import ui.button.ConfigurableBevelButtonUI;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.JToggleButton;
import javax.swing.event.ChangeEvent;

/**
 * Each element that gains focus switches cardPanel to the property view for its kind, and the
 * ButtonGroup keeps exactly one tool selected at a time.
 */
public class ImageViewPanel extends JPanel {
  //constants
  public static String hiddenKey = decodeString("");
  // the final keys name the cards of the element property views; the focus listeners show them
  public static final String listViewCard = decodeString("");
  /**
   * Static and mutable, so its value is shared by every instance of this panel.
   */
  public static String lastDirectory = decodeString("");
  public static final String thumbViewCard = decodeString("");
  public static final String editViewCard = decodeString("");
  public static final String infoViewCard = decodeString("");
  public static boolean initialized = true;
  //components
  ImageIcon iconElementTool1 = new ImageIcon(
    decodeString("") + File.separator + decodeString("")
  );
  ImageIcon iconElementTool2 = new ImageIcon(
    decodeString("") + File.separator + decodeString("")
  );
  ImageIcon iconElementTool3 = new ImageIcon(
    decodeString("") + File.separator + decodeString("")
  );
  ImageIcon iconElementTool4 = new ImageIcon(
    decodeString("") + File.separator + decodeString("")
  );
  ImageIcon iconSelectTool = new ImageIcon(
    decodeString("") + File.separator + decodeString("")
  );
  /**
   * Shared by the element focus listeners and showSelected, which switch cardPanel by key; every
   * key used must match one passed to cardPanel.add in buildUi.
   */
  CardLayout cardLayout = new CardLayout();
  MainFrame owner = null;
  /**
   * Created at the end of buildUi. If buildUi throws before that point it stays null, which is why
   * refreshView checks it.
   */
  ImageFileModel fileModel;
  JSplitPane mainSplitPane = new JSplitPane();
  JTabbedPane imageTabs = new JTabbedPane();
  /**
   * Holds CachedImage entries keyed by full path. loadImage caps it at five and removeMissing
   * trims it.
   */
  Vector cachedImages = new Vector();
  JSplitPane toolbarSplitPane = new JSplitPane();
  JPanel toolbarPanel = new JPanel();
  JScrollPane toolbarScroll = new JScrollPane();
  JLabel headerLabel = new JLabel();
  JPanel cardPanel = new JPanel();
  JPanel blankPanel = new JPanel();
  ItemInfoPanel gridView = new ItemInfoPanel();
  EditorOwner listView = new EditorOwner();
  ItemEditorPanel thumbView = new ItemEditorPanel();
  FilePanel editView = new FilePanel();
  ElementPropertiesPanel infoView = new ElementPropertiesPanel();
  JToggleButton selectToolButton = new JToggleButton();
  JToggleButton elementToolButton1 = new JToggleButton();
  JToggleButton elementToolButton2 = new JToggleButton();
  JToggleButton elementToolButton3 = new JToggleButton();
  JToggleButton elementToolButton4 = new JToggleButton();
  ButtonGroup buttonGroup = new ButtonGroup();
  
  
  public ImageViewPanel(MainFrame owner){
    super();
    this.owner = owner;
    // Any exception while building the UI is only printed, so the panel can be left partly built
    // rather than failing construction.
    try{
      buildUi();
    }
    catch(Exception ex){
      ex.printStackTrace();
    }
  }
  
  
  //main panel ui
  private void buildUi() throws Exception {
    setLayout(new BorderLayout());
    toolbarSplitPane.setOrientation(JSplitPane.VERTICAL_SPLIT);
    toolbarSplitPane.setBorder(null);
    // The 60-pixel minimum keeps the toolbar and card area from being collapsed by the outer
    // divider.
    toolbarSplitPane.setMinimumSize(new Dimension(60, 60));
    toolbarSplitPane.setDividerLocation(100);
    selectToolButton.setIcon(iconSelectTool);
    selectToolButton.addActionListener(new ImageViewSelectToolRelay(this));
    elementToolButton1.setIcon(iconElementTool1);
    elementToolButton1.addActionListener(new ImageViewElementTool1Relay(this));
    elementToolButton2.setIcon(iconElementTool2);
    elementToolButton2.addActionListener(new ImageViewElementTool2Relay(this));
    elementToolButton3.setIcon(iconElementTool3);
    elementToolButton3.addActionListener(new ImageViewElementTool3Relay(this));
    elementToolButton4.setIcon(iconElementTool4);
    elementToolButton4.addActionListener(new ImageViewElementTool4Relay(this));
    mainSplitPane.setDividerLocation(550);
    // A resize weight of 1.0 gives all extra width to the image tabs on the left, so the tool and
    // property column keeps its width when the window grows.
    mainSplitPane.setResizeWeight(1.0);    
    toolbarPanel.setMinimumSize(new Dimension(30, 37));
    toolbarPanel.setBorder(BorderFactory.createEtchedBorder());
    add(mainSplitPane, decodeString(""));
    mainSplitPane.add(imageTabs, decodeString(""));
    mainSplitPane.add(toolbarSplitPane, decodeString(""));
    toolbarSplitPane.add(toolbarPanel, decodeString(""));
    toolbarPanel.setLayout(new FlowLayout(FlowLayout.RIGHT));
    toolbarPanel.add(selectToolButton, null);
    toolbarPanel.add(elementToolButton1);
    toolbarPanel.add(elementToolButton2);
    toolbarPanel.add(elementToolButton3);
    toolbarPanel.add(elementToolButton4);
    toolbarSplitPane.add(toolbarScroll, decodeString(""));
    // The card order matters only for which card CardLayout shows first; after that, showSelected
    // and the focus listeners pick cards by key.
    cardPanel.setLayout(cardLayout);
    cardPanel.add(blankPanel, decodeString(""));
    cardPanel.add(gridView, decodeString(""));
    cardPanel.add(listView, decodeString(""));
    cardPanel.add(thumbView, decodeString(""));
    cardPanel.add(editView, decodeString(""));
    cardPanel.add(infoView, decodeString(""));
    // Registered before any tab exists, so every tab change, including those made when loadFiles
    // rebuilds the tabs, goes through refreshView.
    imageTabs.addChangeListener(new ImageViewTabChangeRelay(this));
    headerLabel.setOpaque(true);
    headerLabel.setBackground(new Color(0, 0, 150));
    headerLabel.setForeground(Color.white);
    toolbarScroll.getViewport().add(cardPanel, null);
    toolbarScroll.setColumnHeaderView(headerLabel);
    // Selected before the buttons join the group, so the select tool is the starting tool; this
    // selection fires no action, so applyMode is not run for it.
    selectToolButton.setSelected(true);
    buttonGroup.add(selectToolButton);
    buttonGroup.add(elementToolButton1);
    buttonGroup.add(elementToolButton2);
    buttonGroup.add(elementToolButton3);
    buttonGroup.add(elementToolButton4);
    // Must come last because the model is built from this panel.
    createFileModel();
  }
  
  
  //apply custom ui to components
  public void applyCustomUi(){
    // Gives each tool button its own ConfigurableBevelButtonUI instance. The sub-views apply their
    // own borders.
    selectToolButton.setUI(new ConfigurableBevelButtonUI());
    elementToolButton1.setUI(new ConfigurableBevelButtonUI());
    elementToolButton2.setUI(new ConfigurableBevelButtonUI());
    elementToolButton3.setUI(new ConfigurableBevelButtonUI());
    elementToolButton4.setUI(new ConfigurableBevelButtonUI());
    mainSplitPane.setDividerSize(4);
    mainSplitPane.setBorder(null);
    toolbarSplitPane.setDividerSize(4);
    toolbarSplitPane.setBorder(null);
    gridView.applyBorders();
    listView.setBorders();
    thumbView.applyBorders();
    editView.applyBorders();
    infoView.applyBorders();
  }
  
  
  //refresh text of components
  public void refreshText(){
    // Reads every tooltip and the header text again from Messages, so calling this again picks up
    // changed strings; each sub-view refreshes its own labels.
    selectToolButton.setToolTipText(Messages.getString(ImageViewPanel.decodeString("")));
    elementToolButton1.setToolTipText(Messages.getString(ImageViewPanel.decodeString("")));
    elementToolButton2.setToolTipText(Messages.getString(ImageViewPanel.decodeString("")));
    elementToolButton3.setToolTipText(Messages.getString(ImageViewPanel.decodeString("")));
    elementToolButton4.setToolTipText(Messages.getString(ImageViewPanel.decodeString("")));
    headerLabel.setText(Messages.getString(ImageViewPanel.decodeString("")));
    gridView.applyText();
    listView.setTexts();
    thumbView.applyTexts();
    editView.applyTexts();
    infoView.applyLabels();
  }  
  
  
  //populate a tab
  private void populateTab(SettingsStore settings, ScrollableCanvasPane pane){
    String kind;
    Component element;
    
    // Clears the canvas first, so populating the same tab twice does not leave duplicate elements.
    pane.getCanvas().removeAll();
    pane.getCanvas().setAccepting(settings.getFont().isEnabled());
    // Each entry kind gets the same wiring: a focus listener tied to its property card, mouse and
    // property-change listeners, and two setListener calls, one to its property view and one to
    // the canvas. Entries whose kind matches none of the four keys are skipped without error.
    for(int c = 0, count = settings.getEntryCount(); c < count; ++c){
      if((kind = settings.getEntryKind(c)).equals(decodeString(""))){
        element = (ImagePanel)settings.getEntryItem(c);
        element.addFocusListener(new CardFocusListener(cardLayout, cardPanel, listViewCard));
        element.addMouseListener(new ElementPressAdapter(this));
        element.addPropertyChangeListener(new FocusPropertyListener());
        // Inserting at index 0 puts each later entry in front, because Swing paints index 0 on
        // top. For entries A, B, C the canvas order ends as C, B, A.
        pane.getCanvas().add(element, 0);
        ((ImagePanel)element).setListener(listView);
        ((ImagePanel)element).setListener(pane.getCanvas());
      }
      else if(kind.equals(decodeString(""))){
        element = (ImageFilePanel)settings.getEntryItem(c);
        element.addFocusListener(new CardFocusListener(cardLayout, cardPanel, thumbViewCard));
        element.addMouseListener(new ElementPressAdapter(this));
        element.addPropertyChangeListener(new EditPropertyListener());
        pane.getCanvas().add(element, 0);
        ((ImageFilePanel)element).setListener(thumbView);
        ((ImageFilePanel)element).setListener(pane.getCanvas());
      }
      else if(kind.equals(decodeString(""))){
        element = (ColorPanel)settings.getEntryItem(c);
        element.addFocusListener(new CardFocusListener(cardLayout, cardPanel, editViewCard));
        ((ColorPanel)element).setColorListener(fileModel);
        // A ColorPanel takes a press adapter bound to itself instead of an ElementPressAdapter,
        // and it also reports colours to fileModel.
        element.addMouseListener(new LinkPressAdapter((ColorPanel)element));
        element.addPropertyChangeListener(new SelectionPropertyListener());
        pane.getCanvas().add(element, 0);
        ((ColorPanel)element).setListener(editView);
        ((ColorPanel)element).setListener(pane.getCanvas());
      }
      else if(kind.equals(decodeString(""))){
        element = (ImagePanel2)settings.getEntryItem(c);
        element.addFocusListener(new CardFocusListener(cardLayout, cardPanel, infoViewCard));
        element.addMouseListener(new ElementPressAdapter(this));
        element.addPropertyChangeListener(new ScrollPropertyListener());
        pane.getCanvas().add(element, 0);
        ((ImagePanel2)element).setListener(infoView);
        ((ImagePanel2)element).setListener(pane.getCanvas());
      }
    }
    pane.getCanvas().repaint();
    // Selection is switched off and then back on once all elements are in place.
    pane.getCanvas().setSelectable(false);
    pane.getCanvas().setSelectable(true);
  }
  
  
  //load image file(s)
  public void loadFiles(SettingsStore settings, ActiveSession session){
    // The visibility set here is changed again only in the registration branch at the end.
    AppControl.setVisible(false);
    // The saved state is read before any tab is rebuilt and written back through setDirty
    // afterwards, so it reflects the state from before loading.
    boolean saved = false;
    if(session != null){
      saved = session.isSaved();
    }
    // Switches the owner frame's card area to the view for this panel.
    owner.cardLayout.show(owner.cardPanel, decodeString(""));
    imageTabs.removeAll();
    fileModel.setLabel("", null);
    // Walks backwards so that removeEntryRecordAt(i) only shifts entries already checked. For
    // three entries with index 1 missing, index 2 is kept, 1 is removed, and 0 stays at 0.
    for(int i = settings.getTotalEntries() - 1; i >= 0; --i){
      File file = settings.getChildSettings(i).getFullPath();
      if(!file.isFile()){
        JOptionPane.showMessageDialog(
          this,
          Messages.getString(decodeString("")) + file.getPath() +
          Messages.getString(decodeString("")),
          Messages.getString(decodeString("")),
          JOptionPane.INFORMATION_MESSAGE
        );
        // A missing file is reported once in a dialog and then removed from settings, so it gets
        // no path and no tab.
        settings.removeEntryRecordAt(i);
      }
    }
    // Stays -1 when no entry is flagged. When several are flagged, the last one wins: flags on
    // indices 0 and 2 give 2.
    int selectedIndex = -1;
    String[] paths = new String[settings.getTotalEntries()];
    for(int c = 0; c < paths.length; ++c){
      paths[c] = settings.getChildSettings(c).getFullPath().getPath();
      if(settings.getChildSettings(c).isFlag()){
        selectedIndex = c;
      }
    }
    // The tab loop below reads the tab count after this call and pairs tab c with child settings
    // c, so the tabs must come out in entry order.
    fileModel.replacePaths(paths, selectedIndex);
    for(int c = 0; c < imageTabs.getTabCount(); ++c){
      populateTab(
        settings.getChildSettings(c),
        (ScrollableCanvasPane)imageTabs.getComponentAt(c)
      );
    }
    if(session != null){
      session.setDirty(saved);
    }
    showSelected();
    // When AppControl is active, the checksum of the stored registration bytes is compared with
    // AppControl.message. On a match, the active flag follows AppFolders.isEnabled(). Otherwise
    // the control is deactivated and setRunning(true) is called. When it is inactive, it is made
    // visible again.
    switch(AppControl.getLevel()){
      default:
        if(AppControl.isActive()){
          boolean state = AppFolders.checksum(
            ByteUtils.stringToBytes(AppFolders.readRegistration())
          ).equals(AppControl.message);
          if(state){
            AppControl.setActive(AppFolders.isEnabled());
          }
          else{
            AppControl.setActive(false);
            state = true;
            AppControl.setRunning(state);
          }
        }
        else{
          AppControl.setVisible(true);
        }
    }
  }
  
  
  //save content of tabs to settings object
  public void saveTabs(SettingsStore settings, ActiveSession session){
    ImageCanvas canvas;
    // Tab t is written to child settings t, so the tab order and the settings order must still
    // match as they did after loadFiles.
    for(int t = imageTabs.getTabCount() - 1; t >= 0; --t){
      canvas = ((ScrollableCanvasPane)imageTabs.getComponentAt(t)).getCanvas();
      // Clears the stored items before refilling, so saving twice does not duplicate them.
      ComponentLocator.getSettings().getChildSettings(t).clearEntryItems();
      // Walking backwards and inserting at 0 keeps the canvas order. For children A, B, C the list
      // grows as C, then B C, then A B C.
      for(int c = canvas.getComponentCount() - 1; c >= 0; --c){
        ComponentLocator.getSettings().getChildSettings(t).insertEntryItem(
          0, canvas.getComponent(c)
        );
      }
      // Whether the canvas accepts input is stored as an EnabledState in the font slot.
      // populateTab reads it back from getFont().isEnabled().
      EnabledState state = new EnabledState();
      state.setEnabled(canvas.isAccepting());
      ComponentLocator.getSettings().getChildSettings(t).setFont(state);
    }
    session.setFlag(40, false);
  }  
  
  
  //create model for file list
  public void createFileModel(){
    fileModel = new ImageFileModel(this);
  }
  
  
  //get file model
  public ListSink getFileModel(){
    return fileModel;
  }
  
  
  //show cards layout
  public void showCards(){
    cardLayout.show(cardPanel, decodeString(""));
  }
  
  
  //return size of selected tab
  public Dimension getTabSize(){
    // With no tab or no selected component the result is the marker size (-1, -1), so callers must
    // check for negative sizes.
    return ((imageTabs.getTabCount() > 0) && (imageTabs.getSelectedComponent() != null)) ?
      ((ScrollableCanvasPane)imageTabs.getSelectedComponent()).getCanvas().getImageSize() :
      new Dimension(-1, -1);
  }
  
  
  //get name of selected tab
  public String getSelectedName(){
    // Only the last path component of the canvas caption is returned; for "/img/a/pic.png" that is
    // "pic.png". With no selection it returns an empty string.
    return (imageTabs.getTabCount() > 0) && (imageTabs.getSelectedComponent() != null) ?
      (new File(((ScrollableCanvasPane)imageTabs.getSelectedComponent()).getCanvas().getCaption())).getName() :
      "";
  }
  
  
  //remove cached images whose path is not in the given list
  public void removeMissing(String[] files){
    boolean match;
    String temp;
    // Walks backwards so that removing index c does not skip the next entry. Names are compared
    // exactly with equals, so the same file spelled with a different path does not match and is
    // removed.
    for(int c = cachedImages.size() - 1; c >= 0; --c){
      match = false;
      temp = ((CachedImage)cachedImages.get(c)).getName();
      for(int x = 0; x < files.length; ++x){
        // Assigns and tests in one step; match stays false when files is empty, and in that case
        // the whole cache is cleared.
        if(match = temp.equals(files[x])){
          break;
        }
      }
      if(!match){
        cachedImages.remove(c);
      }
    }
  }
  
  
  //load image
  public Image loadImage(String path){
    Image image = null;
    // Scans the whole cache. A hit does not move its entry, so eviction goes by insertion order,
    // not by last use.
    for(int c = 0; c < cachedImages.size(); ++c){
      if(path.equals(((CachedImage)cachedImages.get(c)).getName())){
        image = ((CachedImage)cachedImages.get(c)).getImage();
      }
    }
    // A cache miss for a path that is not a regular file returns null and leaves the cache
    // unchanged.
    if((image == null) && (new File(path)).isFile()){
      // Drops the oldest entry before adding, so the cache never grows past five. Loading a sixth
      // path evicts the first one added.
      if(cachedImages.size() >= 5){
        cachedImages.remove(0);
      }
      // The Toolkit image may still be loading when it is returned. ComponentFactory.registerImage
      // is given the image with this panel.
      image = Toolkit.getDefaultToolkit().getImage(path);
      ComponentFactory.registerImage(this, image);
      cachedImages.add(new CachedImage(image, path));
    }
    // Runs after every call, on a cache hit as well as a miss.
    System.gc();
    return image;
  }
  
  
  //change editing mode
  private void applyMode(String text){
    // Maps the tool key to session modes 20 to 24, which addNewItem reads. Text matching no key
    // leaves the mode unchanged.
    if(text.equals(decodeString(""))){
      ComponentLocator.getSession().setMode(20);
    }
    else if(text.equals(decodeString(""))){
      ComponentLocator.getSession().setMode(21);
    }
    else if(text.equals(decodeString(""))){
      ComponentLocator.getSession().setMode(22);
    }
    else if(text.equals(decodeString(""))){
      ComponentLocator.getSession().setMode(23);
    }
    else if(text.equals(decodeString(""))){
      ComponentLocator.getSession().setMode(24);
    }
    // Only the key tested here switches the canvases to panning with the selection rubber band
    // off. Any other text, including text that matched no mode, turns the rubber band on with a
    // solid style and the default cursor and turns panning off.
    if(text.equals(decodeString(""))){
      for(int c = 0; c < imageTabs.getTabCount(); ++c){
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).canvasController.setActive(false);
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).setCursorOrDefault(null);
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).setPanEnabled(true);
      }
    }
    else{
      for(int c = 0; c < imageTabs.getTabCount(); ++c){
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).canvasController.setActive(true);
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).canvasController.setStyle(DashedRubberBand.STYLE_SOLID);
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).getCanvas().setCursor(Cursor.getDefaultCursor());
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).setPanEnabled(false);
      }
    }
  }
  
  
  //add new item
  public void addNewItem(ImageCanvas canvas){
    // Assumes a selected tab exists; with none, getSelectedComponent returns null and this
    // cast-and-call fails.
    Rectangle rectangle = ((ScrollableCanvasPane)imageTabs.getSelectedComponent()).canvasController.getSelectionRect();
    // Works on a clone, so resizing it below does not change the controller's own selection
    // rectangle.
    Rectangle bounds = (Rectangle)rectangle.clone();
    // A selection under 10 pixels in either direction becomes 24 by 24 at the same origin. For
    // example, a 5 by 40 drag at (30, 50) yields a 24 by 24 element at (30, 50).
    if((rectangle.width < 10) || (rectangle.height < 10)){
      bounds.setSize(24, 24);
    }
    // In each element branch, doClick runs the select tool's action listener and the group clears
    // the element tool, so one element is placed per tool choice. Focusing the new element then
    // opens its property card.
    if(ComponentLocator.getSession().getMode() == 21){
      ImagePanel imagePanel = new ImagePanel(bounds.width, bounds.height);
      imagePanel.addFocusListener(new CardFocusListener(cardLayout, cardPanel, listViewCard));
      imagePanel.addMouseListener(new ElementPressAdapter(this));
      imagePanel.addPropertyChangeListener(new ZoomPropertyListener());
      canvas.add(imagePanel, 0);
      imagePanel.moveTo(bounds.x, bounds.y);
      imagePanel.setListener(listView);
      imagePanel.setListener(canvas);
      selectToolButton.doClick();
      imagePanel.requestFocus();
      fileModel.setLabel("", null);
      ComponentLocator.getSession().refresh();
    }
    else if(ComponentLocator.getSession().getMode() == 22){
      ImageFilePanel imageFilePanel = new ImageFilePanel(bounds.width, bounds.height);
      imageFilePanel.addFocusListener(new CardFocusListener(cardLayout, cardPanel, thumbViewCard));
      imageFilePanel.addMouseListener(new ElementPressAdapter(this));
      imageFilePanel.addPropertyChangeListener(new ThemePropertyListener());
      canvas.add(imageFilePanel, 0);
      imageFilePanel.moveTo(bounds.x, bounds.y);
      imageFilePanel.setListener(thumbView);
      selectToolButton.doClick();
      imageFilePanel.setListener(canvas);
      imageFilePanel.requestFocus();
      fileModel.setLabel("", null);
      ComponentLocator.getSession().refresh();
    }
    else if(ComponentLocator.getSession().getMode() == 23){
      ColorPanel colorPanel = new ColorPanel(bounds.width, bounds.height);
      colorPanel.addFocusListener(new CardFocusListener(cardLayout, cardPanel, editViewCard));
      colorPanel.addMouseListener(new LinkPressAdapter(colorPanel));
      colorPanel.addPropertyChangeListener(new LayoutPropertyListener());
      canvas.add(colorPanel, 0);
      colorPanel.moveTo(bounds.x, bounds.y);
      colorPanel.setListener(editView);
      colorPanel.setColorListener(fileModel);
      selectToolButton.doClick();
      colorPanel.setListener(canvas);
      colorPanel.requestFocus();
      fileModel.setLabel("", null);
      ComponentLocator.getSession().refresh();
    }
    else if(ComponentLocator.getSession().getMode() == 24){
      ImagePanel2 imagePanel2 = new ImagePanel2(bounds.width, bounds.height);
      imagePanel2.addFocusListener(new CardFocusListener(cardLayout, cardPanel, infoViewCard));
      imagePanel2.addMouseListener(new ElementPressAdapter(this));
      imagePanel2.addPropertyChangeListener(new ModePropertyListener());
      canvas.add(imagePanel2, 0);
      imagePanel2.moveTo(bounds.x, bounds.y);
      imagePanel2.setListener(infoView);
      selectToolButton.doClick();
      imagePanel2.setListener(canvas);
      imagePanel2.requestFocus();
      fileModel.setLabel("", null);
      ComponentLocator.getSession().refresh();
    }
    else{
      // With the select mode no element is created; the model label and session are still
      // refreshed.
      if(ComponentLocator.getSession().getMode() == 20){
        selectToolButton.doClick();
      }
      fileModel.setLabel("", null);
      ComponentLocator.getSession().refresh();
    }
  }
  
  
  //remove focused
  void removeFocused(ImageCanvas canvas){
    // Finds the first focused child. If none has focus, the loop ends with c equal to the count,
    // and nothing is removed and the tool is left as it is.
    int c = 0;
    for(; c < canvas.getComponentCount(); ++c){
      if(canvas.getComponent(c).hasFocus()){
        break;
      }
    }
    if(c != canvas.getComponentCount()){
      canvas.remove(c);
      selectToolButton.doClick();
    }
  }
  
  
  //show selected item
  private void showSelected(){
    // With no selected tab nothing happens. Otherwise the canvas gets focus, gridView is bound to
    // it, and the card for it is shown.
    if(imageTabs.getSelectedComponent() != null){
      ImageCanvas canvas = (
        (ScrollableCanvasPane)imageTabs.getSelectedComponent()
      ).getCanvas();
      canvas.requestFocus();
      gridView.setItem(canvas);
      cardLayout.show(cardPanel, decodeString(""));
    }
  }
  
  
  //refresh
  private void refreshView(){
    if(fileModel != null){
      fileModel.setLabel("", null);
    }
    // Clears the image on every tab and then loads one only for the selected tab. At most one
    // canvas holds an image, while the cache keeps up to five for quick tab switches.
    if((imageTabs.getTabCount() > 0) && (imageTabs.getSelectedComponent() != null)){
      for(int c = 0; c < imageTabs.getTabCount(); ++c){
        ((ScrollableCanvasPane)imageTabs.getComponentAt(c)).getCanvas().setImage(null);
      }
      ImageCanvas canvas = ((ScrollableCanvasPane)imageTabs.getSelectedComponent()).getCanvas();
      // The caption doubles as the image path; a missing file gives null and leaves that canvas
      // blank.
      Image image = loadImage(canvas.getCaption());
      if(image != null){
        canvas.setImage(image);
      }
    }
    showSelected();
    ComponentLocator.getSession().refresh();
    ComponentLocator.getSession().refresh();
  }
  
  
  //call back (button action)
  void onSelectTool(ActionEvent event){
    // Each tool callback passes its own key to applyMode, which must match one of the keys
    // compared there.
    applyMode(decodeString(""));
  }
  
  
  //call back (button action)
  void onElementTool1(ActionEvent event){
    applyMode(decodeString(""));
  }
  
  
  //call back (button action)
  void onElementTool2(ActionEvent event){
    applyMode(decodeString(""));
  }
  
  
  //call back (button action)
  void onElementTool3(ActionEvent event){
    applyMode(decodeString(""));
  }
  
  
  //call back (button action)
  void onElementTool4(ActionEvent event){
    applyMode(decodeString(""));
  }
  
  
  //call back (tab change)
  void onTabChanged(ChangeEvent event){
    // Every tab selection change, including those caused by adding or removing tabs, leads to a
    // full refreshView.
    refreshView();
  }
  
  
  //decode an obfuscated string literal (xor with a repeating 5-char key)
  private static String decodeString(String str){
    // XORs each character with one of five key characters picked by its index mod 5. Index 7, for
    // example, uses the key at position 2. Because XOR undoes itself, applying the method twice
    // returns the input, and the output always has the same length as the input.
    char[] chars = str.toCharArray();
    int length = chars.length;
    int c = 0;
    while (c < length){
      chars[c] ^= ((c % 5) == 0) ? (char)0x30 :
                  ((c % 5) == 1) ? (char)0x6F :
                  ((c % 5) == 2) ? (char)0x5A :
                  ((c % 5) == 3) ? (char)0x0D :
                  (char)0x1F;
      ++c;
    }
    return new String(chars);
  }  
}
