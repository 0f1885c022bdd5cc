/*
 * Stand-in for the Microsoft VM's JDBC-ODBC bridge driver (com.ms.jdbc.odbc.JdbcOdbcDriver).
 * It takes "jdbc:odbc:" URLs that hold an Access connection string
 * (Driver={Microsoft Access Driver (*.mdb)};DBQ=<file>) and hands the connection on to
 * UCanAccess, which reads and writes the Access file.
 * Two Jet-only statement forms that UCanAccess rejects are rewritten on their way through
 * Statement.execute/executeUpdate/executeQuery into equivalent ones it takes:
 *   SELECT cols INTO t FROM ...                  -> CREATE TABLE t AS (SELECT cols FROM ...) WITH NO DATA,
 *                                                   then INSERT INTO t SELECT cols FROM ...
 *   DELETE t.*[, ...] FROM a INNER JOIN t ON c   -> DELETE FROM t WHERE EXISTS (SELECT * FROM a
 *   [WHERE w]                                       WHERE (c) AND (w))   (t on either side of the join)
 * A statement that fails on a 'M/d/yyyy H:m:s' string given for a date column is retried once
 * with #M/d/yyyy H:m:s# literals, as Jet converts such strings.
 * The connection is opened with immediatelyReleaseResources, so once its last connection is
 * closed a file replaced on disk (compaction) is read anew by the next connection.
 * UCanAccess keeps one in-memory copy of a file for all its connections and, at a statement,
 * reloads it under them when the file changed; a commit writes the file before it notes the
 * new time, so a statement of another thread meanwhile reloaded the copy under the writer and
 * left connections closed for good. So a commit holds the lock that UCanAccess's own reload
 * check holds, and the calls of connections in autocommit mode, whose statements commit too,
 * hold one lock of this driver. Calls inside a transaction hold neither: a statement that
 * waits for the transaction's locks may hold this driver's lock meanwhile.
 */
package com.ms.jdbc.odbc;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.DriverPropertyInfo;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLFeatureNotSupportedException;
import java.sql.Statement;
import java.util.Properties;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.ucanaccess.jdbc.UcanaccessConnection;
import net.ucanaccess.jdbc.UcanaccessDriver;

public class JdbcOdbcDriver implements Driver
{
    private static final String PREFIX = "jdbc:odbc:";
    private static final String NAME = "(\\[[^\\]]+\\]|\\w+)";
    private static final int FLAGS = Pattern.CASE_INSENSITIVE | Pattern.DOTALL;
    private static final Pattern SELECT_INTO = Pattern.compile(
        "\\s*SELECT\\s+(.+?)\\s+INTO\\s+" + NAME + "\\s+(FROM\\s.+?)[\\s;]*", FLAGS);
    private static final Pattern DELETE_JOIN = Pattern.compile(
        "\\s*DELETE\\s+" + NAME + "\\.\\*.*?\\sFROM\\s+(.+?)(?:\\s+WHERE\\s+(.+?))?[\\s;]*", FLAGS);
    private static final Pattern JET_DATE = Pattern.compile(
        "'(\\d{1,2}/\\d{1,2}/\\d{4}(?: \\d{1,2}:\\d{1,2}:\\d{1,2})?)'");
    private static final Object LOCK = new Object();

    static
    {
        try
        {
            DriverManager.registerDriver(new JdbcOdbcDriver());
        }
        catch (SQLException e)
        {
            throw new ExceptionInInitializerError(e);
        }
    }

    public boolean acceptsURL(String url)
    {
        return url != null && url.regionMatches(true, 0, PREFIX, 0, PREFIX.length());
    }

    public Connection connect(String url, Properties info) throws SQLException
    {
        if (!acceptsURL(url))
        {
            return null;
        }
        String file = null;
        for (String part : url.substring(PREFIX.length()).split(";"))
        {
            int eq = part.indexOf('=');
            if (eq > 0 && part.substring(0, eq).trim().equalsIgnoreCase("DBQ"))
            {
                file = part.substring(eq + 1).trim();
            }
        }
        // A URL that names only an ODBC data source, with no DBQ, fails here, whereas the ODBC
        // bridge looks the data source up through ODBC.
        if (file == null)
        {
            throw new SQLException("No DBQ=<file> in the ODBC connection string: " + url);
        }
        Properties props = new Properties();
        props.setProperty("user", info.getProperty("user", ""));
        props.setProperty("password", info.getProperty("password", ""));
        props.setProperty("immediatelyReleaseResources", "true");
        synchronized (LOCK)
        {
            Connection con = DriverManager.getConnection("jdbc:ucanaccess://" + file, props);
            return (Connection) wrap(con, Connection.class, con);
        }
    }

