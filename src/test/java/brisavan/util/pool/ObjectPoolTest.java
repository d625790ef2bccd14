/*
 * Tests ObjectPool with a recording manager: reclaiming idle objects after a time, callers
 * blocking at the maximum until an object comes back, replacing unusable objects, and disposal.
 * Manager methods are synchronized because the pool can call them from other threads.
 */
package brisavan.util.pool;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectPoolTest {

	/**
	 * Records each object it creates and disposes of, and reports only the object stored in
	 * unusable as not usable.
	 */
	static class Manager implements PoolableObjectManager {
		List created = new ArrayList();
		List disposed = new ArrayList();
		Object unusable;

		public synchronized Object createPoolableObject() {
			Object o = new Object();
			created.add(o);
			return o;
		}

		public synchronized void disposeOfPoolableObject(Object o) {
			disposed.add(o);
		}

		public boolean isPoolableObjectUsable(Object o) {
			return o != unusable;
		}
	}

	@Test
	void idleObjectsAreReclaimedAfterTheReclamationTime() throws Exception {
		Manager manager = new Manager();
		ObjectPool pool = new ObjectPool(manager, 2, 100);
		Object a = pool.getPooledObject();
		pool.getPooledObject();
		assertTrue(pool.poolObject(a));
		// After a is returned and the wait runs well past the 100 passed to the pool, only the
		// checked-out object is still counted, and a has been disposed of.
		Thread.sleep(500);
		assertEquals(1, pool.getPooledObjectCount());
		assertEquals(List.of(a), manager.disposed);
		pool.dispose();
	}

	@Test
	void callersWaitAtTheMaximumUntilAnObjectIsReturned() throws Exception {
		Manager manager = new Manager();
		final ObjectPool pool = new ObjectPool(manager, 1);
		Object only = pool.getPooledObject();
		assertFalse(pool.canCreateMorePoolableObjects());
		final Object[] received = new Object[1];
		// This call blocks because the one allowed object is checked out.
		Thread waiter = new Thread(() -> received[0] = pool.getPooledObject());
		waiter.start();
		Thread.sleep(100);
		assertTrue(waiter.isAlive());

		// Returning the object wakes the waiter, which receives that same object, so no second
		// object is ever created.
		assertTrue(pool.poolObject(only));
		waiter.join(2000);
		assertSame(only, received[0]);
		assertEquals(1, manager.created.size());
		// The pool refuses an object it never handed out.
		assertFalse(pool.poolObject(new Object()));
	}

	@Test
	void unusableObjectsAreReplacedAndDisposeEmptiesThePool() {
		Manager manager = new Manager();
		ObjectPool pool = new ObjectPool(manager);
		Object a = pool.getPooledObject();
		Object b = pool.getPooledObject();
		pool.poolObject(a);
		manager.unusable = a;
		// a is found unusable when taken, so the pool disposes of it and creates c.
		Object c = pool.getPooledObject();
		assertNotSame(a, c);
		assertEquals(List.of(a), manager.disposed);

		pool.poolObject(c);
		pool.dispose();
		// dispose first disposes of c, which is idle, then of b, which is still checked out, and
		// the count drops to 0.
		assertEquals(List.of(a, c, b), manager.disposed);
		assertEquals(0, pool.getPooledObjectCount());
	}
}
