package ro.ixlano.EVL;

import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.stream.Stream;

import ro.ixlano.ELA.Message.Connection.LoginMessage;
import ro.ixlano.ELA.Message.Message;
import ro.ixlano.EVL.Server.Starter;

/**
 * Starts the real server once per JVM on a copy of the shipped base directory (evl/), with free
 * ports and that copy's database, and talks to it as a client does: serialized messages over TCP.
 */
public class ServerFixture
{
    public static File base;
    public static int servicePort;
    public static int adminPort;
    private static String url;

    /** Copies evl/ to a temporary folder and writes its ini there; the server is not started. */
    public static synchronized File prepare() throws Exception
    {
        // Only the first call copies and picks ports; later calls return the same base, so ini
        // edits made by tests are kept.
        if (base == null)
        {
            Path dir = Files.createTempDirectory("evl");
            Path src = Paths.get("evl").toAbsolutePath();
            try (Stream<Path> all = Files.walk(src))
            {
                for (Path p : (Iterable<Path>) all::iterator)
                {
                    Path to = dir.resolve(src.relativize(p).toString());
                    if (Files.isDirectory(p))
                        Files.createDirectories(to);
                    else
                        Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
                }
            }
            base = dir.toFile();
            // both are held while the second is picked, so the two ports differ
            try (ServerSocket service = new ServerSocket(0); ServerSocket admin = new ServerSocket(0))
            {
                servicePort = service.getLocalPort();
                adminPort = admin.getLocalPort();
            }
            url = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ="
                + new File(base, "Database/EVGK.mdb").getAbsolutePath();
            Path ini = dir.resolve("Server/EVGKServer.ini");
            // quoteReplacement keeps backslashes and dollar signs in the path from being read as
            // group references; (?m) lets ^ and $ match at each line.
            String text = new String(Files.readAllBytes(ini), "ISO-8859-1")
                .replaceAll("(?m)^URL = .*$", java.util.regex.Matcher.quoteReplacement("URL = " + url))
                .replaceAll("(?m)^AdminPort = .*$", "AdminPort = " + adminPort)
                .replaceAll("(?m)^ServicePort = .*$", "ServicePort = " + servicePort);
            // Written back in the same charset it was read with, so each byte outside ASCII comes
            // back unchanged.
            Files.write(ini, text.getBytes("ISO-8859-1"));
        }
        return base;
    }

    /** Starts the server through Starter, as its main does, and waits for both ports. */
    public static synchronized void start() throws Exception
    {
        // A server that already listens is not started again, and ini edits made after its start
        // are not read.
        if (url != null && isOpen(adminPort))
            return;
        prepare();
        Starter.init(base.getAbsolutePath());
        // A daemon thread, so Starter.start does not keep the test JVM alive.
        Thread t = new Thread(Starter::start);
        t.setDaemon(true);
        t.start();
        waitForPorts();
    }

    /** Waits until the server listens on both ports. */
    public static void waitForPorts() throws Exception
    {
        // Polls every 100 ms for up to 60 s.
        long end = System.currentTimeMillis() + 60000;
        while (!(isOpen(servicePort) && isOpen(adminPort)))
        {
            if (System.currentTimeMillis() > end)
                throw new IllegalStateException("server did not open its ports");
            Thread.sleep(100);
        }
    }

    /** A connection to the copy's database through the same driver the server uses. */
    public static Connection db() throws Exception
    {
        prepare();
        // Loads the driver class so DriverManager can find it for the odbc URL.
        Class.forName("com.ms.jdbc.odbc.JdbcOdbcDriver");
        return DriverManager.getConnection(url, "admin", "");
    }

