package database;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Tells whether the main database's server answers. */
public class NetworkChecker {
    private static final int TIMEOUT_MS = 3000;
    private static final Pattern HOST_AND_PORT = Pattern.compile("//([^/:;]+)(?::(\\d+))?");

    /** True when the server in the main database's URL accepts a connection on its port. */
    public static boolean isConnected() {
        Matcher m = HOST_AND_PORT.matcher(ConnectionFactory.setting("main.url"));
        if (!m.find()) {
            return false;
        }
        int port = m.group(2) == null ? 1433 : Integer.parseInt(m.group(2));
        try (Socket socket = new Socket()) {
            socket.connect(new InetSocketAddress(m.group(1), port), TIMEOUT_MS);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
