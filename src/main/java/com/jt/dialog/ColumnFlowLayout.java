/*
 * A FlowLayout subclass that arranges components in vertical columns, left to right, and starts a
 * new column when the container's height is used up. layoutContainer first sizes each visible
 * component from its preferred size, optionally stretched, then hands each finished column to
 * layoutColumn, which positions it. The size queries measure everything as one single column. All
 * three read the static MessageDialog.debugFlag and measure or place components only while it is
 * zero.
 */
package com.jt.dialog;

import app.ui2.ResizablePanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;
import java.io.Serializable;

public class ColumnFlowLayout extends FlowLayout implements Serializable {
	/** Stacks components top to bottom and starts a new column when the current one is full. */
	public static final int ALIGN_TOP = 0;
	public static final int ALIGN_MIDDLE = 1;
	public static final int ALIGN_BOTTOM = 2;
	/**
	 * Pixel gap between columns, also left once inside the left and right insets; getHgap returns
	 * this field rather than FlowLayout's.
	 */
	int horizontalGap;
	/**
	 * Pixel gap between components in a column, also left above the first and below the last.
	 */
	int verticalGap;
	boolean fillWidth;
	boolean fillHeight;
	/**
	 * Defaults are top alignment, 5-pixel gaps, width filling on and height filling off.
	 */
	public ColumnFlowLayout() {
	    this(ALIGN_TOP, 5, 5, true, false);
	}
	public ColumnFlowLayout(boolean fillWidth,boolean fillHeight) {
	    this(ALIGN_TOP, 5, 5, fillWidth, fillHeight);
	}
	public ColumnFlowLayout(int align) {
	    this(align, 5, 5, true, false);
	}
	public ColumnFlowLayout(int align, boolean fillWidth,boolean fillHeight) {
	    this(align, 5, 5, fillWidth, fillHeight);
	}
	/**
	 * The vertical alignment is kept in FlowLayout's alignment property and read back by
	 * layoutColumn. The gaps go only into this class's fields; FlowLayout's own copies change only
	 * through setHgap and setVgap.
	 */
	public ColumnFlowLayout(int align, int hgap, int vgap, boolean fillWidth,boolean fillHeight) {
		setAlignment(align);
		this.horizontalGap = hgap;
		this.verticalGap = vgap;
		this.fillWidth = fillWidth;
		this.fillHeight = fillHeight;
	}
	public int getHgap() {
		return this.horizontalGap;
	}
	public void setHgap(int hgap) {
		super.setHgap(hgap);
		this.horizontalGap = hgap;
	}
	public int getVgap() {
		return this.verticalGap;
	}
	public void setVgap(int vgap) {
		super.setVgap(vgap);
		this.verticalGap = vgap;
	}
	/**
	 * Width is the widest visible component and height is the sum of heights plus gaps. For
	 * example, 100x20 and 80x30 with 5-pixel gaps and zero insets give 110 by 65.
	 */
	public Dimension preferredLayoutSize(Container target) {
		int global = MessageDialog.debugFlag;
		Dimension dim = new Dimension(0,0);
		for (int i = 0; i < target.getComponentCount(); ++i) {
			if (global != 0) break;
			Component comp = target.getComponent(i);
			if (global == 0) {
				if (comp.isVisible()) {
					Dimension compDim = comp.getPreferredSize();
					dim.width = Math.max(dim.width,compDim.width);
					if (global == 0) {
						if (i > 0) {
							dim.height += this.verticalGap;
						}
						dim.height += compDim.height;
					}
				}
			}
		}
		Insets insets = target.getInsets();
		dim.width += insets.left + insets.right + this.horizontalGap*2;
		dim.height += insets.top + insets.bottom + this.verticalGap*2;
		return dim;
	}
	/**
	 * Uses the same single-column sum as preferredLayoutSize, but with minimum sizes.
	 */
	public Dimension minimumLayoutSize(Container target) {
		int global = MessageDialog.debugFlag;
		Dimension dim = new Dimension(0,0);
		for (int i = 0; i < target.getComponentCount(); ++i) {
			if (global != 0) break;
			Component comp = target.getComponent(i);
			if (global == 0) {
				if (comp.isVisible()) {
					Dimension compDim = comp.getMinimumSize();
					dim.width = Math.max(dim.width,compDim.width);
					if (global == 0) {
						if (i > 0) {
							dim.height += this.verticalGap;
						}
						dim.height += compDim.height;
					}
				}
			}
		}
		Insets insets = target.getInsets();
		dim.width += insets.left + insets.right + this.horizontalGap*2;
		dim.height += insets.top + insets.bottom + this.verticalGap*2;
		return dim;
	}
	public void setFillHeight(boolean fillHeight) {
		this.fillHeight = fillHeight;
	}
	public boolean getFillHeight() {
		return this.fillHeight;
	}
	public void setFillWidth(boolean fillWidth) {
		this.fillWidth = fillWidth;
	}
	public boolean getFillWidth() {
		return this.fillWidth;
	}
	/**
	 * Places components start to finish-1 at x, starting from y, using the sizes layoutContainer
	 * has already set. unused is the column's leftover height: ALIGN_MIDDLE spends half of it
	 * above the first component and ALIGN_BOTTOM spends all of it.
	 */
	private void layoutColumn(Container parent,int x,int y,int width,int unused,int start,int finish) {
		int global = MessageDialog.debugFlag;
		int align = getAlignment();
		parent.getInsets();
		if (global == 0) {
			if (align == ALIGN_MIDDLE) {
				y += unused/2;
			}
			if (align == ALIGN_BOTTOM) {
				y += unused;
			}
		}
		else if (align == ALIGN_MIDDLE) {
			y += unused;
		}
		for (int i = start; i < finish; ++i) {
			if (global != 0) break;
			Component component = parent.getComponent(i);
			Dimension cps = component.getSize();
			if (global == 0) {
				if (component.isVisible()) {
					// Centres the component in the column, so a 60-wide component in a 100-wide
					// column sits 20 pixels right of x.
					int center = (width - cps.width)/2;
					component.setLocation(x + center,y);
					y += this.verticalGap + cps.height;
				}
			}
			if (global == 0) continue;
			break;
		}
	}
	public void layoutContainer(Container target) {
		int global = MessageDialog.debugFlag;
		boolean filled;
		Insets insets = target.getInsets();
		// The usable height and width exclude the insets and one gap on each side. A 200-high
		// container with zero insets and 5-pixel gaps leaves 190.
		int maxHeight = target.getSize().height -(insets.top + insets.bottom + this.verticalGap*2);
		int maxWidth = target.getSize().width - (insets.left + insets.right + this.horizontalGap*2);
		int numComponents = target.getComponentCount();
		int x = insets.left + this.horizontalGap;
		int y = 0;
		int colWidth = 0;
		int start = 0;
		for (int i = 0; i < numComponents; ++i) {
			if (global != 0) break;
			Component component = target.getComponent(i);
			if (global == 0) {
				if (component.isVisible()) {
					Dimension cps = component.getPreferredSize();
					// the last component takes the rest of the column's height
					if (this.fillHeight) {
						// The test uses the index, so only the component at the last index
						// stretches. It never shrinks below its preferred height.
						if (i == numComponents - 1) {
							cps.height = Math.max(maxHeight - y,component.getPreferredSize().height);
						}
					}
					// components take the full available width
					filled = this.fillWidth;
					if (filled) {
						component.setSize(maxWidth,cps.height);
						cps.width = maxWidth;
						if (global != 0) component.setSize(cps.width,cps.height);
					}
					else {
						component.setSize(cps.width,cps.height);
					}
					if (global == 0) {
						// With maxHeight 100, heights of 40 each and a 5-pixel gap, y reaches 85
						// after two components, so the third starts a new column and the first
						// column gets 15 unused.
						if (y + cps.height > maxHeight) {
							int unused = maxHeight - y;
							layoutColumn(target,x,insets.top + this.verticalGap,colWidth,unused,start,i);
							// The overflowing component opens the next column at its top, so y
							// already counts its height.
							y = cps.height;
							x += this.horizontalGap + colWidth;
							colWidth = cps.width;
							start = i;
							if (global == 0) continue;
							break;
						}
						if (y > 0) {
							y += this.verticalGap;
						}
						y += cps.height;
						colWidth = Math.max(colWidth,cps.width);
					}
					else {
						colWidth = y + cps.height;
					}
				}
			}
			if (global == 0) continue;
			break;
		}
		// Places the last column, which holds every component from the one that opened it to the
		// end.
		layoutColumn(target,x,insets.top + this.verticalGap,colWidth,maxHeight - y,start,numComponents);
		// While ResizablePanel.instanceCount is nonzero, each layout raises the shared debugFlag.
		if (ResizablePanel.instanceCount != 0) {
			++global;
			MessageDialog.debugFlag = global;
		}
	}
}