    /** Adds a user to the copy's database; the server reads its users when it starts. */
    public static void addUser(String rights, String name, String password, String realName) throws Exception
    {
        try (Connection c = db(); java.sql.PreparedStatement s = c.prepareStatement(
            "INSERT INTO users (rights, name, passwd, realname) VALUES (?, ?, ?, ?)"))
        {
            s.setString(1, rights);
            s.setString(2, name);
            s.setString(3, password);
            s.setString(4, realName);
            s.executeUpdate();
        }
    }

    /**
     * Fills site_hourdetail from the GK_ rows, as the add-on's hourly aggregation does, for every
     * hour at once.
     */
    public static void aggregateHours(java.sql.Statement s) throws Exception
    {
        s.executeUpdate("INSERT INTO site_hourdetail ( acc_id, s_id, [time], size, count ) "
            + "SELECT accounts.acc_id, GK_sites.s_id, GK_master.logTime, Sum(GK_targets.size) AS SumOfsize, Count(GK_links.record_id) AS CountOfrecord_id "
            + "FROM GK_targets INNER JOIN (GK_sites INNER JOIN ((accounts INNER JOIN GK_master ON accounts.name = GK_master.account)  "
            + "INNER JOIN GK_links ON GK_master.record_id = GK_links.record_id) ON GK_sites.s_id = GK_links.s_id) ON GK_targets.t_id = GK_links.t_id "
            + "GROUP BY accounts.acc_id, GK_sites.s_id, GK_master.logTime");
    }

    /**
     * True once something listens on the port, as the kernel's socket tables show: a probe that
     * bound the port could hold it just when the server binds it, which then never listens.
     */
    private static boolean isOpen(int port) throws IOException
    {
        // Port 8080 becomes "1F90" in the local address; remote port 0000 and state 0A mark a
        // listening socket. Where neither table exists this is always false, and waitForPorts
        // times out.
        String listening = String.format("\\s*\\d+: \\w+:%04X \\w+:0000 0A .*", port);
        for (String table : new String[] { "/proc/net/tcp", "/proc/net/tcp6" })
            if (Files.exists(Paths.get(table)))
                for (String line : Files.readAllLines(Paths.get(table)))
                    if (line.matches(listening))
                        return true;
        return false;
    }

    /** A client connection: sends messages and reads the replies. */
    public static class Client implements AutoCloseable
    {
        private final Socket socket;
        private final ObjectOutputStream out;
        private final ObjectInputStream in;

        public Client(int port) throws IOException
        {
            socket = new Socket("127.0.0.1", port);
            // A reply that never comes fails the read after 30 s instead of hanging the test.
            socket.setSoTimeout(30000);
            out = new ObjectOutputStream(socket.getOutputStream());
            // The header is flushed before the input stream is made: each side's ObjectInputStream
            // constructor blocks until it reads the other side's header.
            out.flush();
            in = new ObjectInputStream(socket.getInputStream());
        }

        public void send(Message m) throws IOException
        {
            out.writeObject(m);
            out.flush();
            // reset makes a message object sent again be written in full, not as a back-reference
            // to the copy sent before.
            out.reset();
        }

        public Object receive() throws Exception
        {
            return in.readObject();
        }

        public Object ask(Message m) throws Exception
        {
            send(m);
            return receive();
        }

        /** Logs in and returns the server's answer string. */
        public String login(String name, String password) throws Exception
        {
            LoginMessage m = new LoginMessage();
            m.setLoginName(name);
            m.setPassword(password);
            // The server answers a login with a LoginMessage that carries the response text.
            return ((LoginMessage) ask(m)).getResponse();
        }

        public void close() throws IOException
        {
            // Closing the socket also closes both object streams.
            socket.close();
        }
    }

    public static Client user(String name, String password) throws Exception
    {
        Client c = new Client(servicePort);
        // The login answer is not checked: a refused login still returns the connected client.
        c.login(name, password);
        return c;
    }

    public static Client admin() throws Exception
    {
        Client c = new Client(adminPort);
        // As in user(), the answer to the login is not checked.
        c.login("admin", "admin");
        return c;
    }
}
