package brisavan.gui;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.CellRendererPane;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.JViewport;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * When the mouse rests on a tree row that runs past the viewport, shows a popup copy of that row
 * so the whole cell can be seen. The copy is a painted image.
 */
public class JTreePopupHandler
{
	CellRendererPane rendererPane = null;
	MyMouseHandler mouseHandler = new MyMouseHandler();
	JTree tree = null;


	public JTreePopupHandler (JTree tree)
	{
		super();
		this.tree = tree;
		tree.addMouseMotionListener (mouseHandler);
		rendererPane = new CellRendererPane();
		// The renderer pane has to be in the tree's hierarchy so that paintComponent can parent
		// the renderer component while painting it.
		tree.add (rendererPane);
	}

	
	private class MyMouseHandler extends MouseMotionAdapter
	{
		MyMouseHandler()
		{
			super();
		}


		public void mouseMoved (MouseEvent event)
		{
			// If nothing is at the mouse, just return
			
			int row = tree.getRowForLocation (event.getX(), event.getY()); 
		
			// -1 means the pointer is not over any row.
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
			
			
			// A popup appears only when the row's right or bottom edge passes the right or bottom
			// edge of the part of the tree in view. Example: a row at x=20 that is 200 wide, in a
			// view from x=0 that is 180 wide, gives 220 > 180.
			if (bounds.x + bounds.width > viewRect.x + viewRect.width
				|| bounds.y + bounds.height > viewRect.y + viewRect.height)
			{

				// Get the cell renderer
			
				TreeCellRenderer renderer = tree.getCellRenderer();
				TreePath path = tree.getPathForRow (row);
				TreeNode node = (TreeNode)path.getLastPathComponent();
				boolean selected = tree.isPathSelected (path);
				boolean expanded = tree.isExpanded (path);
				boolean isLeaf = node.isLeaf();
				
				// The final hasFocus argument is false, so the copy never shows the focus look.
				Component component = renderer.getTreeCellRendererComponent (
					tree, node, selected, expanded, isLeaf, row, false);

				// The renderer output is painted into an image exactly the size of the row, then
				// shown as the label's icon.
				Image image = tree.createImage (bounds.width, bounds.height);

				Graphics graphics = image.getGraphics();
				rendererPane.paintComponent (graphics, component,
					tree, 0, 0, bounds.width, bounds.height, true);
				graphics.dispose();

				JLabel label = new JLabel (new ImageIcon (image));
				label.setBorder (new EmptyBorder (0, 0, 0, 0));
				label.setBackground (tree.getBackground());


				// Get the location from which we will display the 
				// popup relative to the tree
				
				Point point = new Point (bounds.x, bounds.y);

				
				// Convert to an equivalent screen location, which is 
				// required by getPopup
				
				SwingUtilities.convertPointToScreen (point, tree);

				
				// Create the popup and display it
				
				Popup popup = PopupFactory.getSharedInstance().getPopup (tree, label, 
					point.x, point.y);
				
				
				// Add a handler so when they move the mouse away, we 
				// know to get rid of the popup

				MyPopupMouseHandler popupMouseHandler = new MyPopupMouseHandler (path, popup);
				// The listener is on the label: leaving it hides the popup, clicking it selects
				// the row.
				label.addMouseListener (popupMouseHandler);

				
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

		
		/**
		 * Detaches itself from the label before hiding, so each popup is hidden once and the
		 * handler is dropped.
		 */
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
