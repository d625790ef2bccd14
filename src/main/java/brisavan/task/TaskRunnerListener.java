package brisavan.task;

/**
 * Listens to the TaskRunner and is notified
 * of taskRunning events.
 */
public interface TaskRunnerListener {

	/**
	 * queueType is one of TaskRunner's queue type constants; ex is already unwrapped from
	 * InvocationTargetException.
	 */
	public void exceptionThrown(Task task, int queueType, Exception ex);
	
}
