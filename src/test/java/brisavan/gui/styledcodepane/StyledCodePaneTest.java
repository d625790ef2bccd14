/*
 * Checks StyledCodePane and its helpers: the Java demo editor colouring code after key releases,
 * the pane's own formatter matching DefaultCodeFormatter character by character, and
 * LineHighlightingCaret painting a band across the caret's line. Styles are read back from the
 * character element at a given offset.
 */
package brisavan.gui.styledcodepane;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.awt.Color;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyledDocument;

import org.junit.jupiter.api.Test;

class StyledCodePaneTest {

	/**
	 * The colours the tests expect for keywords and for comments; string literals are expected in
	 * Color.blue.
	 */
	static final Color CODE = new Color(200, 0, 0);
	static final Color COMMENT = new Color(0, 140, 0);

	static AttributeSet at(StyledCodePane pane, int offset) {
		return ((StyledDocument)pane.getDocument()).getCharacterElement(offset).getAttributes();
	}

	/**
	 * Sends a bare key release with no character attached, which is what the pane restyles on.
	 */
	static void release(StyledCodePane pane, int keyCode) {
		pane.dispatchEvent(new KeyEvent(pane, KeyEvent.KEY_RELEASED, 0, 0, keyCode, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	void javaEditorColoursCodeAsYouType() throws Exception {
		JavaStyledCodeModel.main(new String[0]);
		JFrame frame = Programs.newestFrame();
		StyledCodePane pane = (StyledCodePane)((JScrollPane)frame.getContentPane()).getViewport().getView();
		String text = "public int x = \"if\"; // for";
		pane.getDocument().insertString(0, text, null);

		// Releasing an arrow key leaves the text in the plain foreground, while releasing a
		// semicolon colours it.
		release(pane, KeyEvent.VK_LEFT);
		assertEquals(pane.getForeground(), StyleConstants.getForeground(at(pane, 0)));
		release(pane, KeyEvent.VK_SEMICOLON);
		assertEquals(CODE, StyleConstants.getForeground(at(pane, 0)));
		// int is bold as well as coloured, x stays plain, the quoted if is a string rather than a
		// keyword, and for after // belongs to the comment.
		assertTrue(StyleConstants.isBold(at(pane, text.indexOf("int"))));
		assertEquals(pane.getForeground(), StyleConstants.getForeground(at(pane, text.indexOf("x"))));
		assertEquals(Color.blue, StyleConstants.getForeground(at(pane, text.indexOf("if"))));
		assertEquals(COMMENT, StyleConstants.getForeground(at(pane, text.indexOf("for"))));
		frame.dispose();
	}

	@Test
	void fasterFormatterStylesExactlyAsTheDefaultOne() {
		// The text mixes a non-ASCII identifier, an identifier holding a keyword (print contains
		// int), keywords inside a comment and a string, and an unclosed block comment.
		String text = "String straße; public class A {\n  int print; // int\n  String s = \"new\";\n} /* int";
		JavaStyledCodeModel model = new JavaStyledCodeModel();
		StyledCodePane faster = new StyledCodePane(model);
		StyledCodePane plain = new StyledCodePane(model);
		// Only plain is given DefaultCodeFormatter, so faster keeps the pane's default formatter.
		plain.codeFormatter = new DefaultCodeFormatter();
		faster.setText(text);
		plain.setText(text);

		for (int i = 0; i < text.length(); i++)
			assertTrue(at(faster, i).isEqual(at(plain, i)), "character " + i);
		assertEquals(CODE, StyleConstants.getForeground(at(plain, text.indexOf("class"))));
		// Offset 2 into print lands on its int part, which stays plain.
		assertEquals(plain.getForeground(), StyleConstants.getForeground(at(plain, text.indexOf("print") + 2)));
		assertEquals(Color.blue, StyleConstants.getForeground(at(plain, text.indexOf("new"))));
		assertEquals(COMMENT, StyleConstants.getForeground(at(plain, text.length() - 1)));
	}

	@Test
	void caretPaintsABandAcrossItsLineThatLeavesTheTextVisible() throws Exception {
		JTextArea area = new JTextArea("one\nwww");
		area.setBackground(Color.white);
		area.setForeground(Color.black);
		area.setSize(100, 50);
		LineHighlightingCaret caret = new LineHighlightingCaret();
		area.setCaret(caret);
		// Offset 4 opens the second line; the caret's magic position is set to that line's y, so
		// the band is expected there and not below.
		Rectangle line = area.modelToView(4);
		caret.setMagicCaretPosition(new Point(0, line.y));
		BufferedImage image = new BufferedImage(100, 50, BufferedImage.TYPE_INT_RGB);
		area.paint(image.getGraphics());
		// Near the right edge, past the text, the line's pixels are tinted, while those 12 pixels
		// below its top stay white.
		assertNotEquals(Color.white.getRGB(), image.getRGB(99, line.y + 5));
		assertEquals(Color.white.getRGB(), image.getRGB(99, line.y + 12));
		// Counts dark pixels in the band's left part to show the text is still drawn over the
		// band; & 0xff keeps the blue channel.
		int dark = 0;
		for (int x = 0; x < 40; x++)
			for (int y = line.y; y < line.y + 10; y++)
				if ((image.getRGB(x, y) & 0xff) < 128)
					dark++;
		assertTrue(dark > 0);
	}
}
