/*
 * Supplies an object pool with JDBC connections: it opens them through JDBCUtil with the stored
 * driver and login settings, counts them usable while they stay open, and closes them on disposal.
 */
package brisavan.jdbc;

import brisavan.util.pool.PoolableObjectManager;

import java.sql.Connection;

public class ConnectionPoolManager implements PoolableObjectManager {
    
    String classpath;
    String className;
    String URL;
    String user;
    String password;
    

    public ConnectionPoolManager(String classpath_, String className_, String URL_, String user_, String password_) {
        classpath = classpath_;
        className = className_;
        URL = URL_;
        user = user_;
        password = password_;
    }
    
    
    /**
     * Prints how many milliseconds opening took; any exception from JDBCUtil passes up to the
     * pool.
     */
    public Object createPoolableObject() throws Exception {
        long start = System.currentTimeMillis();
        Object obj = JDBCUtil.getConnection(classpath, className, URL, user, password);
        System.out.println(new StringBuffer("Time to get connection: ").append(System.currentTimeMillis() - start).toString());
        return obj;
    }

    
    /**
     * Skips closing a connection that is already closed, but reports the disposal either way.
     */
    public void disposeOfPoolableObject(Object obj) throws Exception {
        Connection conn = (Connection)obj;
        if (!conn.isClosed()) {
            conn.close();
        }
        System.out.println("Connection disposed of");
    }


    public boolean isPoolableObjectUsable(Object obj) throws Exception {
        Connection conn = (Connection)obj;
        return !conn.isClosed();
    }

}
