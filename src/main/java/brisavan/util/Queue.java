package brisavan.util;

import java.util.Collection;

/**
 * A Collection that follows the first-in-first-out (fifo)
 * concept of a Queue.
 */
public interface Queue extends Collection {

	/**
	 * enqueue adds at the tail; dequeue and peek work at the head.
	 */
	public boolean enqueue(Object o);
	public Object dequeue();
	public Object peek();
	
}
