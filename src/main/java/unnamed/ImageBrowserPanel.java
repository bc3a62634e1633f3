package unnamed;

import app.gui.widgets.Messages;
import app.gui.widgets.PaddedLayout;
import app.login.AppFolders;
import app.login.ByteUtils;
import app.ui.BoundsPanel;
import app.ui.ImageSettingsPanel;
import app.ui.SizePanel;
import ui.ResizableImagePanel;
import ui.ResizableImagePanel2;
import ui.StatusBar;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.SystemColor;
import java.awt.event.MouseEvent;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;

/**
 * Panel with a split pane: a tab folder holding a thumbnail page and a canvas
 * page on the left, and a scrollable card host on the right.
 */
public class ImageBrowserPanel extends JPanel {

    /** Card layout of the right card host. */
    CardLayout cardLayout = new CardLayout();

    /** Splits the workspace horizontally (tabs ↔ right card host). */
    JSplitPane splitPane = new JSplitPane();

    /** Tab folder hosting the thumbnail and preview pages. */
    JTabbedPane tabs = new JTabbedPane();

    /** Scroll panel exposing the thumbnail page. */
    JScrollPane thumbnailScroll = new JScrollPane();

    /** Scroll panel exposing the canvas page. */
    JScrollPane previewScroll = new JScrollPane();

    /** Padded panel holding the thumbnail. */
    JPanel thumbnailPanel = new JPanel();

    /** Padded panel holding the canvas. */
    JPanel previewPanel = new JPanel();

    /** Right card host. */
    JPanel cardHost = new JPanel();

    /** Blank card. */
    JPanel emptyCard = new JPanel();

    /** Right card element header. */
    JLabel headerLabel = new JLabel();

    /** Scroll pane around the card host. */
    JScrollPane rightScroll = new JScrollPane();

    /** Card listening to the canvas. */
    ImageSettingsPanel editorCard = new ImageSettingsPanel();

    /** Card handling the thumbnail. */
    SizePanel viewerCard = new SizePanel();

    /** Card listening to the overlay. */
    BoundsPanel toolCard = new BoundsPanel();

    /** Thumbnail image panel. */
    ResizableImagePanel2 thumbnail = new ResizableImagePanel2();

    /** Image canvas. */
    ResizableImagePanel canvas = new ResizableImagePanel();

    /** Controller bound to the canvas. */
    DashedRubberBand canvasController = new DashedRubberBand(canvas);

    /** Status bar centred on the canvas. */
    StatusBar overlay = new StatusBar();

    // declared before the constants below, whose initializers decode with it
    private static final int[] XOR_KEYS = {101, 4, 125, 86, 122};

    /** Card identifier. */
    public static final String keyEditor = xorDecode("");

    /** Card identifier. */
    public static final String keyViewer = xorDecode("");

    /** Card identifier. */
    public static final String keyTools = xorDecode("");

    /** Card identifier. */
    public static final String keyThumbs = xorDecode("");

    /** Card identifier. */
    public static final String keyCanvas = xorDecode("");

    /** Card identifier. */
    public static final String keyOverlay = xorDecode("");

    /** Shared flag, initially {@code true}. */
    public static boolean ready = true;

    /**
     * Constructs the browser and builds its UI tree.
     */
    public ImageBrowserPanel() {

        try {

            buildUi();
        } catch(Exception ex) {

            ex.printStackTrace();
        }
    }

