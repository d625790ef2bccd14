/*
 * A Metal look and feel whose constructor writes a custom scroll bar UI, a combo box selection
 * colour and unpainted menu item borders into the global UIManager defaults, then applies the grey
 * theme.
 */
package brisavan.gui.laf;

import javax.swing.JScrollBar;
import javax.swing.LookAndFeel;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class BrisavanLookAndFeel
	extends MetalLookAndFeel
{



	public BrisavanLookAndFeel()
	{
		UIDefaults defaults = UIManager.getDefaults();

		defaults.put( new JScrollBar().getUIClassID() , "brisavan.gui.laf.BrisavanScrollBarUI2" );

		defaults.put( "ComboBox.selectionBackground" , BrisavanMetalTheme.lighterDarkGray );
		defaults.put( "MenuItem.borderPainted" , new Boolean( false ) );
		setCurrentTheme( new BrisavanMetalTheme() );
	}

	public static Object makeIcon( final Class baseClass, final String gifFile )
	{
		// Prints the base class, then delegates to the standard icon loader.
		System.out.println( baseClass );
		return LookAndFeel.makeIcon( baseClass , gifFile );
	}

}
