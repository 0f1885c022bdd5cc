/*
 * Checks Configuration's URL round trip. An INI file whose DATABASE/URL value contains equals
 * signs and braces is loaded through a file URL and must read back unchanged. A single property
 * saved to an http URL must reach a local HttpServer as a section header followed by one
 * tab-indented key line.
 */
package ro.ixlano.ELA.Utils;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class ConfigurationTest
{
    private static final String URL_VALUE = "jdbc:odbc:Driver={Microsoft Access Driver (*.mdb)};DBQ=EVGK.mdb";

    @Test
    public void loadingFromAUrlKeepsEqualsSignsInAValue() throws Exception
    {
        File ini = File.createTempFile("config", ".ini");
        // The text after "URL = " holds two more '=' signs, in "Driver={" and "DBQ=", and the
        // assertion expects both to stay in the value.
        Files.write(ini.toPath(), ("[DATABASE]\nURL = " + URL_VALUE + "\n").getBytes("ISO-8859-1"));
        Configuration c = new Configuration();
        c.loadConfiguration(ini.toURI().toURL());
        assertEquals(URL_VALUE, c.getProperty("DATABASE", "URL"));
    }

    @Test
    public void savingToAnHttpUrlSendsTheSections() throws Exception
    {
        StringBuilder received = new StringBuilder();
        // Port 0 lets the system pick a free loopback port, which is read back through
        // getAddress().getPort() when the target URL is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            received.append(new String(ex.getRequestBody().readAllBytes(), "ISO-8859-1"));
            // A length of -1 sends headers with no response body, and the exchange is closed so
            // the save call sees a finished reply.
            ex.sendResponseHeaders(200, -1);
            ex.close();
        });
        server.start();
        try
        {
            Configuration c = new Configuration();
            c.setProperty("USER", "MaximumConnections", "20");
            c.saveConfiguration(new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/EVGKServer.ini"));
            // Expected body: CRLF, the bracketed section, CRLF, a tab, the key, a tab and "= 20",
            // with no line ending after the last value.
            assertEquals("\r\n[USER]\r\n\tMaximumConnections\t= 20", received.toString());
        }
        finally
        {
            server.stop(0);
        }
    }
}
