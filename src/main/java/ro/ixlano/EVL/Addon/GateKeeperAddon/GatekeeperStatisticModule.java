/*
 * Routes a statistics request to a report by its REPORT_NAME (Internet Traffic, Site Traffic or
 * Resource Traffic), compared case-insensitively. The chosen report gets the original wrapper; its
 * result is not passed back, and any other name runs nothing.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.Addon.AddonStatisticsModule;
import ro.ixlano.EVL.Addon.GateKeeperAddon.internettraffic.InternetTrafficReport;
import ro.ixlano.EVL.Addon.GateKeeperAddon.resourcetraffic.TargetsInSite;
import ro.ixlano.EVL.Addon.GateKeeperAddon.sitetraffic.SiteTrafficReport;
import ro.ixlano.EVL.Message.Statistics.RequestAddonStatistics;
import ro.ixlano.EVL.Utils.Wraper.MessageWraper;

/**
 * Gatekeeper's statistic module - forwards requests for different reports
 * to different components
 */
public class GatekeeperStatisticModule extends AddonStatisticsModule
{
    /**
     * Processes the request
     * @param request  Message wrapping the request
     * @return   always null
     */
    public Object processStatisticRequest(MessageWraper request)
    {
        // The wrapped message must be a RequestAddonStatistics whose storage is an
        // AddonProperties, or these casts throw ClassCastException.
        RequestAddonStatistics rasq = (RequestAddonStatistics) request.getMessage();
        AddonProperties params = (AddonProperties) rasq.getStorage();
        String reportName = params.getProperty("REPORT_NAME");
        System.out.println("Gatekeeper Statistic module ");
        if(reportName.equalsIgnoreCase("Internet Traffic"))
            new InternetTrafficReport().processStatisticRequest(request);
        if(reportName.equalsIgnoreCase("Site Traffic"))
            new SiteTrafficReport().processStatisticRequest(request);
        if(reportName.equalsIgnoreCase("Resource Traffic"))
            new TargetsInSite().processStatisticRequest(request);
        return null;
    }
}
