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
		assertEquals("n=42\nc\ntrueok!", area.getText());
		area.clear();
		assertEquals("", area.getText());
	}
}
