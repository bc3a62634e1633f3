/*
 * Draws a rubber-band rectangle over a component in one of two styles: solid, as nested rectangles
 * thickness pixels deep, or dashed. drawShape and drawOutline both set the current color and pass
 * a rectangle to drawDashedRect. They differ only in which rectangle the base class supplies.
 */
package unnamed;

import app.gui.widgets.RubberBand;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

public class DashedRubberBand extends RubberBand
{
	public static final int STYLE_SOLID = 1;
	public static final int STYLE_DASHED = 2;
	
	/**
	 * Any value other than STYLE_SOLID or STYLE_DASHED makes drawDashedRect return without
	 * drawing.
	 */
	private int style = STYLE_SOLID;
	private Color color;
	/**
	 * Read only by the solid style; dashed edges are always one pixel wide.
	 */
	private int thickness = 2;

	public DashedRubberBand( Component component )
	{
		super( component );
	}
	
	@Override
	public void drawShape( Graphics g )
	{
		Rectangle r = getPreviousRect();
		g.setColor( color );
		drawDashedRect( g, r.x, r.y, r.width, r.height );		
	}

	@Override
	public void drawOutline( Graphics g )
	{
		Rectangle r = getSelectionRect();
		g.setColor( color );
		drawDashedRect( g, r.x, r.y, r.width, r.height );
	}
	
	public void setColor(Color p_color)
	{
		color = p_color;
	}
	
	public Color getColor()
	{
		return color;
	}
	
	public void setThickness( int p_thickness)
	{
		thickness = p_thickness;
	}
	
	public int getThickness()
	{
		return thickness;
	}
	
	public void setStyle(int p_style)
	{
		style = p_style;
	}

	public int getStyle()
	{
		return style;
	}	
	

	private void drawDashedRect( Graphics g, int x, int y, int width, int height )
	{
		int i;
		int border = 4;
		switch( style )
		{
			case STYLE_SOLID:
				for( i=0; i<thickness; i++ )
				{
					// Each pass insets by i on every side, so thickness 2 draws the rectangle and
					// a second one a pixel inside it.
					g.drawRect( x+i, y+i, width-2*i, height-2*i );
				}
				return;
			case STYLE_DASHED:
				break;
			default:
				return;
		}
		
		// horizontal
		int bound = width/border;
		// Starting one step left puts the first dash at x; dashes are 3 pixels (xpos to xpos+2),
		// one every 4. Width 10 gives dashes at x and x+4, then the closing dash from x+8 to x+10
		// ends on the corner.
		int xpos = x-border;
		int ypos = y;
		for( i=0; i<bound; i++ )
		{
			xpos += border;
			g.drawLine( xpos, ypos, xpos+2, ypos );
		}				
		g.drawLine( x+width, ypos, x+width-2, ypos );
		
		xpos = x-border;
		ypos = y + height;		
		for( i=0; i<bound; i++ )
		{
			xpos += border;
			g.drawLine( xpos, ypos, xpos+2, ypos );
		}		
		g.drawLine( x+width, ypos, x+width-2, ypos );
		
		// vertical
		bound = height/border;
		// The vertical edges repeat the same pattern, with height/4 dashes per side and a closing
		// dash at y+height.
		xpos = x;
		ypos = y-border;
		for( i=0; i<bound; i++ )
		{
			ypos += border;
			g.drawLine( xpos, ypos, xpos, ypos+2 );
		}		
		g.drawLine( xpos, y+height, xpos, y+height-2 );
		
		xpos = x + width;
		ypos = y-border;
		for( i=0; i<bound; i++ )
		{
			ypos += border;
			g.drawLine( xpos, ypos, xpos, ypos+2 );
		}
		g.drawLine( xpos, y+height, xpos, y+height-2 );
	}
}
