package brisavan.util;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * Weak reference stored by WeakCollection and WeakList. Two are equal when they are the same object
 * or their referents are equal; the hash is the referent's, taken when the element is made, so it
 * stays the same after the referent is collected.
 */
public class WeakElement extends WeakReference
{
    int hash;

    public WeakElement(Object o, ReferenceQueue queue)
    {
        super(o, queue);
        hash = o == null ? 0 : o.hashCode();
    }

    public int hashCode()
    {
        return hash;
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;

        if (!(o instanceof WeakElement))
            return false;

        Object referent = get();
        return referent != null && referent.equals(((WeakElement)o).get());
    }
}
