package brisavan.gui.laf;

import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Scroll bar arrow button pointing in the direction Swing passes, drawn in BrisavanMetalTheme's
 * greys.
 */
public class BrisavanArrowButton
	extends BasicArrowButton
{
	public BrisavanArrowButton( int direction )
	{
		super( direction , BrisavanMetalTheme.lightGray , BrisavanMetalTheme.darkGray ,
			BrisavanMetalTheme.darkGray , BrisavanMetalTheme.lightGray );
	}
}
