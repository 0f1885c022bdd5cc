/*
 * Holds one GateKeeper log request as strings (time, user, client host, byte counts) plus its URL
 * split into protocol, site and target; the fields are filled by setters and read back when
 * requests are grouped and stored. setURL is the only method with logic: it parses the URL through
 * GKURL and, for entries marked cache, overwrites both byte counts. It must therefore run after
 * the byte setters for that override to last.
 */
package ro.ixlano.EVL.Addon.GateKeeperAddon;

import java.util.StringTokenizer;

public class GKAccountData {

  /**
   * Every field starts as an empty string rather than null, so a getter called before its setter
   * returns "".
   */
  private String szLogTime 		= "";
  private String szUserName 	= "";
  private String szClientHost = "";
  private String szBytesSent 	= "";
  private String szBytesRecvd	= "";
  private String szTarget			= "";
  private String szSite				= "";
  private String szProtocol   = "";
  
  public GKAccountData() {
  }
  
  public String getLogTime(){
    return szLogTime;
  }
	
  public void setUserName(String szUserName){
    this.szUserName = szUserName;
  }
  
  public String getUserName(){
    return szUserName;
  }
	
  public void setTarget(String szTarget){
    this.szTarget = szTarget;
  }
  
  public String getTarget(){
    return szTarget;
  }

  public void setSite(String szSite){
    this.szSite = szSite;
  }
  
  public String getSite(){
    return szSite;
  }	

  public void setBytesRecvd(String szBytesRecvd){
    this.szBytesRecvd = szBytesRecvd;
  }
  
  public String getBytesRecvd(){
    return szBytesRecvd;
  }

  public void setClientHost(String szClientHost){
    this.szClientHost = szClientHost;
  }
  
  public String getClientHost(){
    return szClientHost;
  }
  
  public void setBytesSent(String szBytesSent){
    this.szBytesSent = szBytesSent;
  }
	
  public String getBytesSent(){
    return szBytesSent;
  }
  
  /**
   * Splits szVar at whitespace. When the first token is "cache", the second token is the URL and
   * both byte counts become "0"; otherwise the whole string is the URL. On any exception, such as
   * a missing second token or a GKURL parse failure, the trace is printed and protocol, site and
   * target keep their earlier values.
   */
  public void setURL(String szVar){
    try{
      StringTokenizer st = new StringTokenizer(szVar);
      String szToken = st.nextToken();
      String szURL = "";
      if ( szToken.equals("cache") ){
        szURL = st.nextToken();
        szBytesSent = "0";        
        szBytesRecvd = "0";        
      }
      else
        szURL = szVar;
      GKURL url = new GKURL(szURL);
      szProtocol = url.getProtocol();
      szSite = url.getHost();
      szTarget = url.getFile();
      return;
    }catch( Exception e){
      System.out.println("Exception: " + e);
      e.printStackTrace();
      return;
    }
  }

  
  public void setProtocol(String szProtocol){
    this.szProtocol = szProtocol;
  }
  
  public String getProtocol(){
    return szProtocol;
  }
  
  public void setLogTime(String szLogTime){
    this.szLogTime = szLogTime;
  }
}
