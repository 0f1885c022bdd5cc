package ro.ixlano.EVL.Addon;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

import ro.ixlano.ELA.Utils.AddonProperties;

/**
 * RawDataCollector: each cycle copies the GateKeeper log to the local copy and gives the offset
 * where parsing resumes.
 */
public class RawDataCollectorTest
{
    @Test
    public void aGrownLogResumesAtTheOldEndARotatedOneAtItsStart() throws Exception
    {
        File dir = Files.createTempDirectory("gklogs").toFile();
        File log = new File(dir, "Ac20010308.log");
        AddonProperties config = new AddonProperties();
        config.setProperty("LOGGING_SOURCE", log.getPath());
        config.setProperty("LOCAL_COPY", new File(dir, "GKLocal.log").getPath());
        RawDataCollector collector = new RawDataCollector();
        String first = "10:00:00 alice - 10.0.0.1 - 1 9 - http://a.test/first-page-of-the-day.html\n";
        Files.write(log.toPath(), first.getBytes("ISO-8859-1"));
        // The first cycle has no earlier copy, so parsing starts at 0.
        collector.init(config, null);
        assertEquals(0, collector.getPointer());
        Files.write(log.toPath(), (first + "11:00:00 bob - 10.0.0.2 - 2 8 - http://b.test/x.html\n").getBytes("ISO-8859-1"));
        collector.init(config, null);
        // The log has grown, so parsing resumes at the old end. In ISO-8859-1, first.length() is
        // that end in bytes.
        assertEquals(first.length(), collector.getPointer());
        // rotated under the same name: the new, shorter log is read from its first record
        Files.write(log.toPath(), "12:00:00 carol - 10.0.0.3 - 3 7 - http://c.test/\n".getBytes("ISO-8859-1"));
        collector.init(config, null);
        // The new log is shorter than the last copy, so the offset falls back to 0.
        assertEquals(0, collector.getPointer());
    }
}
