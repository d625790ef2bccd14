/*
 * Tests StringUtils searches that skip quoted or commented sections, whitespace and delimiter
 * searches, escape- and quote-aware lookups, in-place replacement, and the quote marking that main
 * prints.
 */
package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

	/**
	 * Start and end markers of the sections to skip: double-quoted text, block comments, and line
	 * comments that end at a newline.
	 */
	static final String[][] SQL_SECTIONS = { { "\"", "\"" }, { "/*", "*/" }, { "--", "\n" } };

	@Test
	void exclusiveIndexOfSkipsQuotedAndCommentedText() {
		String sql = "select \"from\" /* from */ -- from\n x from t";
		// The three earlier occurrences of from are in quotes, a block comment and a line comment,
		// so the last occurrence is the match.
		assertEquals(sql.lastIndexOf("from"), StringUtils.exclusiveIndexOf(sql, "from", SQL_SECTIONS));
		// The case-insensitive variant finds the same position in the uppercased text.
		assertEquals(sql.lastIndexOf("from"), StringUtils.caseInsensitiveExclusiveIndexOf(sql.toUpperCase(), "From", SQL_SECTIONS));
		assertEquals(-1, StringUtils.exclusiveIndexOf("a \"from\" b", "from", SQL_SECTIONS));
		// An unclosed comment runs to the end of the text, so nothing after it matches.
		assertEquals(-1, StringUtils.exclusiveIndexOf("a /* from", "from", SQL_SECTIONS));
		assertEquals(-1, StringUtils.exclusiveIndexOf("a b", "from", SQL_SECTIONS));
		// A match before a quoted section is found at its plain index, 2.
		assertEquals(2, StringUtils.exclusiveIndexOf("a from \"b\"", "from", SQL_SECTIONS));
	}

	@Test
	void mainMarksTheQuotedCharacters() throws Throwable {
		String[] lines = Programs.output(() -> StringUtils.main(new String[0])).split("\\R");
		// Each sample line is followed by a line of t and f. In asdfasfasdf"dasfas", the 12
		// characters up to and including the opening quote are f, the six inside are t, and the
		// closing quote is f.
		assertEquals("asdfasfasdf\"dasfas\"", lines[0]);
		assertEquals("ffffffffffffttttttf", lines[1]);
		assertEquals("a\"s'd'fa's\"fasdf'dasfas'", lines[6]);
		assertEquals("ffttttttttfffffffttttttf", lines[7]);
	}

	@Test
	void searchesOverDelimitersEscapesAndQuotes() {
		// The space at index 1 is the first whitespace delimiter.
		assertEquals(1, StringUtils.indexOf("a b\tc", StringUtils.WHITESPACE_DELIMITERS, 0));
		assertEquals(-1, StringUtils.indexOf("abc", StringUtils.WHITESPACE_DELIMITERS, 0));
		// Searching back from index 4 finds the tab at index 3.
		assertEquals(3, StringUtils.lastIndexOfWhitespace("a b\tc", 4));
		// The zero-bounded variant gives 0, not -1, when no whitespace lies before the start.
		assertEquals(0, StringUtils.lastIndexOfWhitespaceZeroBounded("abc", 2));
		// In a\"b", the quote at index 2 follows a backslash and is skipped, so the unescaped
		// quote at index 4 is found.
		assertEquals(4, StringUtils.nonEscapedIndexOf("a\\\"b\"", 0, '"'));
		// The commas at 4 and 9 are inside single and double quotes, so the bare comma at 12 is
		// returned.
		assertEquals(12, StringUtils.nonInsideQuotesIndexOf("x 'a,b' \",\" ,", ",", 0));
		// Index 5 is a double quote inside single quotes, so it counts as inside. The opening
		// quote at 2 does not, and an unclosed quote counts for nothing.
		assertTrue(StringUtils.isInsideQuotes("a 'b \"c' d", 5));
		assertFalse(StringUtils.isInsideQuotes("a 'b \"c' d", 2));
		assertFalse(StringUtils.isInsideQuotes("a 'unclosed", 5));
	}

	@Test
	void replacesInPlace() {
		StringBuffer buffer = new StringBuffer("a-a-a");
		// replaceString changes only the first match and reports whether one was found. replace
		// changes every match and returns the buffer.
		assertTrue(StringUtils.replaceString(buffer, "a", "b"));
		assertEquals("b-a-a", buffer.toString());
		assertFalse(StringUtils.replaceString(buffer, "z", "b"));
		assertEquals("b-aa-aa", StringUtils.replace(buffer, "a", "aa").toString());
		assertEquals("b+aa+aa", StringUtils.replace(buffer, '-', '+').toString());
	}
}
