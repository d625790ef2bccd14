/*
 * Builds a month calendar panel: a six-by-seven JTable of day cells under a row of weekday
 * letters, topped by arrow buttons around a month-and-year label. The inner table model holds the
 * selected date and fills the grid from it. The inner renderer draws both the header and the
 * cells, greying days outside the selected month. Arrow clicks shift the model's calendar by a
 * month or a year and go back through setSelectedDate, which refills the grid and relabels the
 * top.
 */
package brisavan.gui.component;

import brisavan.gui.GuiUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableCellRenderer;

public class CalendarComponent
	extends JPanel
{
	/**
	 * Five M letters give the full month name, so the label shows that name followed by the
	 * four-digit year.
	 */
	public final static SimpleDateFormat MONTH_YEAR_FORMAT = new SimpleDateFormat( "MMMMM yyyy" );
	/**
	 * Indexed by table column, so column 0 is Sunday, which matches a grid that starts each row on
	 * Sunday.
	 */
	public final static String [] DAY_OF_WEEK_ABRV = new String [] { "S" , "M" , "T" , "W" , "T" , "F" , "S" };

	JTable tblDays = null;
	/**
	 * Built during field initialization, before the constructor body runs, so it first holds the
	 * current date until the constructor's setSelectedDate call replaces it.
	 */
	CalendarTableModel model = new CalendarTableModel();

	/**
	 * Each getArrowButton call attaches the same listener instance, which is created on the first
	 * call.
	 */
	JButton btnNextMonth = getArrowButton( "images/ArrowRight.png" );
	JButton btnNextYear = getArrowButton( "images/ArrowUp.png" );
	JButton btnPreviousMonth =  getArrowButton( "images/ArrowLeft.png" );
	JButton btnPreviousYear =  getArrowButton( "images/ArrowDown.png" );
	JLabel lblMonthYear = new JLabel( "" , SwingConstants.CENTER );

	boolean showTime = false;

	public CalendarComponent()
	{
		this( new Date() );
	}

	public CalendarComponent( Date date )
	{
		super( new BorderLayout() );
		MyTableCellRenderer renderer = new MyTableCellRenderer();


		tblDays = new JTable( model );
		JTableHeader tableHeader = tblDays.getTableHeader();

		// The same renderer also serves the header, and it tells the two apart by a row of -1.
		GuiUtils.setTableCellRenderer( tblDays , renderer );

		tblDays.setShowGrid( false );
		tblDays.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );

		// With row selection off and cell selection on, a click selects a single day cell, which
		// getSelectedDate then reads.
		tblDays.setRowSelectionAllowed( false );
		tblDays.setCellSelectionEnabled( true );

		tblDays.getTableHeader().setDefaultRenderer( renderer );


		JPanel pnlCenter = new JPanel( new BorderLayout() );
		pnlCenter.add( tblDays , BorderLayout.CENTER );
		// The header is placed by hand because the table is not inside a JScrollPane, which would
		// otherwise show it.
		pnlCenter.add( tableHeader , BorderLayout.NORTH );
		tableHeader.setReorderingAllowed(false);
		tableHeader.setResizingAllowed(false);
		tableHeader.setBackground( Color.white );
		add( pnlCenter , BorderLayout.CENTER );
		JPanel pnlTop = new JPanel( new BorderLayout() );
		JPanel center= new JPanel( new BorderLayout() );

		pnlTop.add( btnPreviousYear , BorderLayout.WEST );
		pnlTop.add( btnNextYear , BorderLayout.EAST);

		center.add( btnPreviousMonth , BorderLayout.WEST );
		center.add( lblMonthYear , BorderLayout.CENTER  );
		center.add( btnNextMonth , BorderLayout.EAST );
		pnlTop.add( center , BorderLayout.CENTER );



		add( pnlTop , BorderLayout.NORTH );

		// Fills the grid and sets the month label for the given date; without this call the label
		// stays empty.
		setSelectedDate( date );
	}

	class MyActionListener
		implements ActionListener
	{

		public void actionPerformed( ActionEvent e )
		{
			Object source = e.getSource();

			if ( source == btnNextMonth )
			{
				// The model's own calendar is shifted in place, then setSelectedDate replaces it
				// with a new one built from the shifted time. From 31 January, adding one month
				// lands on the last day of February because GregorianCalendar clamps the day.
				Calendar c = model.getSelectedCalendar();
				c.add( Calendar.MONTH , 1 );
				setSelectedDate( c );
			}
			else if ( source == btnNextYear )
			{
				Calendar c = model.getSelectedCalendar();
				c.add( Calendar.YEAR , 1 );
				setSelectedDate( c );
			}
			else if ( source == btnPreviousMonth )
			{
				Calendar c = model.getSelectedCalendar();
				c.add( Calendar.MONTH , -1 );
				setSelectedDate( c );
			}
			else if ( source == btnPreviousYear)
			{
				Calendar c = model.getSelectedCalendar();
				c.add( Calendar.YEAR  , -1 );
				setSelectedDate( c );
			}
		}
	}


	/**
	 * Field initializers run in textual order, so this line runs after the four button
	 * initializers have created and shared the listener, and it leaves the field null afterwards.
	 */
	ActionListener actionListener=null;
	private JButton getArrowButton( String url )
	{
		JButton b=new JButton( GuiUtils.getImageIcon( url ) );
		b.setBorder( new EmptyBorder( 1,5,1,5 ) );
		b.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
		if ( actionListener == null ) actionListener = new MyActionListener();
		b.addActionListener(actionListener);
		return b;
	}


	public void setShowTime( boolean showTime )
	{
		this.showTime = showTime;
	}

	public boolean isTimeShowing()
	{
		return showTime;
	}

	public void selectToday()
	{
		setSelectedDate( new Date() );
	}

	public void setSelectedDate( Calendar c )
	{
		// Only the instant is passed on; the model builds its own calendar from it.
		setSelectedDate( c.getTime() );
	}

	public void setSelectedDate( Date date )
	{
		// The model is updated first, so the grid refills, and the label is then formatted from
		// the same date.
		model.setSelectedDate( date );
		lblMonthYear.setText( MONTH_YEAR_FORMAT.format( date ) );
	}

	/**
	 * The day of the selected cell, or the date last passed to setSelectedDate while no cell is
	 * selected.
	 */
	public Date  getSelectedDate()
	{
		// Both indices are -1 when no cell is selected.
		int row = tblDays.getSelectedRow();
		int column = tblDays.getSelectedColumn();
		if ( row == -1 || column == -1 ) return model.getSelectedDate();
		// Cells hold Calendars stepped whole days from the selected date, so the result keeps that
		// date's time of day.
		return ( ( Calendar ) model.getValueAt( row , column ) ).getTime();
	}
	public Date getSelectedTime()
	{
		// Ignores the selected cell and returns the last date passed to setSelectedDate, with its
		// time of day.
		return model.getSelectedDate();
	}

	public static void main(String[] args) throws Exception
	{
		// Installs the look and feel before the component is built, so its buttons and table take
		// that look and feel's defaults.
		UIManager.installLookAndFeel( "brisavan" , "brisavan.gui.laf.BrisavanLookAndFeel");
		UIManager.setLookAndFeel( "brisavan.gui.laf.BrisavanLookAndFeel" );
		JFrame f = new JFrame();
		CalendarComponent cc = new CalendarComponent();
		f.setContentPane( cc );
		f.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		f.pack();
		f.show();
	}


	/**
	 * Holds 6 weeks of 7 days, starting on the Sunday on or before the first of the selected
	 * month.
	 */
	class CalendarTableModel
		extends AbstractTableModel
	{

		/**
		 * Each populate replaces the elements, while the arrays themselves are reused.
		 */
		Calendar [][] values = new Calendar[ 6 ][ 7 ];
		Date selectedDate = null;
		/**
		 * Kept in step with selectedDate, since both change only in setSelectedDate.
		 */
		Calendar selectedCalendar = null;

		public CalendarTableModel()
		{
			this( new Date() );
		}


		public CalendarTableModel( Date date )
		{
			setSelectedDate( date );
		}

		public void setSelectedDate( Calendar c )
		{
			setSelectedDate( c.getTime() );
		}

		public void setSelectedDate( Date date )
		{
			selectedDate = date;
			// A new calendar is made on each call, so a caller still holding the previous one from
			// getSelectedCalendar cannot change this model.
			selectedCalendar = new GregorianCalendar();
			selectedCalendar.setTime( selectedDate );

			populateCalendarValues();
		}

		public Date getSelectedDate()
		{
			return selectedDate;
		}

		public Calendar getSelectedCalendar()
		{
			return selectedCalendar;
		}

		public boolean isDateInCurrentMonth( Date d )
		{
			GregorianCalendar c = new GregorianCalendar();
			c.setTime( d );

			return isCalendarInCurrentMonth( c );
		}

		public boolean isCalendarInCurrentMonth( Calendar c )
		{
			// The year is checked too, so the same month in another year counts as outside the
			// current month.
			if ( ( c.get( Calendar.MONTH ) == selectedCalendar.get( Calendar.MONTH ) )
				&&
					 ( c.get( Calendar.YEAR ) == selectedCalendar.get( Calendar.YEAR ) ) )
				return true;

			return false;
		}

		private void populateCalendarValues()
		{
			GregorianCalendar cal = new GregorianCalendar();
			cal.setTime( selectedDate );

			// Steps back to the 1st, then back to Sunday. If the 1st is a Wednesday, the grid
			// starts three days earlier.
			while ( cal.get( Calendar.DAY_OF_MONTH ) != 1 )

				cal.add( Calendar.DAY_OF_MONTH , -1 );

			while ( cal.get( Calendar.DAY_OF_WEEK ) != Calendar.SUNDAY )
				cal.add( Calendar.DAY_OF_MONTH , -1 );



			// Six rows cover any month: a 31-day month whose 1st is a Saturday needs 6 leading
			// days plus 31, which is 37 cells and more than the 35 that five rows hold.
			for ( int r = 0  ; r < 6 ; ++r )
				for ( int c = 0 ; c < 7 ; ++c )
				{
					// Cloned because cal keeps advancing; storing cal itself would make all 42
					// cells one object, showing the day 42 days after the start.
					values[ r ][ c ] = ( Calendar ) cal.clone();
					cal.add( Calendar.DAY_OF_MONTH, 1 );
 				}

			// Tells the table that every cell changed, so it repaints.
			fireTableDataChanged();
		}






		public Object getValueAt( int r , int c )
		{
			return values[ r ][ c ];
		}

		public int getRowCount()
		{
			// Fixed at 6 and 7 to match the values array.
			return 6;
		}

		public int getColumnCount()
		{
			return 7;
		}
	} // CalendarTableModel


	class MyTableCellRenderer
		implements TableCellRenderer
	{

		/**
		 * One label of each kind is reused for every cell, so each call must reset the text,
		 * colour and opacity that it changes.
		 */
		JLabel header = null;
		JLabel regular = null;
		Color otherMonthColor = Color.gray;
		Color currentMonthColor = Color.black;

		public MyTableCellRenderer()
		{
			header = new JLabel( "" , SwingConstants.CENTER );
			regular = new JLabel( "" , SwingConstants.CENTER );
			regular.setFont( regular.getFont().deriveFont( Font.PLAIN ) );

		}

		public Component getTableCellRendererComponent(
			JTable table , Object value , boolean isSelected , boolean hasFocus , int row , int column )
		{
			JLabel lbl = null;

			CalendarTableModel model = ( CalendarTableModel ) table.getModel();

			// Row -1 comes from the table header, because this renderer is also the header's
			// default renderer. The column then picks the weekday letter.
			if ( row == -1 )
			{
				lbl = header;
				value = DAY_OF_WEEK_ABRV[ column ];
			}
			else
			{
				lbl = regular;
				// The label is opaque only when selected, so its background fills the selected
				// cell and every other cell stays transparent.
				lbl.setOpaque( isSelected  );
				Calendar c = ( Calendar ) value;
				// Days from the previous or next month that fall in the grid are drawn grey.
				lbl.setForeground( (  model.isCalendarInCurrentMonth( c ) ) ? currentMonthColor : otherMonthColor );
				value = String.valueOf(  c.get(  Calendar.DAY_OF_MONTH  )  );
			}

			lbl.setText( value.toString() );
			return lbl;
		}
	}


}
