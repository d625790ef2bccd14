/*
 * Static helpers for AWT and Swing with no shared state. Most walk a component hierarchy depth
 * first, either down through getComponent children to list, print, search by class or test
 * containment, or up through getParent to test visibility or find an ancestor of a class.
 * getNextInstanceOf relies on isVisible, and getGlassPane relies on getParentInstanceOf. The rest
 * center components, test input modifiers, load and scale icons, and set table renderers.
 */
package brisavan.gui;

import java.awt.Component;
import java.awt.Container;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.ImageIcon;
import javax.swing.JRootPane;
import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableColumnModel;

public class GuiUtils
{
	/**
	 * Finds the index of a direct child within its parent.
	 * 
	 * @param parent The Container that might hold the specified child
	 * @param child The know Component that should be a child of parent
	 * @return -1 if child is not a child of parent or the index of the child, eg parent.getComponent(5) == child
	 */
	public static int getComponentIndex (Container parent, Component child)
	{
		int nComponents = parent.getComponentCount();

		// Compares by identity and checks direct children only, not deeper descendants.
		for( int x=0; x < nComponents; x++ )
			if( parent.getComponent(x) == child )
				return x;

		return -1;
	}


	/**
	 * Returns an array containing all the sub-components of the given 
	 * container in a nested hierarchy, for use in searching for 
	 * particular components.
	 * 
	 * @param container
	 * @return all descendants of container, depth first
	 */
	public static Component[] getComponentTree (Container container)
	{
		// The list is filled in pre-order, with each child ahead of its own children, so a panel
		// holding a button and a subpanel with a label gives button, subpanel, label; the
		// container itself is left out.
		List components = new ArrayList();
		getComponentTree (container, components);
		Component[] componentsArray = new Component[components.size()];
		return ((Component[])components.toArray (componentsArray));
	}


	private static void getComponentTree (Container parent, List components)
	{
		int nComponents = parent.getComponentCount();

		for (int count = 0; count < nComponents; count ++)
		{
			final Component component = parent.getComponent (count);
			components.add (component);

			if (component instanceof Container)
				getComponentTree ((Container) component, components);
		}
	}


	public static boolean isVisible (Component component)
	{
		// Climbs through every parent and returns false at the first hidden one, so a shown button
		// inside a hidden panel is not visible; a null argument gives true.
		while (component != null)
		{
			if (! component.isVisible())
				return false;

			component = component.getParent();
		}

		return true;
	}

	public static void exploreComponent (Component c)
	{
		exploreComponent(c, 0);
	}

	public static void exploreComponent (Component c, int tab)
	{
		// One tab of indentation per depth level, and children are printed at tab + 1; a negative
		// tab fails when this array is sized.
		char tabChar[] = new char[tab];
		Arrays.fill(tabChar, '\t');
		String padding = new String(tabChar);
		System.out.println (padding + c + ": " + c.getBounds());
		
		if (c instanceof Container)
		{
			Container co = (Container)c;
			int nComponents = co.getComponentCount();
			Component component;
			
			for (int count = 0; count < nComponents; count++)
			{
				component = co.getComponent(count);
				exploreComponent(component, tab + 1);
			}
		}
	}


	public static Component getNextInstanceOf (Container container, Class aClass)
	{
		return getNextInstanceOf (container, aClass, true);
	}


	public static Component getNextInstanceOf (Container container, Class aClass, boolean onlyVisible)
	{
		Class[] classes = new Class[1];
		classes[0] = aClass;

		return getNextInstanceOf (container, classes, onlyVisible);
	}
	
	
	public static Component getNextInstanceOf (Container container, Class[] classes)
	{
		return getNextInstanceOf (container, classes, true);
	}


