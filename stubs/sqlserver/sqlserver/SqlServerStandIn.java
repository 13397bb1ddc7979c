// Stand-in for the company's SQL Server, which can't run here: H2 as a TCP server on loopback, in
// its SQL Server mode, holding one database per entry of the app's database.properties, each made
// from the T-SQL schema that the app ships (src/main/resources/schema). start() points the app's
// settings at it through system properties; StandInDriver is the JDBC driver they name.
package sqlserver;

import org.h2.tools.Server;

import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Properties;

public final class SqlServerStandIn {
    static final String SETTINGS = ";MODE=MSSQLServer;NON_KEYWORDS=MONTH,YEAR,VALUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE";
    static final String[] DATABASES = {"main", "viewatt", "rawtransactions"};
    private static Server server;

    static {
        // A stopped server refuses a connection at once, as SQL Server's does; H2's client would
        // retry it for over a second, and the daily performance screen connects once per machine.
        System.setProperty("h2.socketConnectRetry", "0");
    }

    private SqlServerStandIn() {
    }

    /**
     * Starts the server unless it runs, empties each database back to its schema and points the
     * app's settings at them.
     */
    public static synchronized void start() throws SQLException, IOException {
        if (server == null || !server.isRunning(false)) {
            int port;
            try (ServerSocket free = new ServerSocket(0)) {
                port = free.getLocalPort();
            }
            server = Server.createTcpServer("-tcpPort", String.valueOf(port)).start();
        }
        for (String database : DATABASES) {
            try (Connection connection = open(database); Statement statement = connection.createStatement()) {
                statement.execute("DROP ALL OBJECTS");
                statement.execute(schema(database));
            }
            System.setProperty(database + ".driver", StandInDriver.class.getName());
            System.setProperty(database + ".url",
                    StandInDriver.PREFIX + "tcp://localhost:" + server.getPort() + "/mem:" + database);
            System.setProperty(database + ".user", "sa");
            System.setProperty(database + ".password", "");
        }
    }

    /** Stops the server: the app then finds the database server down. */
    public static synchronized void stop() {
        server.stop();
    }

    /** A connection to one of the databases, as the server holds it, for putting rows in. */
    public static Connection open(String database) throws SQLException {
        Properties user = new Properties();
        user.setProperty("user", "sa");
        user.setProperty("password", "");
        return new org.h2.Driver().connect("jdbc:h2:mem:" + database + ";DB_CLOSE_DELAY=-1" + SETTINGS, user);
    }

    private static String schema(String database) throws IOException {
        try (InputStream in = SqlServerStandIn.class.getResourceAsStream("/schema/" + database + ".sql")) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
