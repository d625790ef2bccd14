/*
 * Serves JDBC-style reads from rows already held in a ResultSetData, so values stay readable
 * without a live database cursor. The cursor index rowOn is the state each instance changes. The
 * movement methods (next, previous, absolute, relative, first, beforeFirst, afterLast) set it, and
 * every getter passes it with a column number to ResultSetData.getData, which throws SQLException
 * unless it points at a real row. Column names first go through the cached metadata's findColumn
 * to become numbers. Getters return the stored object through a cast, so the stored type must fit
 * the getter. The update and stream methods, and many state methods, throw
 * UnsupportedOperationException.
 */
package brisavan.sql;

import java.io.InputStream;
import java.io.Reader;
import java.math.BigDecimal;
import java.net.URL;
import java.sql.Array;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Date;
import java.sql.NClob;
import java.sql.Ref;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.SQLXML;
import java.sql.Statement;
import java.sql.Time;
import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Map;

/**
 * Read-only, scrollable view over a ResultSetData. Each call to ResultSetData.getCachedResultSet
 * makes a new instance, so several views can share one ResultSetData while each keeps its own
 * cursor.
 */
public class CachedResultSet implements ResultSet
{
	/**
	 * Row store and metadata shared with the ResultSetData that created this view; nothing in this
	 * class changes them.
	 */
	ResultSetData data = null;
	/**
	 * Zero-based cursor: -1 is before the first row, data.rowCount is after the last, and 0 to
	 * rowCount - 1 are real rows. It starts before the first row, so next() must be called before
	 * any getter.
	 */
	int rowOn = -1;

	/**
	 * Package-private; callers get instances through ResultSetData.getCachedResultSet.
	 */
	CachedResultSet(ResultSetData data)
	{
		this.data = data;
	}
	
	/**
	 * Turns the name into a 1-based column number through the metadata's case-insensitive lookup,
	 * then reads that column at the cursor. When the cursor is on a row, an unknown name gives -1,
	 * which reaches the row array as index -2 and raises ArrayIndexOutOfBoundsException rather
	 * than SQLException.
	 */
	private Object getData(String columnName) throws SQLException
	{
		return getData(findColumn(columnName));
	}
	
	/**
	 * Reads the cell at the current cursor, with a 1-based column as in JDBC; ResultSetData throws
	 * SQLException if the cursor is before the first row or after the last.
	 */
	private Object getData(int column) throws SQLException
	{
		return data.getData(rowOn, column);
	}
	
	/**
	 * Converts JDBC's 1-based position, where a negative value counts from the end, into the
	 * zero-based rowOn. With 5 rows, absolute(3) gives rowOn 2, and absolute(-1) gives 5 - 2 + 1 =
	 * 4, the last row. absolute(-6) gives -1, before the first row, and returns false, while
	 * absolute(7) clamps to rowOn 5, after the last row, and returns false.
	 */
	public boolean absolute(int row) throws SQLException
	{
		// Position 0 leaves the cursor before the first row and reports false.
		if (row == 0)
		{
			rowOn = -1;
			return false;
		}
		
		// The pre-decrement makes a positive row zero-based, so absolute(1) lands on index 0; for
		// a negative row the extra -1 is undone by the + 1 below, leaving rowCount plus the
		// original value.
		if (--row < 0)
		{
			// negative positions count back from the end
			rowOn = data.rowCount + row + 1;
			// A position further back than the first row settles before the first row instead of
			// leaving an index below -1.
			if (rowOn < 0)
			{
				rowOn = -1;
				return false;
			}
		}
		else
		{
			rowOn = row;
			// Past the end, the cursor parks at rowCount, the same after-last index that next()
			// and getData use.
			if (row >= data.rowCount)
			{
				rowOn = data.rowCount;
				return false;
			}
		}
		
		return true;
	}
	
	/**
	 * Sets the after-last index; with at least one row, previous() from here lands on the last
	 * row.
	 */
	public void afterLast() throws SQLException
	{
		rowOn = data.rowCount;
	}

