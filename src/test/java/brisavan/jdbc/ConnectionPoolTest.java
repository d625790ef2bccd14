/*
 * Tests ConnectionPool, which loads a driver class from a jar path and hands out proxy
 * connections, against an in-memory H2 database. The test compares hashCode values to tell which
 * underlying connection a proxy wraps. It also checks that JDBCUtil opens a connection through the
 * same jar loading.
 */
package brisavan.jdbc;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

class ConnectionPoolTest {

	/** The H2 jar on the test class path, passed as a user passes a driver jar. */
	static String h2Jar() throws Exception {
		// Turns the code source of the H2 Driver class, whether a jar or a directory, into a file
		// path.
		return new File(org.h2.Driver.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath();
	}

	@Test
	void poolsProxyConnectionsClosingStatementsAndReplacingClosedOnes() throws Exception {
		ConnectionPool pool = new ConnectionPool(h2Jar(), "org.h2.Driver", "jdbc:h2:mem:pool;DB_CLOSE_DELAY=-1", "sa", null);
		Connection first = pool.getConnection();
		Statement statement = first.createStatement();
		assertTrue(statement.executeQuery("SELECT 1").next());
		// The proxy reports the hashCode of the connection behind it, so this value identifies
		// that connection in later checks.
		int underlying = first.hashCode();

		// Returning a connection to the pool closes the statements created through it.
		pool.poolConnection(first);
		assertTrue(statement.isClosed());

		Connection second = pool.getConnection();
		assertNotSame(first, second);
		// The second proxy is a new object, but it wraps the same pooled connection, so the
		// hashCode matches.
		assertEquals(underlying, second.hashCode());
		// Closing through the proxy leaves it open for the caller, but it then reports a different
		// hashCode, meaning a fresh connection now stands behind it.
		second.close();
		assertFalse(second.isClosed());
		assertNotEquals(underlying, second.hashCode());
		assertTrue(second.createStatement().executeQuery("SELECT 1").next());
		// A syntax error still reaches the caller as an SQLException.
		assertThrows(SQLException.class, () -> second.prepareStatement("SELEC 1"));

		// The pool refuses a connection that it did not hand out.
		assertThrows(IllegalArgumentException.class, () -> pool.poolConnection(DriverManager.getConnection("jdbc:h2:mem:other")));
		// Disposed here, not by a finalizer that would print into another test's output.
		pool.pool.dispose();
	}

	@Test
	void jdbcUtilLoadsTheDriverFromItsJar() throws Exception {
		Connection connection = JDBCUtil.getConnection(h2Jar(), "org.h2.Driver", "jdbc:h2:mem:util", null, null);
		assertFalse(connection.isClosed());
		connection.close();
		// A URL that the loaded driver does not accept gives null, not an exception.
		assertNull(JDBCUtil.getConnection(h2Jar(), "org.h2.Driver", "jdbc:other:db", "sa", ""));
	}
}
