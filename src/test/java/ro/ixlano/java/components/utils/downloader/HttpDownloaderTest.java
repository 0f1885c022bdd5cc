/*
 * Runs HttpDownloader against a local JDK HttpServer on a free port that serves two fixed pages,
 * one with a frameset and one without. init gives an HtmlFileObject whose frameset holds the frame
 * markup, and null for a page without a frameset or a page that is not served. Both the (host,
 * file) and the single-URL constructors are used.
 */
package ro.ixlano.java.components.utils.downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.net.InetSocketAddress;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpDownloaderTest
{
    private static HttpServer server;
    private static String host;

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        page("/frames.html", "<html><head>\n<title>T</title></head>"
            + "<frameset cols=\"50%,50%\"><frame src=\"a.html\"><frame src=\"b.html\"></frameset>"
            + "<body>\nno frames</body></html>");
        page("/plain.html", "<html><head>\n<title>T</title></head><body>\nhello</body></html>");
        server.start();
        host = "127.0.0.1:" + server.getAddress().getPort();
    }

    private static void page(String path, String html)
    {
        server.createContext(path, ex -> {
            // The bytes' length is passed to sendResponseHeaders as the exact Content-Length of
            // the body.
            byte[] b = html.getBytes("ISO-8859-1");
            ex.getResponseHeaders().add("Content-Type", "text/html");
            ex.sendResponseHeaders(200, b.length);
            ex.getResponseBody().write(b);
            ex.close();
        });
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop(0);
    }

    @Test
    public void initSplitsThePageIntoItsParts()
    {
        HtmlFileObject page = new HttpDownloader(host, "frames.html").init();
        // getContains holds only the markup between the frameset tags, without the tags
        // themselves.
        assertEquals("<frame src=\"a.html\"><frame src=\"b.html\">", page.getFrameset().getContains());
    }

    @Test
    public void aPageWithoutFramesetGivesNull()
    {
        assertNull(new HttpDownloader("http://" + host + "/plain.html").init());
    }

    @Test
    public void aMissingPageGivesNull()
    {
        // No context is created for missing.html, so the server answers with an error status
        // instead of a page.
        assertNull(new HttpDownloader(host, "missing.html").init());
    }
}
