package ro.ixlano.EVL.Addon;

import ro.ixlano.EVL.DataProcessing.DataIOUnit;

/*
 * This class saves the Addon status
 */

public interface StatusSaverInterface
{
	public void saveAddonStatus(String sourceName,String addonName);

	public void setDataIOUnit(DataIOUnit d);
}
