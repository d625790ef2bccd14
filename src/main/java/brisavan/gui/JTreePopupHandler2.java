package brisavan.gui;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * Like JTreePopupHandler, but puts the renderer component itself in the popup instead of a painted
 * image. It uses the renderer passed in, not the tree's, and can be switched off.
 */
public class JTreePopupHandler2
{
	MyMouseHandler mouseHandler = new MyMouseHandler();
	JTree tree = null;
	TreeCellRenderer renderer = null;
	/**
	 * Starts active. When false, mouse moves show no new popup; a popup already showing stays
	 * until the mouse leaves it.
	 */
	boolean isActive = true;


	public JTreePopupHandler2 (JTree tree, TreeCellRenderer renderer)
	{
		super();
		this.tree = tree;
		this.renderer = renderer;
		tree.addMouseMotionListener (mouseHandler);
	}

	
	public boolean isActive()
	{
		return isActive;
	}
	

	public void setIsActive (boolean isActive)
	{
		this.isActive = isActive;
	}


	private class MyMouseHandler extends MouseMotionAdapter
	{
		MyMouseHandler()
		{
			super();
		}


		public void mouseMoved (MouseEvent event)
		{
			if (! isActive)
				return;
			
			// If nothing is at the mouse, just return
			
			int row = tree.getRowForLocation (event.getX(), event.getY()); 
		
			if (row == -1)
				return;

		
			// Get the location of the popup
			
			Rectangle bounds = tree.getRowBounds (row);

			
			// If the bounds of this node are fully encompassed by the bounds of 
			// this component, no need for a popup. We get the viewport
			// instead of tree.getBounds() because tree.isMinimumSizeSet
			// false and does not return values that are meaningful
			
			JViewport viewport = (JViewport)GuiUtils.getParentInstanceOf (tree, JViewport.class);
			
			// A tree that is not inside a viewport gets no popup.
			if (viewport == null)
				return;

			Rectangle viewRect = viewport.getViewRect();
			
			
			// Same overflow test as JTreePopupHandler: the row's right or bottom edge must pass
			// the right or bottom edge of the part of the tree in view.
			if (bounds.x + bounds.width > viewRect.x + viewRect.width
				|| bounds.y + bounds.height > viewRect.y + viewRect.height)
			{

				// Get the renderer component for this node
			
				TreePath path = tree.getPathForRow (row);
				TreeNode node = (TreeNode)path.getLastPathComponent();
				boolean selected = tree.isPathSelected (path);
				boolean expanded = tree.isExpanded (path);
				boolean isLeaf = node.isLeaf();
				
				Component component = renderer.getTreeCellRendererComponent (
					tree, node, selected, expanded, isLeaf, row, false);
				// Sized to the row and placed at the origin so that it fills the popup exactly
				// like the row's bounds.
				component.setSize (bounds.width, bounds.height);
				component.setLocation (0, 0);

				// Get the location from which we will display the 
				// popup relative to the tree
				
				Point point = new Point (bounds.x, bounds.y);

				
				// Convert to an equivalent screen location, which is 
				// required by getPopup
				
				SwingUtilities.convertPointToScreen (point, tree);

				
				// Create the popup and display it
				
				Popup popup = PopupFactory.getSharedInstance().getPopup (tree, component, 
					point.x, point.y);
				
				
				// Add a handler so when they move the mouse away, we 
				// know to get rid of the popup 

				MyPopupMouseHandler popupMouseHandler = new MyPopupMouseHandler (path, popup);

				// The listener is added to the renderer component; mouseExited removes it again.
				component.addMouseListener (popupMouseHandler);

				
				// Display the popup
				
				popup.show();
			}
		}
	}
	
	
	private class MyPopupMouseHandler extends MouseAdapter
	{
		TreePath pathToNode = null;
		Popup popup = null;


		public MyPopupMouseHandler (TreePath pathToNode, Popup popup)
		{
			super();
			this.pathToNode = pathToNode;
			this.popup = popup;
		}

		
		public void mouseExited (MouseEvent event)
		{
			((Component)event.getSource()).removeMouseListener (this);
			popup.hide();
			popup = null;
		}
		
		public void mouseClicked (MouseEvent event)
		{
			// Clicking the popup selects the node it shows
			
			tree.setSelectionPath (pathToNode);
		}
	}
}
