package brisavan.exception;

/**
 * This interface defines methods for a class to receive events indicating that an error 
 * condition has occurred in the program where there exists no code to handle the error condition.
 */
public interface ExceptionHandlerListener {

	/**
	 * This method is called whenever an handled exception/error as occurred that the program must
	 * at least inform and indicate to the user that there is a problem.  The passed event object 
	 * will andle this event appropriately.
	 * @param e contains the source/throwable info for this error condition event.
	 */
	public void exceptionThrown(ExceptionHandlerEvent e);
	
}
