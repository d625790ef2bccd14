package brisavan.util.pool;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class ObjectPoolTest {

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
		Thread.sleep(500);
		assertEquals(1, pool.getPooledObjectCount());
		assertEquals(List.of(a), manager.disposed);
		pool.dispose();
	}
}
