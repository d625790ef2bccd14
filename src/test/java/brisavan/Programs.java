package brisavan;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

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

	/**
	 * Runs the program while each of the files holds content, as the programs that read fixed
	 * paths need; afterwards puts back what was there and removes the folders it made.
	 */
	public static String outputWith(String[] paths, String content, Executable program) throws Throwable {
		byte[][] old = new byte[paths.length][];
		Path[] made = new Path[paths.length];
		try {
			for (int i = 0; i < paths.length; i++) {
				Path file = Path.of(paths[i]);
				if (Files.exists(file))
					old[i] = Files.readAllBytes(file);
				for (Path missing = file.getParent(); !Files.exists(missing); missing = missing.getParent())
					made[i] = missing;
				Files.createDirectories(file.getParent());
				Files.writeString(file, content);
			}
			return output(program);
		} finally {
			for (int i = paths.length - 1; i >= 0; i--) {
				Path file = Path.of(paths[i]);
				if (old[i] != null)
					Files.write(file, old[i]);
				else
					Files.deleteIfExists(file);
				if (made[i] != null)
					Files.walk(made[i]).sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
			}
		}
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
