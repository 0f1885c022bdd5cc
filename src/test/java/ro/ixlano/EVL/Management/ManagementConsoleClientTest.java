package ro.ixlano.EVL.Management;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.Test;

import ro.ixlano.EVL.ServerFixture;

/**
 * Runs the console client TestManagementClient in its own JVM against the started server. It
 * names a fixed host and the admin port 9090: the host is pointed at this machine by a hosts file
 * given to that JVM, and this server's admin port is 9090. It logs in as "tester", added here to
 * this test's copy of the database.
 */
public class ManagementConsoleClientTest
{
    @Test
    public void listsItsOwnConnectionAndCannotDropIt() throws Exception
    {
        // Fails with a bind error here if another process already holds 9090.
        new ServerSocket(9090).close(); // the port the client names must be free for this server
        File base = ServerFixture.prepare();
        File ini = new File(base, "Server/EVGKServer.ini");
        String text = new String(Files.readAllBytes(ini.toPath()), "ISO-8859-1");
        // (?m) makes ^ and $ match at each line. The file is written back in the same encoding it
        // was read in, so other bytes are unchanged.
        Files.write(ini.toPath(), text.replaceAll("(?m)^AdminPort = .*$", "AdminPort = 9090").getBytes("ISO-8859-1"));
        // The fixture's own admin clients connect to the new port too.
        ServerFixture.adminPort = 9090;
        ServerFixture.addUser("1", "tester", "<password>", "Tester");
        ServerFixture.start();

        File hosts = new File(base, "hosts");
        // The child JVM resolves names from this file through jdk.net.hosts.file, so the client's
        // fixed host name reaches this machine.
        Files.write(hosts.toPath(), "127.0.0.1 testhost.example\n".getBytes("ISO-8859-1"));
        File out = new File(base, "client.out");
        Process client = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/java").getPath(),
            "-Djdk.net.hosts.file=" + hosts.getAbsolutePath(), "-cp", System.getProperty("java.class.path"),
            "ro.ixlano.java.components.TcpIpClient.TestManagementClient")
            .redirectErrorStream(true).redirectOutput(out).start();
        String expected = "Server Responded : The connection /127.0.0.1:";
        String printed = "";
        try
        {
            // Polls every 100 ms for up to 600 rounds, about 60 s, until the drop answer appears.
            for (int i = 0; i < 600 && !printed.contains(" could not be found in the server."); i++)
            {
                Thread.sleep(100);
                printed = new String(Files.readAllBytes(out.toPath()), "ISO-8859-1");
            }
        }
        finally
        {
            client.destroyForcibly(); // its reader and sender threads never end by themselves
        }
        // Only one connection is listed, the client's own as "tester".
        assertTrue(printed, printed.matches("(?s).*Connected users : \\[\\[Tester, tester, /127\\.0\\.0\\.1:\\d+, \\d+:\\d+, 0 h: 0 m: \\d+ s\\]\\].*"));
        // The drop of its own connection is answered with the not-found text.
        assertTrue(printed, printed.matches("(?s).*" + java.util.regex.Pattern.quote(expected) + "\\d+ could not be found in the server\\..*"));
    }
}
