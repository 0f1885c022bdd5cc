package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Statement;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.listbox.v2_0.ListBox;
import com.roguewave.blend.listbox.v2_0.ListItem;
import com.roguewave.blend.tab.v2_0.Tabs;
import com.roguewave.chart.awt.core.v2_2.DataModel;
import com.roguewave.chart.awt.standard.v2_2.Chart;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.Client.GUI.OutlookBar1;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.ServerFixture;

/**
 * Shared steps of the traffic statistics screen tests: rows loaded the way the GateKeeper add-on
 * writes them, and reading/clicking the screen's lists, tabs, arrows and charts.
 */
class StatisticsScreen
{
    /** The day offset days from today (negative = past) at the given hour. */
    static Calendar day(int offset, int hour)
    {
        // add(DATE) carries across month and year ends. The time fields are then set to the full
        // hour.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    /** The English weekday name of the day. */
    static String weekday(Calendar c)
    {
        // English, so weekday names match the chart labels whatever the default locale.
        return new SimpleDateFormat("EEEE", Locale.ENGLISH).format(c.getTime());
    }

    /** The hour start plus minutes, as the Resource Traffic lists show access times. */
    static String stamp(Calendar hour, int minutes)
    {
        // The long multiplier keeps minutes * 60000 from overflowing int.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(hour.getTimeInMillis() + minutes * 60000L));
    }

    /** As the header sends dates: M/D/YYYY. */
    static String date(Calendar c)
    {
        // Calendar months start at 0, hence +1. There is no zero padding: January 5 gives "1/5/"
        // followed by the year.
        return (c.get(Calendar.MONTH) + 1) + "/" + c.get(Calendar.DAY_OF_MONTH) + "/" + c.get(Calendar.YEAR);
    }

    /**
     * Writes sites, targets (id, path, size), GK_master hours (id, hour, account), links
     * (timeDiff ms, protocol, site, target, master), group "staff" holding staff, and the
     * add-on's hourly site_hourdetail aggregation, before the server starts.
     */
    static void load(String[] accounts, String[] staff, String[] sites, String[] targets, Object[][] masters, String[] links) throws Exception
    {
        // Rows are written before the server starts, so the server only ever sees this data.
        ServerFixture.prepare();
        try (Connection c = ServerFixture.db(); Statement s = c.createStatement())
        {
            for (String a : accounts)
                s.executeUpdate("INSERT INTO accounts ( name , acct_id ) values ( '" + a + "' , 1 )");
            // Group id 7 is the same id the staff links below use.
            s.executeUpdate("INSERT INTO groups (g_id, name) VALUES (7, 'staff')");
            for (String a : staff)
                s.executeUpdate("INSERT INTO links (g_id, acc_id) SELECT 7, acc_id FROM accounts WHERE name = '" + a + "'");
            for (String site : sites)
                s.executeUpdate("INSERT INTO GK_sites ( s_id , site ) VALUES ( " + site + " )");
            for (String t : targets)
                s.executeUpdate("INSERT INTO GK_targets ( t_id , target , size ) VALUES ( " + t + " )");
            for (Object[] m : masters)
            {
                Calendar h = (Calendar) m[1];
                // logTime is the full hour of the master row. The timeDiff of each link is added
                // to it.
                s.executeUpdate("INSERT INTO GK_master ( record_id, logTime, account ) VALUES ( " + m[0] + ", #" + date(h) + " "
                    + h.get(Calendar.HOUR_OF_DAY) + ":00:00#, '" + m[2] + "' )");
            }
            for (String l : links)
                s.executeUpdate("INSERT INTO GK_links ( gk_ip , timeDiff , protocol , s_id , t_id , record_id ) VALUES ( '10.0.0.1', " + l + " )");
            // The hourly aggregation runs last, so it covers every link written above.
            ServerFixture.aggregateHours(s);
        }
    }

    /** Starts server and client, logs in as admin on the service port and enlarges the frame. */
    static Frame start() throws Exception
    {
        ClientFixture.start("admin", false);
        ClientFixture.login("admin");
        Frame f = (Frame) ClientFixture.window(w -> w instanceof ro.ixlano.EVL.Client.Management.MainFrame);
        // moved before the client has finished showing it (it is active then), the frame can keep
        // its old location in AWT while the window goes to 0,0, and the clicks land beside it
        waitFor("frame active", f::isActive);
        f.setBounds(0, 0, 1200, 900);
        f.validate();
        // the outlook bar is laid out again when the user groups arrive, just after the login
        OutlookBar1 bar = (OutlookBar1) ClientObjectStorage.getObject("OutlookBar");
        waitFor("user groups", () -> bar.getItems("User Groups") != null && bar.getItems("User Groups").length > 0);
        // Gives the outlook bar's new layout time to finish before the first click.
        Thread.sleep(500);
        return f;
    }

    /**
     * Polls every 100 ms and fails with an AssertionError naming what once ClientFixture.WAIT has
     * passed.
     */
    static void waitFor(String what, BooleanSupplier done) throws Exception
    {
        long end = System.currentTimeMillis() + ClientFixture.WAIT;
        while (!done.getAsBoolean())
        {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(100);
        }
    }

    /**
     * Presses Proceed and waits until the five Internet Traffic replies are shown; noData is the
     * message expected instead of data, answered with OK.
     */
    static GKWebTrafficPanel proceed(GKStatisticGUI gui, String noData) throws Exception
    {
        // The panel in place before the press is remembered, so the wait only ends on a different
        // panel object.
        GKWebTrafficPanel old = gui.webTrafficPanel;
        ClientFixture.click(bitmapButton(gui, "Proceed"));
        if (noData != null)
        {
            ClientFixture.window(w -> ClientFixture.text(w).contains(noData));
            ClientFixture.screenshot("gk-level1-no-data");
            // The message shown must equal noData exactly before it is answered with OK.
            assertEquals(noData, ClientFixture.answer(noData, "OK"));
        }
        waitFor("level 1", () -> {
            GKWebTrafficPanel w = gui.webTrafficPanel;
            return w != null && w != old && w.rsLevel1_5 != null;
        });
        return shown(gui, gui.webTrafficPanel);
    }

    /**
     * Waits until the level panel is the one shown. The last reply of a level fills the panel,
     * then takes it out and puts it back in the screen; this lets that finish.
     */
    static <T extends Component> T shown(GKStatisticGUI gui, T level) throws Exception
    {
        // The pause keeps the check from passing before the panel is taken out and put back.
        Thread.sleep(500);
        waitFor("level shown", () -> gui.getComponentCount() == 2 && gui.getComponent(1) == level && level.isShowing());
        return level;
    }

    /** Waits until actual gives expected (screens change after the event queue has run), then asserts it. */
    static void waitEquals(Object expected, Callable<Object> actual) throws Exception
    {
        long end = System.currentTimeMillis() + ClientFixture.WAIT;
        // No failure on timeout here; the assert below reports the last value against the expected
        // one.
        while (!expected.equals(actual.call()) && System.currentTimeMillis() < end)
            Thread.sleep(100);
        assertEquals(expected, actual.call());
    }

    static BitmapButton bitmapButton(Container root, String caption) throws Exception
    {
        return ClientFixture.find(root, BitmapButton.class, b -> caption.equals(b.getCaption()));
    }

    /** Each row as "text|sub-item 1|sub-item 2...", read from the list's items. */
    static List<String> rows(ListBox lb) throws Exception
    {
        // getSubItem is not public, so it is called through reflection.
        Method sub = ListItem.class.getDeclaredMethod("getSubItem", int.class);
        sub.setAccessible(true);
        List<String> rows = new ArrayList<String>();
        for (int i = 0; i < lb.getItemCount(); i++)
        {
            ListItem item = lb.getItemAt(i);
            StringBuilder b = new StringBuilder(item.getText());
            // Sub-items are numbered from 1. The row ends at the first null sub-item.
            for (int c = 1; sub.invoke(item, c) != null; c++)
                b.append('|').append(sub.invoke(item, c));
            rows.add(b.toString());
        }
        return rows;
    }

    /** The showing list under root. */
    static ListBox list(Container root) throws Exception
    {
        return ClientFixture.find(root, ListBox.class, l -> true);
    }

    /** Clicks the middle of row i (count 2 for a double click). */
    static void clickRow(ListBox lb, int i, int count) throws Exception
    {
        FontMetrics fm = lb.getFontMetrics(lb.getFont());
        // Example: a font height of 14 gives 18 px rows, so row 1 is clicked at y = 25 + 18 + 9 =
        // 52.
        int rowH = fm.getHeight() + 4;
        ClientFixture.clickAt(lb, 60, 25 + rowH * i + rowH / 2, count);
    }

    /** The labels of the pages of a Tabs. */
    static List<String> tabs(Tabs t)
    {
        List<String> labels = new ArrayList<String>();
        // The first seven children of a Tabs are not pages; the pages follow them in order.
        for (int i = 0; i < t.getComponentCount() - 7; i++)
            labels.add(t.getLabelAt(i));
        return labels;
    }

    /** Clicks the tab with the label, as the Tabs strip lays tabs out from x = 2. */
    static void clickTab(Tabs t, String label) throws Exception
    {
        FontMetrics fm = t.getFontMetrics(t.getFont());
        int x = 2;
        for (String l : tabs(t))
        {
            // Each tab is the label width plus 16 px. With labels of 40 and 30 px, the second tab
            // spans 58 to 104 and is clicked at 81.
            int w = fm.stringWidth(l) + 16;
            if (l.equals(label))
            {
                // The click goes to the tab strip, the first child of the Tabs.
                ClientFixture.clickAt(t.getComponent(0), x + w / 2, t.getComponent(0).getHeight() / 2, 1);
                waitFor("tab " + label, () -> label.equals(t.getLabelAt(t.getCurrentPageAt())));
                return;
            }
            x += w;
        }
        throw new AssertionError("no tab " + label);
    }

    /** The current page of a Tabs. */
    static Container page(Tabs t)
    {
        // Pages start at child 7, matching the count used in tabs.
        return (Container) t.getComponent(7 + t.getCurrentPageAt());
    }

    /** Clicks the showing arrow (UP or DOWN) under a tab page, and waits for the page to show the other pane. */
    static void arrow(Container page, String command) throws Exception
    {
        // Child 1 of the page is the pane currently shown. Its change marks the switch.
        Component shown = page.getComponent(1);
        // a page just filled by a reply may still be laid out when the first click lands
        for (int i = 0; i < 3 && page.getComponent(1) == shown; i++)
        {
            ClientFixture.click(ClientFixture.find(page, Arrow.class, a -> command.equals(a.getActionCommand())));
            long end = System.currentTimeMillis() + 3000;
            while (page.getComponent(1) == shown && System.currentTimeMillis() < end)
                Thread.sleep(100);
        }
        assertTrue("pane " + command, page.getComponent(1) != shown);
    }

    /** The data shown by each showing chart under root. */
    static List<DataModel> charts(Container root) throws Exception
    {
        Field f = Chart.class.getDeclaredField("data");
        f.setAccessible(true);
        ClientFixture.find(root, Chart.class, c -> true);
        List<DataModel> models = new ArrayList<DataModel>();
        // Only showing charts count, so charts on hidden panes or pages are left out.
        for (Chart c : ClientFixture.all(root, Chart.class, Component::isShowing))
            models.add((DataModel) f.get(c));
        return models;
    }

    /** The non-zero cells of a model as "row label, column label=value". */
    static List<String> cells(DataModel m)
    {
        List<String> cells = new ArrayList<String>();
        for (int r = 0; r < m.getRowCount(); r++)
            for (int c = 0; c < m.getColumnCount(); c++)
                if (m.getValue(r, c) != 0)
                    cells.add(m.getRowLabel(r) + ", " + m.getColumnLabel(c) + "=" + Math.round(m.getValue(r, c)));
        return cells;
    }

    /** The non-zero cells of each showing chart under root. */
    static List<List<String>> chartCells(Container root) throws Exception
    {
        List<List<String>> all = new ArrayList<List<String>>();
        for (DataModel m : charts(root))
            all.add(cells(m));
        return all;
    }

    /** A single-row model's columns as "label=value". */
    static List<String> columns(DataModel m)
    {
        List<String> cols = new ArrayList<String>();
        for (int c = 0; c < m.getColumnCount(); c++)
            cols.add(m.getColumnLabel(c) + "=" + Math.round(m.getValue(0, c)));
        return cols;
    }
}
