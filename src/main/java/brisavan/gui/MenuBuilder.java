/*
 * Builds one JMenuBar from slash-separated menu paths. getMenuAtPath walks the path one name at a
 * time, reusing a menu whose text matches exactly and appending a new one otherwise, and each add
 * method puts its entry into the last menu reached. For example, "File/Recent" yields a top-level
 * File menu holding a Recent submenu.
 */
package brisavan.gui;

import java.awt.Container;
import java.util.StringTokenizer;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

public class MenuBuilder
{
	JMenuBar menuBar = new JMenuBar();
	
	
	public MenuBuilder()
	{
		super();
	}
	
	
	public JMenuBar getJMenuBar()
	{
		return menuBar;
	}
	
	
	public void addSeparator (String menuPath)
	{
		JMenu menu = getMenuAtPath (menuPath);
		menu.addSeparator();
	}
	
	
	public JMenuItem addMenuItem (String menuPath, String name)
	{
		JMenu menu = getMenuAtPath (menuPath);
		
		return menu.add (name);
	}
	

	public JMenuItem addMenuItem (String menuPath, JMenuItem item)
	{
		JMenu menu = getMenuAtPath (menuPath);
		
		return menu.add (item);
	}
	
	
	public JMenuItem addMenuItem (String menuPath, Action action)
	{
		JMenu menu = getMenuAtPath (menuPath);
		return menu.add (action);
	}
	
	
	/**
	 * An empty path, or one made only of slashes, has no tokens and returns null, on which the add
	 * methods throw NullPointerException.
	 */
	private JMenu getMenuAtPath (String menuPath)
	{
		// Descend branches until we get to where menuPath indicates. 
		
		StringTokenizer tokenizer = new StringTokenizer (menuPath, "/");
		Container currentContainer = menuBar;
		
		while (tokenizer.hasMoreTokens())
		{
			String token = tokenizer.nextToken();
			
			JMenu currentMenu = null; 

			// Only JMenu children are compared; when names repeat, the first matching menu wins,
			// and the break keeps it in currentMenu.
			for (int x=0; x < currentContainer.getComponentCount(); x++)
			{
				Object component = currentContainer.getComponent(x);

				if (component instanceof JMenu)
				{
					currentMenu = (JMenu)component;
					
					if (token.equals (currentMenu.getText()))
						break;
					else
						currentMenu = null;					
				}
			}
			
			if (currentMenu == null)
			{
				currentMenu = new JMenu (token);
				currentContainer.add (currentMenu);
			}
			
			if (! tokenizer.hasMoreTokens())
				return currentMenu;
			
			else
				// A menu keeps its items in its popup menu, not among its own components.
				currentContainer = currentMenu.getPopupMenu();
		}
		
		return null;
	}
}
