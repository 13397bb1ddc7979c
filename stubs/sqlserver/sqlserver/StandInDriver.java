// JDBC driver of the SQL Server stand-in (see SqlServerStandIn): hands each statement to H2 as it
// is, but for the two T-SQL forms that H2 lacks. CONVERT(DATETIME, x, 102) becomes a TIMESTAMP,
// read from the numbers of x in year, month, day, hour, minute, second order as SQL Server reads
// them ('2024-3-05 00:00:00 ' is 5 March 2024; a month or day of more than two digits, as in
// '2024-3-010', fails to convert); a bracketed identifier loses its trailing blanks,
// which SQL Server ignores when it compares identifiers.
package sqlserver;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInDriver implements Driver {
    static final String PREFIX = "jdbc:sqlserver-standin:";
    private static final Pattern CONVERT =
            Pattern.compile("(?i)CONVERT\\s*\\(\\s*DATETIME\\s*,\\s*(\\?|'[^']*')\\s*,\\s*102\\s*\\)");

    static {
        try {
            DriverManager.registerDriver(new StandInDriver());
        } catch (SQLException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        Connection h2 = new org.h2.Driver().connect("jdbc:h2:" + url.substring(PREFIX.length())
                + SqlServerStandIn.SETTINGS, info);
        return wrap(Connection.class, h2, (method, args) -> {
            if (method.getName().equals("prepareStatement")) {
                List<Integer> dateParameters = new ArrayList<>();
                args[0] = translate((String) args[0], dateParameters);
                PreparedStatement statement = (PreparedStatement) invoke(h2, method, args);
                return wrap(PreparedStatement.class, statement, (m, a) -> {
                    // A string bound to a CONVERT(..., 102) placeholder is parsed here and bound
                    // as a timestamp, so a badly formed date fails at setString, whereas with SQL
                    // Server the string is only sent and the server rejects it when the statement
                    // runs.
                    if (m.getName().equals("setString") && dateParameters.contains((Integer) a[0])) {
                        statement.setTimestamp((Integer) a[0], a[1] == null ? null : timestamp((String) a[1]));
                        return null;
                    }
                    return invoke(statement, m, a);
                });
            }
            if (method.getName().equals("createStatement")) {
                Statement statement = (Statement) invoke(h2, method, args);
                return wrap(Statement.class, statement, (m, a) -> {
                    if (a != null && a.length > 0 && a[0] instanceof String) {
                        a[0] = translate((String) a[0], new ArrayList<>());
                    }
                    return invoke(statement, m, a);
                });
            }
            // Only SQL from createStatement and prepareStatement is rewritten; SQL reaching H2 any
            // other way, such as prepareCall, keeps CONVERT and trailing blanks in brackets, which
            // SQL Server would accept.
            return invoke(h2, method, args);
        });
    }

    /** The statement as H2 takes it; the numbers of the parameters that CONVERT read go into dateParameters. */
    static String translate(String sql, List<Integer> dateParameters) throws SQLException {
        StringBuilder out = new StringBuilder();
        Matcher convert = CONVERT.matcher(sql);
        int parameters = 0;
        int i = 0;
        while (i < sql.length()) {
            char c = sql.charAt(i);
            if (convert.region(i, sql.length()).lookingAt()) {
                String value = convert.group(1);
                if (value.equals("?")) {
                    dateParameters.add(++parameters);
                    out.append("CAST(? AS TIMESTAMP)");
                } else {
                    out.append("TIMESTAMP '").append(timestamp(value.substring(1, value.length() - 1))).append('\'');
                }
                i = convert.end();
            } else if (c == '\'') {
                int end = i + 1;
                while (end < sql.length() && (sql.charAt(end) != '\'' || sql.startsWith("''", end))) {
                    end += sql.startsWith("''", end) ? 2 : 1;
                }
                out.append(sql, i, Math.min(end + 1, sql.length()));
                i = end + 1;
            } else if (c == '[') {
                int end = sql.indexOf(']', i);
                out.append('[').append(sql.substring(i + 1, end).stripTrailing()).append(']');
                i = end + 1;
            } else {
                if (c == '?') {
                    parameters++;
                }
                out.append(c);
                i++;
            }
        }
        return out.toString();
    }

    /** A date in SQL Server's style 102: year, month, day and, if given, hour, minute, second. */
    static Timestamp timestamp(String value) throws SQLException {
        String[] numbers = value.trim().split("[^0-9]+");
        if (numbers.length < 3 || numbers[0].isEmpty() || numbers[1].length() > 2 || numbers[2].length() > 2) {
            throw new SQLException("Conversion failed when converting date and/or time from character string: " + value);
        }
        int[] parts = new int[6];
        for (int i = 0; i < Math.min(6, numbers.length); i++) {
            parts[i] = Integer.parseInt(numbers[i]);
        }
        try {
            return Timestamp.valueOf(LocalDateTime.of(parts[0], parts[1], parts[2], parts[3], parts[4], parts[5]));
        } catch (RuntimeException e) {
            throw new SQLException("Conversion failed when converting date and/or time from character string: " + value, e);
        }
    }

    interface Call {
        Object handle(Method method, Object[] args) throws Throwable;
    }

    @SuppressWarnings("unchecked")
    private static <T> T wrap(Class<T> type, T target, Call call) {
        InvocationHandler handler = (proxy, method, args) -> call.handle(method, args);
        return (T) Proxy.newProxyInstance(StandInDriver.class.getClassLoader(), new Class<?>[]{type}, handler);
    }

    private static Object invoke(Object target, Method method, Object[] args) throws Throwable {
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    @Override
    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info) {
        return new DriverPropertyInfo[0];
    }

    @Override
    public int getMajorVersion() {
        return 1;
    }

    @Override
    public int getMinorVersion() {
        return 0;
    }

    @Override
    public boolean jdbcCompliant() {
        return false;
    }

    @Override
    public Logger getParentLogger() {
        return Logger.getLogger("sqlserver");
    }
}
