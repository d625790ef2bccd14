/*
 * Runs the demo main of GuiExceptionReporter on a thread of its own, because the modal dialog
 * blocks the caller, and checks the dialog as it steps through the two reports that main raises.
 */
package brisavan.exception;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class GuiExceptionReporterTest {

	/**
	 * Polls every 50 ms, up to 100 times, for a showing reporter whose list holds count reports,
	 * and returns null if none turns up.
	 */
	static GuiExceptionReporter showingWithReports(int count) throws InterruptedException {
		for (int tries = 0; tries < 100; tries++) {
			Window[] windows = Window.getWindows();
			for (int i = 0; i < windows.length; i++)
				if (windows[i] instanceof GuiExceptionReporter && windows[i].isShowing()
						&& ((GuiExceptionReporter)windows[i]).mdlExceptions.size() == count)
					return (GuiExceptionReporter)windows[i];
			Thread.sleep(50);
		}
		return null;
	}

	@Test
	void mainShowsTheSecondReportAfterTheFirstIsDismissed() throws Exception {
		Thread program = new Thread(() -> GuiExceptionReporter.main(new String[0]));
		program.start();

		final GuiExceptionReporter dialog = showingWithReports(1);
		assertNotNull(dialog);
		assertEquals("Exception Reporter", dialog.getTitle());
		assertTrue(dialog.isModal());
		assertTrue(dialog.txtException.getText().startsWith("java.lang.RuntimeException: ;klasjdfl"));
		// A long source is cut to 50 characters ending in an ellipsis, and the tooltip keeps the
		// full text.
		assertEquals(50, dialog.lblSource.getText().length());
		assertTrue(dialog.lblSource.getText().endsWith("..."));
		assertTrue(dialog.lblSource.getToolTipText().length() > 50);
		assertTrue(dialog.lblTime.getText().matches("\\d\\d/\\d\\d/\\d{4} @ \\d\\d:\\d\\d:\\d\\d\\.\\d{4} [AP]M"));

		SwingUtilities.invokeAndWait(() -> dialog.btnDismiss.doClick());
		// Dismissing the first report shows the second in the same dialog, which now lists two
		// reports with the second one selected.
		assertSame(dialog, showingWithReports(2));
		assertEquals(1, dialog.lstExceptions.getSelectedIndex());
		assertTrue(dialog.txtException.getText().startsWith("java.lang.RuntimeException: 12 12"));

		SwingUtilities.invokeAndWait(() -> dialog.btnDismiss.doClick());
		program.join(5000);
		assertFalse(program.isAlive());
		dialog.dispose();
	}
}
