/*
 * Lends objects made by a PoolableObjectManager and keeps them as PooledObject wrappers in a used
 * bag and a free bag. getPooledObject queues a ticket so that callers are served in arrival order,
 * and it polls every millisecond until getPooledObjectPrivate yields a usable free object or a new
 * one within maxCount. poolObject stamps the time and moves an object back to free. When a
 * reclamation time is set, ObjectPoolSystem's cleaner thread calls reclaimObjects to dispose of
 * objects idle longer than that time.
 */
package brisavan.util.pool;

import brisavan.exception.ExceptionHandler;
import brisavan.util.Bag;
import brisavan.util.LinkedListQueue;
import brisavan.util.Queue;

import java.util.Collection;
import java.util.Iterator;

public class ObjectPool
{
    /**
     * Sentinel for 'nothing available yet, retry'; it differs from every lendable object and from
     * null, which marks a failed creation and is handed to the caller.
     */
    private static final Object EMPTY_RETURN_VALUE = new Object();
    public final static int RECLAIM_NEVER = -1;
    public final static int MAXIMUM_INFINITE = -1;

    Bag used;
    Bag free;
    Object lock = new Object();
    Queue waitQueue = new LinkedListQueue();
    PoolableObjectManager poolableObjectManager;
    int maxCount;
    int reclaimationTime = RECLAIM_NEVER;

    public ObjectPool(PoolableObjectManager manager)
    {
        this(manager, MAXIMUM_INFINITE, RECLAIM_NEVER);
    }

    public ObjectPool(PoolableObjectManager manager, int maxCount)
    {
        this(manager, maxCount, RECLAIM_NEVER);
    }

    public ObjectPool(PoolableObjectManager manager, int maxCount, int reclamationTime)
    {
        poolableObjectManager = manager;
        this.maxCount = maxCount;
        this.reclaimationTime = reclamationTime;

        // Both bags get maxCount as their size when the pool is bounded, and 20 otherwise.
        int size = 20;

        if (maxCount != MAXIMUM_INFINITE)
            size = maxCount;

        used = new Bag(size);
        free = new Bag(size);

        // Only a pool that reclaims needs the cleaner thread.
        if (reclamationTime != RECLAIM_NEVER)
            ObjectPoolSystem.addObjectPool(this);
    }

    public int getPooledObjectCount()
    {
        synchronized (lock)
        {
            return (free.size() + used.size());
        }
    }

    public Object getPooledObject()
    {
        // A fresh object serves as a unique ticket, compared by identity with the queue head.
        Object myRequest = new Object();

        synchronized (waitQueue)
        {
            waitQueue.enqueue(myRequest);
        }

        while (true)
        {
            synchronized (waitQueue)
            {
                // Only the head ticket may try, and a ticket leaves the queue only when it gets an
                // object, so every caller behind it waits. The attempt holds waitQueue and then
                // takes lock.
                if (waitQueue.peek() == myRequest)
                {
                    Object o = getPooledObjectPrivate();

                    if (o != EMPTY_RETURN_VALUE)
                    {
                        waitQueue.dequeue();
                        return o;
                    }
                }
            }

            try
            {
                Thread.sleep(1);
            }
            catch (Exception e)
            {
            }
        }
    }

    private Object getPooledObjectPrivate()
    {
        Bag usedBag = used;
        Bag freeBag = free;

        synchronized (lock)
        {
            if (freeBag.size() > 0)
            {
                PooledObject po = (PooledObject)freeBag.remove(0);
                Object o = po.getObject();

                try
                {
                    // An unusable free object is disposed and the sentinel is returned, so the
                    // caller retries; if the check or the disposal throws, the error is reported
                    // and the object is left in neither bag.
                    if (poolableObjectManager.isPoolableObjectUsable(po.getObject()))
                    {
                        usedBag.add(po);
                        return o;
                    }
                    else
                    {
                        poolableObjectManager.disposeOfPoolableObject(o);
                    }
                }
                catch (Exception e)
                {
                    ExceptionHandler.exceptionThrown(this, e);
                }
            }
            else if (canCreateMorePoolableObjects())
            {
                try
                {
                    Object o = poolableObjectManager.createPoolableObject();
                    PooledObject po = new PooledObject(o);
                    used.add(po);
                    return po.getObject();
                }
                catch (Exception e)
                {
                    ExceptionHandler.exceptionThrown(this, e);
                    // This null is not the sentinel, so getPooledObject dequeues the ticket and
                    // returns null to the caller.
                    return null;
                }
            }
        }

        return EMPTY_RETURN_VALUE;
    }

