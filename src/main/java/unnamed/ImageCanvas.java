package unnamed;

import app.ui2.BasePanel;
import app.ui.ItemInfoPanel;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;

/**
 * Image canvas that paints an icon and sizes itself to it.
 */
public class ImageCanvas extends BasePanel implements PropertyChangeListener {

    /** Image icon painted by the canvas. */
    ImageIcon icon = null;

    /** Full file path of the hosted image. */
    private String caption = "";

    /** Mode value, initially 2. */
    private int mode = 2;

    /** Acceptance flag. */
    private boolean accepting = true;

    /** Info panel notified about this canvas. */
    private ItemInfoPanel callback = null;

    /**
     * Constructs the image panel.
     */
    public ImageCanvas() {

        try {

            initLayout();
        } catch(Exception ex) {

            ex.printStackTrace();
        }
    }

    /**
     * Clears the layout manager and registers the property listener.
     */
    void initLayout() throws Exception {

        setLayout(null);

        addPropertyChangeListener(xorDecode(""), this);
    }

    /**
     * Renders the entire placeholder.
     *
     * @param g graphics instance
     */
    public void paintComponent(Graphics g) {

        super.paintComponent(g);

        if (ActiveSession.state == 0) {

            if (icon != null) {        // paints the hosted image

                icon.paintIcon(this, g, 0, 0);
            }
        }

        paintOverlay(g);
    }

    /**
     * Specifies the canvas path; an empty path also clears the icon.
     *
     * @param s string representing the placeholder's path
     */
    public void setCaption(String s) {

        if (s.equals("")) {

            icon = null;
            caption = s;

            setSize(1, 1);

            if (ActiveSession.state != 0) {

                caption = s;
            }
        } else {

           caption = s;
        }

        revalidate();
        repaint();
    }

    /**
     * Specifies the image shown; null clears it.
     *
     * @param img image instance selected by the user
     */
    public void setImage(Image img) {

        if (img != null) {

            icon = new ImageIcon(img);

            setSize(icon.getIconWidth(),
                    icon.getIconHeight());

            revalidate();
            repaint();

            if (ActiveSession.state == 0) {

                return;
            }
        }

        icon = null;

        revalidate();
    }

    /**
     * Specifies the canvas path from a file.
     *
     * @param file file selected by the user
     */
    public void setImageFile(File file) {

        setCaption(file.getAbsolutePath());
    }

    /**
     * Returns the canvas file path.
     *
     * @return string representing the placeholder's path
     */
    public String getCaption() {

        return caption;
    }

    /**
     * Returns the image size, or -1 by -1 when no image was set.
     *
     * @return image object encapsulating the width and the height
     */
    public Dimension getImageSize() {

        Dimension size = new Dimension(-1, -1);

        if (icon != null) {

            size.setSize(icon.getIconWidth(),
                         icon.getIconHeight());
        }

        return size;
   }

   /**
    * Sets the acceptance flag.
    *
    *@param flag new value of the flag
    */
   public void setAccepting(boolean flag) {

       accepting = flag;
   }

     /**
      * Returns the acceptance flag.
      *
      * @return true if the object is accepting, false otherwise
      */
     public boolean isAccepting() {

         return accepting;
     }

     /**
      * Sets the info panel and notifies it about this canvas.
      *
      * @param listener other info panel
      */
     public void setCallback(ItemInfoPanel listener) {

         callback = listener;

         if (ActiveSession.state == 0) {

             if (callback != null) {

                 callback.setItem(this);
             }
         } else {

             callback.setItem(this);
         }
     }

     /**
      * Notifies the info panel when the watched property turns true.
      *
      * @param e event carrying the new boolean value
      */
     public void propertyChange(PropertyChangeEvent e) {

         Boolean newValue = (Boolean)e.getNewValue();

         if (newValue.booleanValue()) {

             if (ActiveSession.state == 0) {

                 if (callback != null) {
                     callback.setItem(this);
                 }
             } else {

                 callback.setItem(this);
             }
         }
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

    private static final int[] XOR_KEYS = {66, 74, 35, 108, 91};
}
