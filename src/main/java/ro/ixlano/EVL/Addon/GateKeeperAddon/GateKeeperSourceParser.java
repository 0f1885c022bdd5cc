/*
 * Turns one line of a GateKeeper web-access log into an account record plus named properties.
 * parseRecord splits the line on whitespace, builds the timestamp from the log file name and the
 * line's time token, and matches the target against the EXCLUDE patterns. getParsedRecord then
 * turns the stored fields into a Vector of AddonInfo and Property objects. The fields, the
 * contains flag and hasMore carry state between calls, so getParsedRecord reads whatever the
 * latest parseRecord stored. Setup comes first: setConfigFileProperties before initializeParser,
 * and an AddonProperties holding LOGGING_SOURCE before parseRecord.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.TimeZone;
import java.util.Vector;

import ro.ixlano.ELA.Utils.AddonProperties;
import ro.ixlano.ELA.Utils.Property;
import ro.ixlano.EVL.Addon.AddonInfo;
import ro.ixlano.EVL.Addon.InvalidAddonPropertiesException;
import ro.ixlano.EVL.Addon.InvalidDataFormatException;
import ro.ixlano.EVL.Addon.SourceParserInterface;

/**
 *  Gate Keeper - Source parser
 */
public class GateKeeperSourceParser implements SourceParserInterface
{
  /**
   * Marker for a field that is not reported; any iPos field holding it suppresses the matching
   * Property in getParsedRecord.
   */
  protected final int NOTPART = -1;

  //---------------------STRUCTURE ORDER-<per log file>---------------------
  private int  recordHour        = 0;
  /**
   * Minimum token count a line must have, from WWWRawData.NumberOfFields; it stays 0 until
   * configured, which lets every line pass the count check.
   */
  private int  iNumberOfFields = 0;
  private String  szUserName;
  /**
   * The iPos values do not steer tokenizing: parseRecord reads tokens in a fixed order, and these
   * only decide which Property entries are emitted. User name defaults to reported, the rest to
   * NOTPART.
   */
  private int   iPosUserName    = 1;
  private String  szClientHost;
  private int   iPosClientHost  = NOTPART;
  private String  szLogTime;
  private int   iPosLogTime       = NOTPART;
  private String  szMachine;
  private String  szBytesRecvd;
  private int   iPosBytesRecvd  = NOTPART;
  private String  szBytesSent;
  private int   iPosBytesSent  = NOTPART;
  private String  szTarget;
  private int   iPosTarget  = NOTPART;

  //Help Variables
  private String token;
  
  /**
   * Semicolon-separated exclusion patterns from EXCLUDE; null turns exclusion off.
   */
  private String szExcludeContaining = null;
    /**
     * Set by parseRecord when the target matches an exclusion pattern, and cleared by
     * getParsedRecord when it drops the target.
     */
    private boolean contains = false;
    //External addon file
  String szAddonLogFileName = null;
  private AddonProperties configuration;
  /**
   * True between parseRecord and getParsedRecord, false once getParsedRecord has run, whether or
   * not the date parsed.
   */
  private boolean hasMore = true;
  private Properties pGateKeeperAddonProperties=null;

  public void setConfigFileProperties(Properties properties)
  {
    pGateKeeperAddonProperties = properties;
  }
  
  public void setAddonExclude(String szAddonExclude)
  {
      szExcludeContaining = szAddonExclude;
  }
  
