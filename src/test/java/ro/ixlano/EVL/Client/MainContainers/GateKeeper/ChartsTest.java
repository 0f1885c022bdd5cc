/*
 * Checks the hourly Total Chart of the statistics screen for "Last Day" as an admin sees it. The
 * checks cover chart styles, the column spinner with its limits, paging with the scrollbar, and
 * the value tool tip shown on a bar. One client is started for the class. The single test then
 * runs in a fixed order, because each step starts from the column count and scroll position the
 * previous step left. Expected hit lists come from the hours helper, and the shown values are read
 * straight out of the charts' data models.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static ro.ixlano.EVL.Client.MainContainers.GateKeeper.StatisticsScreen.*;

import java.awt.Frame;
import java.awt.Robot;
import java.awt.TextField;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.junit.BeforeClass;
import org.junit.Test;

import com.roguewave.blend.button.v2_0.Arrow;
import com.roguewave.blend.spin.v2_0.Spinner;
import com.roguewave.chart.awt.standard.v2_2.Chart;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.EVScrollbar;

/**
 * The charts of the statistics screen on the hourly Total Chart of "Last Day" (24 columns):
 * chart types, the column number spinner, paging with the scrollbar, and the value tool tip.
 * Rows of yesterday: alice 0h /index.html (2048 b); alice 10h /index.html and /logo.gif
 * (1024 b); bob 23h /b.html (3072 b).
 */
public class ChartsTest
{
    /**
     * Set once by startClient and shared by the test. All clicks are relative to this frame.
     */
    static Frame frame;

    @BeforeClass
    public static void startClient() throws Exception
    {
        // The hits per hour follow from the links per master row. Master 1 (hour 0) has one link,
        // so 1 hit. Master 2 (hour 10) has two links, so 2 hits. Master 3 (hour 23) has one link,
        // so 1 hit. That gives the 1, 2, 1 passed to hours below.
        load(new String[] {"alice", "bob"}, new String[0],
            new String[] {"100, 'www.a.com'", "200, 'www.b.com'"},
            new String[] {"10, '/index.html', 2048", "11, '/logo.gif', 1024", "20, '/b.html', 3072"},
            new Object[][] {{1, day(-1, 0), "alice"}, {2, day(-1, 10), "alice"}, {3, day(-1, 23), "bob"}},
            new String[] {"60000, 'http', 100, 10, 1", "60000, 'http', 100, 10, 2", "120000, 'http', 100, 11, 2",
                "60000, 'https', 200, 20, 3"});
        frame = start();
    }

    /** The hours shown by the hits chart, with their values. */
    static List<String> hours(ChartTypeSelector cts) throws Exception
    {
        // The first showing chart is the hits chart. Its single row gives one "label=value" entry
        // per visible column.
        return columns(charts(cts).get(0));
    }

    /**
     * Builds the expected columns from `from` to `to` inclusive. hits[0], hits[1] and hits[2] are
     * the values at hours 0, 10 and 23, and every other hour is 0. For example, hours(9, 13, 1, 2,
     * 1) gives "Hour 9=0", "Hour 10=2", "Hour 11=0", "Hour 12=0", "Hour 13=0".
     */
    static List<String> hours(int from, int to, int... hits)
    {
        List<String> l = new ArrayList<String>();
        for (int h = from; h <= to; h++)
            l.add("Hour " + h + "=" + (h == 0 ? hits[0] : h == 10 ? hits[1] : h == 23 ? hits[2] : 0));
        return l;
    }

    /** The chart style of each showing chart. */
    static List<String> builders(ChartTypeSelector cts) throws Exception
    {
        // The private builder field is read by reflection. Its class's simple name, such as
        // LineChart, tells which style the chart draws with.
        Field f = Chart.class.getDeclaredField("builder");
        f.setAccessible(true);
        List<String> names = new ArrayList<String>();
        for (Chart c : ClientFixture.all(cts, Chart.class, Chart::isShowing))
            names.add(f.get(c).getClass().getSimpleName());
        return names;
    }

    /** Types a number into the spinner's field and presses Enter. */
    static void typeColumns(Spinner spinner, int n) throws Exception
    {
        // Clicks the field to focus it, sets the text, then has a Robot press and release Enter so
        // the spinner commits the value. waitForIdle lets those key events be handled before the
        // test goes on.
        TextField field = ClientFixture.find(spinner, TextField.class, t -> true);
        ClientFixture.click(field);
        field.setText("" + n);
        Robot r = new Robot();
        r.keyPress(KeyEvent.VK_ENTER);
        r.keyRelease(KeyEvent.VK_ENTER);
        r.waitForIdle();
    }

