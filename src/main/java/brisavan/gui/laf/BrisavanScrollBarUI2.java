/*
 * A scroll bar UI that supplies its own arrow buttons and paints the thumb as a flat light-grey
 * fill. The fill is framed by a grey outline and a white one offset by one pixel. createUI also
 * sets each bar's preferred size to 13 by 13.
 */
package brisavan.gui.laf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class BrisavanScrollBarUI2 extends BasicScrollBarUI
{

	Color color = new Color( 220,220,220 );
	/**
	 * Both arrow buttons are BrisavanArrowButton built with the orientation given.
	 */
	protected JButton createDecreaseButton( int orientation )
	{
		return new BrisavanArrowButton( orientation );
	}

	protected JButton createIncreaseButton( int orientation )
	{
		return new BrisavanArrowButton( orientation );
	}

	protected void paintThumb( Graphics g, JComponent c, Rectangle r)
	{
			g.setColor( color );
			// The fill is inset 2 pixels on each side, so a 13 by 40 thumb at (0,20) fills 9 by 36
			// from (2,22).
			g.fillRect( r.x + 2 , r.y + 2 , r.width - 4, r.height - 4 );
			int shadow = 150;
			int highlight = 255;
			// Drawing is relative to the thumb's corner, and the matching translate below restores
			// the Graphics for later painting.
			g.translate( r.x , r.y );
			boolean isFreeStanding = true;


				g.setColor( new Color( shadow,shadow,shadow ) );
				g.drawRect(0, 0, r.width-2, r.height-2 );

				if (isFreeStanding) {
						g.setColor( new Color( highlight,highlight,highlight ) );
						g.drawRect(1, 1, r.width-2, r.height-2 );
				}

			g.translate( -r.x , -r.y );
	}

	public static ComponentUI createUI( final JComponent c )
	{
		c.setPreferredSize( new Dimension( 13 , 13 ) );
		return new BrisavanScrollBarUI2();
	}

}
