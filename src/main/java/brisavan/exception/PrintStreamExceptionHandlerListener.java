/*
 * Prints a plain-text report of each event to a given stream: a header, the formatted time, the
 * source and the stack trace.
 */
package brisavan.exception;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class PrintStreamExceptionHandlerListener implements ExceptionHandlerListener {

	PrintStream err;
	SimpleDateFormat dateFormatter = new SimpleDateFormat("MM/dd/yyyy @ hh:mm:ss.SSSS a");
	
	public PrintStreamExceptionHandlerListener(PrintStream err){ this.err = err; }

	public void exceptionThrown(ExceptionHandlerEvent e) {
		err.println("Exception Report");
		err.print("Time: "); err.println(dateFormatter.format(new Date(e.getTimeOfOccurrence())));
		err.print("Source: "); err.println(e.getSource());
		err.println("Exception info");
		// The stack trace goes to the same stream, so each report stays contiguous.
		e.getException().printStackTrace(err);
		// Flushed, not closed, so the stream (System.out for the default listener) takes further
		// reports.
		err.flush();
	}

}
