/*
 * Tests that WeakList and WeakCollection lose elements once those are garbage collected, and still
 * find the kept element by equals.
 */
package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;

import org.junit.jupiter.api.Test;

class WeakCollectionsTest {

	@Test
	void collectedElementsLeaveAndKeptOnesAreFound() throws Exception {
		// new String makes distinct objects: keep stays strongly reachable, while each gone string
		// is held only by the weak collections.
		String keep = new String("keep");
		WeakList list = new WeakList(new ArrayList());
		WeakCollection collection = new WeakCollection(new Bag());
		list.add(keep);
		list.add(new String("gone"));
		collection.add(keep);
		collection.add(new String("gone"));

		// Only the WeakList loop calls System.gc, while the WeakCollection loop calls
		// processQueue. Each loop stops early once a single element remains.
		for (int i = 0; i < 100 && list.size() > 1; i++) {
			System.gc();
			Thread.sleep(10);
		}
		for (int i = 0; i < 100 && collection.size() > 1; i++) {
			collection.processQueue();
			Thread.sleep(10);
		}
		assertEquals(1, list.size());
		assertEquals(1, collection.size());
		// Lookup is by equals, so a fresh equal String finds the kept element, and removing it
		// empties the collection.
		assertTrue(list.contains(new String("keep")));
		assertTrue(collection.remove(new String("keep")));
		assertTrue(collection.isEmpty());
		assertSame(keep, list.get(0));
	}
}
