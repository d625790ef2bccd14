/*
 * Runs the compiler demo programs Test1 and Test2, checking that Test1 prints its start banner,
 * the parsed empty class Test and the finish line in that order, and that Test2 finishes without
 * throwing.
 */
package brisavan.compiler;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import org.junit.jupiter.api.Test;

class CompilerTest {

	@Test
	void test1ParsesPrintsAndCompilesTheClass() throws Throwable {
		String out = Programs.output(() -> Test1.main(new String[0]));
		assertTrue(out.startsWith("Starting Compiler..."), out);
		assertTrue(out.matches("(?s).*classDef: \\s*class Test \\{\\s*\\}.*"), out);
		assertTrue(out.trim().endsWith("Finished Compiling."), out);
	}

	@Test
	void test2BuildsMain() {
		assertDoesNotThrow(() -> Test2.main(new String[0]));
	}
}
