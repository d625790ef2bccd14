/*
 * Snapshots a ResultSetMetaData into ColumnInfo objects at construction, so column properties stay
 * readable after the source result set is closed. Two arrays hold the same objects. columns, in
 * query order, answers every 1-based getter, and sortedColumns, ordered by upper-cased column
 * name, serves the binary search in findColumn.
 */
package brisavan.sql;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Arrays;

public class CachedResultSetMetaData implements ResultSetMetaData
{
	int columnCount = 0;
	ColumnInfo[] columns = null;
	ColumnInfo[] sortedColumns = null;

	/**
	 * Reads every column's properties eagerly; any SQLException from the source metadata ends
	 * construction.
	 */
	public CachedResultSetMetaData(ResultSetMetaData meta)
		throws SQLException
	{
		columnCount = meta.getColumnCount();
		columns = new ColumnInfo[columnCount];

		for(int i = 1; i <= columnCount; i++)
		{
			columns[i - 1] = new ColumnInfo(meta, i);
		}

		sortedColumns = new ColumnInfo[columnCount];
		// The sort runs on a copy, so columns keeps query order for the index lookups.
		System.arraycopy(columns, 0, sortedColumns, 0, columnCount);
		Arrays.sort(sortedColumns);
	}

	public int findColumn(String columnName)
	{
		// Upper-casing the argument matches the upper-cased names in ColumnInfo, which makes the
		// lookup case-insensitive; binarySearch calls each element's compareTo with the String
		// key. When names are duplicated, which match is found is not defined, and a null name
		// throws NullPointerException.
		int i = Arrays.binarySearch(sortedColumns, columnName.toUpperCase());
		// Maps the match back to its original 1-based position; a miss returns -1.
		return i >= 0 ? sortedColumns[i].columnNumber : -1;
	}

	public String getCatalogName(int column) throws SQLException
	{
		// Each getter takes JDBC's 1-based column; 0 or a value above the column count throws
		// ArrayIndexOutOfBoundsException.
		return columns[column - 1].catalogName;
	}

	public String getColumnClassName(int column) throws SQLException
	{
		return columns[column - 1].columnClassName;
	}

	public int getColumnCount() throws SQLException
	{
		return columnCount;
	}

	public int getColumnDisplaySize(int column) throws SQLException
	{
		return columns[column - 1].columnDisplaySize;
	}

	public String getColumnLabel(int column) throws SQLException
	{
		return columns[column - 1].columnLabel;
	}

	public String getColumnName(int column) throws SQLException
	{
		// Returns the upper-cased name stored by ColumnInfo, not the driver's spelling;
		// getColumnLabel keeps the original text.
		return columns[column - 1].columnName;
	}

	public int getColumnType(int column) throws SQLException
	{
		return columns[column - 1].columnType;
	}

	public String getColumnTypeName(int column) throws SQLException
	{
		return columns[column - 1].columnTypeName;
	}

	public int getPrecision(int column) throws SQLException
	{
		return columns[column - 1].precision;
	}

	public int getScale(int column) throws SQLException
	{
		return columns[column - 1].scale;
	}

	public String getSchemaName(int column) throws SQLException
	{
		return columns[column - 1].schemaName;
	}

	public String getTableName(int column) throws SQLException
	{
		return columns[column - 1].tableName;
	}

	public boolean isAutoIncrement(int column) throws SQLException
	{
		return columns[column - 1].isAutoIncrement;
	}

	public boolean isCaseSensitive(int column) throws SQLException
	{
		return columns[column - 1].isCaseSensitive;
	}

	public boolean isCurrency(int column) throws SQLException
	{
		return columns[column - 1].isCurrency;
	}

	public boolean isDefinitelyWritable(int column)
		throws SQLException
	{
		return columns[column - 1].isDefinitelyWritable;
	}

	public int isNullable(int column) throws SQLException
	{
		return columns[column - 1].isNullable;
	}

	public boolean isReadOnly(int column) throws SQLException
	{
		return columns[column - 1].isReadOnly;
	}

	public boolean isSearchable(int column) throws SQLException
	{
		return columns[column - 1].isSearchable;
	}

	public boolean isSigned(int column) throws SQLException
	{
		return columns[column - 1].isSigned;
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}

	public boolean isWritable(int column) throws SQLException
	{
		return columns[column - 1].isWritable;
	}

	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		throw new UnsupportedOperationException("Not Supported");
	}
}
