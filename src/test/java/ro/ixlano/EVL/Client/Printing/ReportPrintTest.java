/*
 * Tests the Print button of the Internet traffic statistics across its three levels. startClient
 * seeds rows three days old, runs the hourly aggregation and routes printing to a temp file
 * through the evl.printer property. It then logs in as admin and opens Global Reports > Internet
 * Traffic. printsTheReportOfEachTab first checks the no-report and empty-tab cases under Last Day.
 * It then switches to Last Week and checks each tab of levels 3501, 3502 and 3503, reaching deeper
 * tabs by double-clicking list rows. mainShowsAnEmptyPreview runs ReportViewer.main on its own,
 * and both tests share the printer file.
 */
package ro.ixlano.EVL.Client.Printing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static ro.ixlano.EVL.ClientFixture.*;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.tab.v2_0.Tabs;

import java.awt.Button;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.TextArea;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.Callable;

import org.junit.BeforeClass;
import org.junit.Test;

import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKStatisticGUI;
import ro.ixlano.EVL.Client.MainContainers.GateKeeper.GKWebTrafficPanel;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Management.MainFrame;
import ro.ixlano.EVL.Client.Utils.EVPrintButtonListener;
import ro.ixlano.EVL.ServerFixture;

/**
 * The Print button of the traffic statistics, through the client: the preview of each level's
 * tabs, its page buttons, Close and Print. Rows are three days old, so "Last Day" finds none and
 * "Last Week" finds them: alice visits 30 sites www.s00.com..www.s29.com at 10:00 (page pNN.html,
 * (31-NN)*2 KB), bob visits www.s00.com at 11:00.
 */
public class ReportPrintTest
{
    /**
     * Used both by preview(), which waits for the window, and by previewShowing(), which checks
     * for it at once.
     */
    static final String PREVIEW = "Report - Print Preview";
    /**
     * Given to the client as evl.printer; printed pages are read back from this file.
     */
    static File printer;
    /**
     * Set once in startClient; the test and webReplied read its current panels through it.
     */
    static GKStatisticGUI gui;

