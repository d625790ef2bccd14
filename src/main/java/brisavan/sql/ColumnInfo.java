/*
 * Holds one column's metadata, copied field by field from a live ResultSetMetaData, and orders
 * columns by upper-cased name for lookup.
 */
package brisavan.sql;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class ColumnInfo implements Comparable
{
	/**
	 * The column's 1-based position in the query, kept so that a sorted array can still map a name
	 * back to its column.
	 */
	int columnNumber = 0;

	String catalogName = null;
	String columnClassName = null;
	int columnDisplaySize = 0;
	String columnLabel = null;
	String columnName = null;
	int columnType = 0;
	String columnTypeName = null;
	int precision = 0;
	int scale = 0;
	String schemaName = null;
	String tableName = null;

	boolean isAutoIncrement = false;
	boolean isCaseSensitive = false;
	boolean isCurrency = false;
	boolean isDefinitelyWritable = false;
	int isNullable = 0;
	boolean isReadOnly = false;
	boolean isSearchable = false;
	boolean isSigned = false;
	boolean isWritable = false;
	
	public ColumnInfo(ResultSetMetaData meta, int column)
		throws SQLException
	{
		this.columnNumber = column;

		catalogName = meta.getCatalogName(column);
		columnClassName = meta.getColumnClassName(column);
		columnDisplaySize = meta.getColumnDisplaySize(column);
		columnLabel = meta.getColumnLabel(column);
		// Stored upper-cased so that lookups ignore case; a null name from the driver throws
		// NullPointerException here.
		columnName = meta.getColumnName(column).toUpperCase();
		columnType = meta.getColumnType(column);
		columnTypeName = meta.getColumnTypeName(column);
		precision = meta.getPrecision(column);
		scale = meta.getScale(column);
		schemaName = meta.getSchemaName(column);
		tableName = meta.getTableName(column);

		isAutoIncrement = meta.isAutoIncrement(column);
		isCaseSensitive = meta.isCaseSensitive(column);
		isCurrency = meta.isCurrency(column);
		isDefinitelyWritable = meta.isDefinitelyWritable(column);
		isNullable = meta.isNullable(column);
		isReadOnly = meta.isReadOnly(column);
		isSearchable = meta.isSearchable(column);
		isSigned = meta.isSigned(column);
		isWritable = meta.isWritable(column);
	}

	/**
	 * Accepts a String as well as a ColumnInfo because Arrays.binarySearch compares array elements
	 * against a String key; any other type throws ClassCastException.
	 */
	public int compareTo(Object other)
	{
		if(other instanceof String)
		{
			return columnName.compareTo((String)other);
		}
		return columnName.compareTo(((ColumnInfo)other).columnName);
	}
}
