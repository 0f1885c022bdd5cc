/*
 * Builds the statistics panels directly, with no server, and checks two things. First,
 * initialising a level panel from a reply leaves only its fixed tabs, whether one or several
 * per-account pages were open. Second, a chart type selector whose panel has been built but which
 * holds no chart still keeps a spinner value set on it.
 */
package ro.ixlano.EVL.Client.MainContainers.GateKeeper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static ro.ixlano.EVL.Client.MainContainers.GateKeeper.StatisticsScreen.tabs;

import java.awt.Panel;

import org.junit.Test;

import ro.ixlano.ELA.Utils.AddonToClientProperties;
import ro.ixlano.EVL.Client.MainContainers.ChartTypeSelector;

/**
 * The statistics panels on their own, without a server: the per-account pages a report reply drops,
 * and the column spinner of a chart selector that has no chart yet.
 */
public class StatisticsPanelsTest
{
    @Test
    public void replyDropsEveryAccountPage()
    {
        // Tried with one and with three extra per-account pages, so that dropping more than one
        // page is covered.
        for (int pages : new int[] {1, 3})
        {
            GKWebTrafficPanel web = new GKWebTrafficPanel();
            GKSiteTrafficPanel site = new GKSiteTrafficPanel();
            for (int i = 0; i < pages; i++)
            {
                web.tabs.addPage("alice" + i, new Panel());
                site.tabs.addPage("alice" + i + " - http", new Panel());
            }
            // Initialising from an empty properties object and null is expected to remove every
            // added page and keep the fixed ones.
            web.init(new AddonToClientProperties(), null);
            site.init(new AddonToClientProperties(), null);
            assertEquals(asList("Site(s)", "Site(s) Chart", "User(s)", "User(s) Chart", "Total Chart"), tabs(web.tabs));
            assertEquals(asList("Target(s)", "User(s)", "Total Chart"), tabs(site.tabs));
        }
    }

    @Test
    public void spinnerWithoutCharts()
    {
        ChartTypeSelector cts = new ChartTypeSelector();
        cts.getPanel();
        // The value is set while the selector has no chart, and must still be read back as the
        // column count.
        cts.setSpinnerValue(9);
        assertEquals(9, cts.getColumnNumber());
        assertEquals(2, cts.getComponentCount());
    }
}
