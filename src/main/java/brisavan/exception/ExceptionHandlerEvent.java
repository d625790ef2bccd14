package brisavan.exception;

/**
* This event is fired when uncaught exceptions or errors occur and is used to
* notify the <CODE>ExceptionHandler</CODE> instance of error conditions that must
* be taken care of.
*/
public class ExceptionHandlerEvent {

	Object source;
	Throwable throwable;
   long time;
		
	/**
	 * Package-private, so only brisavan.exception creates events. The time is taken here, not
	 * when the throwable was created.
	 */
	ExceptionHandlerEvent(Object src, Throwable throwable){ 
		super(); 
		this.source = src;
		this.throwable = throwable;
		time = System.currentTimeMillis();
	}

	/**
	 * This method returns the source of the <CODE>ExceptionHandlerEvent</CODE>
	 * @return object representing the source of the error.
	 */
	public Object getSource() { return source; }
	public Throwable getException(){ return throwable; }
	
	/**
	 * This method returns the time the error event occurred in milliseconds
	 * @return the time the error event occurred in milliseconds
	 */
   public long getTimeOfOccurrence(){ return time; }
   /**
    * Both this and isError are false for a Throwable that is neither, or for null.
    */
   public boolean isException(){ return throwable instanceof Exception; }
   public boolean isError(){ return throwable instanceof Error; }
   /**
    * Used as the entry text in GuiExceptionReporter's list, so the throwable must be non-null.
    */
   public String toString(){ return throwable.getClass().getName(); }
	
}