    @BeforeClass
    public static void startClient() throws Exception
    {
        // The leading # opens a date literal that each insert closes after the time, for example
        // #M/d/yyyy 10:00:00#.
        String day = "#" + day(-3, "M/d/yyyy");
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            s.executeUpdate("INSERT INTO accounts ( name , acct_id ) values ( 'alice' , 1 )");
            s.executeUpdate("INSERT INTO accounts ( name , acct_id ) values ( 'bob' , 1 )");
            s.executeUpdate("INSERT INTO GK_master ( record_id, logTime, account ) VALUES ( 1, " + day + " 10:00:00#, 'alice' )");
            s.executeUpdate("INSERT INTO GK_master ( record_id, logTime, account ) VALUES ( 2, " + day + " 11:00:00#, 'bob' )");
            for (int i = 0; i < 30; i++)
            {
                String n = String.format("%02d", i);
                s.executeUpdate("INSERT INTO GK_sites ( s_id , site ) VALUES ( " + (100 + i) + " , 'www.s" + n + ".com' )");
                s.executeUpdate("INSERT INTO GK_targets ( t_id , target , size ) VALUES ( " + (1000 + i) + " , '/p" + n + ".html' , " + (31 - i) * 2048 + " )");
                s.executeUpdate("INSERT INTO GK_links ( gk_ip , timeDiff , protocol , s_id , t_id , record_id ) VALUES ( '10.0.0.1', "
                    + i * 60000 + ", 'http', " + (100 + i) + ", " + (1000 + i) + ", 1 )");
            }
            s.executeUpdate("INSERT INTO GK_links ( gk_ip , timeDiff , protocol , s_id , t_id , record_id ) VALUES ( '10.0.0.2', 0, 'http', 100, 1000, 2 )");
            // the add-on's hourly aggregation
            ServerFixture.aggregateHours(s);
        }
        printer = File.createTempFile("printer", ".txt");
        // The file is deleted so that only what the client prints appears in it; deleteOnExit
        // still removes it if the client recreates it.
        printer.delete();
        printer.deleteOnExit();
        // Set before the client is started below.
        System.setProperty("evl.printer", printer.getPath());
        start("admin", true);
        login("admin");
        click(find(window(w -> w instanceof MainFrame), OBButton.class, b -> "Global Reports".equals(b.getLabel())));
        click(find(window(w -> w instanceof MainFrame), BitmapButton.class, b -> "Internet Traffic".equals(b.getCaption())));
        gui = (GKStatisticGUI) ClientObjectStorage.getObject("GKStatisticGUI");
    }

    @Test
    public void printsTheReportOfEachTab() throws Exception
    {
        // no report made yet
        EventQueue.invokeLater(() -> new EVPrintButtonListener(gui)
            .actionPerformed(new ActionEvent(gui, ActionEvent.ACTION_PERFORMED, null)));
        // The listener was invoked with invokeLater, which keeps this thread free to find the
        // message dialog and press OK while it is up.
        answer("Nothing to print. Make your report", "OK");

        // last day: no rows; an empty tab opens nothing
        click(find(gui, BitmapButton.class, b -> "Proceed".equals(b.getCaption())));
        // The rows are three days old, so the Last Day range finds none.
        answer("There are no DATA in database", "OK");
        waitFor(() -> webReplied());
        assertEquals(0, gui.webTrafficPanel.rsLevel1_2_sites_chart.getNumeberOfLines());
        EventQueue.invokeAndWait(() -> gui.webTrafficPanel.tabs.setCurrentPageAt(1));
        click(printButton(3501));
        // A preview would open asynchronously and its absence cannot be polled, so the test waits
        // a fixed second before checking.
        Thread.sleep(1000);
        assertFalse(previewShowing());
        EventQueue.invokeAndWait(() -> gui.webTrafficPanel.tabs.setCurrentPageAt(0));
        click(printButton(3501));
        Thread.sleep(1000);
        assertFalse(previewShowing());
        // After the aborted prints, the main frame's cursor must be back to the default one.
        assertEquals(java.awt.Cursor.DEFAULT_CURSOR, window(w -> w instanceof MainFrame).getCursor().getType());

        // last week: the twelve reports
        GKWebTrafficPanel lastDay = gui.webTrafficPanel;
        // Index 1 of the date combo selects the Last Week range.
        EventQueue.invokeAndWait(() -> gui.getHeader().combo_date.setCurrentItemAtIndex(1));
        click(find(gui, BitmapButton.class, b -> "Proceed".equals(b.getCaption())));
        waitFor(() -> gui.webTrafficPanel != lastDay && webReplied());
        String time = "time interval: " + day(-7, "M/d/yyyy") + " to " + day(-1, "M/d/yyyy");
        // first is the weekday name of the range's first day, which appears on chart rows with
        // zero hits; data is the weekday of the seeded rows.
        String first = day(-7, "EEEE");
        String data = day(-3, "EEEE");
        Tabs tabs = gui.webTrafficPanel.tabs;
        String general = "Company General Report - ";
        Window w = preview(3501, tabs, 0, general + "Accessed Servers List", "Selected " + time,
            "Server(s)    Hit(s)  KBytes Transferred", "www.s00.com       2                 124", 3);
        screenshot("report-preview");
        // page buttons; only the first 24 rows are printed
        click(button(w, ">"));
        assertTrue(page(w).contains("www.s10.com") && page(w).endsWith("Page 2 of 3"));
        click(button(w, ">|"));
        assertTrue(page(w).contains("www.s23.com       1                  16\n\nPage 3 of 3"));
        click(button(w, "<"));
        assertTrue(page(w).endsWith("Page 2 of 3"));
        click(button(w, "|<"));
        assertTrue(page(w).endsWith("Page 1 of 3"));
        click(button(w, "Print"));
        assertFalse(w.isDisplayable());
        String printed = new String(Files.readAllBytes(printer.toPath()), "UTF-8");
        File rpt = new File(ServerFixture.base, "CReports/level1_1.rpt");
        assertTrue(printed.startsWith("Print job: " + rpt + "\n" + general + "Accessed Servers List\n"));
        // Each page ends with a form feed and a newline, so 3 pages give 3 separators and split
        // returns 4 pieces.
        assertEquals(3, printed.split("\f\n", -1).length - 1);
        assertTrue(printed.endsWith("www.s23.com       1                  16\n\nPage 3 of 3\n\f\n"));

        close(preview(3501, tabs, 1, general + "Accessed Servers Chart", "Selected " + time,
            "Server(s)    Hit(s)  KBytes  Time interval", "www.s00.com       0       0  " + first, 0));
        close(preview(3501, tabs, 2, general + "User(s) List", "Selected " + time,
            "User(s)  Hit(s)  KBytes Transferred", "alice        30                 990", 1));
        close(preview(3501, tabs, 3, general + "User(s) Chart", "Selected " + time,
            "User(s)  Hit(s)  KBytes  Time interval", "alice        30     990  " + data, 0));
        // The totals are 30 hits for alice plus 1 for bob, 31 in all, and 990+62 = 1052 KB.
        close(preview(3501, tabs, 4, general + "Total Chart", "Selected " + time,
            "Hit(s)  KBytes  Date Part", "    31    1052  " + data, 1));
        doubleClickFirstRow(tabs, 2);
        waitFor(() -> tabs.getCurrentPageAt() == 5);
        close(preview(3501, tabs, 5, general + "Account: alice", "Selected " + time,
            "Server(s)    Hit(s)  KBytes Transferred", "www.s00.com       1                  62", 3));

        doubleClickFirstRow(tabs, 0);
        waitFor(() -> gui.siteTrafficPanel != null && gui.siteTrafficPanel.rsLevel2_1 != null
            && gui.siteTrafficPanel.rsLevel2_2 != null && gui.siteTrafficPanel.rsLevel2_3 != null);
        Tabs tabs2 = gui.siteTrafficPanel.tabs;
        close(preview(3502, tabs2, 0, "Server: www.s00.com - Target(s) List", "Selected " + time,
            "Target(s)  Hit(s)  KBytes Transferred  Protocol", "/p00.html       2                 124  http", 1));
        close(preview(3502, tabs2, 1, "Server: www.s00.com - User(s) List", "Selected " + time,
            "User(s)  Hit(s)  KBytes Transferred  Protocol", "bob           1                  62  http", 1));
        close(preview(3502, tabs2, 2, "Server: www.s00.com - Total Hit(s)", "Selected " + time,
            "Hit(s)  KBytes  Date Part", "     2     124  " + data, 1));
        // The first row of the user list is alice, as the title of tab 3 confirms.
        doubleClickFirstRow(tabs2, 1);
        waitFor(() -> tabs2.getCurrentPageAt() == 3);
        close(preview(3502, tabs2, 3, "Server: www.s00.com - Account: alice", "Selected " + time,
            "Target(s)  Hit(s)  KBytes Transferred", "/p00.html       1                  62", 1));

        // Double-clicking the first target, /p00.html, opens level 3.
        doubleClickFirstRow(tabs2, 0);
        waitFor(() -> gui.resourceTrafficPanel != null && gui.resourceTrafficPanel.rsLevel3_1 != null);
        Tabs tabs3 = gui.resourceTrafficPanel.tabs;
        // Timestamps print as yyyy-MM-dd HH:mm:ss, unlike the M/d/yyyy format of the range.
        String stamp = day(-3, "yyyy-MM-dd ");
        close(preview(3503, tabs3, 0, "Server: www.s00.com", "Target: /p00.html on " + time,
            "User(s)  TimeStamp", "bob      " + stamp + "11:00:00", 1));
        doubleClickFirstRow(tabs3, 0);
        waitFor(() -> tabs3.getCurrentPageAt() == 1);
        close(preview(3503, tabs3, 1, "Server: www.s00.com - Account: alice", "Target: /p00.html on " + time,
            "TimeStamp", stamp + "10:00:00", 1));
    }

    @Test
    public void mainShowsAnEmptyPreview() throws Exception
    {
        // ReportViewer.main runs on its own thread; the join below checks that it returns after
        // the form closes.
        Thread main = new Thread(() -> ReportViewer.main(new String[0]));
        main.start();
        Window w = preview();
        assertEquals("", page(w));
        // Print with no report prints nothing and closes the form
        long printed = printer.length();
        click(button(w, "Print"));
        assertFalse(w.isDisplayable());
        // The unchanged length shows nothing was appended; length is 0 while the file does not
        // exist.
        assertEquals(printed, printer.length());
        // join waits at most WAIT ms, so isAlive tells whether main actually returned.
        main.join(WAIT);
        assertFalse(main.isAlive());
    }

    /** Selects the tab, presses Print and checks the preview's first page (pages 0: any number). */
    static Window preview(int level, Tabs tabs, int tab, String title, String comments, String columns,
        String row, int pages) throws Exception
    {
        // Switches the tab on the event thread and waits for it to finish before Print is pressed.
        EventQueue.invokeAndWait(() -> tabs.setCurrentPageAt(tab));
        click(printButton(level));
        Window w = preview();
        String text = page(w);
        // The page text is the assertion message, so a failure shows the whole page.
        assertTrue(text, text.startsWith(title + "\n" + comments + "\n\n" + columns + "\n"));
        assertTrue(text, text.contains("\n" + row + "\n"));
        // With pages 0 the check is only "\nPage 1 of ", which matches any page count.
        assertTrue(text, text.contains("\nPage 1 of " + (pages > 0 ? pages : "")));
        return w;
    }

    /** The preview window, once it has the focus (then it takes clicks). */
    static Window preview() throws Exception
    {
        Window w = titled(PREVIEW);
        waitFor(w::isFocused);
        return w;
    }

    static void close(Window w) throws Exception
    {
        click(button(w, "Close"));
        assertFalse(w.isDisplayable());
    }

    static String page(Window w) throws Exception
    {
        // The preview shows one page at a time in its TextArea.
        return find(w, TextArea.class, x -> true).getText();
    }

    static String day(int offset, String format)
    {
        // For example, day(-3, "EEEE") gives the English weekday name three days back;
        // Locale.ENGLISH keeps the names independent of the machine's locale.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return new SimpleDateFormat(format, Locale.ENGLISH).format(c.getTime());
    }

    /** The header's Print button for the level, once replies no longer rebuild or move it. */
    static Button printButton(int level) throws Exception
    {
        Container header = (Container) ClientObjectStorage.getObject("HeaderPanel");
        Button b;
        String seen = null;
        String last;
        // The loop samples every 500 ms and stops only when two samples in a row match, which
        // takes at least two passes because last starts null.
        do
        {
            last = seen;
            Thread.sleep(500);
            // The button is picked by its action command, for example "level_3501".
            b = find(header, Button.class, x -> ("level_" + level).equals(x.getActionCommand()));
            // The identity hash, screen position and size together detect a button that was
            // replaced, moved or resized between samples.
            seen = System.identityHashCode(b) + " " + b.getLocationOnScreen() + " " + b.getSize();
        }
        while (!seen.equals(last));
        return b;
    }

    /** All five replies of the Internet level have arrived. */
    static boolean webReplied()
    {
        GKWebTrafficPanel p = gui.webTrafficPanel;
        // A null panel, or any of its five result sets still null, counts as not replied.
        return p != null && p.rsLevel1_1_sites != null && p.rsLevel1_2_sites_chart != null
            && p.rsLevel1_3_accounts != null && p.rsLevel1_4 != null && p.rsLevel1_5 != null;
    }

    static void doubleClickFirstRow(Tabs tabs, int page) throws Exception
    {
        EventQueue.invokeAndWait(() -> tabs.setCurrentPageAt(page));
        // Double-clicks at point (40, 30) in the list box's own coordinates, a point inside its
        // first row.
        clickAt(find(tabs, ListBox.class, l -> true), 40, 30, 2);
    }

    static boolean previewShowing()
    {
        // Scans the windows once instead of waiting, so it returns false at once where titled
        // would fail only after WAIT.
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof java.awt.Dialog && PREVIEW.equals(((java.awt.Dialog) w).getTitle()))
                return true;
        return false;
    }

    /**
     * The same 100 ms polling as MainFrameTest.waitFor, but through a Callable, so conditions may
     * throw checked exceptions.
     */
    static void waitFor(Callable<Boolean> c) throws Exception
    {
        long end = System.currentTimeMillis() + WAIT;
        while (!c.call())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(100);
        }
    }
}
