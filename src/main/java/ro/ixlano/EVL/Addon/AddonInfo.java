package ro.ixlano.EVL.Addon;

import java.util.Calendar;

/**
 * Per-addon metadata; ids default to -1 and the string fields to "none" until set.
 */
public class AddonInfo
{
    private long lAddon_id = -1;
    private long lAddon_alt_id = -1;
    private long lRunnerID = -1;
    private String szLogTypeName = "none";
    /**
     * Null until setOccured.
     */
    private Calendar calOccured;
    /**
     * No default; null until setAccountIdentifierName is called.
     */
    private String szAccountIdentifierName;
    public String szAccountIdentifierType = "none";
    private String szDateFormat = "none";

    /*
     * setAccountIdentifierName. Stores the Account Identifier Name.
     * @param String szAccountIdentifierName   - the Account Identifier Name.
     */
    
    public void setAccountIdentifierName(String szAccountIdentifierName)
    {
    	this.szAccountIdentifierName = szAccountIdentifierName;
    }
    
    public void setAddon_id(long addon_id)
    {
		  this.lAddon_id = addon_id;
	 }

	 public void setOccured(Calendar occured)
    {
		  this.calOccured = occured;
	 }

	 public long getAddon_id()
    {
		  return lAddon_id;
	 }

	 public Calendar getOccured()
    {
		  return calOccured;
	 }

	 public void setRunnerID(long runnerID)
    {
		  this.lRunnerID = runnerID;
	 }

	 public long getRunnerID()
    {
		  return lRunnerID;
	 }

    /*
     * setDateFormat. Stores the Date Format of the current addon
     * @param String addon_date_format   - the addon date format.
     */

	 public void setDateFormat(String addon_date_format)
    {
		  this.szDateFormat = addon_date_format;
	 }

	 public String getDateFormat()
    {
		  return szDateFormat;
	 }

	 /*
     * setLogTypeName. Stores the Log Type Name of the current addon
     * @param String szLogTypeName   - the addon Log Type Name.
     */

	 public void setLogTypeName(String szLogTypeName)
    {
		  this.szLogTypeName = szLogTypeName;
	 }

	 public String getLogTypeName()
    {
		  return szLogTypeName;
	 }

    /*
     * setAddonAltId. Stores the Addon Alternative Id of the current addon
     * @param long addonAltId   - the addon Alternative Id.
     */

	 public void setAddon_alt_id(long addonAltId)
    {
		 this.lAddon_alt_id=addonAltId;
	 }

	 public long getAddon_alt_id()
    {
		 return lAddon_alt_id;
	 }

    /*
     * getAccountIdentifierName. Returns the Account Identifier Name of the User.
     * @return String   - the Account Identifier Name.
     */

	 public String getAccountIdentifierName()
    {
		 return szAccountIdentifierName;
	 }

}
