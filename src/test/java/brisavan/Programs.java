package brisavan;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.junit.jupiter.api.function.Executable;

/**
 * Helpers for tests that start the library's demo programs.
 */
public class Programs {

	/** Runs the program and returns what it printed to System.out. */
	public static String output(Executable program) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			program.execute();
		} finally {
			System.setOut(out);
		}
		return bytes.toString();
	}

	/** The most recently created JFrame that is showing, or null. */
	public static JFrame newestFrame() {
		Frame[] frames = Frame.getFrames();
		for (int i = frames.length - 1; i >= 0; i--)
			if (frames[i].isVisible() && frames[i] instanceof JFrame)
				return (JFrame)frames[i];
		return null;
	}
}
