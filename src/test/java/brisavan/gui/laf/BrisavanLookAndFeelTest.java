/*
 * Installs BrisavanLookAndFeel and checks that it brings BrisavanMetalTheme and gives scroll bars
 * BrisavanScrollBarUI2, a 13 pixel square preferred size and BrisavanArrowButton children.
 */
package brisavan.gui.laf;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.jupiter.api.Test;

class BrisavanLookAndFeelTest {

	@Test
	void scrollPaneGetsGreyThemeAndBrisavanScrollBars() throws Exception {
		UIManager.setLookAndFeel(new BrisavanLookAndFeel());
		assertTrue(MetalLookAndFeel.getCurrentTheme() instanceof BrisavanMetalTheme);

		JScrollBar bar = new JScrollPane().getVerticalScrollBar();
		assertTrue(bar.getUI() instanceof BrisavanScrollBarUI2);
		assertEquals(new Dimension(13, 13), bar.getPreferredSize());
		// The directions of the arrow buttons are collected and sorted so the check does not rest
		// on child order; a vertical bar needs NORTH and SOUTH.
		List directions = new ArrayList();
		Component[] children = bar.getComponents();
		for (int i = 0; i < children.length; i++)
			if (children[i] instanceof BrisavanArrowButton)
				directions.add(Integer.valueOf(((BrisavanArrowButton)children[i]).getDirection()));
		Collections.sort(directions);
		assertEquals(Arrays.asList(Integer.valueOf(SwingConstants.NORTH), Integer.valueOf(SwingConstants.SOUTH)), directions);
	}
}
