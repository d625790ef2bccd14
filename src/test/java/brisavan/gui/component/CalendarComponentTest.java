/*
 * Checks CalendarComponent: its demo main installs BrisavanLookAndFeel and opens a frame with a
 * calendar as its content pane, the day table holds a Calendar in each cell of the shown month,
 * selecting a cell sets the chosen date, and the next-month button moves the header on by one
 * month.
 */
package brisavan.gui.component;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JFrame;
import javax.swing.UIManager;

import org.junit.jupiter.api.Test;

class CalendarComponentTest {

	@Test
	void mainOpensTheCalendarWindow() throws Exception {
		CalendarComponent.main(new String[0]);
		assertEquals("brisavan.gui.laf.BrisavanLookAndFeel", UIManager.getLookAndFeel().getClass().getName());
		JFrame frame = Programs.newestFrame();
		assertTrue(frame.getContentPane() instanceof CalendarComponent);
		frame.dispose();
	}

	@Test
	void showsTheWholeMonthMovesByMonthAndReadsTheChosenDay() {
		CalendarComponent calendar = new CalendarComponent(new GregorianCalendar(2026, Calendar.MAY, 15).getTime());
		assertEquals("May 2026", calendar.lblMonthYear.getText());

		// Scans every cell for 31 May, checking the month as well as the day because the grid can
		// also show days of the next or previous month.
		int row = -1, column = -1;
		for (int r = 0; r < calendar.tblDays.getRowCount(); r++)
			for (int c = 0; c < 7; c++) {
				Calendar day = (Calendar)calendar.tblDays.getValueAt(r, c);
				if (day.get(Calendar.MONTH) == Calendar.MAY && day.get(Calendar.DAY_OF_MONTH) == 31) {
					row = r;
					column = c;
				}
			}
		assertTrue(row >= 0, "31 May is in the grid");

		calendar.tblDays.changeSelection(row, column, false, false);
		Calendar chosen = new GregorianCalendar();
		chosen.setTime(calendar.getSelectedDate());
		assertEquals(31, chosen.get(Calendar.DAY_OF_MONTH));
		assertEquals(Calendar.MAY, chosen.get(Calendar.MONTH));

		calendar.btnNextMonth.doClick();
		assertEquals("June 2026", calendar.lblMonthYear.getText());
	}

	@Test
	void withNoCellSelectedReadsTheDateLastSet() {
		Date date = new GregorianCalendar(2026, Calendar.FEBRUARY, 3, 14, 30).getTime();
		CalendarComponent calendar = new CalendarComponent();
		calendar.setSelectedDate(date);
		// With no cell picked, both getters return the date set last in full, time of day
		// included.
		assertEquals(date, calendar.getSelectedDate());
		assertEquals(date, calendar.getSelectedTime());
	}
}
