package brisavan.util;

import java.util.Iterator;

/**
 * Iterates the backing collection of a WeakCollection or WeakList, handing out each element's
 * referent. remove removes from the backing collection.
 */
public class WeakElementIterator implements Iterator
{
    Iterator iterator;

    public WeakElementIterator(Iterator iterator)
    {
        this.iterator = iterator;
    }

    public boolean hasNext()
    {
        return iterator.hasNext();
    }

    public Object next()
    {
        return ((WeakElement)iterator.next()).get();
    }

    public void remove()
    {
        iterator.remove();
    }
}
