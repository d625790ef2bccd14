/*
 * Reads rows from a live ResultSet into an in-memory array along with a metadata snapshot, and
 * closes the source unless told not to. It then hands out CachedResultSet views that read from
 * this data.
 */
package brisavan.sql;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ResultSetData
{
	CachedResultSetMetaData meta = null;
	Object[][] data = null;
	int rowCount = 0;

	public ResultSetData(ResultSet rs) throws SQLException
	{
		// Reads all rows and closes rs.
		this(rs, true, -1);
	}

	public ResultSetData(ResultSet rs, boolean close) throws SQLException
	{
		this(rs, close, -1);
	}
	public ResultSetData(ResultSet rs, int limit) throws SQLException
	{
		this(rs, true, limit);
	}

	public ResultSetData(ResultSet rs, boolean close, int limit) throws SQLException
	{
		// Moves to the first row; each loop pass then copies the current row before advancing.
		boolean hasNext = rs.next();

		meta = new CachedResultSetMetaData(rs.getMetaData());

		// With no rows, data stays null and rowCount stays 0, so getData always throws.
		if(hasNext)
		{
			int columnCount = meta.getColumnCount();
			int col = 0;
			List allData = new ArrayList();

			// A negative limit reads every row. Otherwise at most limit rows are kept.
			while(limit < 0 || allData.size() < limit)
			{
				Object[] row = new Object[columnCount];
				for(col = 0; col < columnCount; col++)
				{
					row[col] = rs.getObject(col + 1);
				}

				allData.add(row);

				if(rs.next() == false)
				{
					break;
				}
			}

			rowCount = allData.size();
			data = (Object[][])allData.toArray(new Object[rowCount][]);
		}

		if(close)
		{
			rs.close();
		}
	}
	
	public CachedResultSet getCachedResultSet()
	{
		return new CachedResultSet(this);
	}

	Object getData(int row, String columnName) throws SQLException
	{
		return getData(row, meta.findColumn(columnName));
	}

	Object getData(int row, int column) throws SQLException
	{
		// Converts the 1-based column to an array index; row is already zero-based.
		column--;
		
		if(row < 0)
		{
			throw new SQLException("You are before the first row.  Use rs.next() first.");
		}
		else if(row >= rowCount)
		{
			throw new SQLException("You are after the last row.");
		}
		else
		{
			return data[row][column];
		}
	}
}
