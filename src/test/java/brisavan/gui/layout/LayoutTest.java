/*
 * Tests the layout managers, giving labels fixed preferred sizes so the expected bounds can be
 * worked out by hand from insets, gaps and cell sizes.
 */
package brisavan.gui.layout;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

import org.junit.jupiter.api.Test;

class LayoutTest {

	static JLabel sized(int width, int height) {
		JLabel label = new JLabel();
		label.setPreferredSize(new Dimension(width, height));
		return label;
	}

	@Test
	void alignedGridDemoStacksFourFormPanels() {
		AlignedGridLayout.main(new String[0]);
		JFrame frame = Programs.newestFrame();
		Container content = frame.getContentPane();
		assertEquals(4, content.getComponentCount());
		for (int i = 1; i < 4; i++)
			assertEquals(content.getComponent(i - 1).getY() + content.getComponent(i - 1).getHeight() + 20, content.getComponent(i).getY());
		Container form = (Container)content.getComponent(0);
		Component label = form.getComponent(1);
		Component field = form.getComponent(4);
		assertTrue(label instanceof JLabel && field instanceof JTextField);
		// The label and the text field share a centre line to within a pixel, and the field begins
		// right where the label ends.
		assertEquals(label.getX() + label.getWidth() / 2, field.getX() + field.getWidth() / 2, 1.0);
		assertEquals(label.getY() + label.getHeight(), field.getY());
		frame.dispose();
	}

	@Test
	void alignedGridSizesColumnsAndRowsByTheirLargestCell() {
		JPanel panel = new JPanel(new AlignedGridLayout(2, AlignmentManager.createTopRightAlignmentManager(), 5, 10));
		panel.setBorder(new EmptyBorder(1, 2, 3, 4));
		JLabel small = sized(10, 10);
		panel.add(sized(40, 20));
		panel.add(small);
		panel.add(sized(30, 30));
		// Column widths are max(40, 30) = 40 and 10, and row heights are max(20, 10) = 20 and 30;
		// adding a horizontal gap of 10, a vertical gap of 5 and insets of 2 left, 4 right, 1 top
		// and 3 bottom gives 66 by 59.
		assertEquals(new Dimension(2 + 40 + 10 + 10 + 4, 1 + 20 + 5 + 30 + 3), panel.getPreferredSize());
		panel.setSize(panel.getPreferredSize());
		panel.doLayout();
		// small keeps its 10 by 10 size at the top right of its cell: x = 2 + 40 + 10 = 52 and y
		// is the top inset, 1.
		assertEquals(new Rectangle(52, 1, 10, 10), small.getBounds());
	}

	@Test
	void absoluteLocationPlacesByPointOrRectangle() {
		JPanel panel = new JPanel(new AbsoluteLocationLayout(false));
		JLabel byPoint = sized(30, 10);
		JLabel byRectangle = new JLabel();
		panel.add(byPoint, new Point(5, 7));
		panel.add(byRectangle, new Rectangle(50, 60, 20, 25));
		// A Point sets only the location, so the label keeps its preferred 30 by 10; a Rectangle
		// sets both location and size.
		assertEquals(new Rectangle(5, 7, 30, 10), byPoint.getBounds());
		assertEquals(new Rectangle(50, 60, 20, 25), byRectangle.getBounds());
		// The preferred size reaches the far corner of the furthest component: 50 + 20 by 60 + 25.
		assertEquals(new Dimension(70, 85), panel.getPreferredSize());
		// A String constraint is refused.
		assertThrows(IllegalArgumentException.class, () -> panel.add(new JLabel(), "north"));
	}

	@Test
	void absoluteLocationKeepsTheExtractorsSizeThroughLayout() {
		JPanel panel = new JPanel(new AbsoluteLocationLayout(new SizeExtractor() {
			public Dimension getSizeFor(Component cp) {
				return new Dimension(40, 40);
			}
		}));
		JButton button = new JButton("Press");
		JButton framed = new JButton("Framed");
		panel.add(button, new Point(7, 8));
		panel.add(framed, new Rectangle(60, 0, 20, 25));
		panel.doLayout();
		// For a Point the size comes from the extractor, 40 by 40, and survives doLayout; a
		// Rectangle still fixes the size itself.
		assertEquals(new Rectangle(7, 8, 40, 40), button.getBounds());
		assertEquals(new Rectangle(60, 0, 20, 25), framed.getBounds());
	}

	@Test
	void textEntryStretchesTheSecondColumnToTheRightEdge() {
		JPanel panel = new JPanel(new TextEntryLayout(5, 5));
		panel.setBorder(new EmptyBorder(0, 0, 0, 5));
		JLabel caption = sized(100, 20);
		JTextField field = new JTextField(5);
		panel.add(caption);
		panel.add(field);
		panel.setSize(300, 50);
		panel.doLayout();
		// The field starts after the 100 pixel caption and the 5 pixel gap, at 105, and stretches
		// to the right inset: 300 - 5 - 105 = 190.
		assertEquals(105, field.getX());
		assertEquals(190, field.getWidth());
		assertEquals(new Dimension(100, 20), caption.getSize());
	}

	/**
	 * A label that reports itself as expandable, so that ExpansionLayout gives it a share of the
	 * spare height.
	 */
	static class Filler extends JLabel implements Expandable {
		public boolean isExpandable() {
			return true;
		}
	}

	@Test
	void expansionSharesTheSpareHeightAmongExpandables() {
		JPanel panel = new JPanel(new ExpansionLayout());
		Component fixed = panel.add(sized(10, 20));
		Component[] fillers = { panel.add(new Filler()), panel.add(new Filler()), panel.add(new Filler()) };
		panel.setSize(80, 120);
		panel.doLayout();
		// The fixed label keeps its height of 20, and the 100 pixels left over go to the three
		// fillers as 33, 33 and 34, the last one taking the remainder; every component gets the
		// full width of 80.
		assertEquals(new Rectangle(0, 0, 80, 20), fixed.getBounds());
		assertEquals(new Rectangle(0, 20, 80, 33), fillers[0].getBounds());
		assertEquals(new Rectangle(0, 53, 80, 33), fillers[1].getBounds());
		assertEquals(new Rectangle(0, 86, 80, 34), fillers[2].getBounds());
	}
}
