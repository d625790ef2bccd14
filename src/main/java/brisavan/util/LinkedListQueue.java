/*
 * Adapts LinkedList as a FIFO Queue: enqueue appends, dequeue and peek read the head.
 */
package brisavan.util;

import java.util.LinkedList;

public class LinkedListQueue extends LinkedList implements Queue {

	public boolean enqueue(Object o) {
		return add(o);
	}

	public Object dequeue() {
		return removeFirst();
	}

	public Object peek() {
		return getFirst();
	}

}