	/**
	 * Returns to the starting position, so the rows can be read again starting with next().
	 */
	public void beforeFirst() throws SQLException
	{
		rowOn = -1;
	}

	/**
	 * No-op: every update method throws, so there is never a pending change to cancel.
	 */
	public void cancelRowUpdates() throws SQLException
	{
	}

	/**
	 * No-op; getWarnings returns null whatever is called before it.
	 */
	public void clearWarnings() throws SQLException
	{	
	}

	/**
	 * Does nothing, so after close() the cached rows stay readable and the cursor keeps its place.
	 */
	public void close() throws SQLException
	{
	}

	/**
	 * Throws the unchecked UnsupportedOperationException, not SQLException, as do the other
	 * unsupported methods below; a catch of SQLException will not stop it.
	 */
	public void deleteRow() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");		
	}

	/**
	 * Case-insensitive lookup in the cached metadata; an unknown name returns -1 instead of
	 * throwing.
	 */
	public int findColumn(String columnName) throws SQLException
	{
		return data.meta.findColumn(columnName);
	}

	/**
	 * Moves to index 0 and reports whether any row exists. With no rows the cursor still sits at
	 * 0, which equals rowCount, so the getters throw the after-last SQLException.
	 */
	public boolean first() throws SQLException
	{
		rowOn = 0;
		return data.rowCount > 0;
	}

	/**
	 * A cast of the object that the source ResultSet's getObject returned when ResultSetData read
	 * the row.
	 */
	public Array getArray(int columnIndex) throws SQLException
	{
		return (Array) getData(columnIndex);
	}

	public Array getArray(String colName) throws SQLException
	{
		return (Array) getData(colName);
	}

	public InputStream getAsciiStream(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public InputStream getAsciiStream(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * setScale with no rounding mode only adds or drops trailing zeros: 1.2 at scale 3 gives
	 * 1.200, but 1.25 at scale 1 throws ArithmeticException. A null cell throws
	 * NullPointerException.
	 */
	public BigDecimal getBigDecimal(int columnIndex, int scale)
			throws SQLException
	{
		return ((BigDecimal)getData(columnIndex)).setScale(scale);
	}

	/**
	 * Plain cast with no conversion: a stored Double or Long throws ClassCastException.
	 */
	public BigDecimal getBigDecimal(int columnIndex) throws SQLException
	{
		return (BigDecimal)getData(columnIndex);
	}

	public BigDecimal getBigDecimal(String columnName, int scale)
			throws SQLException
	{
		return ((BigDecimal)getData(columnName)).setScale(scale);
	}

	public BigDecimal getBigDecimal(String columnName) throws SQLException
	{
		return (BigDecimal)getData(columnName);
	}

	public InputStream getBinaryStream(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public InputStream getBinaryStream(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Blob getBlob(int columnIndex) throws SQLException
	{
		return (Blob)getData(columnIndex);
	}

	public Blob getBlob(String colName) throws SQLException
	{
		return (Blob)getData(colName);
	}

	/**
	 * Unboxes the stored Boolean. A SQL NULL cell, stored as null, throws NullPointerException,
	 * and a numeric flag such as an Integer throws ClassCastException.
	 */
	public boolean getBoolean(int columnIndex) throws SQLException
	{
		return (Boolean)getData(columnIndex);
	}

	public boolean getBoolean(String columnName) throws SQLException
	{
		return (Boolean)getData(columnName);
	}

	/**
	 * Requires a stored Byte exactly; unlike getInt it does not go through Number, so a stored
	 * Integer fails with ClassCastException.
	 */
	public byte getByte(int columnIndex) throws SQLException
	{
		return (Byte)getData(columnIndex);
	}

	public byte getByte(String columnName) throws SQLException
	{
		return (Byte)getData(columnName);
	}

	/**
	 * Returns the cached array itself, not a copy, so changes to it show in later reads of this
	 * cell from any view on the same ResultSetData.
	 */
	public byte[] getBytes(int columnIndex) throws SQLException
	{
		return (byte[])getData(columnIndex);
	}

	public byte[] getBytes(String columnName) throws SQLException
	{
		return (byte[])getData(columnName);
	}

	public Reader getCharacterStream(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Reader getCharacterStream(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Clob getClob(int columnIndex) throws SQLException
	{
		return (Clob) getData(columnIndex);
	}

	public Clob getClob(String colName) throws SQLException
	{
		return (Clob) getData(colName);
	}

	public int getConcurrency() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public String getCursorName() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * The Calendar is not consulted; the stored Date is returned as read, the same as in the
	 * one-argument form.
	 */
	public Date getDate(int columnIndex, Calendar cal) throws SQLException
	{
		return (Date) getData(columnIndex);
	}

	public Date getDate(int columnIndex) throws SQLException
	{
		return (Date) getData(columnIndex);
	}

	public Date getDate(String columnName, Calendar cal) throws SQLException
	{
		return (Date) getData(columnName);
	}

	public Date getDate(String columnName) throws SQLException
	{
		return (Date) getData(columnName);
	}

	/**
	 * Accepts any Number subclass, so Integer, Long and BigDecimal cells all convert; a null cell
	 * throws NullPointerException.
	 */
	public double getDouble(int columnIndex) throws SQLException
	{
		return ((Number)getData(columnIndex)).doubleValue();
	}

	public double getDouble(String columnName) throws SQLException
	{
		return ((Number)getData(columnName)).doubleValue();
	}

	/**
	 * Fetch settings have no role here, because ResultSetData read every row it keeps before this
	 * view was made.
	 */
	public int getFetchDirection() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public int getFetchSize() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Narrows through floatValue: a Double or BigDecimal that needs more than float precision
	 * loses digits.
	 */
	public float getFloat(int columnIndex) throws SQLException
	{
		return ((Number)getData(columnIndex)).floatValue();
	}

	public float getFloat(String columnName) throws SQLException
	{
		return ((Number)getData(columnName)).floatValue();
	}

	public int getHoldability() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * intValue narrows the value: a Long of 4294967297 gives 1, and a Double of 2.9 gives 2.
	 */
	public int getInt(int columnIndex) throws SQLException
	{
		return ((Number)getData(columnIndex)).intValue();
	}

	public int getInt(String columnName) throws SQLException
	{
		return ((Number)getData(columnName)).intValue();
	}

	/**
	 * longValue drops any fraction, so a BigDecimal of 7.8 gives 7.
	 */
	public long getLong(int columnIndex) throws SQLException
	{
		return ((Number)getData(columnIndex)).longValue();
	}

	public long getLong(String columnName) throws SQLException
	{
		return ((Number)getData(columnName)).longValue();
	}

	/**
	 * Returns the shared metadata snapshot, which holds copied values and so keeps working after
	 * the source ResultSet is closed.
	 */
	public ResultSetMetaData getMetaData() throws SQLException
	{
		return data.meta;
	}

	public Reader getNCharacterStream(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Reader getNCharacterStream(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public NClob getNClob(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public NClob getNClob(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Unsupported, even though getString reads the same cached value.
	 */
	public String getNString(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public String getNString(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Object getObject(int columnIndex, Map map) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Returns the stored object unchanged: null for a SQL NULL cell, otherwise whatever type the
	 * source driver produced.
	 */
	public Object getObject(int columnIndex) throws SQLException
	{
		return getData(columnIndex);
	}

	public Object getObject(String colName, Map map) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Object getObject(String columnName) throws SQLException
	{
		return getData(columnName);
	}

	public <T> T getObject(int columnIndex, Class<T> type) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public <T> T getObject(String columnName, Class<T> type) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Ref getRef(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public Ref getRef(String colName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Converts the zero-based cursor to a 1-based position: index 2 gives 3, before-first (-1)
	 * gives 0, and after the last of 5 rows (index 5) gives 6.
	 */
	public int getRow() throws SQLException
	{
		return rowOn + 1;
	}

	public RowId getRowId(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public RowId getRowId(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * shortValue narrows like getInt: 70000 gives 4464.
	 */
	public short getShort(int columnIndex) throws SQLException
	{
		return ((Number)getData(columnIndex)).shortValue();
	}

	public short getShort(String columnName) throws SQLException
	{
		return ((Number)getData(columnName)).shortValue();
	}

	public SQLXML getSQLXML(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public SQLXML getSQLXML(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * No Statement is kept with the cached rows, so this always returns null.
	 */
	public Statement getStatement() throws SQLException
	{
		return null;
	}

	/**
	 * A cast only, with no conversion: a numeric or date cell throws ClassCastException instead of
	 * being rendered as text.
	 */
	public String getString(int columnIndex) throws SQLException
	{
		return (String) getData(columnIndex);
	}

	public String getString(String columnName) throws SQLException
	{
		return (String) getData(columnName);
	}

	public Time getTime(int columnIndex, Calendar cal) throws SQLException
	{
		return (Time) getData(columnIndex);
	}

	public Time getTime(int columnIndex) throws SQLException
	{
		return (Time) getData(columnIndex);
	}

	public Time getTime(String columnName, Calendar cal) throws SQLException
	{
		return (Time) getData(columnName);
	}

	public Time getTime(String columnName) throws SQLException
	{
		return (Time) getData(columnName);
	}

	/**
	 * As with getDate, the Calendar plays no part in the result.
	 */
	public Timestamp getTimestamp(int columnIndex, Calendar cal)
			throws SQLException
	{
		return (Timestamp) getData(columnIndex);
	}

	public Timestamp getTimestamp(int columnIndex) throws SQLException
	{
		return (Timestamp) getData(columnIndex);
	}

	public Timestamp getTimestamp(String columnName, Calendar cal)
			throws SQLException
	{
		return (Timestamp) getData(columnName);
	}

	public Timestamp getTimestamp(String columnName) throws SQLException
	{
		return (Timestamp) getData(columnName);
	}

	/**
	 * Reports scroll-insensitive because the rows are held in memory and absolute, relative and
	 * previous move freely over them; later database changes cannot show up.
	 */
	public int getType() throws SQLException
	{
		return TYPE_SCROLL_INSENSITIVE;
	}

	public InputStream getUnicodeStream(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public InputStream getUnicodeStream(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * A cast, so the driver must have returned a java.net.URL object for this column; a String
	 * value throws ClassCastException.
	 */
	public URL getURL(int columnIndex) throws SQLException
	{
		return (URL)getData(columnIndex);
	}

	public URL getURL(String columnName) throws SQLException
	{
		return (URL)getData(columnName);
	}

	/**
	 * No warnings are collected while caching, so the result is always null.
	 */
	public SQLWarning getWarnings() throws SQLException
	{
		return null;
	}

	/**
	 * No-op, unlike the other row-changing methods, which throw; nothing is added to the cached
	 * rows.
	 */
	public void insertRow() throws SQLException
	{
	}

	/**
	 * The cursor-state queries throw. getRow() gives the same facts: 0 means before the first row
	 * and rowCount + 1 means after the last.
	 */
	public boolean isAfterLast() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean isBeforeFirst() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Throws even though close() does nothing, so this view cannot report whether it is open.
	 */
	public boolean isClosed() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean isFirst() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean isLast() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Unsupported; absolute(-1) reaches the last row instead and returns false when there are no
	 * rows.
	 */
	public boolean last() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void moveToCurrentRow() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * There is no insert row here, and insertRow() is a no-op.
	 */
	public void moveToInsertRow() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Advances one row but never past rowCount, so repeated calls at the end keep returning false.
	 * With 2 rows the cursor goes -1 to 0 (true), 0 to 1 (true), 1 to 2 (false), and then stays at
	 * 2 (false).
	 */
	public boolean next() throws SQLException
	{
		if(rowOn < data.rowCount) rowOn++;
		if(rowOn < data.rowCount) return true;
		return false;
	}

	/**
	 * Mirror of next(): it steps back but stops at -1, and returns true only while on a real row.
	 * From after the last of 3 rows (index 3) it lands on index 2.
	 */
	public boolean previous() throws SQLException
	{
		if(rowOn > -1) rowOn--;
		if(rowOn >= 0) return true;
		return false;
	}

	/**
	 * Cached values are never reloaded from the database; a new ResultSetData must be built to see
	 * newer data.
	 */
	public void refreshRow() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Adds rows to the 1-based current position (rowOn + 1) and hands the result to absolute. From
	 * row 3 (rowOn 2), relative(1) asks for position 4 and lands on index 3. relative(-5) gives
	 * -2, which the max turns into 0, so absolute does not read it as a count back from the end.
	 */
	public boolean relative(int rows) throws SQLException
	{
		// a move to before the first row stops there, as absolute(0) does
		return this.absolute(Math.max(rows + rowOn + 1, 0));
	}

	public boolean rowDeleted() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean rowInserted() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean rowUpdated() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void setFetchDirection(int direction) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void setFetchSize(int rows) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Every update method throws: the cached rows are read-only and nothing is written back to the
	 * database.
	 */
	public void updateArray(int columnIndex, Array x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateArray(String columnName, Array x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, int length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(String columnName, InputStream x, int length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(int columnIndex, InputStream x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(int columnIndex, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(String columnName, InputStream x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateAsciiStream(String columnName, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBigDecimal(int columnIndex, BigDecimal x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBigDecimal(String columnName, BigDecimal x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, int length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(String columnName, InputStream x, int length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(int columnIndex, InputStream x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(int columnIndex, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(String columnName, InputStream x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBinaryStream(String columnName, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(int columnIndex, Blob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(String columnName, Blob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(int columnIndex, InputStream x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(int columnIndex, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(String columnName, InputStream x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBlob(String columnName, InputStream x, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBoolean(int columnIndex, boolean x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBoolean(String columnName, boolean x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateByte(int columnIndex, byte x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateByte(String columnName, byte x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBytes(int columnIndex, byte[] x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateBytes(String columnName, byte[] x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(int columnIndex, Reader x, int length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(String columnName, Reader reader,
			int length) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(int columnIndex, Reader reader)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(int columnIndex, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(String columnName, Reader reader)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateCharacterStream(String columnName, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(int columnIndex, Clob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(String columnName, Clob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(int columnIndex, Reader reader) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(int columnIndex, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(String columnName, Reader reader) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateClob(String columnName, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateDate(int columnIndex, Date x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateDate(String columnName, Date x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateDouble(int columnIndex, double x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateDouble(String columnName, double x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateFloat(int columnIndex, float x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateFloat(String columnName, float x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateInt(int columnIndex, int x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateInt(String columnName, int x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateLong(int columnIndex, long x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateLong(String columnName, long x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNCharacterStream(int columnIndex, Reader reader)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNCharacterStream(int columnIndex, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNCharacterStream(String columnName, Reader reader)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNCharacterStream(String columnName, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(int columnIndex, NClob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(int columnIndex, Reader reader) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(int columnIndex, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(String columnName, NClob x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(String columnName, Reader reader)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNClob(String columnName, Reader reader, long length)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNString(int columnIndex, String x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNString(String columnName, String x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNull(int columnIndex) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateNull(String columnName) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateObject(int columnIndex, Object x, int scale)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateObject(int columnIndex, Object x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateObject(String columnName, Object x, int scale)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateObject(String columnName, Object x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateRef(int columnIndex, Ref x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateRef(String columnName, Ref x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Throws like the column updates, since no column can hold a pending change.
	 */
	public void updateRow() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateRowId(int columnIndex, RowId x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateRowId(String columnName, RowId x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateShort(int columnIndex, short x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateShort(String columnName, short x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateSQLXML(int columnIndex, SQLXML x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateSQLXML(String columnName, SQLXML x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateString(int columnIndex, String x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateString(String columnName, String x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateTime(int columnIndex, Time x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateTime(String columnName, Time x) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateTimestamp(int columnIndex, Timestamp x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public void updateTimestamp(String columnName, Timestamp x)
			throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	/**
	 * Unsupported; test the getObject result for null instead, since the primitive getters throw
	 * on null cells rather than returning 0.
	 */
	public boolean wasNull() throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}
}
