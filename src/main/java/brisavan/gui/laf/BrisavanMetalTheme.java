/*
 * A grey Metal theme. Its overridden focus, menu-selection, primary and secondary colour methods
 * return fixed grey constants, so Metal components draw with these in place of the default
 * palette.
 */
package brisavan.gui.laf;

import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.metal.DefaultMetalTheme;

public class BrisavanMetalTheme
	extends DefaultMetalTheme
{
	public static ColorUIResource lightGray = new ColorUIResource( 220 , 220 , 220 );
	public static ColorUIResource darkGray = new ColorUIResource( 170 , 170 , 170 );
	public static ColorUIResource lighterDarkGray = new ColorUIResource( 190 , 190 , 190 );
	public static ColorUIResource red = new ColorUIResource( 255 , 0 , 0 );
	/**
	 * This is the same object as darkGray, so focus is drawn in the darker grey.
	 */
	public static ColorUIResource focusColor = darkGray;

	public static ColorUIResource lightBlue = new ColorUIResource( 210,223,238 );


	public ColorUIResource getFocusColor()
	{
		return focusColor;
	}

	public ColorUIResource getMenuSelectedBackground()
	{
			return lighterDarkGray;
	}

	public ColorUIResource getPrimary1()
	{
		return darkGray;
	}
	public ColorUIResource getPrimary2()
	{
		return lightGray;
	}
	/**
	 * Primary2 and Primary3 both return lightGray, so those two theme roles share one shade.
	 */
	public ColorUIResource getPrimary3()
	{
		return lightGray;
	}
	public ColorUIResource getSecondary3()
	{
		return lightGray;
	}
	public ColorUIResource getSecondary1()
	{
		return darkGray;
	}
	public ColorUIResource getSecondary2()
	{
		return lighterDarkGray;
	}

}
