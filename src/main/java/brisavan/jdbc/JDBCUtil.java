package brisavan.jdbc;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.SQLException;
import java.util.Properties;

public class JDBCUtil {

    
    /**
     * Loads the driver from the given jar or directory in a new class loader and calls it
     * directly, skipping DriverManager; Driver.connect returns null for a URL it does not accept.
     */
    public static Connection getConnection(String driverClassFile, String driverClassName, 
            String databaseURL, String dbUsername, String dbPassword)
        throws SQLException, MalformedURLException, ClassNotFoundException, 
            IllegalAccessException, InstantiationException {

        //Part I: Get a URL to the driver file and put it in a ClassLoader
        URL url = new File(driverClassFile).toURL();
        URLClassLoader classLoader = new URLClassLoader(new URL[]{url});

        //Part II: Load the class
        dbPassword = dbPassword == null ? "" : dbPassword;
        // Properties.setProperty rejects null values, so missing credentials become empty strings.
        dbUsername = dbUsername == null ? "" : dbUsername;
        Driver driverInstance =
            (Driver)classLoader.loadClass(driverClassName).newInstance();


        //Part III: Build the necessary properties
        Properties p = new Properties();
        p.setProperty("user", dbUsername);
        p.setProperty("password", dbPassword);

        //Part IV: Return a connection
        return driverInstance.connect(databaseURL, p);

    }
    
}
