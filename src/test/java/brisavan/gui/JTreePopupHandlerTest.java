/*
 * Shows a JTree in a 120 by 150 scroll pane on screen, so that one row is too wide for the view,
 * and checks the two handlers that show a hovered row in full when it does not fit. A PopupFactory
 * installed as the shared instance records the contents of every popup asked for, and the original
 * factory is put back after each test. Events go through invokeAndWait on the event dispatch
 * thread, and a click on the popup has to select the row beneath it.
 */
package brisavan.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.Popup;
import javax.swing.PopupFactory;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class JTreePopupHandlerTest {

	JFrame frame;
	JTree tree;
	Component shown;
	PopupFactory sharedFactory;

	@BeforeEach
	void showNarrowTree() throws Exception {
		// The shared factory is global, so it is saved here and put back in close for the tests
		// that follow.
		sharedFactory = PopupFactory.getSharedInstance();
		PopupFactory.setSharedInstance(new PopupFactory() {
			public Popup getPopup(Component owner, Component contents, int x, int y) {
				shown = contents;
				return super.getPopup(owner, contents, x, y);
			}
		});
		DefaultMutableTreeNode root = new DefaultMutableTreeNode("root");
		root.add(new DefaultMutableTreeNode("short"));
		root.add(new DefaultMutableTreeNode("a row far too long to fit in the narrow viewport of this tree"));
		SwingUtilities.invokeAndWait(() -> {
			tree = new JTree(root);
			JScrollPane scrollPane = new JScrollPane(tree);
			scrollPane.setPreferredSize(new java.awt.Dimension(120, 150));
			frame = new JFrame();
			frame.getContentPane().add(scrollPane);
			frame.pack();
			frame.setVisible(true);
		});
	}

	@AfterEach
	void close() throws Exception {
		PopupFactory.setSharedInstance(sharedFactory);
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	/**
	 * Sends a mouse move 5 pixels inside the row's bounds, which is how the handlers learn which
	 * row is under the pointer.
	 */
	void moveOverRow(int row) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			Rectangle bounds = tree.getRowBounds(row);
			tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_MOVED, 0, 0, bounds.x + 5, bounds.y + 5, 0, false));
		});
	}

	void clickShown() throws Exception {
		// A single click at (2, 2) inside whatever the last popup showed.
		SwingUtilities.invokeAndWait(() -> shown.dispatchEvent(new MouseEvent(shown, MouseEvent.MOUSE_CLICKED, 0, 0, 2, 2, 1, false)));
	}

	@Test
	void popupImageOfALongRowSelectsItWhenClicked() throws Exception {
		new JTreePopupHandler(tree);
		moveOverRow(1);
		assertNull(shown, "a row that fits gets no popup");
		moveOverRow(2);
		assertTrue(shown instanceof JLabel && ((JLabel)shown).getIcon() instanceof ImageIcon);
		// The popup image spans the row's full width, not the part inside the viewport.
		assertEquals(tree.getRowBounds(2).width, ((JLabel)shown).getIcon().getIconWidth());
		clickShown();
		assertEquals(tree.getPathForRow(2), tree.getSelectionPath());
	}

	@Test
	void popupRendererOfALongRowSelectsItWhenClicked() throws Exception {
		DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
		JTreePopupHandler2 handler = new JTreePopupHandler2(tree, renderer);
		// While the handler is inactive the move shows nothing; after it is turned back on, the
		// same move shows a popup.
		handler.setIsActive(false);
		moveOverRow(2);
		assertNull(shown, "an inactive handler shows nothing");
		handler.setIsActive(true);
		moveOverRow(2);
		// The handler shows the given renderer itself, sized to the row's full bounds.
		assertSame(renderer, shown);
		assertEquals(tree.getRowBounds(2).getSize(), shown.getSize());
		clickShown();
		assertEquals(tree.getPathForRow(2), tree.getSelectionPath());
	}

	@Test
	void aShortRowInViewAfterScrollingDownGetsNoPopup() throws Exception {
		new JTreePopupHandler(tree);
		new JTreePopupHandler2(tree, new DefaultTreeCellRenderer());
		SwingUtilities.invokeAndWait(() -> {
			DefaultMutableTreeNode root = (DefaultMutableTreeNode)tree.getModel().getRoot();
			for (int i = 0; i < 20; i++)
				((DefaultTreeModel)tree.getModel()).insertNodeInto(new DefaultMutableTreeNode("row " + i), root, root.getChildCount());
			// validate lays out the tree with its 20 new rows so the scroll pane knows their
			// height before scrolling to the last one.
			frame.validate();
			tree.scrollRowToVisible(tree.getRowCount() - 1);
		});
		moveOverRow(tree.getRowCount() - 1);
		// A short row in view after scrolling down must still count as fitting, so neither handler
		// shows a popup.
		assertNull(shown);
	}
}
