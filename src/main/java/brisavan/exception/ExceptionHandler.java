package brisavan.exception;

import brisavan.dispatcher.Dispatcher;

/**
 * This class keeps track of ExceptionHandlerListener objects.  Each of the added listeners
 * receive a exceptionThrown(ExceptionHandlerEvent) call whenever there is an Exception/Error
 * that has been thrown somewhere in the code that has made a call to a static method of this class
 * called exceptionThrown(Object, Throwable).
 *
 */
public final class ExceptionHandler {

	static Dispatcher listeners;
	static ExceptionHandlerListener dispatcher;

	static {
		listeners = new Dispatcher(ExceptionHandlerListener.class);
		dispatcher = (ExceptionHandlerListener)listeners.getListenerProxy();
		// Added first, so it is always index 0. It prints only while it is the sole listener, so
		// adding any other listener silences it.
		listeners.addListener(new DefaultExceptionHandlerListener());
	}
	
	/**
	 * This class holds a default ExceptionHandlerListener.  It was implemented
	 * so the default PrintStreamExceptionHandlerListener will be lowest priority and
	 * only be called when there are no other listeners.
	 */
	private static class DefaultExceptionHandlerListener implements ExceptionHandlerListener {
		
		ExceptionHandlerListener listener = 
			new PrintStreamExceptionHandlerListener(System.out);
		
		public void exceptionThrown(ExceptionHandlerEvent e){ 
			if(listeners.getListenerCount() == 1)
				listener.exceptionThrown(e);
		}
		
	}
	
	public static void addExceptionHandlerListener(ExceptionHandlerListener listener){ listeners.addListener(listener); }
	public static void removeExceptionHandlerListener(ExceptionHandlerListener listener){ listeners.removeListener(listener); }
	/**
	 * The event is stamped with the current time and passed to every listener through the proxy.
	 */
	public static void exceptionThrown(Object src, Throwable throwable){ dispatcher.exceptionThrown(new ExceptionHandlerEvent(src, throwable)); }

}
