/*
 * A JPanel that draws its normal background and then each added Painter in order on every repaint.
 * Painters get the whole panel area unless setPaintBounds or setPaintRegion fixes a region.
 */
package com.jt.dialog;

import com.jt.dialog.painter.Painter;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.util.Vector;

import javax.swing.JPanel;

public class PaintPanel extends JPanel {
	Vector painters;
	Rectangle bounds;
	public PaintPanel() {
		this.painters = new Vector(1,1);
		this.bounds = null;
	}
	public void addPainter(Painter p) {
		this.painters.addElement(p);
	}
	public void setPaintBounds(Rectangle b) {
		// Copies the rectangle, so later changes to the caller's object do not move the region.
		this.bounds = new Rectangle(b);
	}
	public void setPaintRegion(int x,int y,int w,int h) {
		this.bounds = new Rectangle(x,y,w,h);
	}
	public void paintComponent(Graphics g) {
		int global = MessageDialog.debugFlag;
		super.paintComponent(g);
		for (int i = 0; i < this.painters.size(); ++i) {
			// The try sits inside the loop, so a painter that throws is printed and the rest still
			// draw.
			try {
				Painter p;
				if (global != 0) break;
				if (global == 0) {
					if (this.bounds == null) {
						p = (Painter)this.painters.elementAt(i);
						p.paint(g,0,0,getWidth(),getHeight(),this);
					}
					else {
						p = (Painter)this.painters.elementAt(i);
						p.paint(g,this.bounds.x,this.bounds.y,this.bounds.width,this.bounds.height,this);
					}
				}
				if (global == 0) continue;
				break;
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
