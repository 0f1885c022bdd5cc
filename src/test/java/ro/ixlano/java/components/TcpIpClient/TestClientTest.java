package ro.ixlano.java.components.TcpIpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;

import ro.ixlano.EVL.ServerFixture;

public class TestClientTest
{
    /**
     * TestClient logs in five times on testhost.example:8080: the server takes that service port,
     * and a hosts file given to the client's JVM points the host name at this machine.
     */
    @Test
    public void fiveLoginsGetFiveRepliesFromTheServer() throws Exception
    {
        File base = ServerFixture.prepare();
        // Binding and releasing 8080 fails here, clearly, when another process holds the port.
        new ServerSocket(8080).close(); // a clear failure when the port is taken
        Path ini = base.toPath().resolve("Server/EVGKServer.ini");
        String text = new String(Files.readAllBytes(ini), StandardCharsets.ISO_8859_1);
        Files.write(ini, text.replaceAll("(?m)^ServicePort = .*$", "ServicePort = 8080").getBytes(StandardCharsets.ISO_8859_1));
        // The fixture waits on 8080 too; if the server already runs in this JVM, start() returns
        // and the edited ini is not read.
        ServerFixture.servicePort = 8080;
        ServerFixture.start();

        Path hosts = Files.createTempFile("hosts", "");
        Files.write(hosts, "127.0.0.1 testhost.example\n".getBytes(StandardCharsets.ISO_8859_1));
        Path out = Files.createTempFile("testclient", ".txt");
        // jdk.net.hosts.file makes the child JVM resolve names from that file; it runs on the same
        // class path as the test.
        Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
            "-Djdk.net.hosts.file=" + hosts, "-cp", System.getProperty("java.class.path"),
            TestClient.class.getName()).redirectErrorStream(true).redirectOutput(out.toFile()).start();
        List<String> replies = null;
        try
        {
            // the client never exits by itself: read until it has printed five replies
            for (int i = 0; i < 600 && (replies == null || replies.size() < 5); i++)
            {
                Thread.sleep(100);
                replies = Files.readAllLines(out, StandardCharsets.ISO_8859_1).stream()
                    .filter(l -> l.startsWith("Response received : ")).collect(Collectors.toList());
            }
        }
        finally
        {
            // The child is destroyed in finally because the client never exits by itself.
            p.destroy();
        }
        assertEquals(5, replies.size());
        for (int i = 0; i < 5; i++)
        {
            assertTrue(replies.get(i), replies.get(i).contains("LoginMessage[MessageType:LOGIN_MESSAGE_TYPE"));
            // Replies come in order, with ClientID 0 to 4.
            assertTrue(replies.get(i), replies.get(i).endsWith("ClientID:" + i + " ]"));
        }
    }
}
