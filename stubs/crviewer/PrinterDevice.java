// Stand-in for the printer: a plain device that appends each print job's pages, as text, to a
// file: the one named by the system property evl.printer, else evl-printer.txt in the
// temporary-files folder (java.io.tmpdir). A job starts with a line naming the report; each page
// ends with a form feed.
package crviewer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class PrinterDevice
{
    public static File getFile()
    {
        String name = System.getProperty("evl.printer");
        return name != null ? new File(name) : new File(System.getProperty("java.io.tmpdir"), "evl-printer.txt");
    }

    public void print(String jobName, List<String[]> pages)
    {
        try (Writer w = new OutputStreamWriter(new FileOutputStream(getFile(), true), StandardCharsets.UTF_8))
        {
            w.write("Print job: " + jobName + "\n");
            for (String[] page : pages)
            {
                for (String line : page)
                {
                    w.write(line + "\n");
                }
                w.write("\f\n");
            }
        }
        catch (IOException e)
        {
            throw new RuntimeException("Printer error: " + e, e);
        }
    }
}
