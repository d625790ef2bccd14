/*
 * Collection view that stores each added object as a WeakElement made by create, inside a backing
 * collection the caller supplies. All wrappers share one ReferenceQueue. Before they act on a
 * fresh wrapper for their argument, contains, add and remove call processQueue, which removes from
 * the backing collection every reference that poll returns.
 */
package brisavan.util;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

public class WeakCollection extends AbstractCollection
{
    Collection collection;
    ReferenceQueue queue = new ReferenceQueue();

    public WeakCollection(Collection collection)
    {
        this.collection = collection;
    }

    /**
     * Drains every queued reference, removing the queued WeakElement itself from the backing
     * collection. Returns as soon as the queue is empty.
     */
    public void processQueue()
    {
        Reference reference = null;

        do
        {
            reference = queue.poll();

            if (reference == null)
                return;

            collection.remove(reference);
        } while (reference != null);
    }
    
    protected WeakElement create(Object o)
    {
        return new WeakElement(o, queue);
    }

    public int size()
    {
        // Counts the backing collection without draining the queue first; ObjectPoolSystem's
        // cleaner calls processQueue before reading it.
        return collection.size();
    }

    public boolean isEmpty()
    {
        return collection.isEmpty();
    }

    public boolean contains(Object o)
    {
        processQueue();
        return collection.contains(create(o));
    }

    public Iterator iterator()
    {
        return new WeakElementIterator(collection.iterator());
    }

    public boolean add(Object o)
    {
        processQueue();
        return collection.add(create(o));
    }

    public boolean remove(Object o)
    {
        processQueue();
        return collection.remove(create(o));
    }

    public void clear()
    {
        collection.clear();
    }
}
