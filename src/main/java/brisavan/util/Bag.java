package brisavan.util;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Bag is a Collection/List hybrid and is useful when you need a collection of objects
 * and don't care about order the objects are inserted.
 */
public class Bag implements Collection {

	/**
	 * Only data[0..size) hold elements; slots from size up to the capacity are kept null.
	 */
	Object[] data;
	int size;
	/**
	 * Bumped by add, remove and clear; iterators compare it to detect changes made outside them.
	 */
	int modCount;
	
	/**
	 * Initializes a new Bag with an initial capacity of 16.
	 */
	public Bag() {
		this(16);
	}
	
	/**
	 * Initializes a new Bag with an initial capacity of capacity.
	 */
	public Bag(int capacity) {
		// A capacity of 0 is allowed because add grows to 2n+1; a negative one throws
		// NegativeArraySizeException.
		data = new Object[capacity];
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#size()
	 */
	public int size() {
		return size;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#isEmpty()
	 */
	public boolean isEmpty() {
		if (size == 0) {
			return true;
		}
		return false;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#contains(java.lang.Object)
	 */
	public boolean contains(Object o) {
		if (indexOf(o) >= 0) {
			return true;
		}
		return false;
	}
	
	/**
	 * Returns an iterator over the elements in this Bag.
	 */
	public Iterator iterator() {
		return new MyIterator();
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#toArray()
	 */
	public Object[] toArray() {
		Object[] temp = new Object[size];
		System.arraycopy(data, 0, temp, 0, size);
		return temp;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#toArray(T[])
	 */
	public Object[] toArray(Object[] a) {
		// A shorter array is replaced by a new one of the same type; a longer one gets a null
		// after the last element.
		if (a.length < size) {
			a = (Object[])Array.newInstance(a.getClass().getComponentType(), size);
		}
		System.arraycopy(data, 0, a, 0, size);
		if (a.length > size) {
			a[size] = null;
		}
		return a;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#add(E)
	 */
	public boolean add(Object o) {
		Object[] elements = this.data;
		int currentSize = size;
		if (elements.length == currentSize) {
			// Grows to twice plus one, e.g. 16 to 33 or 0 to 1, so an empty array still gains
			// room.
			Object[] temp = new Object[2*currentSize+1];
			System.arraycopy(elements, 0, temp, 0, currentSize);
			elements = temp;
			this.data = temp;
		}
		
		elements[size++] = o;
		modCount++;
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#remove(java.lang.Object)
	 */
	public boolean remove(Object o) {
		int index = indexOf(o);
		if (index == -1) {
			return false;
		}
		
		removePrivate(index);
		return true;
	}

	private void removePrivate(int index) {
		// move the last element into the index to be removed
		// and decrement the size
		Object[] elements = this.data;
		// Removal in constant time: the last element moves into index, so order and indexes of
		// remaining elements change.
		elements[index] = elements[--size];
		elements[size] = null; // can be helpful with garbage collection
		modCount++;
	}

	/**
	 * Shold not be called directly.
	 */
	public int indexOf(Object o) {
		// Null entries match only a null argument; others use element.equals(o). Returns the first
		// match or -1.
		Object[] elements = this.data;
		int length = size;
		for (int i = 0; i < length; i++) {
			Object element = elements[i];
			if (element == null) {
				if (o == null) {
					return i;
				}
			}
			else if (element.equals(o)) {
				return i;
			}
		}
		return -1;
	}

	/* (non-Javadoc)
	 * @see java.util.Collection#containsAll(java.util.Collection)
	 */
	public boolean containsAll(Collection c) {
		Iterator iterator = c.iterator();
		while (iterator.hasNext()) {
			if (!contains(iterator.next())) {
				return false;
			}
		}
		return true;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#addAll(java.util.Collection)
	 */
	public boolean addAll(Collection c) {
		Iterator iterator = c.iterator();
		boolean changed = false;
		while (iterator.hasNext()) {
			// Every element is added, duplicates included, so the result is true whenever c is
			// non-empty.
			add(iterator.next());
			changed = true;
		}
		return changed;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#removeAll(java.util.Collection)
	 */
	public boolean removeAll(Collection c) {
		// Removes one occurrence per element of c; returns true only if every one of them was
		// found.
		Iterator iterator = c.iterator();
		boolean removedAll = true;
		while (iterator.hasNext()) {
			if (!remove(iterator.next())) {
				removedAll = false;
			}
		}
		return removedAll;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#retainAll(java.util.Collection)
	 */
	public boolean retainAll(Collection c) {
		Iterator iterator = iterator();
		boolean changed = false;
		while (iterator.hasNext()) {
			if (!c.contains(iterator.next())) {
				iterator.remove();
				changed = true;
			}
		}
		return changed;
	}
	
	/**
	 * Gets the element at index: i.
	 * @param i
	 * @return
	 */
	public Object get(int i) {
		// i should be below size; slots from size up to the capacity return null.
		return data[i];
	}
	
	/**
	 * Removes the element at index: i.
	 * @param i
	 * @return
	 */
	public Object remove(int i) {
		Object o = data[i];
		
		removePrivate(i);
		return o;
	}
	
	/* (non-Javadoc)
	 * @see java.util.Collection#clear()
	 */
	public void clear() {
		Object[] elements = this.data;
		int currentSize = this.size;
		for (int i = 0; i < currentSize; i++) {
			elements[i] = null; // help out with the garbage collector
		}
		modCount++;
		this.size = 0;
	}

	class MyIterator implements Iterator {
		MyIterator() {
			// Snapshot of the bag's count; any change not made through this iterator makes later
			// calls throw.
			this.modCount = Bag.this.modCount;
		}

		int index = 0;
		int modCount;
		boolean canRemove = false;

		/* (non-Javadoc)
		 * @see java.util.Iterator#hasNext()
		 */
		public boolean hasNext() {
			checkForConcurrentModification();

			if (index < size) {
				return true;
			}
			return false;
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#next()
		 */
		public Object next() {
			checkForConcurrentModification();

			if (hasNext()) {
				canRemove = true;
				return get(index++);
			}

			throw new NoSuchElementException("You've iterated to far");
		}

		/* (non-Javadoc)
		 * @see java.util.Iterator#remove()
		 */
		public void remove() {
			checkForConcurrentModification();

			if (canRemove) {
				// Steps back to the slot just returned; removal moves the last element there, so
				// the next call to next returns that element and none is skipped.
				Bag.this.remove(--index); // going to remove last-returned element by next()
				canRemove = false;
				// Resyncs the expected count so this iterator's own removal is not reported as a
				// concurrent change.
				this.modCount = Bag.this.modCount;
				return;
			}

			throw new IllegalStateException("Current state does not allow element removal");
		}

		private void checkForConcurrentModification() {
			if (Bag.this.modCount != modCount) {
				throw new ConcurrentModificationException("Bag concurrently modified");
			}
		}
	}

}
