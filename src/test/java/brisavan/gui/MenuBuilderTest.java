/*
 * Checks that MenuBuilder turns slash-separated paths into nested menus, making each menu the
 * first time its path is used and reusing it afterwards, with top-level menus in the bar in the
 * order of first use.
 */
package brisavan.gui;

import static org.junit.jupiter.api.Assertions.*;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JSeparator;

import org.junit.jupiter.api.Test;

class MenuBuilderTest {

	@Test
	void buildsMenusFromPathsAndReusesThem() {
		MenuBuilder builder = new MenuBuilder();
		JMenuItem html = builder.addMenuItem("File/Export", "HTML");
		builder.addSeparator("File");
		builder.addMenuItem("File", new JMenuItem("Quit"));
		builder.addMenuItem("File/Export", "PDF");
		builder.addMenuItem("Help", "About");

		JMenuBar bar = builder.getJMenuBar();
		assertEquals(2, bar.getMenuCount());
		JMenu file = bar.getMenu(0);
		assertEquals("File", file.getText());
		// File holds the Export submenu, the separator and Quit in the order they were added; the
		// later PDF item goes into the existing Export menu.
		assertEquals(3, file.getMenuComponentCount());
		JMenu export = (JMenu)file.getMenuComponent(0);
		assertEquals("Export", export.getText());
		assertTrue(file.getMenuComponent(1) instanceof JSeparator);
		assertEquals("Quit", ((JMenuItem)file.getMenuComponent(2)).getText());
		assertSame(html, export.getItem(0));
		assertEquals("PDF", export.getItem(1).getText());
		assertEquals("About", bar.getMenu(1).getItem(0).getText());
	}
}
