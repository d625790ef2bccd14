/*
 * Tests the helpers of the util package. ArraysUtil searches by reference, by equality or with a
 * comparator. The Enum registry looks values up by class and key. The tests also cover a FIFO
 * queue, an empty iterator, and Reflection checks and calls.
 */
package brisavan.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

class UtilTest {

	@Test
	void arraysUtilFindsByReferenceEqualsOrComparator() {
		assertTrue(ArraysUtil.contains(new int[] { 1, 2 }, 2));
		// A NaN element is not found, even when searching for NaN.
		assertFalse(ArraysUtil.contains(new double[] { Double.NaN }, Double.NaN));
		String a = new String("a");
		// In an Object array the match is by reference, so a distinct String equal to a is not
		// found, while a null element is.
		assertFalse(ArraysUtil.contains(new Object[] { a }, (Object)"a"));
		assertTrue(ArraysUtil.contains(new Object[] { a, null }, (Object)null));
		// In a Comparable array a null element is passed over without failing, and a is matched by
		// value.
		assertTrue(ArraysUtil.contains(new Comparable[] { null, a }, (Comparable)"a"));
		assertTrue(ArraysUtil.contains(new Object[] { "A" }, "a", String.CASE_INSENSITIVE_ORDER));
	}

	/**
	 * Subclass of the package's Enum with two constants. The test shows that each constant can be
	 * found by its class and key.
	 */
	static class Colour extends Enum {
		static final Colour RED = new Colour("red");
		static final Colour BLUE = new Colour("blue");

		Colour(String key) {
			super(key);
		}
	}

	/**
	 * Abstract subclass with no constants, used to show that a class without values gives an empty
	 * iterator.
	 */
	static abstract class Unused extends Enum {
		Unused() {
			super("never");
		}
	}

	@Test
	void enumRegistryListsValuesByClassAndKey() {
		assertSame(Colour.RED, Enum.getEnumFromKey(Colour.class, "red"));
		assertNull(Enum.getEnumFromKey(Colour.class, "green"));
		// Compared as sets, so the order of the returned list does not matter.
		assertEquals(Set.of(Colour.RED, Colour.BLUE), new HashSet(Enum.getEnumerationValuesList(Colour.class)));
		Iterator values = Enum.getEnumerationValuesIterator(Colour.class);
		values.next();
		values.next();
		assertFalse(values.hasNext());
		assertFalse(Enum.getEnumerationValuesIterator(Unused.class).hasNext());
		// String is not an Enum subclass, so it is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> Enum.getEnumerationValuesList(String.class));
		assertEquals("blue", Colour.BLUE.toString());
	}

	@Test
	void queuesAreFirstInFirstOutAndEmptyIteratorsHaveNothing() {
		Queue queue = new LinkedListQueue();
		queue.enqueue("first");
		queue.enqueue("second");
		assertEquals("first", queue.peek());
		assertEquals("first", queue.dequeue());
		assertEquals("second", queue.dequeue());
		// Dequeuing from an empty queue throws instead of returning null.
		assertThrows(NoSuchElementException.class, () -> queue.dequeue());

		EmptyIterator empty = new EmptyIterator();
		assertFalse(empty.hasNext());
		// next on the empty iterator throws UnsupportedOperationException, not
		// NoSuchElementException.
		assertThrows(UnsupportedOperationException.class, () -> empty.next());
	}

	@Test
	void reflectionInspectsAndInvokes() throws Exception {
		assertTrue(Reflection.doesClassImplementInterface(LinkedListQueue.class, Queue.class));
		assertFalse(Reflection.doesClassImplementInterface(LinkedListQueue.class, Runnable.class));
		// Interfaces that are only reached indirectly also count, as with Iterable for ArrayList.
		assertTrue(Reflection.doesClassImplementInterface(ArrayList.class, Iterable.class));
		assertTrue(Reflection.doesClassContainADefaultConstructor(ArrayList.class));
		// Integer has no public no-argument constructor, and an interface has none at all.
		assertFalse(Reflection.doesClassContainADefaultConstructor(Integer.class));
		assertFalse(Reflection.doesClassContainADefaultConstructor(List.class));

		StringBuffer buffer = new StringBuffer();
		// invokeMethod returns what the method returns, here the buffer itself from append, and an
		// Integer for length.
		assertSame(buffer, Reflection.invokeMethod(buffer, "append", new Object[] { "x" }));
		assertEquals(Integer.valueOf(1), Reflection.invokeMethod(buffer, "length"));
		// Lookup by the exact runtime class finds no append for an ArrayList, and invokeMethod
		// then gives null instead of throwing.
		assertNull(Reflection.invokeMethod(buffer, "append", new Object[] { new ArrayList() }));

		// Methods are equal by name and signature, whatever class declares them.
		assertTrue(Reflection.areMethodsEqual(ArrayList.class.getMethod("size"), List.class.getMethod("size")));
		assertFalse(Reflection.areMethodsEqual(ArrayList.class.getMethod("size"), ArrayList.class.getMethod("hashCode")));
	}
}
