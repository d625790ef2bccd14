package brisavan.task;

/**
 * A basic unit of work.  It is similar to a Runnable
 * in that it has a run() method.  Unlike Runnable,
 * a Task can throw exceptions.  Its use in Brisavan
 * is with a TaskRunner.
 */
public interface Task {

	/**
	 * Unlike Runnable.run, exceptions reach the caller; TaskRunner passes them to its listeners.
	 */
	public void run() throws Exception;
	public boolean hasStarted();
	public boolean hasFinished();
	public void renewTask();

}
