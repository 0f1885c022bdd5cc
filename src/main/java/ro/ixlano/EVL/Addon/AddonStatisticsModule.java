package ro.ixlano.EVL.Addon;

import ro.ixlano.ELA.Utils.AddonProperties;

/**
 * Default module returns null; subclasses provide real statistics.
 */
public class AddonStatisticsModule
{

	 /*
	  * AddonStatisticsModule the parent of all Addon Statistic Module Class that are inheriting this class.
	  */

	 /*
	  * processStatisticRequest. Process the statistic Request.
	  */

	 public Object processStatisticRequest(AddonProperties props)
	 {
		  return null;
	 }
}
