/*
 * Tracks whether runTask has begun and ended, and renewTask clears both flags for reuse.
 */
package brisavan.task;

public abstract class AbstractTask implements Task {

	boolean hasStarted = false;
	boolean hasFinished = false;

	public final void run() throws Exception {
		hasStarted = true;
		try {
			runTask();
		} finally {
			// Runs in finally, so a task that throws still reads as finished.
			hasFinished = true;
		}
	}

	protected abstract void runTask() throws Exception;

	public boolean hasStarted() {
		return hasStarted;
	}

	public boolean hasFinished() {
		return hasFinished;
	}
	
	public void renewTask() {
		hasStarted = false;
		hasFinished = false;
	}

}
