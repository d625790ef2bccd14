/*
 * Tests recursive file listing with an extension filter and a directory filter over a temporary
 * tree, the short file name helper, the filter rules and a NullOutputStream.
 */
package brisavan.io;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IOUtilsTest {

	@Test
	void listsMatchingFilesRecursivelyParentsFirst(@TempDir Path dir) throws Exception {
		File root = dir.toFile();
		File sub = new File(root, "sub");
		sub.mkdir();
		File top = new File(root, "A.java");
		File nested = new File(sub, "B.java");
		top.createNewFile();
		nested.createNewFile();
		new File(root, "notes.txt").createNewFile();

		// List.of fixes the order: the top-level A.java comes before sub/B.java, and notes.txt is
		// filtered out.
		assertEquals(List.of(top, nested), IOUtils.getFileListRecursively(root, new ExtensionFileFilter("java")));
		assertEquals(List.of(sub), IOUtils.getFileListRecursively(root, IOUtils.DIRECTORY_FILE_FILTER));
		// A missing start directory gives an empty list, not an exception, and the filter given
		// with a leading dot behaves like one given without it.
		assertTrue(IOUtils.getFileListRecursively(new File(root, "missing"), new ExtensionFileFilter(".java")).isEmpty());
		assertEquals("B.java", IOUtils.getMostAbstractFileName(nested));
	}

	@Test
	void filtersMatchByExtensionOrDirectory() throws Exception {
		ExtensionFileFilter filter = new ExtensionFileFilter("gif");
		assertEquals("Extension: .gif", filter.getDescription());
		assertTrue(new ExtensionFileFilter(".gif").accept(new File("x.gif")));
		assertTrue(filter.accept(new File("x.gif")));
		// Matching is case-sensitive, and xgif shows that the dot before the extension is
		// required.
		assertFalse(filter.accept(new File("x.GIF")));
		assertFalse(filter.accept(new File("xgif")));
		assertTrue(new DirectoryFileFilter().accept(new File(".")));

		// Writing to the NullOutputStream and closing it only has to complete without throwing.
		NullOutputStream out = new NullOutputStream();
		out.write(new byte[] { 1, 2, 3 });
		out.close();
	}
}