	/**
	 * Searches the descendants of container in pre-order, not container itself, and returns the
	 * first instance of any of the classes, or null. Each child is tested before its subtree. With
	 * onlyVisible, a match also needs itself and all its ancestors shown, and a rejected child's
	 * subtree is still searched.
	 */
	public static Component getNextInstanceOf (Container container, Class[] classes, boolean onlyVisible)
	{
		int nComponents = container.getComponentCount();

		for( int x=0; x < nComponents; x++ )
		{
			Component c = container.getComponent(x);

			for (int i = 0; i < classes.length; i++)
			{
				if (classes[i].isInstance (c) && (! onlyVisible || (onlyVisible && GuiUtils.isVisible (c))))
					return c;
			}

			if (c instanceof Container)
			{
				Component returnValue = getNextInstanceOf( (Container)c, classes, onlyVisible);

				if (returnValue != null)
					return returnValue;
			}
		} 

		return null;
	}
	
	
	public static Container getParentInstanceOf (Component component, Class desiredClass)
	{
		// Starts at the parent, so the component itself is never returned; the result is null once
		// the top of the hierarchy is passed.
		Container parent = component.getParent();
		
		if (parent == null)
			return null;
		else if (desiredClass.isInstance (parent))
			return parent;
		else
			return getParentInstanceOf (parent, desiredClass);
	}


	public static boolean containerContains (Container container, Component component)
	{
		Component current;

		// Searches by identity at all depths; container does not count as containing itself.
		for (int count = 0; count < container.getComponentCount(); count++)
		{
			current = container.getComponent (count);

			if (current == component)
				return true;

			if (current instanceof Container)
				if (containerContains ((Container)current, component))
					return true;
		}
		
		return false;
	}


	public static Component getGlassPane (Component component)
	{
		JRootPane rootPane = (JRootPane)GuiUtils.getParentInstanceOf (component, JRootPane.class);
		
		return rootPane == null ? null : rootPane.getGlassPane();
	}
	
	
	public static void centerComponentAtComponent (Component componentToCenter, Component referentComponent)
	{
		// Uses integer halving: a 400x300 referent at (100, 50) and a 200x100 component give x =
		// 100 + 200 - 100 = 200 and y = 50 + 150 - 50 = 150.
		int x = referentComponent.getX() + referentComponent.getWidth() / 2 - componentToCenter.getWidth() / 2;
		int y = referentComponent.getY() + referentComponent.getHeight() / 2 - componentToCenter.getHeight() / 2;
		componentToCenter.setLocation (x, y);
	}
	
	
	public static boolean isModifierActive (InputEvent event, int modifier)
	{
		// Every bit of modifier must be set, so CTRL_DOWN_MASK | SHIFT_DOWN_MASK needs both keys
		// held, and a mask of 0 is always true.
		if ((event.getModifiersEx() & modifier) == modifier)
			return true;
		
		return false;
	}
	
	
	public static boolean isControlDown (InputEvent event)
	{
		return isModifierActive (event, InputEvent.CTRL_DOWN_MASK);
	}


	public static boolean isShiftDown (InputEvent event)
	{
		return isModifierActive (event, InputEvent.SHIFT_DOWN_MASK);
	}


	public static boolean isAltDown (InputEvent event)
	{
		return isModifierActive (event, InputEvent.ALT_DOWN_MASK);
	}
	
	
	public static ImageIcon getImageIcon (String file)
	{
		// Looked up as a system class path resource, so the name takes no leading slash.
		URL imgURL = ClassLoader.getSystemResource(file);
		return new ImageIcon (imgURL);
	}


	public static ImageIcon getScaledImageIcon (String file, int size)
	{
		return getScaledImageIcon(getImageIcon (file).getImage(), size);
	}


	public static Image getScaledImage (Image image, int size)
	{
		// Both dimensions are size, so a non-square image is stretched to a square.
		return image.getScaledInstance(size, size, Image.SCALE_SMOOTH);
	}


	public static ImageIcon getScaledImageIcon (Image image, int size)
	{
		return new ImageIcon(getScaledImage(image, size));
	}
	
	
	public static void setTableCellRenderer (JTable table, TableCellRenderer renderer)
	{
		TableColumnModel columnModel = table.getColumnModel();
		int nColumns = columnModel.getColumnCount();
		// Only the columns in the model at call time get the renderer.
		for (int count = 0; count < nColumns; count ++)
		{
			columnModel.getColumn (count).setCellRenderer (renderer);
		}
	}
}
