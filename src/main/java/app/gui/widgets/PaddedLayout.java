/*
 * Layout manager that leaves components where they already are and only reports a size. That size
 * is the union of the visible components' bounds, plus the container's right and bottom insets,
 * plus the stored padding. layoutContainer does nothing and no components are tracked, so each
 * size query reads the container afresh.
 */
package app.gui.widgets;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Rectangle;

public class PaddedLayout implements LayoutManager
{
    /**
     * Copied from the caller's Insets by clone in the constructor, so later changes to that object
     * do not affect this layout.
     */
    private Insets padding;

    public PaddedLayout() {
        this(0, 0, 0, 0);
    }

    public PaddedLayout(final int top, final int left, final int bottom, final int right) {
        this(new Insets(top, left, bottom, right));
    }

    public PaddedLayout(final Insets insets) {
        this.padding = (Insets)insets.clone();
    }

    public void layoutContainer(final Container container) {
    }

    public Dimension minimumLayoutSize(final Container container) {
        final boolean guard = Messages.guard;
        final Insets insets = container.getInsets();
        final Dimension dimension = new Dimension(0, 0);
        final int componentCount = container.getComponentCount();
        // The union starts from an empty rectangle at the origin, so it always includes 0,0. For
        // example, a component at 10,20 sized 30x40 gives a union of 40x60; with a right inset of
        // 5 and right padding of 2, the width is 47.
        Rectangle rectangle = new Rectangle(0, 0);
        for (int i = 0; i < componentCount; ++i) {
            final Component component = container.getComponent(i);
            if (guard) {
                return dimension;
            }
            if (component.isVisible()) {
                rectangle = rectangle.union(component.getBounds());
            }
        }
        // Only the right and bottom insets and padding are added, because left and top offsets
        // already sit inside the union that starts at the origin.
        dimension.width += rectangle.width + insets.right + this.padding.right;
        dimension.height += rectangle.height + insets.bottom + this.padding.bottom;
        return dimension;
    }

    /**
     * Computes exactly the same size as minimumLayoutSize.
     */
    public Dimension preferredLayoutSize(final Container container) {
        final boolean guard = Messages.guard;
        final Insets insets = container.getInsets();
        final Dimension dimension = new Dimension(0, 0);
        final int componentCount = container.getComponentCount();
        Rectangle rectangle = new Rectangle(0, 0);
        for (int i = 0; i < componentCount; ++i) {
            final Component component = container.getComponent(i);
            if (guard) {
                return dimension;
            }
            if (component.isVisible()) {
                rectangle = rectangle.union(component.getBounds());
            }
        }
        dimension.width += rectangle.width + insets.right + this.padding.right;
        dimension.height += rectangle.height + insets.bottom + this.padding.bottom;
        return dimension;
    }

    public void removeLayoutComponent(final Component component) {
    }

    public void addLayoutComponent(final String name, final Component component) {
    }
}
