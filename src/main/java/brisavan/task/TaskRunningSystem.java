package brisavan.task;

/**
 * A system for housing global TaskRunners for specific circumstances.
 */
public class TaskRunningSystem {

	static TaskRunner globalTaskRunner = null;
	
	/**
	 * Gets the global, application task runner.
	 * @return
	 */
	public static synchronized TaskRunner getGlobalTaskRunner() {
		if (globalTaskRunner == null) {
			globalTaskRunner = new TaskRunner();
			globalTaskRunner.addTaskRunnerListener(
				new TaskRunnerListener() {
					public void exceptionThrown(Task task, int queueType, Exception ex) {
						System.out.println(ex.getMessage());
						// A failed task is requeued at the lowest priority, so a task that always
						// fails keeps being retried.
						globalTaskRunner.addWheneverTask(task);
					}
				});
			globalTaskRunner.start();
		}
		return globalTaskRunner;
	}
	
}