    /**
     * A proxy of a Connection, Statement or ResultSet of the connection con whose calls hold the
     * locks named at the top of this file.
     */
    private static Object wrap(Object target, Class<?> type, Connection con)
    {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
            (proxy, method, args) ->
            {
                if (method.getName().equals("commit"))
                {
                    // in the order UCanAccess's commit takes them
                    synchronized (UcanaccessConnection.class)
                    {
                        synchronized (UcanaccessDriver.class)
                        {
                            return call(target, method, args, con);
                        }
                    }
                }
                if (!con.getAutoCommit())
                {
                    return call(target, method, args, con);
                }
                synchronized (LOCK)
                {
                    return call(target, method, args, con);
                }
            });
    }

    /**
     * Passes a call on: statements and result sets it makes are wrapped in turn, and the SQL
     * given to execute, executeUpdate and executeQuery passes through rewrite.
     */
    private static Object call(Object target, Method method, Object[] args, Connection con) throws Throwable
    {
        String name = method.getName();
        if (args != null && args.length > 0 && args[0] instanceof String
            && (name.equals("execute") || name.equals("executeUpdate")
                || name.equals("executeQuery")))
        {
            String[] sql = rewrite((String) args[0]);
            for (int i = 0; i < sql.length - 1; i++)
            {
                ((Statement) target).executeUpdate(sql[i]);
            }
            args[0] = sql[sql.length - 1];
        }
        try
        {
            Object result = method.invoke(target, args);
            for (Class<?> made : new Class<?>[] { PreparedStatement.class, Statement.class, ResultSet.class })
            {
                if (made.isInstance(result))
                {
                    return wrap(result, made, con);
                }
            }
            return result;
        }
        catch (InvocationTargetException e)
        {
            // Jet converts a 'M/d/yyyy H:m:s' string stored into a date column; UCanAccess
            // takes only a #M/d/yyyy H:m:s# literal there: retry once with those literals.
            if (args != null && args.length > 0 && args[0] instanceof String
                && String.valueOf(e.getCause().getMessage()).contains("invalid datetime format"))
            {
                String dated = JET_DATE.matcher((String) args[0]).replaceAll("#$1#");
                if (!dated.equals(args[0]))
                {
                    args[0] = dated;
                    try
                    {
                        return method.invoke(target, args);
                    }
                    catch (InvocationTargetException again)
                    {
                        throw again.getCause();
                    }
                }
            }
            throw e.getCause();
        }
    }

    /**
     * Rewrites the two Jet-only forms named at the top of this file into the statements to run in
     * turn; other SQL is left as it is.
     */
    static String[] rewrite(String sql)
    {
        Matcher m = SELECT_INTO.matcher(sql);
        if (m.matches())
        {
            String select = "SELECT " + m.group(1) + " " + m.group(3);
            // WITH DATA leaves the new table empty once the database has been reloaded from the file
            return new String[] { "CREATE TABLE " + m.group(2) + " AS (" + select + ") WITH NO DATA",
                "INSERT INTO " + m.group(2) + " " + select };
        }
        m = DELETE_JOIN.matcher(sql);
        if (m.matches())
        {
            String t = Pattern.quote(m.group(1));
            String where = m.group(3) == null ? "" : " AND (" + m.group(3) + ")";
            Matcher j = Pattern.compile("(.+)\\s+INNER\\s+JOIN\\s+" + t + "\\s+ON\\s+(.+)", FLAGS)
                .matcher(m.group(2));
            if (!j.matches())
            {
                j = Pattern.compile(t + "\\s+INNER\\s+JOIN\\s+(.+)\\s+ON\\s+(.+)", FLAGS)
                    .matcher(m.group(2));
            }
            if (j.matches())
            {
                return new String[] { "DELETE FROM " + m.group(1) + " WHERE EXISTS (SELECT * FROM "
                    + j.group(1) + " WHERE (" + j.group(2) + ")" + where + ")" };
            }
        }
        return new String[] { sql };
    }

    public DriverPropertyInfo[] getPropertyInfo(String url, Properties info)
    {
        return new DriverPropertyInfo[0];
    }

    public int getMajorVersion()
    {
        return 1;
    }

    public int getMinorVersion()
    {
        return 0;
    }

    public boolean jdbcCompliant()
    {
        return false;
    }

    public Logger getParentLogger() throws SQLFeatureNotSupportedException
    {
        throw new SQLFeatureNotSupportedException();
    }
}
