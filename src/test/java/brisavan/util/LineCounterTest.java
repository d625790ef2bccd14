/*
 * Runs LineCounter.main with a two-line sample source at two project paths. The test checks that
 * each file is reported with a count of 2 and that the folder totals add up.
 */
package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

class LineCounterTest {

	static int number(String out, String label) {
		// Finds the first occurrence of the label, a colon, whitespace and digits, and parses the
		// digits as the count. The test fails if the label is missing.
		Matcher matcher = Pattern.compile(label + ":\\s+(\\d+)").matcher(out);
		assertTrue(matcher.find(), label);
		return Integer.parseInt(matcher.group(1));
	}

	@Test
	void mainCountsTheJavaLinesOfBothFolders() throws Throwable {
		String dbtool = "/projects/dbtool/trunk/dbtool/src/LineCounterSample.java";
		String brisavan = "/projects/brisavan/src/sample/LineCounterSample.java";
		String out = Programs.outputWith(new String[] { dbtool, brisavan }, "class LineCounterSample {\n}\n",
			() -> LineCounter.main(new String[0]));

		assertTrue(out.contains("2\t" + dbtool + "\n"), out);
		assertTrue(out.contains("2\t" + brisavan + "\n"), out);
		// Total must equal the DBTool count plus the Brisavan count. DBTool is at least 2 because
		// it includes the sample file.
		assertEquals(number(out, "DBTool") + number(out, "Brisavan"), number(out, "Total"));
		assertTrue(number(out, "DBTool") >= 2);
	}
}
