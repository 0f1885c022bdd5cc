/*
 * Walks the traffic statistics screen level by level as an admin. It starts at the header's
 * interval and period choices, goes through the level 1 site and user lists with their charts,
 * then a site (level 2), then a target (level 3). It goes back through the cached levels with the
 * level buttons, and ends with a group's report. Each expected number is worked out from the rows
 * written in startClient. The steps share one screen and build on each other's state, so they are
 * kept in one test and must run in order.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static ro.ixlano.EVL.Client.MainContainers.GateKeeper.StatisticsScreen.*;

import java.awt.Checkbox;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Panel;
import java.awt.TextField;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.BeforeClass;
import org.junit.Test;

import com.roguewave.blend.button.v2_0.BitmapButton;
import com.roguewave.blend.button.v2_0.OBButton;
import com.roguewave.blend.combo.v2_0.OBCalendar;
import com.roguewave.blend.listbox.v2_0.ListBox;

import ro.ixlano.EVL.ClientFixture;
import ro.ixlano.EVL.Client.Management.ClientObjectStorage;
import ro.ixlano.EVL.Client.Utils.Wait;

/**
 * The traffic statistics screen against a server holding known rows, walked as a user does:
 * header, level 1 (Internet Traffic) with its per-user tab, level 2 (a site) with its per-user
 * tab, level 3 (a target) with its per-account tab, the level buttons, and a group's report.
 * Rows (written as the add-on writes them), three and two days ago (d1, d2):
 * d1 10h alice: www.a.com /index.html (2048 b) twice, /logo.gif (1024 b); d1 10h bob:
 * /index.html, www.b.com /b.html (3072 b, https); d2 15h alice: /index.html. Group "staff": alice.
 */
public class StatisticsLevelsTest
{
    /**
     * d1 is three days ago at 10h and d2 two days ago at 15h. wd1 and wd2 are their weekday names,
     * which the charts use as column labels.
     */
    static Calendar d1 = day(-3, 10), d2 = day(-2, 15);
    static String wd1 = weekday(d1), wd2 = weekday(d2);
    static Frame frame;

    @BeforeClass
    public static void startClient() throws Exception
    {
        load(new String[] {"alice", "bob"}, new String[] {"alice"},
            new String[] {"100, 'www.a.com'", "200, 'www.b.com'"},
            new String[] {"10, '/index.html', 2048", "11, '/logo.gif', 1024", "20, '/b.html', 3072"},
            new Object[][] {{1, d1, "alice"}, {2, d1, "bob"}, {3, d2, "alice"}},
            new String[] {"60000, 'http', 100, 10, 1", "120000, 'http', 100, 10, 1", "180000, 'http', 100, 11, 1",
                "240000, 'http', 100, 10, 2", "300000, 'https', 200, 20, 2", "180000, 'http', 100, 10, 3"});
        frame = start();
    }

    static Checkbox checkbox(GKStatisticGUI gui, String label) throws Exception
    {
        return ClientFixture.find(gui, Checkbox.class, c -> label.equals(c.getLabel()));
    }

    /** Header title and the Info fields Server Name, Target Name. */
    static String info() throws Exception
    {
        Panel header = (Panel) ClientObjectStorage.getObject("HeaderPanel");
        String title = ((Label) header.getComponent(0)).getText();
        GKStatisticGUI gui = ClientFixture.find(frame, GKStatisticGUI.class, g -> true);
        List<TextField> f = ClientFixture.all(gui.statisticHeader, TextField.class, t -> true);
        return title + "|" + f.get(0).getText() + "|" + f.get(1).getText();
    }

