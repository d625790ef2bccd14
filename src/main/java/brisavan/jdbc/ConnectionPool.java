package brisavan.jdbc;

import brisavan.exception.ExceptionHandler;
import brisavan.util.pool.ObjectPool;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * This is a simple connection pool, using the ObjectPool class found in this library.
 * It hands back connections wrapped inside dynamically generated proxy classes that
 * keep track of the statements created through them. Connections are returned with the
 * poolConnection method, which closes those statements first. If the wrapped connection
 * has been closed, the proxy returns it to the pool and takes another one.
 */
public class ConnectionPool {

    /**
     * The underlying pool implementation used to actually hold
     * and hand out connections.
     */
    ObjectPool pool;
    
    ConnectionPoolManager connectionPoolManager;
    
    /**
     * Set once by the static block; stays null if setup fails, and getProxyConnection then reports
     * the error and returns null.
     */
    static Constructor PROXY_CONNECTION_CONSTRUCTOR = null;
    
    static {

        try {

            ClassLoader loader = ConnectionPool.class.getClassLoader();
            
            // The proxy class implements only java.sql.Connection, lives in this class's loader,
            // and its public constructor takes one InvocationHandler.
            Class proxyClass = Proxy.getProxyClass(loader, new Class[] { Connection.class });
            
            Class[] constructorArgType = new Class[] { InvocationHandler.class };
            
            PROXY_CONNECTION_CONSTRUCTOR = proxyClass.getConstructor(constructorArgType);
        
        } catch (Exception e) {
            ExceptionHandler.exceptionThrown(ConnectionPool.class, e);            
        }
        
    }
    
    /**
     * The pool creates, checks and disposes of connections through this manager.
     */
    public ConnectionPool(String driverClasspath, String driverName, String url, String user, String password) {
        connectionPoolManager = new ConnectionPoolManager(driverClasspath, driverName, url, user, password);
        pool = new ObjectPool(connectionPoolManager);
    }
    
    
    /**
     * Each call wraps a pooled connection in a new proxy and prints the wait in milliseconds;
     * returns null if the proxy cannot be built.
     */
    public Connection getConnection() {     
        long start = System.currentTimeMillis(); 
        Connection conn = getConnectionPrivate();
        System.out.println(new StringBuffer("Time to get connection from pool: ").append(System.currentTimeMillis() - start).toString());
        return getProxyConnection(conn);
    }
    
    
    /**
     * Only proxies from getConnection are accepted; Proxy.getInvocationHandler throws
     * IllegalArgumentException for anything else.
     */
    public void poolConnection(Connection conn) {
        ProxyConnectionInvocationHandler pcih = 
            (ProxyConnectionInvocationHandler)Proxy.getInvocationHandler(conn);
        
        //Release all open statements before returning the connection to the pool
        pcih.closeAllOpenStatements();
        
        // The handler's current connection is pooled, which may differ from the one first wrapped.
        poolConnectionPrivate(pcih.getConnection());
    }
    
    
    private Connection getConnectionPrivate() {
        return (Connection)pool.getPooledObject();
    }
    
    
    private Connection getProxyConnection(Connection conn) {
        InvocationHandler handler = new ProxyConnectionInvocationHandler(conn);     
        try {
            return (Connection)PROXY_CONNECTION_CONSTRUCTOR.newInstance(new Object[] { handler });
        } catch (Exception e) {
            ExceptionHandler.exceptionThrown(this, e);
            return null;
        }
    }
    
    
    private void poolConnectionPrivate(Connection conn) {
        pool.poolObject(conn);
    }

    
    /**
     * Forwards every Connection call to the current underlying connection and records each
     * Statement returned so they can be closed when pooling.
     */
    private class ProxyConnectionInvocationHandler implements InvocationHandler {
        
        Connection connection;
        List statements = new ArrayList();
        
        public ProxyConnectionInvocationHandler(Connection conn) {
            connection = conn;
        }

        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // A closed connection, e.g. after close() through the proxy, goes back to the pool and
            // is swapped for a fresh one before the call is forwarded.
            if (connection.isClosed()) {
                poolConnectionPrivate(connection);
                connection = ConnectionPool.this.getConnectionPrivate();
            }
            Object obj;
            try {
                obj = method.invoke(connection, args);
            } catch (InvocationTargetException e) {
                // The connection's own exception, such as an SQLException, reaches the caller.
                throw e.getTargetException();
            }
            if (obj instanceof Statement) {
                // Kept until closeAllOpenStatements even if the caller closes it first; closing a
                // closed JDBC Statement does nothing.
                statements.add(obj);
            }
            return obj;
        }

        Connection getConnection() {
            return connection;
        }
        
        public void closeAllOpenStatements() {
            int size = statements.size();
            Statement stmt;
            // Removes from the end, so each removal is cheap and the list ends empty; failed
            // closes are ignored so the rest still get closed.
            while(--size >= 0) {
                stmt = (Statement)statements.remove(size);
                try {stmt.close(); } catch (SQLException e) {/*Smother*/}
            }
        }
        
    }
    
}
