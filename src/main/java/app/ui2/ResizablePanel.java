/*
 * Provides a Swing component that draws a background, a scaled image, a centered or cropped
 * overlay image and a border, all inside a margin one handle wide, and that draws eight handle
 * squares around itself when toggled. Mouse motion hit-tests the handles to choose a cursor and
 * store the grabbed handle in a field. A later drag reads that field, together with the point,
 * location and size saved on press, to resize or move the panel. Arrow keys nudge the panel, and
 * every bounds setter recomputes the inner size and handle centers before it fires a property
 * change. Pressing the panel or giving it focus passes it to the ToggleModel, if one is set.
 */
package app.ui2;

import ui.toggle.PropertyNames;
import ui.toggle.ToggleModel;
import ui.toggle.Toggleable;

import java.awt.Color;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.border.Border;

public class ResizablePanel extends JComponent 
  implements MouseListener, MouseMotionListener, KeyListener, FocusListener, 
             Toggleable, PropertyNames
{
  private static final int HANDLE_TOP  = 1;
  private static final int HANDLE_LEFT = 2;
  private static final int HANDLE_BOTTOM = 3;
  private static final int HANDLE_RIGHT = 4;
  private static final int HANDLE_TOP_LEFT = 5;
  private static final int HANDLE_BOTTOM_LEFT = 6;
  private static final int HANDLE_BOTTOM_RIGHT = 7;
  private static final int HANDLE_TOP_RIGHT = 8;
  private static final int HANDLE_NONE = 9;

  private Cursor topCursor;
  private Cursor topLeftCursor;
  private Cursor leftCursor;
  private Cursor bottomLeftCursor;
  private Cursor bottomCursor;
  private Cursor bottomRightCursor;
  private Cursor rightCursor;
  private Cursor topRightCursor;
  private Cursor moveCursor;
  private Cursor defaultCursor;

  /**
   * Handle grabbed by the pointer, as set by mouseMoved; mouseDragged switches on it, and
   * HANDLE_NONE there means a drag moves the panel instead of resizing it.
   */
  private int handle = HANDLE_NONE;

  private ToggleModel listener = null;

  private boolean editable;
  private boolean filled;
  private boolean selected;
  private Color fillColor;
  private Dimension handleSize;
  private Color borderColor;
  private boolean borderVisible = true;
  private boolean backgroundVisible = true;
  private ImageIcon image = null;
  private ImageIcon overlayImage = null;

  /**
   * Size of the area inside the handle margin, derived as total size minus two handle widths minus
   * one; background, image and border are all painted in this area.
   */
  private int innerWidth;
  private int innerHeight;

  /**
   * Pointer position in panel coordinates, saved on press; mouseDragged subtracts it from each
   * drag point, so a drag event before any press would fail on a null value.
   */
  private Point pressPoint;
  private Point dragPoint;
  private Point movePoint;

  private Point startLocation;
  /**
   * Location and size captured on press; bottom and right resizes add the drag offset to
   * pressSize, because those edges do not move the panel's origin.
   */
  private Point pressLocation;
  private Dimension dragStartSize;
  private Dimension pressSize;

  /**
   * Top-left corner of the middle handles on each side, recomputed whenever the size or handle
   * size changes.
   */
  int centerX;
  int centerY;

  // flow guards read across the program; they stay 0
  public static int instanceCount;
  public static int branchCount;
  public static int counter;
  public static int flowCounter;
  public static int initCounter;
  public static int toggleCount;

  /*************************************************************************
   *   ResizablePanel                                            
   *************************************************************************/

  public ResizablePanel()
  {
    // Delegates with a null image, so both constructors run the same setup.
    this(null);
  }

  /**
   * Applies the default look through the public setters and registers the panel as its own mouse,
   * motion, key and focus listener. Until the panel gets a real size, the inner size is negative:
   * with 5 by 5 handles at size zero, innerWidth is 0 - 10 - 1 = -11.
   */
  public ResizablePanel(Image img)
  {
    // set editable state and selection state

    this.editable = true;
    this.selected = false;

    // initialize handles, colors and border

    setHandleSize      (5, 5);
    setFillColor       (Color.blue);
    setFilled          (true);
    setBorderVisible   (true);
    setBorderColor     (Color.black);
    setBorder          (BorderFactory.createEmptyBorder());
    setBackgroundVisible(true);

    addMouseListener(this);
    addMouseMotionListener(this);
    addKeyListener(this);
    addFocusListener(this);

    // cursors for show editing

    topCursor         = Cursor.getPredefinedCursor(Cursor.N_RESIZE_CURSOR);
    topLeftCursor     = Cursor.getPredefinedCursor(Cursor.NW_RESIZE_CURSOR);
    leftCursor        = Cursor.getPredefinedCursor(Cursor.W_RESIZE_CURSOR);
    bottomLeftCursor  = Cursor.getPredefinedCursor(Cursor.SW_RESIZE_CURSOR);
    bottomCursor      = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
    bottomRightCursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
    rightCursor       = Cursor.getPredefinedCursor(Cursor.E_RESIZE_CURSOR);
    topRightCursor    = Cursor.getPredefinedCursor(Cursor.NE_RESIZE_CURSOR);
    moveCursor        = Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR);
    defaultCursor     = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
  }

  public void setListener(ToggleModel listener)
  {
    this.listener = listener;
  }

  public ToggleModel getListener()
  {
    return listener;
  }

  public void setImage(String fileName)
  {
    // A null or empty file name clears the image, and any other name loads an ImageIcon from that
    // file.
    this.image = (fileName == null || fileName.equals("") ? null : new ImageIcon(fileName));
  }

  public void setImage(Image image)
  {
    // Wraps the AWT image in an ImageIcon so painting can read its size; null clears it.
    this.image = (image != null ? new ImageIcon(image) : null);
  }

  public Image getImage()
  {
    return image == null ? null : image.getImage();
  }

  public void setOverlayImage(String fileName)
  {
    this.overlayImage = (fileName == null || fileName.equals("") ? null : new ImageIcon(fileName));
  }

  public void setOverlayImage(Image image)
  {
    this.overlayImage = (image != null ? new ImageIcon(image) : null);
  }

  public Image getOverlayImage()
  {
    return overlayImage == null ? null : overlayImage.getImage();
  }

  // editable ///////////////////////////////////////////////////////////////

  public void setEditable(boolean editable)
  {
    this.editable = editable;	
  }	

  public boolean isEditable()
  {
    return editable;	
  }

  /**
   * Only changes the stored flag. paintComponent reads it to decide whether to draw handles, and
   * mouseMoved reads it to decide whether handles can be grabbed.
   */
  public void setToggled(boolean selected)
  {	
    if (this.selected != selected)
    {
      this.selected = selected;
    }
  }

  public boolean isToggled()
  {
    return selected;	
  }

  public void setHandleSize(int w, int h)
  {
    setHandleSize(new Dimension(w, h));
  }

  public void setHandleSize(Dimension handleSize)
  {
    this.handleSize = handleSize;
    // Recomputes the inner size and centers from the current size. These center formulas have no
    // trailing -1, unlike the ones in setSizeInternal and setBoundsInternal.
    innerWidth = (getSize().width - 2 * this.handleSize.width - 1);
    innerHeight = (getSize().height - 2 * this.handleSize.height - 1);
    centerX = (getSize().width - this.handleSize.width) / 2;
    centerY = (getSize().height - this.handleSize.height) / 2;
  }	

  public Dimension getHandleSize()
  {
    return handleSize;	
  }	

  public void setFillColor(Color fillColor)
  {
    this.fillColor = fillColor;	
  }	

  public Color getFillColor()
  {
    return fillColor;
  }

  public void setFilled(boolean filled)
  {
    this.filled = filled;		
  }	

  public boolean isFilled()
  {
    return filled;	
  }

  public void setBorderVisible(boolean b)
  {
    borderVisible = b;	
  }	

  public boolean isBorderVisible()
  {
    return borderVisible;	
  }

  public void setBorderColor(Color borderColor)
  {
    this.borderColor = borderColor;	
  }	

  public Color getBorderColor()
  {
    return borderColor;	
  }	

  public int getInnerWidth()
  {
    return innerWidth;	
  }

  public int getInnerHeight()
  {
    return innerHeight;	
  }		

  public void setBorder(Border b)
  {
    super.setBorder(BorderFactory.createEmptyBorder());
  }	

  public void setBackgroundVisible(boolean b)
  {
    backgroundVisible = b;	
  }	

  public boolean isBackgroundVisible()
  {
    return backgroundVisible;	
  }

  public Insets getInsets()
  {
    // Keeps two pixels beyond the handle on every side, so with 5 by 5 handles each inset is 7.
    return new Insets(handleSize.height + 2, handleSize.width + 2, 
                      handleSize.height + 2, handleSize.width + 2);
  }		

  // fires a property change unless events are skipped or nothing changed

  public void setLocationInternal(int x, int y, boolean skipEvents)
  {
    // The old location is read before moving, so it can serve as the old value of the event.
    Point p1 = getLocation();
    super.setLocation(x, y);

    // An event fires only when skipEvents is false and x or y really changed; a move to the same
    // point stays silent.
    if (!(skipEvents) && (!(p1.x == x) || !(p1.y == y)))
       firePropertyChange(decode(""), p1, new Point(x, y));
  }	

  public void setLocation(int x, int y)
  {
    setLocationInternal(x, y, false);
  }	

  public void setLocationInternal(Point p, boolean skipEvents)
  {
    setLocationInternal(p.x, p.y, skipEvents);
  }	

  public void setLocation(Point p)
  {
    setLocationInternal(p, false);
  }

  public void setSizeInternal(int width, int height, boolean skipEvents)
  {
    Dimension d1 = getSize();
    // Example for a 100 by 60 size with 5 by 5 handles: centerX = 95 / 2 - 1 = 46, centerY = 55 /
    // 2 - 1 = 26, innerWidth = 89 and innerHeight = 49.
    this.centerX = (width - getHandleSize().width) / 2 - 1;
    this.centerY = (height - getHandleSize().height) / 2 - 1;
    innerWidth = width - 2 * handleSize.width - 1;
    innerHeight = height - 2 * handleSize.height - 1;
    // The derived fields are updated before super.setSize, so any repaint or listener triggered by
    // the resize sees values that match the new size.
    super.setSize(width, height);
    if (!skipEvents && (!(d1.width == width) || !(d1.height == height)))
      firePropertyChange(decode(""), d1, new Dimension(width, height));
  }

  public void setSizeInternal(Dimension d, boolean skipEvents)
  {
    setSizeInternal(d.width, d.height, skipEvents);
  }	

  public void setSize(int width, int height)
  {
    setSizeInternal(width, height, false);
  }	

  public void setSize(Dimension d)
  {
    setSizeInternal(d, false);
  }	

  public void setBoundsInternal(int x, int y, int width, int height, boolean skipEvents)
  {
    // Same derivation as setSizeInternal, but a single event carries the old and new rectangles
    // when either the position or the size changed.
    Rectangle r1 = getBounds();
    this.centerX = (width - getHandleSize().width) / 2 - 1;
    this.centerY = (height - getHandleSize().height) / 2 - 1;
    innerWidth = width - 2 * handleSize.width - 1;
    innerHeight = height - 2 * handleSize.height - 1;
    super.setBounds(x, y, width, height);
    if (!skipEvents && (!(r1.x == x) || !(r1.y == y) || !(r1.width == width) || !(r1.height == height)))
      firePropertyChange(decode(""), r1, new Rectangle(x, y, width, height));
  }	

  public void setBounds(int x, int y, int width, int height)
  {
    setBoundsInternal(x, y, width, height, false);
  }

  public void setBoundsInternal(Rectangle r, boolean skipEvents)
  {
    setBoundsInternal(r.x, r.y, r.width, r.height, skipEvents);
  }

  public void setBounds(Rectangle r)
  {
    setBoundsInternal(r, false);
  }

  public void copyFrom(ResizablePanel resizablePanel)
  {
    // Copies the look and the size, but not images, listener, toggle state or location.
    setEditable(resizablePanel.isEditable());	
    setFilled(resizablePanel.isFilled());
    // new Color(int) builds an opaque color, so any alpha in the source fill color is dropped.
    setFillColor(new Color(resizablePanel.getFillColor().getRGB()));
    // The handle size is set before the size, because setSizeInternal derives the inner size and
    // centers from handleSize. Clone gives this panel its own Dimension.
    setHandleSize((Dimension)resizablePanel.getHandleSize().clone());
    setBorderColor(new Color(resizablePanel.getBorderColor().getRGB()));
    setBorderVisible(resizablePanel.borderVisible);	
    setBackgroundVisible(resizablePanel.isBackgroundVisible());
    // Goes through setSize, so a property change fires when the size differs.
    setSize((Dimension)resizablePanel.getSize().clone());	 
  }

  /*************************************************************************
   *   Notify Listeners                                             
   *************************************************************************/

  private void notifyListener()
  {
    // Nothing happens without a ToggleModel; otherwise this panel is handed to addToggleListener
    // on press and on focus gain.
    if (listener == null) return;
    listener.addToggleListener(this);
  }

  /*************************************************************************
   *   Paint and Focus Management
   *************************************************************************/

  protected void paintComponent(Graphics g)
  {
    // fill background with background color
  
    if (backgroundVisible)
    {
      g.setColor(getBackground());
      // The background starts one handle in from the top-left, so the handle margin stays
      // transparent.
      g.fillRect(handleSize.width, handleSize.height, innerWidth, innerHeight);
    }

    // draw image

    if (image != null) g.drawImage(image.getImage(), handleSize.width, handleSize.height, 
                                   innerWidth, innerHeight, this);

    // draw overlay image - do not scale

    if (overlayImage != null)
    {
      // The overlay is drawn unscaled. If it is at least as large as the inner area in either
      // direction, that direction is center-cropped through the source rectangle; otherwise the
      // icon is painted centered on the whole panel.
      if (overlayImage.getIconWidth() >= innerWidth || overlayImage.getIconHeight() >= innerHeight)
      {
        // Example: innerWidth 100 and icon width 150 give dx1 = handle width, dx2 = handle width +
        // 99, sx1 = 25 and sx2 = 124, which keeps the middle columns. An icon 60 wide gives dx1 =
        // handle width + 20, sx1 = 0 and sx2 = 59.
        int dx1 = (overlayImage.getIconWidth() >= innerWidth ? handleSize.width : 
          handleSize.width + (innerWidth - overlayImage.getIconWidth()) / 2);
        int dx2 = (overlayImage.getIconWidth() >= innerWidth ? handleSize.width + innerWidth - 1 : 
          handleSize.width + (innerWidth - overlayImage.getIconWidth()) / 2 + overlayImage.getIconWidth() - 1); 
        int sx1 = (overlayImage.getIconWidth() >= innerWidth ? (overlayImage.getIconWidth() - innerWidth) / 2 : 0);
        int sx2 = (overlayImage.getIconWidth() >= innerWidth ? (overlayImage.getIconWidth() - innerWidth) / 2 + innerWidth - 1 : 
          overlayImage.getIconWidth() - 1);

        int dy1 = (overlayImage.getIconHeight() >= innerHeight ? handleSize.height : 
          handleSize.height + (innerHeight - overlayImage.getIconHeight()) / 2);
        int dy2 = (overlayImage.getIconHeight() >= innerHeight ? handleSize.height + innerHeight - 1 : 
          handleSize.height + (innerHeight - overlayImage.getIconHeight()) / 2 + overlayImage.getIconHeight() - 1);
        int sy1 = (overlayImage.getIconHeight() >= innerHeight ? (overlayImage.getIconHeight() - innerHeight) / 2 : 0);
        int sy2 = (overlayImage.getIconHeight() >= innerHeight ? (overlayImage.getIconHeight() - innerHeight) / 2 + innerHeight - 1 : 
          overlayImage.getIconHeight() - 1);

        g.drawImage(overlayImage.getImage(), dx1, dy1, dx2, dy2,
                                             sx1, sy1, sx2, sy2, this);
      }
      else
        overlayImage.paintIcon(this, g, (getWidth() - overlayImage.getIconWidth()) / 2,
                                        (getHeight() - overlayImage.getIconHeight()) / 2);
    }

    // draw border

    if (borderVisible)
    {
      g.setColor(borderColor);
      g.drawRect(handleSize.width, handleSize.height, innerWidth, innerHeight);
    }

    // Handles are drawn only while the panel is toggled, and on top of everything else.
    if (!isToggled()) return;

    g.setColor(fillColor);	
    
    // Eight handles, clockwise from the top-left corner. The corners sit at 0 and at handle size
    // plus inner size; the middle handles use centerX and centerY. drawRect outlines them and
    // fillRect fills them.
    if (!filled)
    {
      g.drawRect(0, 0, handleSize.width, handleSize.height);
      g.drawRect(0, centerY, handleSize.width, handleSize.height);
      g.drawRect(0, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.drawRect(centerX, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.drawRect(handleSize.width + innerWidth, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.drawRect(handleSize.width + innerWidth, centerY, handleSize.width, handleSize.height);
      g.drawRect(handleSize.width + innerWidth, 0, handleSize.width, handleSize.height);
      g.drawRect(centerX, 0, handleSize.width, handleSize.height);	
    }
    else
    {
      g.fillRect(0, 0, handleSize.width, handleSize.height);
      g.fillRect(0, centerY, handleSize.width, handleSize.height);
      g.fillRect(0, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.fillRect(centerX, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.fillRect(handleSize.width + innerWidth, handleSize.height + innerHeight, handleSize.width, handleSize.height);
      g.fillRect(handleSize.width + innerWidth, centerY, handleSize.width, handleSize.height);
      g.fillRect(handleSize.width + innerWidth, 0, handleSize.width, handleSize.height);
      g.fillRect(centerX, 0, handleSize.width, handleSize.height);
    }
  }

  public boolean isFocusTraversable()
  {
    // Lets the panel take focus, so the arrow keys in keyPressed reach it after mousePressed
    // requests focus.
    return true;
  }

  /*************************************************************************
   *   MouseListener
   *************************************************************************/

  public void mousePressed(MouseEvent e)
  {
    // The press state must be recorded before any drag, since mouseDragged reads all three values.
    pressPoint = e.getPoint();
    pressLocation = getLocation();
    pressSize = getSize();
    notifyListener();
    requestFocus();
  }

  public void mouseReleased(MouseEvent e)
  {
  }

  public void mouseClicked(MouseEvent e)
  {
  }

  public void mouseEntered(MouseEvent e) 
  {
  }

  public void mouseExited(MouseEvent e)
  {
  }

  /*************************************************************************
   *   MouseMotionListener
   *************************************************************************/

  public void mouseDragged(MouseEvent e)
  {
    // A panel that is not editable ignores drags completely, though a press still notifies the
    // model.
    if (!editable) return;

    dragPoint = e.getPoint();
    // The location and size are re-read on every drag event. Top and left resizes move the origin,
    // so their offset is applied to the current bounds step by step, while bottom and right
    // resizes add it to the size saved on press.
    startLocation = getLocation();
    dragStartSize = getSize();
    int dx = dragPoint.x - pressPoint.x;
    int dy = dragPoint.y - pressPoint.y;

    // resize from the grabbed handle, or move when no handle is grabbed
    switch(handle)
    {
      // The bottom edge stays fixed. Example with 5 by 5 handles, height 40 and dy 38: dsth = 2,
      // which is clamped to 6, and dsty = y + 40 - 6, so the bottom does not move.
      case HANDLE_TOP:
         int dstx = startLocation.x;
         int dsty = startLocation.y + dy;
         int dstw = pressSize.width;
         int dsth = dragStartSize.height - dy;
         if (dsth < handleSize.height + 1)
         {
           dsth = handleSize.height + 1;
           dsty = startLocation.y + dragStartSize.height - dsth;
         }
         setBounds(dstx, dsty, dstw, dsth);
         break;
      // Only the size changes, so the origin stays put; the height never falls below handle height
      // plus one.
      case HANDLE_BOTTOM:
         dstw = dragStartSize.width;
         dsth = pressSize.height + dy;
         if (dsth < handleSize.height + 1) dsth = handleSize.height + 1;
         setSize(dstw, dsth);
         break;
      // The right edge stays fixed, and when clamped the x is recomputed from the old right edge,
      // mirroring the top case.
      case HANDLE_LEFT:
         dstx = startLocation.x + dx;
         dsty = startLocation.y;
         dstw = dragStartSize.width - dx;
         if (dstw < handleSize.width + 1)
         {
           dstw = handleSize.width + 1;
           dstx = startLocation.x + dragStartSize.width - dstw;
         }
         setBounds(dstx, dsty, dstw, dragStartSize.height);
         break;
      case HANDLE_RIGHT:
         dstw = pressSize.width + dx;
         if (dstw < handleSize.width + 1) dstw = handleSize.width + 1;
         setSize(dstw, dragStartSize.height);
         break;
      case HANDLE_TOP_LEFT:
         dstx = startLocation.x + dx;
         dsty = startLocation.y + dy;
         dstw = dragStartSize.width - dx;
         dsth = dragStartSize.height - dy;
         if (dstw < handleSize.width + 1)
         {
           dstw = handleSize.width + 1;
           dstx = startLocation.x + dragStartSize.width - dstw;
         }
         if (dsth < handleSize.height + 1)
         {
           dsth = handleSize.height + 1;
           dsty = startLocation.y + dragStartSize.height - dsth;
         }
         setBounds(dstx, dsty, dstw, dsth);
         break;
      case HANDLE_TOP_RIGHT:
         dstx = startLocation.x;
         dsty = startLocation.y + dy;
         dstw = pressSize.width + dx;
         dsth = dragStartSize.height - dy;
         if (dstw < handleSize.width + 1) dstw = handleSize.width + 1;
         if (dsth < handleSize.height + 1)
         {
           dsth = handleSize.height + 1;
           dsty = startLocation.y + dragStartSize.height - dsth;
         }
         setBounds(dstx, dsty, dstw, dsth);
         break;
      case HANDLE_BOTTOM_LEFT:
         dstx = startLocation.x + dx;
         dsty = startLocation.y;
         dstw = dragStartSize.width - dx;
         dsth = pressSize.height + dy;
         if (dstw < handleSize.width + 1)
         {
           dstw = handleSize.width + 1;
           dstx = startLocation.x + dragStartSize.width - dstw;
         }
         if (dsth < handleSize.height + 1) dsth = handleSize.height + 1;
         setBounds(dstx, dsty, dstw, dsth);
         break;
      case HANDLE_BOTTOM_RIGHT:
         dstw = pressSize.width + dx;
         dsth = pressSize.height + dy;
         if (dstw < handleSize.width + 1) dstw = handleSize.width + 1;
         if (dsth < handleSize.height + 1) dsth = handleSize.height + 1;
         setSize(dstw, dsth);
         break;
      case HANDLE_NONE:
         // When no handle is grabbed, the offset from the press point moves the whole panel.
         // Because the panel moves with the pointer, each event adds only the step since the last
         // one.
         setLocation(startLocation.x + dx, startLocation.y + dy);
         break;
      default:
         break;
    }

    // This repaint covers the panel's own new bounds.
    repaint();
  }	

  public void mouseMoved(MouseEvent e)
  {
    movePoint = e.getPoint();

    // When the panel is not editable, the cursor is the default and the handle field is left as it
    // was.
    if (!editable)
    {
      setCursor(defaultCursor);
      return;
    }

    // An untoggled panel shows no handles, so any point means a move.
    if (!isToggled())
    {
      setCursor(moveCursor);
      handle = HANDLE_NONE;
      return;
    }
    			
    // Regions are tested in a fixed order: top-left, left, bottom-left, bottom, bottom-right,
    // right, top-right, top. When handles overlap on a small panel, the first match wins.
    if (movePoint.x >= 0 && 
	movePoint.x <= handleSize.width && 
	movePoint.y >= 0 && 
	movePoint.y <= handleSize.height)
    {
      setCursor(topLeftCursor);	    
      handle = HANDLE_TOP_LEFT;
      return;
    }

    if (movePoint.x >= 0 && 
	movePoint.x <= handleSize.width && 
        movePoint.y >= centerY &&
	movePoint.y <= centerY + handleSize.height)
    {
      setCursor(leftCursor);	    
      handle = HANDLE_LEFT;
      return;
    }

    if (movePoint.x >= 0 && 
	movePoint.x <= handleSize.width && 
        movePoint.y >= handleSize.height + innerHeight &&
	movePoint.y <= getHeight())
    {
      setCursor(bottomLeftCursor);	    
      handle = HANDLE_BOTTOM_LEFT;
      return;
    }

    if (movePoint.x >= centerX && 
        movePoint.x <= centerX + handleSize.width &&
	movePoint.y >= getHandleSize().height + innerHeight && 
        movePoint.y <= getHeight())
    {
      setCursor(bottomCursor);	    
      handle = HANDLE_BOTTOM;
      return;
    }

    if (movePoint.x >= handleSize.width + innerWidth && 
	movePoint.x <= getWidth() && 
	movePoint.y >= handleSize.height + innerHeight && 
	movePoint.y <= getHeight())    
    {
      setCursor(bottomRightCursor);	    
      handle = HANDLE_BOTTOM_RIGHT;
      return;
    }

    if (movePoint.x >= handleSize.width + innerWidth && 
        movePoint.x <= getWidth() &&
	movePoint.y >= centerY && 
        movePoint.y <= centerY + handleSize.height)
    {
      setCursor(rightCursor);	    
      handle = HANDLE_RIGHT;
      return;
    }

    if (movePoint.x >= handleSize.width + innerWidth && 
	movePoint.x <= getWidth() && 
	movePoint.y >= 0 && 
	movePoint.y <= handleSize.height)
    {
      setCursor(topRightCursor);	    
      handle = HANDLE_TOP_RIGHT;
      return;
    }

    if (movePoint.x >= centerX && 
	movePoint.x <= centerX + handleSize.width && 
	movePoint.y >= 0 && 
	movePoint.y <= handleSize.height)
    {
      setCursor(topCursor);	    
      handle = HANDLE_TOP;
      return;
    }

    // A point inside the panel but outside every handle means a move.
    setCursor(moveCursor);
    handle = HANDLE_NONE;
  }

  /*************************************************************************
   *   KeyListener
   *************************************************************************/

  public void keyPressed(KeyEvent e)
  {
    if (!isEditable()) return;
    // A plain arrow key moves the panel by 1 pixel and a Ctrl+arrow by 10.
    int delta = 1;

    Container p = getParent();
    // Without a parent the key is ignored, because the final repaint needs the parent.
    if (p == null) return;

    if (e.isControlDown()) delta = 10;

    switch(e.getKeyCode())
    {
      case KeyEvent.VK_LEFT: 
        // Going through setLocation means each nudge fires a location property change.
        setLocation(getX() - delta, getY());
        e.consume();
        break;
      case KeyEvent.VK_RIGHT: 
        setLocation(getX() + delta, getY());
        e.consume();
        break;
      case KeyEvent.VK_UP: 
        setLocation(getX(), getY() - delta);
        e.consume();
        break;
      case KeyEvent.VK_DOWN: 
        setLocation(getX(), getY() + delta);
        e.consume();
        break;
    }
    // The parent is repainted after every key, handled or not, so the old position is cleared.
    getParent().repaint();
  }

  public void keyReleased(KeyEvent e) {}

  public void keyTyped(KeyEvent e) {}

  /*************************************************************************
   *   FocusListener
   *************************************************************************/

  public void focusGained(FocusEvent e)
  {
    // Gaining focus, by keyboard as well as by click, registers the panel with the model.
    notifyListener();
  }

  public void focusLost(FocusEvent e)
  {
  }

  // decodes an obfuscated string with a repeating five-value XOR key
  private static String decode(String s)
  {
    // XORs each character with a key chosen by its index modulo 5; for example index 7 gives 7 % 5
    // = 2, so key 43. An empty input returns an empty string.
    char[] chars = s.toCharArray();
    int i = 0;
    while (i < chars.length)
    {
      int key;
      switch (i % 5)
      {
        case 0:
          key = 75;
          break;
        case 1:
          key = 87;
          break;
        case 2:
          key = 43;
          break;
        case 3:
          key = 109;
          break;
        default:
          key = 108;
          break;
      }
      // XOR with the same key sequence is its own inverse, so running the method twice gives back
      // the input.
      chars[i] = (char) (chars[i] ^ key);
      i++;
    }
    return new String(chars);
  }
}
