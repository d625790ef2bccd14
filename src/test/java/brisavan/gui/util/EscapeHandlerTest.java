/*
 * Checks that an EscapeHandler attached to a shown frame hides the frame when Escape is pressed in
 * a nested text field, while another key leaves it visible.
 */
package brisavan.gui.util;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

class EscapeHandlerTest {

	@Test
	void escapeInAnyComponentHidesTheWindow() {
		JFrame frame = new JFrame();
		JPanel panel = new JPanel();
		JTextField field = new JTextField(10);
		panel.add(field);
		frame.getContentPane().add(panel);
		frame.pack();
		frame.setVisible(true);
		// The handler is not stored, so its constructor alone must attach it to the frame and its
		// components.
		new EscapeHandler(frame);

		// A plain key press comes first to show that not every key hides the frame.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_A, 'a'));
		assertTrue(frame.isVisible());
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ESCAPE, KeyEvent.CHAR_UNDEFINED));
		assertFalse(frame.isVisible());
		frame.dispose();
	}
}
