/*
 * Tests Bag as a Collection: retainAll keeping duplicates, the typed toArray contract, and removal
 * through an iterator that fails fast on outside changes.
 */
package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import org.junit.jupiter.api.Test;

class BagTest {

	@Test
	void retainAllRemovesWhatTheOtherCollectionLacks() {
		Bag bag = new Bag(0);
		bag.addAll(Arrays.asList("a", "b", "c", "b", "d"));
		// Both copies of b stay, so three elements remain. A second identical call changes nothing
		// and returns false.
		assertTrue(bag.retainAll(List.of("b", "d")));
		assertEquals(3, bag.size());
		assertTrue(bag.containsAll(List.of("b", "d")));
		assertFalse(bag.contains("a") || bag.contains("c"));
		assertFalse(bag.retainAll(List.of("b", "d")));
		// An array that is too short yields a new array of the same runtime type, String[].
		Object[] typed = bag.toArray(new String[0]);
		assertEquals(String[].class, typed.getClass());
		assertArrayEquals(bag.toArray(), typed);
		String[] longer = { "x", "x", "x", "x", "x" };
		assertSame(longer, bag.toArray(longer));
		// With a longer array, the elements fill the front, the slot right after them becomes
		// null, and the remaining slot keeps its old x.
		assertArrayEquals(new Object[] { typed[0], typed[1], typed[2], null, "x" }, longer);
	}

	@Test
	void iteratorRemovesWithoutSkippingAndRefusesOutsideChanges() {
		Bag bag = new Bag(2);
		bag.addAll(List.of("a", "b", "c"));
		Iterator iterator = bag.iterator();
		// Removing during iteration must not skip the next element, so a and b both go and only c
		// remains.
		while (iterator.hasNext())
			if (!"c".equals(iterator.next()))
				iterator.remove();
		assertEquals(List.of("c"), Arrays.asList(bag.toArray()));
		// Calling remove before any next is illegal.
		assertThrows(IllegalStateException.class, () -> bag.iterator().remove());

		Iterator stale = bag.iterator();
		bag.add("d");
		// Adding after the iterator was made makes that iterator fail fast on its next call.
		assertThrows(ConcurrentModificationException.class, () -> stale.next());
		assertFalse(bag.removeAll(List.of("d", "x")));
		assertEquals(1, bag.size());
	}
}