    @Test
    public void levelsOneToThree() throws Exception
    {
        ClientFixture.click(bitmapButton(frame, "Internet Traffic"));
        GKStatisticGUI gui = (GKStatisticGUI) ClientObjectStorage.getObject("GKStatisticGUI");
        GKHeaderPanel header = gui.statisticHeader;
        waitFor("statistics screen", gui::isShowing);

        // Header: Interval swaps "Last" for the From/To calendars; a period without rows says so
        ClientFixture.click(checkbox(gui, "Interval"));
        // Ticking Interval hides the Last combo. Its going invisible marks that the From/To
        // calendars have taken its place.
        waitFor("calendars", () -> !header.combo_date.isVisible());
        List<OBCalendar> cal = ClientFixture.all(header, OBCalendar.class, OBCalendar::isShowing);
        // Four hundred days back holds no rows, so Proceed must answer with the no-data message,
        // which proceed accepts with OK.
        Calendar empty = day(-400, 0);
        cal.get(0).setDate(empty);
        cal.get(1).setDate(empty);
        GKWebTrafficPanel web = proceed(gui, "There are no DATA in database\nfor the selected time interval/period");
        assertEquals(0, web.siteList.getItemCount());
        // an interval of the two days with rows: one column a weekday
        cal.get(0).setDate(d1);
        cal.get(1).setDate(d2);
        web = proceed(gui, null);
        // The header is expected to show the end date with 23:59:59, so the whole end day is
        // included.
        assertTrue(ClientFixture.text(header), ClientFixture.text(header).contains(
            "Begin Date:\n" + date(d1) + "\n     End Date:\n" + date(d2) + " 23:59:59"));
        clickTab(web.tabs, "Total Chart");
        // By day, d1 has masters 1 and 2 with 3 + 2 = 5 hits and 5120 + 5120 b = 10 KB. d2 has 1
        // hit and 2048 b, so 2 KB.
        assertEquals(asList(asList("Total Hits, " + wd1 + "=5", "Total Hits, " + wd2 + "=1"),
            asList("Total KB transferred, " + wd1 + "=10", "Total KB transferred, " + wd2 + "=2")), chartCells(page(web.tabs)));

        // Period "Last Week"; Proceed shows the wait state while the request is out
        ClientFixture.click(checkbox(gui, "Period"));
        waitFor("period", header.combo_date::isVisible);
        header.combo_date.setCurrentItemAtIndex(1);
        Wait wait = (Wait) ClientObjectStorage.getObject("Wait");
        // A concurrent set, because a background thread adds to it while the test thread later
        // reads it.
        Set<String> waitTexts = ConcurrentHashMap.newKeySet();
        GKWebTrafficPanel before = web;
        // This extra listener starts a thread at the press. The thread records every text the Wait
        // component shows until the new level 1 panel has its data. The assertion below then
        // proves that only "working..." was shown while the request was out.
        bitmapButton(gui, "Proceed").addActionListener(e -> new Thread(() -> {
            while (true)
            {
                String text = ClientFixture.text(wait);
                GKWebTrafficPanel w = gui.webTrafficPanel;
                if (w != null && w != before && w.rsLevel1_5 != null)
                    return;
                waitTexts.add(text);
            }
        }).start());
        web = proceed(gui, null);
        assertEquals(Collections.singleton("working..."), waitTexts);
        // After the replies have arrived, the Wait component is expected to show "Done!".
        waitFor("done", () -> ClientFixture.text(wait).contains("Done!"));

        // Level 1
        assertEquals(asList("Site(s)", "Site(s) Chart", "User(s)", "User(s) Chart", "Total Chart"), tabs(web.tabs));
        assertEquals(asList("www.a.com|5|9", "www.b.com|1|3", "Total|6|12"), rows(web.siteList));
        // DOWN switches the page to its chart pane and UP switches it back. assertSame then checks
        // that the same list is restored.
        arrow(page(web.tabs), "DOWN");
        assertEquals(asList(asList("Hit(s), www.a.com=5", "Hit(s), www.b.com=1"),
            asList("KBytes Transfered, www.a.com=9", "KBytes Transfered, www.b.com=3")), chartCells(page(web.tabs)));
        ClientFixture.screenshot("gk-level1-sites-chart");
        arrow(page(web.tabs), "UP");
        assertSame(web.siteList, list(page(web.tabs)));
        clickTab(web.tabs, "Site(s) Chart");
        assertEquals(asList(asList(wd1 + ", www.a.com=4", wd1 + ", www.b.com=1", wd2 + ", www.a.com=1")), chartCells(page(web.tabs)));
        clickTab(web.tabs, "User(s)");
        assertEquals(asList("alice|4|7", "bob|2|5", "Total|6|12"), rows(web.accountList));
        ClientFixture.screenshot("gk-level1-users");
        clickTab(web.tabs, "User(s) Chart");
        assertEquals(asList(asList(wd1 + ", alice=3", wd1 + ", bob=2", wd2 + ", alice=1")), chartCells(page(web.tabs)));
        clickTab(web.tabs, "Total Chart");
        assertEquals(asList(asList("Total Hits, " + wd1 + "=5", "Total Hits, " + wd2 + "=1"),
            asList("Total KB transferred, " + wd1 + "=10", "Total KB transferred, " + wd2 + "=2")), chartCells(page(web.tabs)));
        ClientFixture.screenshot("gk-level1-total-chart");
        // a user's own tab with its sites, closed by its button
        clickTab(web.tabs, "User(s)");
        // A double click on the first row (alice) opens her own tab, which becomes current. That
        // makes six tabs: the five fixed ones plus hers.
        clickRow(web.accountList, 0, 2);
        GKWebTrafficPanel w1 = web;
        waitEquals("alice", () -> w1.tabs.getLabelAt(w1.tabs.getCurrentPageAt()));
        assertEquals(6, tabs(web.tabs).size());
        assertEquals(asList("www.a.com|4|7", "Total|4|7"), rows(list(page(web.tabs))));
        ClientFixture.screenshot("gk-level1-user-alice");
        arrow(page(web.tabs), "DOWN");
        assertEquals(asList(asList("Hit(s), www.a.com=4"), asList("KBytes, www.a.com=7")), chartCells(page(web.tabs)));
        // The close button is found as the one BitmapButton on her page. Closing it brings the
        // count back to five.
        ClientFixture.click(ClientFixture.find(page(web.tabs), BitmapButton.class, b -> true));
        waitFor("alice tab closed", () -> tabs(w1.tabs).size() == 5);

        // Level 2: double click a site
        clickTab(web.tabs, "Site(s)");
        clickRow(web.siteList, 0, 2);
        // Level 2 counts as loaded only once its panel exists and its rsLevel2_3 reply field is
        // set.
        waitFor("level 2", () -> gui.siteTrafficPanel != null && gui.siteTrafficPanel.rsLevel2_3 != null);
        GKSiteTrafficPanel site = shown(gui, gui.siteTrafficPanel);
        assertEquals("Internet related reports - www.a.com|www.a.com|", info());
        assertEquals(asList("Target(s)", "User(s)", "Total Chart"), tabs(site.tabs));
        // Target rows carry a protocol column, but the Total row does not. /index.html has 4 hits
        // and 8192 b, so 8 KB.
        assertEquals(asList("/index.html|4|8|http", "/logo.gif|1|1|http", "Total|5|9"), rows(list(page(site.tabs))));
        ClientFixture.screenshot("gk-level2-targets");
        arrow(page(site.tabs), "DOWN");
        assertEquals(asList(asList("Hit(s), /index.html (http)=4", "Hit(s), /logo.gif (http)=1"),
            asList("KBytes, /index.html (http)=8", "KBytes, /logo.gif (http)=1")), chartCells(page(site.tabs)));
        arrow(page(site.tabs), "UP");
        clickTab(site.tabs, "Total Chart");
        assertEquals(asList(asList("Hit(s), " + wd1 + "=4", "Hit(s), " + wd2 + "=1"),
            asList("Kbytes Transferred, " + wd1 + "=7", "Kbytes Transferred, " + wd2 + "=2")), chartCells(page(site.tabs)));
        clickTab(site.tabs, "User(s)");
        ListBox users = list(page(site.tabs));
        assertEquals(asList("alice|4|7|http", "bob|1|2|http", "Total|5|9"), rows(users));
        // a user's tab "<account> - <protocol>": its targets, and its chart over time
        clickRow(users, 0, 2);
        waitEquals("alice - http", () -> site.tabs.getLabelAt(site.tabs.getCurrentPageAt()));
        assertEquals(4, tabs(site.tabs).size());
        // alice's /index.html hits are two from master 1 and one from master 3: 3 hits, 6144 b, so
        // 6 KB.
        assertEquals(asList("/index.html|3|6", "/logo.gif|1|1", "Total|4|7"), rows(list(page(site.tabs))));
        arrow(page(site.tabs), "DOWN");
        assertEquals(asList(asList("Total Hit(s), " + wd1 + "=3", "Total Hit(s), " + wd2 + "=1"),
            asList("Total Kbytes, " + wd1 + "=5", "Total Kbytes, " + wd2 + "=2")), chartCells(page(site.tabs)));
        ClientFixture.screenshot("gk-level2-user-alice-chart");
        ClientFixture.click(ClientFixture.find(page(site.tabs), BitmapButton.class, b -> true));
        waitFor("alice - http closed", () -> tabs(site.tabs).size() == 3);

        // Level 3: double click a target; then an account's timestamps
        clickTab(site.tabs, "Target(s)");
        // Double-clicks the first target, /index.html, to open level 3.
        clickRow(list(page(site.tabs)), 0, 2);
        waitFor("level 3", () -> gui.resourceTrafficPanel != null && gui.resourceTrafficPanel.rsLevel3_1 != null);
        GKResourceTrafficPanel res = shown(gui, gui.resourceTrafficPanel);
        assertEquals("Internet related reports - www.a.com->/index.html|www.a.com|/index.html", info());
        assertEquals(asList("Target(s)"), tabs(res.tabs));
        ListBox accounts = list(page(res.tabs));
        // Each stamp is the master's hour plus the link's timeDiff. alice's row shows 180000 ms
        // after d2 15h, which is 15:03:00. bob's row shows d1 10h plus 4 minutes.
        assertEquals(asList("alice|" + stamp(d2, 3), "bob|" + stamp(d1, 4)), rows(accounts));
        clickRow(accounts, 0, 2);
        waitEquals("alice", () -> res.tabs.getLabelAt(res.tabs.getCurrentPageAt()));
        assertEquals(2, tabs(res.tabs).size());
        // alice's tab lists her three /index.html accesses, oldest first.
        assertEquals(asList(stamp(d1, 1), stamp(d1, 2), stamp(d2, 3)), rows(list(page(res.tabs))));
        ClientFixture.screenshot("gk-level3-alice");

        // The level buttons show the cached levels again
        ClientFixture.click(bitmapButton(gui, "Site Traffic"));
        // Component 1 of the screen is the level panel. Getting back the very same site object
        // shows that the cached level is reused.
        waitFor("cached level 2", () -> gui.getComponent(1) == site);
        assertEquals("Internet related reports - www.a.com|www.a.com|", info());
        GKWebTrafficPanel w3 = web;
        ClientFixture.click(bitmapButton(gui, "Internet Traffic"));
        waitFor("cached level 1", () -> gui.getComponent(1) == w3);
        assertEquals(asList("www.a.com|5|9", "www.b.com|1|3", "Total|6|12"), rows(list(page(web.tabs))));

        // A group's report holds only the group's accounts
        ClientFixture.click(ClientFixture.find(frame, OBButton.class, b -> "User Groups".equals(b.getLabel())));
        ClientFixture.click(bitmapButton(frame, "staff"));
        // The group's own statistics screen is told apart from the admin one by its
        // szCurrentGroup.
        GKStatisticGUI group = ClientFixture.find(frame, GKStatisticGUI.class, g -> "staff".equals(g.szCurrentGroup));
        assertFalse(gui.isShowing());
        group.statisticHeader.combo_date.setCurrentItemAtIndex(1);
        GKWebTrafficPanel gweb = proceed(group, null);
        // Only the title up to the first '|' is compared, because the Info fields are not checked
        // here.
        assertEquals("Group (staff) related reports|", info().substring(0, info().indexOf('|') + 1));
        assertEquals(asList("www.a.com|4|7", "Total|4|7"), rows(gweb.siteList));
        assertEquals(asList("alice|4|7", "Total|4|7"), rows(gweb.accountList));
        clickRow(gweb.siteList, 0, 2);
        waitFor("group level 2", () -> group.siteTrafficPanel != null && group.siteTrafficPanel.rsLevel2_3 != null);
        shown(group, group.siteTrafficPanel);
        clickTab(group.siteTrafficPanel.tabs, "User(s)");
        assertEquals(asList("alice|4|7|http", "Total|4|7"), rows(list(page(group.siteTrafficPanel.tabs))));
        ClientFixture.screenshot("gk-group-level2-users");
    }
}
