/*
 * Covers the GuiUtils helpers for component trees, centring, modifier keys, icons and table
 * renderers, using small component trees that are built in each test and never shown on screen.
 */
package brisavan.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.table.DefaultTableCellRenderer;

import org.junit.jupiter.api.Test;

class GuiUtilsTest {

	@Test
	void walksAndSearchesComponentTrees() {
		JPanel root = new JPanel();
		JPanel inner = new JPanel();
		JButton button = new JButton();
		JLabel label = new JLabel();
		inner.add(button);
		root.add(inner);
		root.add(label);

		// The tree lists descendants depth first, each child ahead of its own children, and leaves
		// the root out.
		assertEquals(Arrays.asList(new Component[] { inner, button, label }), Arrays.asList(GuiUtils.getComponentTree(root)));
		// Only direct children are counted: label is root's second child, while button, a
		// grandchild, gives -1.
		assertEquals(1, GuiUtils.getComponentIndex(root, label));
		assertEquals(-1, GuiUtils.getComponentIndex(root, button));
		assertTrue(GuiUtils.containerContains(root, button));
		assertSame(inner, GuiUtils.getParentInstanceOf(button, JPanel.class));
		// The search starts at the parent, so root, which has no parent, finds no JPanel even
		// though it is one.
		assertNull(GuiUtils.getParentInstanceOf(root, JPanel.class));
		assertSame(button, GuiUtils.getNextInstanceOf(root, JButton.class));

		// With inner hidden, the default search skips the button, and passing false finds it
		// anyway.
		inner.setVisible(false);
		assertNull(GuiUtils.getNextInstanceOf(root, JButton.class));
		assertSame(button, GuiUtils.getNextInstanceOf(root, JButton.class, false));
		// With several classes the first visible component matching any of them wins, here the
		// label, since the button is still hidden.
		assertSame(label, GuiUtils.getNextInstanceOf(root, new Class[] { JButton.class, JLabel.class }));

		// Without a root pane above it the button has no glass pane; once it is in a frame, the
		// frame's glass pane is found.
		assertNull(GuiUtils.getGlassPane(button));
		JFrame frame = new JFrame();
		frame.getContentPane().add(root);
		assertSame(frame.getGlassPane(), GuiUtils.getGlassPane(button));
		frame.dispose();
	}

	@Test
	void nextInstanceIsTheFirstMatchInChildOrderWhateverTheClassOrder() {
		JPanel root = new JPanel();
		JPanel mid = new JPanel();
		mid.add(new JTextField());
		root.add(mid);
		// Both class orders return mid, because children are scanned in order and each one is
		// tested against every class, instead of searching class by class.
		assertSame(mid, GuiUtils.getNextInstanceOf(root, new Class[] { JPanel.class, JTextField.class }, false));
		assertSame(mid, GuiUtils.getNextInstanceOf(root, new Class[] { JTextField.class, JPanel.class }, false));
	}

	@Test
	void centresAtAnotherComponent() {
		JLabel referent = new JLabel();
		referent.setBounds(100, 50, 200, 100);
		JLabel target = new JLabel();
		target.setSize(40, 20);
		GuiUtils.centerComponentAtComponent(target, referent);
		// The target's corner is the referent's centre less half the target: 100 + 200/2 - 40/2 =
		// 180 and 50 + 100/2 - 20/2 = 90.
		assertEquals(new java.awt.Point(180, 90), target.getLocation());
	}

	@Test
	void readsModifierKeys() {
		KeyEvent event = new KeyEvent(new JLabel(), KeyEvent.KEY_PRESSED, 0,
			InputEvent.CTRL_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK, KeyEvent.VK_A, 'a');
		assertTrue(GuiUtils.isControlDown(event));
		assertTrue(GuiUtils.isShiftDown(event));
		assertFalse(GuiUtils.isAltDown(event));
		// Every bit of the mask must be held, so Ctrl without Alt is false.
		assertFalse(GuiUtils.isModifierActive(event, InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK));
	}

	@Test
	void loadsAndScalesIconsAndSetsTableRenderers() {
		// The icon is loaded from a resource path, and scaling it to 20 makes both sides 20.
		assertEquals(12, GuiUtils.getImageIcon("images/ArrowUp.png").getIconWidth());
		ImageIcon scaled = GuiUtils.getScaledImageIcon("images/ArrowUp.png", 20);
		assertEquals(20, scaled.getIconWidth());
		assertEquals(20, scaled.getIconHeight());

		JTable table = new JTable(2, 3);
		DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
		// The one renderer is set on each of the table's three columns.
		GuiUtils.setTableCellRenderer(table, renderer);
		for (int i = 0; i < 3; i++)
			assertSame(renderer, table.getColumnModel().getColumn(i).getCellRenderer());
	}
}
