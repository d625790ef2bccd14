/*
 * Writes each reported exception to its own new file under a directory, using the print-stream
 * report format.
 */
package brisavan.exception;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ExceptionReportWriterExceptionHandlerListener implements ExceptionHandlerListener {

	File dir;
	
	public ExceptionReportWriterExceptionHandlerListener(String dir) {
		this.dir = new File(dir);
	}

	/**
	* @see ExceptionHandlerListener#exceptionThrown(ExceptionHandlerEvent)
	*/
	public void exceptionThrown(ExceptionHandlerEvent e) {
		try {
			if(!dir.exists()) dir.mkdirs();
			String time = String.valueOf(e.getTimeOfOccurrence());
			File file = new File(dir, time);
			int i = 0;
			// The file is named after the event's millisecond time. If that name is taken, the
			// loop tries time.0, time.1 and so on: 1000 exists, so it tries 1000.0, then 1000.1.
			for(time += "."; file.exists(); 
				file = new File(dir, time + String.valueOf(i++)));
			PrintStream out = new PrintStream(new FileOutputStream(file));
			new PrintStreamExceptionHandlerListener(out).exceptionThrown(e);
			out.close();
		} catch(IOException ex) { ex.printStackTrace(); }
	}


}
