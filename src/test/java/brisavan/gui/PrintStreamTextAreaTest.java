/*
 * Checks that text written to a PrintStreamTextArea's stream through print, println and the raw
 * write calls is added to the area in order, and that clear empties the area.
 */
package brisavan.gui;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;

import org.junit.jupiter.api.Test;

class PrintStreamTextAreaTest {

	@Test
	void printedTextIsAppendedToTheArea() {
		PrintStreamTextArea area = new PrintStreamTextArea();
		PrintStream out = area.getNewPrintStream();
		out.print("n=");
		out.println(42);
		out.println('c');
		out.print(true);
		out.print(new char[] { 'o', 'k' });
		out.write('!');
		out.write(" bytes".getBytes(), 0, 6);
		assertEquals("n=42\nc\ntrueok! bytes", area.getText());
		area.clear();
		assertEquals("", area.getText());
	}
}
