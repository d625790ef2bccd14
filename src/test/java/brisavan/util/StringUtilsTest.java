package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class StringUtilsTest {

	static final String[][] SQL_SECTIONS = { { "\"", "\"" }, { "/*", "*/" }, { "--", "\n" } };

	@Test
	void exclusiveIndexOfSkipsQuotedAndCommentedText() {
		String sql = "select \"from\" /* from */ -- from\n x from t";
		assertEquals(sql.lastIndexOf("from"), StringUtils.exclusiveIndexOf(sql, "from", SQL_SECTIONS));
		assertEquals(sql.lastIndexOf("from"), StringUtils.caseInsensitiveExclusiveIndexOf(sql.toUpperCase(), "From", SQL_SECTIONS));
		assertEquals(-1, StringUtils.exclusiveIndexOf("a \"from\" b", "from", SQL_SECTIONS));
		assertEquals(-1, StringUtils.exclusiveIndexOf("a /* from", "from", SQL_SECTIONS));
		assertEquals(-1, StringUtils.exclusiveIndexOf("a b", "from", SQL_SECTIONS));
		assertEquals(2, StringUtils.exclusiveIndexOf("a from \"b\"", "from", SQL_SECTIONS));
	}
}
