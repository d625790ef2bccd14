/*
 * Tests the scrollable ResultSet that ResultSetData builds from a live query. The cache must keep
 * working after its source is closed, with cursor moves, column lookup by label and index,
 * metadata and an optional row limit. The table lives in an in-memory H2 database that is created
 * once for the whole class.
 */
package brisavan.sql;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class CachedResultSetTest {

	/**
	 * All tests share this connection: connect opens it before them and disconnect closes it after
	 * them.
	 */
	static Connection connection;

	@BeforeAll
	static void connect() throws Exception {
		// The in-memory database exists only while a connection to it is open, so this one
		// connection must stay open until all tests have run.
		connection = DriverManager.getConnection("jdbc:h2:mem:cached");
		connection.createStatement().execute("CREATE TABLE PEOPLE(ID INT, NAME VARCHAR(20))");
		PreparedStatement insert = connection.prepareStatement("INSERT INTO PEOPLE VALUES(?, ?)");
		for (int id = 1; id <= 4; id++) {
			insert.setInt(1, id);
			insert.setString(2, String.valueOf(id));
			insert.executeUpdate();
		}
	}

	@AfterAll
	static void disconnect() throws Exception {
		connection.close();
	}

	/** The four rows of PEOPLE: IDs 1 to 4, each NAME the ID as text. */
	static ResultSet query() throws SQLException {
		return connection.createStatement().executeQuery("SELECT ID, NAME FROM PEOPLE ORDER BY ID");
	}

	@Test
	void cachesRowsAndScrollsThemAfterTheSourceIsClosed() throws Exception {
		ResultSet source = query();
		ResultSet rs = new ResultSetData(source).getCachedResultSet();
		// Building the cache reads the source to the end and closes it.
		assertTrue(source.isClosed());

		// The cursor starts before the first row, so reading a column there throws.
		assertThrows(SQLException.class, () -> rs.getInt(1));
		assertTrue(rs.next());
		assertTrue(rs.next());
		// Labels match regardless of case: id, ID and Name all resolve.
		assertEquals(2, rs.getInt("id"));
		assertEquals("2", rs.getString(2));
		assertTrue(rs.previous());
		assertEquals(1L, rs.getLong("ID"));
		// absolute(-1) counts from the end and lands on the last row, which has ID 4.
		assertTrue(rs.absolute(-1));
		assertEquals("4", rs.getString("Name"));
		assertFalse(rs.next());
		// Once next returns false the cursor is past the last row, and reading there throws.
		assertThrows(SQLException.class, () -> rs.getObject(1));

		assertEquals(2, rs.getMetaData().getColumnCount());
		assertEquals("NAME", rs.getMetaData().getColumnName(2));
		assertEquals(2, rs.findColumn("name"));
		assertTrue(rs.first());
		assertEquals("1", rs.getString(2));
		// An empty result gives a cache in which first returns false.
		assertFalse(new ResultSetData(connection.createStatement().executeQuery("SELECT ID FROM PEOPLE WHERE ID > 4"))
			.getCachedResultSet().first());
	}

	@Test
	void aLimitKeepsAtMostThatManyRows() throws Exception {
		// A limit of 2 keeps the first two rows, and -1 keeps all four.
		assertEquals(2, count(new ResultSetData(query(), 2).getCachedResultSet()));
		assertEquals(4, count(new ResultSetData(query(), -1).getCachedResultSet()));
	}

	static int count(ResultSet rs) throws SQLException {
		int rows = 0;
		while (rs.next())
			rows++;
		return rows;
	}

	@Test
	void relativeMovesFromTheCurrentRow() throws Exception {
		ResultSet rs = new ResultSetData(query()).getCachedResultSet();
		rs.absolute(2);
		assertTrue(rs.relative(1));
		assertEquals(3, rs.getRow());
		// From row 3, relative(-2) lands on row 1.
		assertTrue(rs.relative(-2));
		assertEquals(1, rs.getInt("ID"));
		// From row 1, a move of 5 overshoots the end: it returns false and leaves the cursor just
		// after the last row, which is position 5 for four rows.
		assertFalse(rs.relative(5));
		assertEquals(5, rs.getRow());
	}

	@Test
	void aMoveToBeforeTheFirstRowStopsThere() throws Exception {
		ResultSet rs = new ResultSetData(query()).getCachedResultSet();
		rs.absolute(2);
		// absolute(0) moves to before the first row, so it returns false and getRow reports 0.
		assertFalse(rs.absolute(0));
		assertEquals(0, rs.getRow());
		assertTrue(rs.next());
		// From row 1, relative(-2) would reach -1. The cursor stops before the first row, at 0,
		// and reading there throws.
		assertFalse(rs.relative(-2));
		assertEquals(0, rs.getRow());
		assertThrows(SQLException.class, () -> rs.getString(1));
	}
}
