/*
 * Exercises the exception reporting parts: the static ExceptionHandler, which passes each reported
 * throwable to its registered listeners, a listener that prints a report to a PrintStream, and one
 * that writes each report to a file of its own in a folder. Reports travel as
 * ExceptionHandlerEvent, which carries the source, the throwable and the time of occurrence.
 */
package brisavan.exception;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExceptionTest {

	@Test
	void reportsReachEveryAddedListener() {
		final List events = new ArrayList();
		ExceptionHandlerListener listener = new ExceptionHandlerListener() {
			public void exceptionThrown(ExceptionHandlerEvent e) { events.add(e); }
		};
		RuntimeException failure = new RuntimeException("boom");
		ExceptionHandler.addExceptionHandlerListener(listener);
		ExceptionHandler.exceptionThrown("the source", failure);
		// The listener list is static and shared across tests, so the listener is removed at once;
		// the report after removal must leave the count at one.
		ExceptionHandler.removeExceptionHandlerListener(listener);
		ExceptionHandler.exceptionThrown("unheard", failure);

		assertEquals(1, events.size());
		ExceptionHandlerEvent event = (ExceptionHandlerEvent)events.get(0);
		assertEquals("the source", event.getSource());
		assertSame(failure, event.getException());
		// A RuntimeException counts as an exception and not as an error.
		assertTrue(event.isException() && !event.isError());
	}

	@Test
	void printStreamListenerPrintsEachReport() {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		PrintStreamExceptionHandlerListener listener = new PrintStreamExceptionHandlerListener(new PrintStream(bytes));
		listener.exceptionThrown(new ExceptionHandlerEvent("first source", new IllegalStateException("one")));
		listener.exceptionThrown(new ExceptionHandlerEvent("second source", new Error("two")));
		String out = bytes.toString();
		assertTrue(out.startsWith("Exception Report"), out);
		assertTrue(out.contains("Source: first source"), out);
		assertTrue(out.contains("java.lang.IllegalStateException: one"), out);
		assertTrue(out.contains("Source: second source"), out);
		assertTrue(out.contains("java.lang.Error: two"), out);
	}

	@Test
	void reportFilesOfTheSameMillisecondGetACounter(@TempDir Path dir) throws Exception {
		// The reports folder does not exist yet; the listing below shows that the writer creates
		// it.
		File reports = new File(dir.toFile(), "reports");
		ExceptionReportWriterExceptionHandlerListener writer = new ExceptionReportWriterExceptionHandlerListener(reports.getPath());
		ExceptionHandlerEvent event = new ExceptionHandlerEvent("src", new RuntimeException("written"));
		writer.exceptionThrown(event);
		writer.exceptionThrown(event);
		writer.exceptionThrown(event);

		String time = String.valueOf(event.getTimeOfOccurrence());
		// The three reports of one event share its time of occurrence, so the files are named
		// time, time.0 and time.1. Sorted as strings, the bare name comes first because it is a
		// prefix of the others.
		assertEquals(List.of(time, time + ".0", time + ".1"), List.of(reports.list()).stream().sorted().toList());
		assertTrue(Files.readString(new File(reports, time + ".1").toPath()).contains("java.lang.RuntimeException: written"));
	}
}
