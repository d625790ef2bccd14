/*
 * Runs tasks on one background thread begun by start, picking one task per pass from three FIFO
 * queues in priority order. Callers adding tasks and the worker share the queues under this
 * runner's monitor. A task that throws is reported, with its queue type, to the listener proxy
 * taken from the Dispatcher. stop clears the flag that the worker loop tests.
 */
package brisavan.task;

import brisavan.dispatcher.Dispatcher;
import brisavan.util.LinkedListQueue;
import brisavan.util.Queue;

import java.lang.reflect.InvocationTargetException;

public class TaskRunner {

	public static int IMMEDIATE_QUEUE_TYPE = 0;
	public static int ASAP_QUEUE_TYPE      = 1;
	public static int WHENEVER_QUEUE_TYPE  = 2;

	Queue immediateQueue = new LinkedListQueue();
	Queue asapQueue      = new LinkedListQueue();
	Queue wheneverQueue  = new LinkedListQueue();

	Thread thread        = null;
	boolean isRunning    = false;
	
	Dispatcher listeners;
	TaskRunnerListener dispatcher;

	public void addTaskRunnerListener(TaskRunnerListener lis) {
		listeners.addListener(lis);
	}
	
	public void removeTaskRunnerListener(TaskRunnerListener lis) {
		listeners.removeListener(lis);
	}
	
	public TaskRunner() {
		listeners = new Dispatcher(TaskRunnerListener.class);
		dispatcher = (TaskRunnerListener)listeners.getListenerProxy();
	}
	
	public synchronized void start() {
		isRunning = true;
		thread = new Thread(new TaskRunnable());
		thread.start();
	}

	public synchronized void stop() {
		isRunning = false;
		thread = null;
	}

	public synchronized boolean isRunning() {
		// Reads false only before start or after stop, since stop clears both the flag and the
		// thread.
		if (!isRunning && thread == null) {
			return false;
		}
		return true;
	}	

	public synchronized void addImmediateTask(Task task) {
		immediateQueue.add(task);
	}

	public synchronized void addAsapTask(Task task) {
		asapQueue.add(task);
	}

	public synchronized void addWheneverTask(Task task) {
		wheneverQueue.add(task);
	}

	private class TaskRunnable implements Runnable {
		/** Runs the TaskRunnable. */
		public void run() {
			while(isRunning) {
				// Poll interval of 50 ms: the thread sleeps this long whenever no immediate or
				// asap task was taken, even when all queues are empty.
				long timeout = 50;
				Task task = null;
				int queueType = -1;
				synchronized(TaskRunner.this) {
					// Priority order: asap is tried only if immediate was empty, and whenever only
					// if both were empty.
					if (!immediateQueue.isEmpty()) {
						task = (Task)immediateQueue.dequeue();
						queueType = IMMEDIATE_QUEUE_TYPE;
					}
					if (task == null && !asapQueue.isEmpty()) {
						task = (Task)asapQueue.dequeue();
						queueType = ASAP_QUEUE_TYPE;
					}
					// whenever tasks still wait the timeout before running
					if (task == null) {
						if (!wheneverQueue.isEmpty()) {
							task = (Task)wheneverQueue.dequeue();
							queueType = WHENEVER_QUEUE_TYPE;
						}
					}
					else {
						timeout = 0;
					}
				}
				if (timeout > 0) {
					try { 
						Thread.sleep(timeout);
					} catch (Exception ex) {
					}
				}
				// The task runs outside the lock, so other threads can add tasks while it
				// executes.
				if (task != null) {
					try {
						task.run();
					}
					catch (Exception ex) {
						Exception actual = ex;
						if (actual instanceof InvocationTargetException && actual.getCause() instanceof Exception) {
							// Unwraps reflective invocation failures, such as from
							// MethodRunningTask, so listeners see the invoked method's own
							// exception. An Error stays wrapped, as listeners take an Exception.
							actual = (Exception)actual.getCause();
						}
						// A listener that throws is printed and ignored, so the loop keeps
						// running.
						try {
							dispatcher.exceptionThrown(task, queueType, actual);
						} catch (Exception ex2) {
							ex2.printStackTrace();
						}
					}
				}
			}
		}
	}

}
