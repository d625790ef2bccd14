package brisavan.util;

import java.util.Iterator;

/**
 * An iterator that does not iterator over any value.
 */
public class EmptyIterator implements Iterator {

		public boolean hasNext() {
			return false;
		}

		public Object next() {
			// Every call throws; since hasNext is always false, callers checking it never reach
			// here.
			throw new UnsupportedOperationException("brisavan.util.EmptyIterator has not elements!");
		}

		public void remove() {			
			throw new UnsupportedOperationException("brisavan.util.EmptyIterator.remove() not supported");
		}
	
	
}
