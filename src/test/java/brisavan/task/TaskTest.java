/*
 * Tests MethodRunningTask, which finds its method by runtime argument classes, by given parameter
 * types or by a Method object. It also tests TaskRunner, which takes tasks from immediate, ASAP
 * and whenever queues, and the shared global runner. Tasks log to synchronized lists because the
 * runner calls them on its own thread. waitForSize polls until the expected entries arrive, and
 * listeners collect the failures that are reported.
 */
package brisavan.task;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.junit.jupiter.api.Test;

class TaskTest {

	@Test
	void methodRunningTaskRunsMethodsWithArguments() throws Exception {
		StringBuffer buffer = new StringBuffer();
		List list = new ArrayList();
		// The method is looked up from the runtime classes of the arguments, here String for
		// StringBuffer.append.
		new MethodRunningTask(buffer, "append", new Object[] { "by runtime class" }).run();
		new MethodRunningTask(list, "add", new Class[] { Object.class }, new Object[] { "by given types" }).run();
		new MethodRunningTask(list, List.class.getMethod("add", new Class[] { Object.class }), new Object[] { "by method" }).run();
		assertEquals("by runtime class", buffer.toString());
		assertEquals(List.of("by given types", "by method"), list);

		// Lookup by the exact runtime class finds no append that takes an ArrayList, so the
		// constructor throws at once, before any run.
		assertThrows(IllegalArgumentException.class, () -> new MethodRunningTask(buffer, "append", new Object[] { list }));
		// List declares add(Object), not add(String), so parameter types given explicitly must
		// match a declared signature exactly.
		assertThrows(IllegalArgumentException.class, () -> new MethodRunningTask(list, "add", new Class[] { String.class }, new Object[] { "x" }));
	}

	/**
	 * Test task that logs its name on every run and throws on its first failures runs, so retries
	 * become visible in the log.
	 */
	static class Recording extends AbstractTask {
		List log;
		String name;
		int failures;

		Recording(List log, String name, int failures) {
			this.log = log;
			this.name = name;
			this.failures = failures;
		}

		protected void runTask() {
			log.add(name);
			// Post-decrement: with failures 1, the first run logs and throws, and the second run
			// logs and succeeds.
			if (failures-- > 0)
				throw new IllegalStateException(name + " failed");
		}
	}

	/**
	 * check throws an Error, not an Exception, so through reflection it reaches the runner wrapped
	 * as an InvocationTargetException.
	 */
	static class Asserting {
		public void check() {
			throw new AssertionError("check failed");
		}
	}

	/**
	 * Polls at most 100 times, 20 ms apart, so about two seconds. It returns quietly on timeout
	 * and leaves the following assertion to report the failure.
	 */
	static void waitForSize(List list, int size) throws InterruptedException {
		for (int i = 0; i < 100 && list.size() < size; i++)
			Thread.sleep(20);
	}

	@Test
	void runnerTakesImmediateThenAsapThenWheneverAndReportsFailures() throws Exception {
		final List log = Collections.synchronizedList(new ArrayList());
		final List failures = Collections.synchronizedList(new ArrayList());
		TaskRunner runner = new TaskRunner();
		runner.addTaskRunnerListener(new TaskRunnerListener() {
			public void exceptionThrown(Task task, int queueType, Exception ex) {
				failures.add(queueType + " " + ex.getClass().getName());
			}
		});
		// Tasks are queued in the reverse of the expected order before start, so the log shows
		// queue priority rather than insertion order.
		runner.addWheneverTask(new Recording(log, "whenever", 0));
		// removeFirst on an empty LinkedList throws NoSuchElementException, which the listener
		// receives with the ASAP queue type.
		runner.addAsapTask(new MethodRunningTask(new LinkedList(), "removeFirst"));
		runner.addAsapTask(new MethodRunningTask(new Asserting(), "check"));
		runner.addAsapTask(new Recording(log, "asap", 0));
		runner.addImmediateTask(new Recording(log, "immediate", 0));
		runner.start();
		assertTrue(runner.isRunning());
		waitForSize(log, 3);
		runner.stop();

		// The two failing tasks log nothing, so only the three Recording names appear, in queue
		// order.
		assertEquals(List.of("immediate", "asap", "whenever"), log);
		assertEquals(List.of(TaskRunner.ASAP_QUEUE_TYPE + " java.util.NoSuchElementException",
			TaskRunner.ASAP_QUEUE_TYPE + " java.lang.reflect.InvocationTargetException"), failures);
		assertFalse(runner.isRunning());
	}

	@Test
	void globalRunnerRetriesAFailedTask() throws Exception {
		List log = Collections.synchronizedList(new ArrayList());
		TaskRunner runner = TaskRunningSystem.getGlobalTaskRunner();
		assertSame(runner, TaskRunningSystem.getGlobalTaskRunner());
		assertTrue(runner.isRunning());
		// With failures set to 1 the first run throws, and the global runner is expected to run
		// the task again.
		Recording task = new Recording(log, "flaky", 1);
		runner.addAsapTask(task);
		waitForSize(log, 2);
		// The extra wait gives an unwanted third run time to appear before the log is checked.
		Thread.sleep(100);
		assertEquals(List.of("flaky", "flaky"), log);
		assertTrue(task.hasFinished());
	}
}