    /** Builds the component tree and wires listeners. */
    void buildUi() throws Exception {

        setLayout(new BorderLayout());

        canvasController.setActive(false);

        splitPane.setDividerLocation(500);
        splitPane.setResizeWeight(1.0D);

        thumbnailPanel.setLayout(new PaddedLayout(0, 0, 6, 6));
        thumbnailPanel.setBackground(SystemColor.desktop);
        previewPanel.setLayout(new PaddedLayout(0, 0, 6, 6));
        previewPanel.setBackground(SystemColor.desktop);

        thumbnail.setHandler(viewerCard);
        thumbnail.setLocation(thumbnail.getHandleSize().width + 1,
                              thumbnail.getHandleSize().height + 1);
        thumbnail.setEditMode(true);
        thumbnail.setBoundsVisible(true);
        thumbnail.addFocusListener(new ThumbnailFocusListener(this));

        canvas.setListener(editorCard);
        canvas.setLocation(canvas.getHandleSize().width  + 1,
                           canvas.getHandleSize().height + 1);
        canvas.setAnimating(false);
        canvas.setHollow(false);
        canvas.addFocusListener(new CanvasFocusListener(this));
        canvas.addPropertyChangeListener(new CanvasPropertyListener(this));
        overlay.setListener(toolCard);
        overlay.setListener(canvas);
        overlay.setLocation((canvas.getWidth()  - overlay.getWidth()) / 2,
                            (canvas.getHeight() - overlay.getHeight()) / 2);
        overlay.addFocusListener(new OverlayFocusListener(this));
        overlay.addPropertyChangeListener(new PropertyWatcher());
        tabs.addTab(xorDecode(""), thumbnailScroll);

        thumbnailScroll.getViewport().add(thumbnailPanel, null);
        thumbnailPanel.add(thumbnail);
        tabs.addTab(xorDecode(""), previewScroll);
        splitPane.setLastDividerLocation(550);

        tabs.addChangeListener(new ChangeForwarder(this));

        tabs.addMouseListener(new TabMouseListener(this));

        add(splitPane, xorDecode(""));
        splitPane.add(tabs, xorDecode(""));
        splitPane.add(rightScroll, xorDecode(""));

        cardHost.setLayout(cardLayout);
        cardHost.add(emptyCard, xorDecode(""));
        cardHost.add(editorCard, xorDecode(""));
        cardHost.add(viewerCard, xorDecode(""));

        cardHost.add(toolCard, xorDecode(""));
        headerLabel.setOpaque(true);
        headerLabel.setBackground(new Color(0, 0, 150));
        headerLabel.setForeground(Color.white);
        previewScroll.getViewport().add(previewPanel, null);
        rightScroll.getViewport().add(cardHost, null);
        rightScroll.setColumnHeaderView(headerLabel);
        previewPanel.add(canvas);
        canvas.add(overlay);
        canvasController.setStyle(DashedRubberBand.STYLE_DASHED);
    }

    /** Slims the divider, drops the split pane border and styles the cards. */
    public void applyStyle() {

        splitPane.setDividerSize(4);
        splitPane.setBorder(null);
        viewerCard.applyBorders();
        editorCard.applyBorders();
        toolCard.applyBorders();
    }

    /** Transfers the display texts to the elements of the panel. */
    public void refreshTexts() {

        tabs.setTitleAt(0, Messages.getString(xorDecode("")));
        tabs.setTitleAt(1, Messages.getString(xorDecode("")));
        canvas.setToolTipText(Messages.getString(xorDecode("")));
        overlay.setToolTipText(Messages.getString(xorDecode("")));
        headerLabel.setText(Messages.getString(xorDecode("")));

        // transfers the browser's text to the hosted panels

        viewerCard.applyTexts();
        editorCard.applyTexts();
        toolCard.applyText();
    }

    /**
     * Transfers stored settings to the elements hosted by the panel,
     * reloading the image.
     *
     * @param settings settings source
     * @param session  session, may be null
     */
    public void loadPage(SettingsStore settings, ActiveSession session) {

        loadPage(settings, session, true);
    }