  /**
   * Transforms the parsed record into a Vector
   *
   */
  public Vector getParsedRecord(AddonInfo addon_info){
    //get the parsed record
    Vector v=new Vector();

    // When a Vector is returned, its first element is this account entry; the Property entries
    // after it are optional.
    AddonInfo poAccount=new AddonInfo();
    poAccount.setAddon_id(addon_info.getAddon_id());
    poAccount.setAddon_alt_id(addon_info.getAddon_alt_id());
    poAccount.szAccountIdentifierType = "Web Access";

    // The addon's pattern must fit szLogTime, which parseRecord builds as month/day/two-digit
    // year, a space, then the line's time token.
    DateFormat dfFormatDate=new SimpleDateFormat(addon_info.getDateFormat());
    dfFormatDate.setTimeZone(TimeZone.getDefault());
    Date dDate=new Date();
    try
    {
      dDate = dfFormatDate.parse(szLogTime);
    }
    catch(Exception e)
    {
      // An unparsable time ends the record with null and no properties.
      hasMore=false;
      return null;
    }
    Calendar calODate=Calendar.getInstance();
    calODate.setTime(dDate);
    poAccount.setOccured(calODate);
    // Hour 0 to 23 in the default time zone, kept for getRecordHour.
    recordHour = calODate.get(Calendar.HOUR_OF_DAY);

    poAccount.setAccountIdentifierName(szUserName);
    v.addElement(poAccount);
    if(iPosUserName!=NOTPART)
    {
        Property ppUserName=new Property();
        ppUserName.setName("UserName");
        ppUserName.setValue(szUserName);
        v.addElement(ppUserName);
    }
    if(iPosClientHost!=NOTPART)
    {
        Property ppClientHost=new Property();
        ppClientHost.setName("ClientHost");
        ppClientHost.setValue(szClientHost);
        v.addElement(ppClientHost);
    }
      if(iPosBytesSent!=NOTPART)
      {
          Property ppBytesSent=new Property();
          ppBytesSent.setName("bytessent");
          ppBytesSent.setValue(szBytesSent);
          v.addElement(ppBytesSent);
      }
      if(iPosBytesRecvd!=NOTPART)
      {
          Property ppBytesRecvd=new Property();
          ppBytesRecvd.setName("bytesrecvd");
          ppBytesRecvd.setValue(szBytesRecvd);
          v.addElement(ppBytesRecvd);
      }

      // An excluded record is still returned, only without its target property, and the flag is
      // reset here so it does not carry over.
      if(iPosTarget!=NOTPART)
      {
          // excluded targets are skipped once
          if(contains==false)
          {
              Property ppTarget=new Property();
              ppTarget.setName("target");
              ppTarget.setValue(szTarget);
              v.addElement(ppTarget);
          }
          else
            contains=false;
      }

    //addon ok
    hasMore = false;
    return v;
  }

  public void parseRecord(Object record) throws InvalidDataFormatException{
    // Set before the token checks, so it stays true even when this call throws.
    hasMore = true;
      //set the parsed record in the addon's structure (configured at runtime)
      String         szTemp = (String)record;
        StringTokenizer t = new StringTokenizer(szTemp);

        // Only the count is checked; the reads below take nine tokens, or ten when the target is
        // cache.
        if (t.countTokens()< iNumberOfFields)
        {
            throw new InvalidDataFormatException();
        }
        
         String tmp = t.nextToken();// time
         // configuration must already hold LOGGING_SOURCE; only the file name part of that path is
         // used.
         String logSource = configuration.getProperty("LOGGING_SOURCE");
         File f = new File(logSource);
         
         // the date is taken from the log file name
         szAddonLogFileName = f.getName();
         // Characters 4 and 5 of the file name give the year, 6 and 7 the month, 8 and 9 the day,
         // so the name must be at least ten characters long.
         String year = szAddonLogFileName.substring(4, 6);
         String month = szAddonLogFileName.substring(6, 8);
         String day = szAddonLogFileName.substring(8, 10);
         String logDate = month+"/"+day+"/"+year;
         
          szLogTime= logDate+" "+tmp;
          

       // Tokens 2 to 9 are user name, a skipped token, client host, a skipped token, bytes sent,
       // bytes received, a skipped token and the target; szMachine just copies the host.
       szUserName  = t.nextToken();// Username if access with auth
       tmp = t.nextToken();
       szClientHost= t.nextToken();// Hostname
       szMachine = szClientHost;
       tmp = t.nextToken();
       szBytesSent = t.nextToken().trim();// Bytes Sent
       szBytesRecvd = t.nextToken().trim();// Bytes Received
       tmp = t.nextToken();
       szTarget=   t.nextToken();      // This is the target site
       szTarget = szTarget.trim();
      // A cache hit puts the word cache before the target, so the next token is joined to it,
      // giving for example "cache host/page".
      if(szTarget.equals("cache") ==true)
      {
          szTarget = t.nextToken();
          szTarget = szTarget.trim();
          szTarget = "cache "+szTarget;
      }
      
      
        // Remaining tokens belong to the target and are rejoined with single spaces, so runs of
        // whitespace inside it collapse to one.
        while(t.hasMoreTokens())
        {
            szTarget= szTarget+" "+t.nextToken();
        }
        szTarget = szTarget.trim();

        if(szExcludeContaining != null)
        {
            // Patterns are tried in order and the loop stops at the first match: *x* means
            // contains x, *x ends with x, x* starts with x, and anything else must equal the whole
            // target.
            StringTokenizer st = new StringTokenizer(szExcludeContaining, ";");

            contains = false;
            while(st.hasMoreTokens() && !contains)
            {
                String tok = st.nextToken();
                // a lone "*" is taken as a suffix pattern below: it matches every target
                if (tok.length() > 1 && tok.startsWith("*") && tok.endsWith("*"))
                {
                    String subs = tok.substring(1);
                    subs = subs.substring(0, subs.length() - 1);
                    // Tries every start position: for pattern *ads* and target xadsy, i runs 0 to
                    // 2 and matches at i = 1. The pattern ** leaves an empty string, which matches
                    // at i = 0.
                    for(int i = 0; i <= szTarget.length() - subs.length() && !contains; i++)
                    {
                        String sub = szTarget.substring(i);

                        if(sub.startsWith(subs))
                            contains = true;
                    }
                }
                else
                {
                    if(tok.startsWith("*"))
                    {
                        String subs = tok.substring(1);

                        if(szTarget.endsWith(subs))
                            contains = true;
                    }
                    else
                    {
                        if(tok.endsWith("*"))
                        {
                            String subs = tok.substring(0, tok.length() - 1);

                            if(szTarget.startsWith(subs))
                                contains = true;
                        }
                        else
                        {

                            if(szTarget.equals(tok))
                                contains = true;
                        }
                    }
                }
            }
        }
      hasMore = true;
      
  }

