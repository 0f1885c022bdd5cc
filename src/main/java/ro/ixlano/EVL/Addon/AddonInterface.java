package ro.ixlano.EVL.Addon;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.EVL.DataProcessing.DataIOUnit;

/*
 * This is the parent of all Addon classes. There are a specific methods that are overriden in all the Addon's classes that are inheriting this class.
 */

public interface AddonInterface
{
	public abstract void addAddonStatusSaver(StatusSaverInterface samI);
	public abstract void stopAddon();
	public abstract void startAddon();
	public abstract void killAddon();
	public abstract void setConfiguration(AddonProperties ap);
	public abstract AddonProperties getConfiguration();
	public abstract Object processStatisticRequest(AddonProperties props);
	public abstract void setHomeDirectory(String szHomeDirectory);
	public abstract String getHomeDirectory();
	public abstract void setAddonInfo(AddonInfo addinfo);
	public abstract void setWakeUPPosition(long position);
	public abstract String getType();
	public abstract String getDisplayName();
	/**
	 * Expects setAddonInfo, setConfiguration and setHomeDirectory to be called first.
	 */
	public abstract void init(DataIOUnit dataIOUnit) throws InvalidAddonPropertiesException;
}
