/*
 * Tests IntRange membership and after-range checks for inclusive and exclusive ends, and resetting
 * the ends.
 */
package brisavan.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class IntRangeTest {

	@Test
	void inclusiveRangesHoldTheirEndsAndExclusiveOnesDoNot() {
		IntRange inclusive = new IntRange(1, 5);
		IntRange exclusive = new IntRange(1, 5, false);
		assertTrue(inclusive.containsValue(1) && inclusive.isValueInRange(5) && inclusive.containsValue(3));
		assertFalse(inclusive.containsValue(0) || inclusive.containsValue(6));
		assertFalse(exclusive.containsValue(1) || exclusive.containsValue(5));
		assertTrue(exclusive.containsValue(4));

		// The after-range check depends on inclusivity: 5 is after the exclusive range 1 to 5 but
		// not after the inclusive one.
		assertFalse(inclusive.isValueAfterRange(5));
		assertTrue(inclusive.isValueAfterRange(6));
		assertTrue(exclusive.isValueAfterRange(5));

		// setRange replaces both ends, and the range stays inclusive, so 20 is in it and 5 is not.
		inclusive.setRange(10, 20);
		assertTrue(inclusive.containsValue(20));
		assertFalse(inclusive.containsValue(5));
	}
}