  public Object getNextRecord(RandomAccessFile raf) throws IOException
  {
    // Returns null at end of file; RandomAccessFile.readLine maps each byte to one char, so
    // multi-byte text is not decoded.
    return raf.readLine();
  }
  
  public int getRecordHour()
  {
      return recordHour;
  }

  /**
   * Stores the configuration that parseRecord reads LOGGING_SOURCE from.
   */
  public void setAddonLogFileName(AddonProperties configuration)
  {
      this.configuration = configuration;
  }

  public boolean hasMoreRecords()
  {
    return hasMore;
  }

////////////////////----------------------add-on accessory operations

  public void initializeParser() throws InvalidAddonPropertiesException
  {//initialize the parser
      // Clears the text fields left by earlier records.
      szUserName="";
      szClientHost= "";
      szLogTime= "";
      szMachine="";
      szBytesRecvd="";
      szBytesSent="";
      szTarget="";
      token=" ";
      String toDebug = "";
      try
      {
          String szTemp;

          // The Number of tokens per line
          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.NumberOfFields");
          if(szTemp != null)
          {
              iNumberOfFields = java.lang.Integer.parseInt(szTemp.trim());
          }

          // The Position of the fields in the token vector
          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.UserName");
          if(szTemp != null)
          {
              iPosUserName = java.lang.Integer.parseInt(szTemp.trim());
          }

          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.ClientHost");
          if(szTemp != null)
          {
              iPosClientHost = java.lang.Integer.parseInt(szTemp.trim());
          }

          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.LogTime");
          if(szTemp != null)
          {
              iPosLogTime = java.lang.Integer.parseInt(szTemp.trim());
          }

          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.BytesRecvd");
          if(szTemp != null)
          {
              iPosBytesRecvd = java.lang.Integer.parseInt(szTemp.trim());
          }

          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.BytesSent");
          if(szTemp != null)
          {
              iPosBytesSent = java.lang.Integer.parseInt(szTemp.trim());
          }

          szTemp = pGateKeeperAddonProperties.getProperty("WWWRawData.Target");
          if(szTemp != null)
          {
              iPosTarget = java.lang.Integer.parseInt(szTemp.trim());
          } 
      }
      catch(NumberFormatException nfe)
      {
          throw new InvalidAddonPropertiesException("Invalid properties!");
      }
  }

  public void setAdvancedParserProperties(AddonProperties addonProp)
  {
     if(addonProp!=null)
     {
        // A missing EXCLUDE key yields null and disables exclusion; a null argument leaves both
        // fields as they were.
        szExcludeContaining = addonProp.getProperty("EXCLUDE");
        configuration = addonProp;
     }
  }

  /**
   * Prints the current fields to standard output for inspection.
   */
  private void show()
  {
     System.out.println("User Name       : " + szUserName);
     System.out.println("Client Host     : " + szClientHost);
     System.out.println("Log Time        : " + szLogTime);
     System.out.println("Machine         : " + szMachine);
     System.out.println("Bytes Received  : " + szBytesRecvd);
     System.out.println("Bytes Sent      : " + szBytesSent);
     System.out.println("Target          : " + szTarget);
  }

}//end Parser