    public boolean poolObject(Object o)
    {
        synchronized (lock)
        {
            // The lookup is by the raw object, and PooledObject.equals counts the identical raw
            // object as equal.
            int index = used.indexOf(o);

            if (index == -1)
                return false;

            PooledObject po = (PooledObject)used.get(index);
            // shouldReclaim measures idle time from this return timestamp.
            po.setLastTimeUsed(System.currentTimeMillis());
            free.add(po);
            used.remove(index);
            return true;
        }
    }

    public boolean canCreateMorePoolableObjects()
    {
        if (maxCount == MAXIMUM_INFINITE)
            return true;

        synchronized (lock)
        {
            // lock is reentrant and getPooledObjectCount takes it again; with maxCount 3 and 2
            // free plus 1 used, 3 < 3 fails and nothing new is created.
            return (getPooledObjectCount() < maxCount);
        }
    }

    void reclaimObjects()
    {
        if (reclaimationTime == RECLAIM_NEVER)
            return;

        Bag freeBag = free;

        synchronized (lock)
        {
            int size = freeBag.size();

            for (int i = 0; i < size; i++)
            {
                PooledObject po = (PooledObject)freeBag.get(i);
                if (po.shouldReclaim())
                {
                    freeBag.remove(i);
                    // Step back after a removal so that the element which shifted into index i is
                    // still checked.
                    i--;
                    size--;

                    try
                    {
                        poolableObjectManager.disposeOfPoolableObject(po.getObject());
                    }
                    catch (Exception e)
                    {
                        ExceptionHandler.exceptionThrown(this, e);
                    }
                }
            }
        }
    }

    public void dispose()
    {
        ObjectPoolSystem.removeObjectPool(this);

        synchronized (lock)
        {
            for (int i = 0; i < 2; i++)
            {
                // Free objects are disposed before used ones; an object whose disposal throws is
                // reported and stays in its bag, because iterator.remove is skipped.
                Collection pool = i == 0 ? free : used;
                Iterator iterator = pool.iterator();

                while (iterator.hasNext())
                {
                    try
                    {
                        poolableObjectManager.disposeOfPoolableObject(((PooledObject)iterator.next()).getObject());
                        iterator.remove();
                    }
                    catch (Exception e)
                    {
                        ExceptionHandler.exceptionThrown(this, e);
                    }
                }
            }
        }
    }

    protected void finalize()
    {
        dispose();
    }

    /**
     * Inner class, so shouldReclaim reads the enclosing pool's reclaimationTime.
     */
    private class PooledObject
    {
        long lastTimeUsed = 0;
        Object object;

        public PooledObject(Object o)
        {
            object = o;
        }

        public Object getObject()
        {
            return object;
        }

        public long getLastTimeUsed()
        {
            return lastTimeUsed;
        }

        public void setLastTimeUsed(long time)
        {
            lastTimeUsed = time;
        }

        public boolean shouldReclaim()
        {
            if (reclaimationTime == RECLAIM_NEVER)
                return false;

            // Idle time must strictly exceed the limit: with 5000, an object returned 5001 ms ago
            // is reclaimed and one returned 5000 ms ago is not.
            if ((System.currentTimeMillis() - (lastTimeUsed)) > reclaimationTime)
                return true;

            return false;
        }

        public boolean equals(Object o)
        {
            // Two PooledObjects are equal when both the timestamp and the wrapped object match;
            // any other argument matches only the identical wrapped object.
            if (o instanceof PooledObject)
            {
                PooledObject po = (PooledObject)o;

                if (po.lastTimeUsed != lastTimeUsed)
                    return false;

                if (po.object != object)
                    return false;

                return true;
            }
            else
            {
                if (o == object)
                    return true;
            }

            return false;
        }
    }
}
