/*
 * Registry of the pools that reclaim idle objects, held in a WeakCollection and guarded by
 * synchronizing on that collection. Adding a pool starts a cleaner thread when none is alive.
 * Every 100 ms that thread drains the weak queue and calls reclaimObjects on each registered pool,
 * and it ends, clearing cleanerThread, once no pools remain.
 */
package brisavan.util.pool;

import brisavan.util.Bag;
import brisavan.util.WeakCollection;

import java.util.Iterator;

final class ObjectPoolSystem
{
    static WeakCollection objectPools = new WeakCollection(new Bag());
    static ObjectPoolCleaner cleaner = new ObjectPoolCleaner();
    static Thread cleanerThread = null;

    public static boolean removeObjectPool(ObjectPool pool)
    {
        synchronized (objectPools)
        {
            return objectPools.remove(pool);
        }
    }

    public static void addObjectPool(ObjectPool pool)
    {
        synchronized (objectPools)
        {
            objectPools.add(pool);
            // The check and start run under the same monitor the cleaner holds when it clears
            // cleanerThread, so an add never sees a thread that is about to quit.
            startPoolCleanerThreadIfNeccessary();
        }
    }

    private static void startPoolCleanerThreadIfNeccessary()
    {
        if (cleanerThread == null || cleanerThread.isAlive() == false)
        {
            cleanerThread = new Thread(cleaner);
            cleanerThread.start();
        }
    }

    public static class ObjectPoolCleaner implements Runnable
    {
        public void run()
        {
            while (true)
            {
                synchronized (objectPools)
                {
                    objectPools.processQueue();

                    int size = objectPools.size();

                    if (size > 0)
                    {
                        Iterator iterator = objectPools.iterator();

                        while (iterator.hasNext())
                        {
                            ObjectPool pool = (ObjectPool)iterator.next();
                            // Each pool's own lock is taken while the registry monitor is held.
                            pool.reclaimObjects();
                        }
                    }
                    else
                    {
                        cleanerThread = null;
                        break;
                    }
                }

                try
                {
                    // Sleeps outside the monitor so that pools can be added and removed between
                    // passes.
                    Thread.sleep(100);
                }
                catch (Exception e)
                {
                }
            }

            System.out.println("ObjectPool cleaning thread is now dying.");
        }
    }
}
