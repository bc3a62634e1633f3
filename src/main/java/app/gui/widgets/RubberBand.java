package app.gui.widgets;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;

public abstract class RubberBand {

    protected Point startPoint = new Point(0, 0);
    protected Point endPoint = new Point(0, 0);
    protected Point previousEndPoint = new Point(0, 0);
    protected Point previousStartPoint = new Point(0, 0);
    private Component component = null;
    private boolean pendingPaint = true;
    private boolean active = false;

    /**
     * Draws the rubber band shape. It is called with the graphics context
     * already in XOR mode, so drawing the same shape twice erases it.
     *
     * @param g the graphics context to draw on
     */
    public abstract void drawShape(Graphics g);

    /**
     * Draws the outline of the rubber band. It is called in XOR mode after
     * every drag.
     *
     * @param g Graphics object to do the painting on
     */
    public abstract void drawOutline(Graphics g);

    /**
     * Default constructor. No component is attached until setComponent is
     * called.
     */
    public RubberBand() {
    }

    /**
     * Creates an interactive rubberband on <code>c</code>.
     *
     * @param c Component to draw the rubber band on.
     */
    public RubberBand(Component c) {
        setComponent(c);
    }

    /**
     * Sets the activation state of the RubberBand. This default implementation
     * only stores the state.
     *
     * @param b the new activation state
     */
    public void setActive(boolean b) {
        active = b;
    }

    /**
     * Attaches the RubberBand to the passed Component and registers the mouse
     * listeners on it. Nothing happens if the same component is already
     * attached.
     *
     * @param c the Component to attach this RubberBand to
     */
    public void setComponent(Component c) {
        boolean guard = Messages.guard;
        if (!guard) {
            if (component == null || !component.equals(c)) {
                component = c;
                component.addMouseListener(new CanvasPressHandler(this));
            } else {
                return;
            }
        }
        component.addMouseMotionListener(new CanvasDragHandler(this));
    }

    /**
     * Returns the activation state of this RubberBand object. By default it is
     * inactive.
     *
     * @return the activation state of this RubberBand object
     */
    public boolean isActive() {
        return active;
    }

    /**
     * Returns the initial point of the rubber band, in the coordinate system of
     * the drawing component.
     *
     * @return the initial rubber band point
     */
    public Point getStartPoint() {
        return (startPoint);
    }

    /**
     * Returns the current end point of the rubber band, in the coordinate
     * system of the drawing component.
     *
     * @return the current rubber band end point
     */
    public Point getEndPoint() {
        return (endPoint);
    }

    /**
     * Returns the previous end point of the rubber band, in the coordinate
     * system of the drawing component.
     *
     * @return the previous rubber band end point
     */
    public Point getPreviousEndPoint() {
        return (previousEndPoint);
    }

    /**
     * Returns the point last passed to update, in the coordinate system of the
     * drawing component.
     *
     * @return the point last passed to update
     */
    public Point getPreviousStartPoint() {
        return (previousStartPoint);
    }

    /**
     * Initializes the start point, the end point and the previous end point to
     * <code>point</code>.
     *
     * @param point the starting point of the RubberBand
     */
    public void begin(Point point) {

        pendingPaint = true;

        startPoint.x = point.x;
        startPoint.y = point.y;

        endPoint.x = previousEndPoint.x = startPoint.x;
        endPoint.y = previousEndPoint.y = startPoint.y;

    }

    /**
     * Moves the end point to the given point, erases the previously drawn
     * shape (except on the first drag after begin) and draws the outline.
     *
     * @param point the new ending point
     * @see #update(Point)
     */
    public void drag(Point point) {

        previousEndPoint.x = endPoint.x;
        previousEndPoint.y = endPoint.y;

        endPoint.x = point.x;
        endPoint.y = point.y;

        Graphics g = component.getGraphics();
        if (g == null) {
            return;
        }

        boolean guard = Messages.guard;
        try {

            g.setXORMode(component.getBackground());
            if (!guard) {
                if (pendingPaint) {
                    pendingPaint = false;
                } else {
                    drawShape(g);
                }
            } else {
                drawShape(g);
            }
            drawOutline(g);
        } finally {
            g.dispose();
        }
    }

    /**
     * Sets the previous points to the given point and draws the shape in XOR
     * mode.
     *
     * @param point the point to update to
     */
    public void update(Point point) {

        previousEndPoint.x = previousStartPoint.x = point.x;
        previousEndPoint.y = previousStartPoint.y = point.y;

        Graphics g = component.getGraphics();
        if (g == null) {
            return;
        }

        try {
            g.setXORMode(component.getBackground());
            drawShape(g);
        } finally {
            g.dispose();
        }
    }

    /**
     * Returns the rectangle spanned by the start point and the end point,
     * with its origin at the upper-left corner.
     *
     * @return the selection rectangle
     */
    public Rectangle getSelectionRect() {

        return new Rectangle((endPoint.x < startPoint.x) ? endPoint.x : startPoint.x,
                (endPoint.y < startPoint.y) ? endPoint.y : startPoint.y,
                Math.abs(endPoint.x - startPoint.x),
                Math.abs(endPoint.y - startPoint.y));
    }

    /**
     * Returns the rectangle spanned by the start point and the previous end
     * point, with its origin at the upper-left corner.
     *
     * @return the previous selection rectangle
     */
    public Rectangle getPreviousRect() {

        return new Rectangle((previousEndPoint.x < startPoint.x) ? previousEndPoint.x : startPoint.x,
                (previousEndPoint.y < startPoint.y) ? previousEndPoint.y : startPoint.y,
                Math.abs(previousEndPoint.x - startPoint.x),
                Math.abs(previousEndPoint.y - startPoint.y));
    }
}
