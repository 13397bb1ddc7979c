package database;

import android.os.StrictMode;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Properties;

/**
 * Opens JDBC connections to the company's databases, as named in database.properties. The main
 * database is this class's; ViewAttConnectionFactory and RawTransactionConnectionFactory open the
 * attendance databases.
 */
public class ConnectionFactory {
    private static final Properties SETTINGS = new Properties();

    static {
        try (InputStream in = ConnectionFactory.class.getResourceAsStream("/database.properties")) {
            SETTINGS.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("database.properties can't be read", e);
        }
    }

    private final String database;

    public ConnectionFactory() {
        this("main");
    }

    ConnectionFactory(String database) {
        this.database = database;
    }

    static String setting(String key) {
        return System.getProperty(key, SETTINGS.getProperty(key));
    }

    /** A connection to this factory's database, or null when it can't be opened. */
    public Connection createConnection() {
        // Screens open the connection on the UI thread, which Android refuses for network access
        // unless the thread's policy allows it.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        try {
            Class.forName(setting(database + ".driver"));
            return DriverManager.getConnection(setting(database + ".url"),
                    setting(database + ".user"), setting(database + ".password"));
        } catch (Exception e) {
            return null;
        }
    }
}