    @Test
    public void chartTypesColumnsAndToolTip() throws Exception
    {
        ClientFixture.click(bitmapButton(frame, "Internet Traffic"));
        GKStatisticGUI gui = (GKStatisticGUI) ClientObjectStorage.getObject("GKStatisticGUI");
        waitFor("statistics screen", gui::isShowing);
        // null means data is expected, so no no-data message is answered.
        GKWebTrafficPanel web = proceed(gui, null);
        clickTab(web.tabs, "Total Chart");
        ChartTypeSelector cts = ClientFixture.find(page(web.tabs), ChartTypeSelector.class, c -> true);
        // hours 0..23 of yesterday, 7 columns at a time
        assertEquals(hours(0, 6, 1, 2, 1), hours(cts));
        // Only non-zero cells are listed. With hours 0 to 6 visible, only hour 0 has traffic: 2048
        // b, shown as 2 KB.
        assertEquals(asList("Total KB transferred, Hour 0=2"), cells(charts(cts).get(1)));

        Spinner spinner = ClientFixture.find(cts, Spinner.class, s -> true);
        // The test expects the typed 30 to be held to 20, so hours 0 to 19 are shown and the
        // spinner reads 20.
        typeColumns(spinner, 30);
        waitEquals(hours(0, 19, 1, 2, 1), () -> hours(cts));
        assertEquals(20, spinner.getValue());

        // Each pair is a button caption and the builder class it should give. The Bar Chart button
        // maps to MultiRowBarChart. Both showing charts (hits and KB) must switch together, hence
        // the two names expected.
        for (String[] type : new String[][] {{"Stacked Bar Chart", "StackedBarChart"}, {"Line Chart", "LineChart"},
            {"Area Chart", "AreaChart"}, {"Bar Chart", "MultiRowBarChart"}})
        {
            ClientFixture.click(bitmapButton(cts, type[0]));
            waitEquals(asList(type[1], type[1]), () -> builders(cts));
            assertEquals(hours(0, 19, 1, 2, 1), hours(cts));
            ClientFixture.screenshot("gk-chart-" + type[1]);
        }

        // down to the minimum 5 columns, then paged by the scrollbar
        typeColumns(spinner, 6);
        // Typing 6 shows hours 0 to 5. A click on the down arrow then lowers the count to 5.
        waitEquals(hours(0, 5, 1, 2, 1), () -> hours(cts));
        // The second Arrow inside the spinner is taken as the down arrow.
        Arrow down = ClientFixture.all(spinner, Arrow.class, a -> true).get(1);
        ClientFixture.click(down);
        waitEquals(hours(0, 4, 1, 2, 1), () -> hours(cts));
        // A second click at 5 must not go lower. Since no change is expected, there is nothing to
        // wait for, so the test just sleeps before checking.
        ClientFixture.click(down);
        Thread.sleep(500);
        assertEquals(5, spinner.getValue());
        assertEquals(hours(0, 4, 1, 2, 1), hours(cts));
        EVScrollbar bar = ClientFixture.find(cts, EVScrollbar.class, b -> true);
        // A click in the track near the right end pages forward. From hours 0 to 4 this is
        // expected to show 10 to 14, then 19 to 23, which are the last five hours.
        ClientFixture.clickAt(bar, bar.getWidth() - 30, bar.getHeight() / 2, 1);
        waitEquals(hours(10, 14, 1, 2, 1), () -> hours(cts));
        ClientFixture.screenshot("gk-chart-paged");
        ClientFixture.clickAt(bar, bar.getWidth() - 30, bar.getHeight() / 2, 1);
        waitEquals(hours(19, 23, 1, 2, 1), () -> hours(cts));
        // A click near the left end pages back, from 19 to 23 to 9 to 13.
        ClientFixture.clickAt(bar, 30, bar.getHeight() / 2, 1);
        waitEquals(hours(9, 13, 1, 2, 1), () -> hours(cts));

        // click, then double click, on the bar of hour 10: its value for two seconds
        Chart hits = ClientFixture.find(cts, Chart.class, c -> true);
        // The chart's private hits vector is read by reflection. Each int[] entry is used as a
        // bar: x, y, width and height at indexes 0 to 3, and the column at index 5. With hours 9
        // to 13 visible, column 1 is hour 10.
        Field f = Chart.class.getDeclaredField("hits");
        f.setAccessible(true);
        // A one-element array lets the lambda hand its result back out.
        int[][] found = new int[1][];
        waitFor("bar painted", () -> {
            try
            {
                // The loop walks a snapshot of the vector, filled in as bars are painted. An entry
                // only counts once its height is above 0.
                for (Object o : new ArrayList<Object>((Vector<?>) f.get(hits)))
                    if (((int[]) o)[5] == 1 && ((int[]) o)[3] > 0)
                        found[0] = (int[]) o;
            }
            catch (IllegalAccessException e)
            {
                throw new IllegalStateException(e);
            }
            return found[0] != null;
        });
        int[] cell = found[0];
        // Clicks the centre of the found bar, first once, then, after a pause, twice.
        ClientFixture.clickAt(hits, cell[0] + cell[2] / 2, cell[1] + cell[3] / 2, 1);
        Thread.sleep(600);
        ClientFixture.clickAt(hits, cell[0] + cell[2] / 2, cell[1] + cell[3] / 2, 2);
        // The tool tip is found as the window whose text starts with "Hour".
        Window tip = ClientFixture.window(w -> ClientFixture.text(w).startsWith("Hour"));
        // Timing starts once the window has been found, so the measured time can run a little
        // short of the real display time.
        long shown = System.currentTimeMillis();
        assertEquals("Hour 10\n - Total Hits - \nValue: 2.0", ClientFixture.text(tip));
        ClientFixture.screenshot("gk-chart-tooltip");
        waitFor("tool tip gone", () -> !tip.isShowing());
        long after = System.currentTimeMillis() - shown;
        // The two-second display is accepted anywhere between 1.5 and 3 seconds, to allow for
        // polling and timer slack.
        assertTrue("shown " + after + " ms", after > 1500 && after < 3000);
    }
}