    /**
     * Transfers stored settings to the elements hosted by the panel.
     *
     * @param settings  settings source
     * @param session   session, may be null
     * @param swapImage whether the image must be re-loaded
     */
    public void loadPage(SettingsStore settings, ActiveSession session,
                         boolean swapImage) {

        boolean saved = false;

        AppControl.setVisible(false);

        if (ActiveSession.state == 0) {

            if (session != null) {
                saved = session.isSaved();
            }

            canvas.setSize(settings.getSize());
        }

        if (ActiveSession.state == 0) {

            // lets the canvas load the stored image

            if (swapImage) {
                canvas.loadImage(settings.getBackgroundImage());
                thumbnail.setImage(canvas.getImage());
            }

            canvas.setBackground(settings.getColor());

            thumbnail.setSize(settings.getSize());
        }

        // copies the stored status bar state onto the overlay

        StatusBar savedBar = settings.getOverlay();

        overlay.setBoundsInternal(savedBar.getBounds(), true);
        overlay.updateBackground(savedBar.getBackground(), true);
        overlay.setText(savedBar.getText(), true);
        thumbnail.repaint();
        canvas.repaint();

        // hands the ready flag back to the session

        if (ActiveSession.state == 0) {

            if (session != null) {
                session.setDirty(saved);
            }
        } else {

            session.setDirty(saved);
        }

        switch (AppControl.getLevel()) {

            default:
        }

        boolean active = AppControl.isActive();

        if (ActiveSession.state == 0) {

            if (active) {

                boolean matches = AppFolders.checksum(ByteUtils.stringToBytes(
                        AppFolders.readRegistration())).equals(AppControl.message);

                if (ActiveSession.state == 0) {

                    if (matches) {

                        AppControl.setActive(AppFolders.isEnabled());

                        if (ActiveSession.state == 0) {
                            return;
                        }
                    }

                    AppControl.setActive(false);
                    matches = true;
                }

                AppControl.setRunning(matches);

                if (ActiveSession.state == 0) {
                    return;
                }
            }

            active = true;
        }

        AppControl.setVisible(active);
    }

    /**
     * Transfers the panel's state back to the record.
     *
     * @param settings settings sink
     * @param session  session receiving the option update
     */
    public void savePage(SettingsStore settings, ActiveSession session) {

        settings.setSize(thumbnail.getSize());
        settings.setBackgroundImage(canvas.getImagePath());
        settings.setColor(canvas.getBackground());

        // transports the state of the overlay

        settings.setOverlay(overlay);
        session.setFlag(41, false);
    }

    /**
     * Switches the card host to a fixed card.
     */
    public void showCard() {

        cardLayout.show(cardHost, xorDecode(""));
    }

    /**
     * Dispatches a synthetic mouse release originating from the tab folder.
     */
    public void fireTabRelease() {

        dispatchEvent(new MouseEvent(tabs, MouseEvent.MOUSE_RELEASED,
                1000, 0, 1, 1, 1, false));
    }

    /**
     * Requests focus on the currently visible tab.
     */
    public void focusActiveView() {

        if (ActiveSession.state == 0) {

            if (tabs.getSelectedComponent().equals(thumbnailScroll)) {

                thumbnail.requestFocus();

                if (ActiveSession.state == 0) {
                    return;
                }
            }
        }

        canvas.requestFocus();
    }

    /**
     * Syncs the canvas size with the thumbnail when the selected tab changes.
     *
     * @param e event raised by the tab folder
     */
    void onTabChanged(ChangeEvent e) {

        canvas.setSize(thumbnail.getSize());

        fireTabRelease();

        focusActiveView();
     }

    /**
     * Listens when the user clicks on the tab folder.
     *
     * @param e event raised by the tab folder
     */
    void onTabClick(MouseEvent e) {

        focusActiveView();
    }

    /**
     * Returns the provided image, or null when it is null.
     *
     * @param img image to pass through
     * @return the same image, or null
     */
    private Image filterImage(Image img) {

        if (ActiveSession.state == 0) {

            if (img == null) {

                return null;
            }
        }

        return img;
    }

    /** Exposes the private {@link #filterImage(Image)} helper to sibling
     * implementation classes. */
    static Image filterImageOf(ImageBrowserPanel self, Image img) {
        return self.filterImage(img);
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
}
