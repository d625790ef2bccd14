/*
 * Tests GuidGenerator through main, whose printed text Programs.output captures and the test
 * splits into lines, and through generateGuid directly, checking the format, uniqueness over 200
 * draws and the mix of character kinds.
 */
package brisavan.guid;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

class GuidGeneratorTest {

	@Test
	void mainPrintsAHundredIds() throws Throwable {
		String[] lines = Programs.output(() -> GuidGenerator.main(new String[0])).split("\\R");
		assertEquals(100, lines.length);
		for (int i = 0; i < lines.length; i++)
			assertTrue(lines[i].matches("[A-Za-z0-9]{26}"), lines[i]);
	}

	@Test
	void idsDrawOnUpperLowerAndDigitSymbols() {
		Set ids = new HashSet();
		StringBuffer all = new StringBuffer();
		for (int i = 0; i < 200; i++) {
			String id = GuidGenerator.generateGuid();
			ids.add(id);
			all.append(id);
		}
		assertEquals(200, ids.size());
		// Each lookahead needs only one match anywhere in the 200 joined ids, so no single id has
		// to contain all three kinds.
		assertTrue(all.toString().matches("(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9]).*"));
	}
}
