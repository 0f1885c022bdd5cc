/*
 * Message carrying, for each of two addons (gatekeeper and exchange), its log source, date format,
 * active flag and sleep time. The constructor marks it as a management message with client id
 * 2038. Each field is a plain getter and setter pair, so unset strings read as null and unset
 * flags read as false.
 */
package ro.ixlano.EVL.Message.Addon;

/**
 * Client to EVC Message
 * Sends request to return the EVC addons status
 */
public class EVLGetAddonsStatus extends GenericAddonMessage {
  public static final int EVL_GET_ADDONS = 2038;

  private String gkSource;
  private String exchangeSource;
  private String gkDateFormat;
  private String exchangeDateFormat;
  private boolean gkActive;
  private boolean exchangeActive;
  /**
   * Sleep times are held as text and are not parsed anywhere in this class.
   */
  private String szGKSleepTime;
  private String szEXSleepTime;

  public void setGKSleepTime(String sleepTime) {
    szGKSleepTime = sleepTime;
  }

  public String getGKSleepTime() {
    return szGKSleepTime;
  }

  /**
   * Type and id are set through the parent, which tells this message apart from the start and stop
   * requests that use 2039 and 2037.
   */
  public EVLGetAddonsStatus() {
	//type is message request
	super.setMessageType(MANAGEMENT_TYPE);
	super.setClientID(EVL_GET_ADDONS);
  }

  public void setGKDateFormat(String gkDateFormat) {
    this.gkDateFormat = gkDateFormat;
    return;
  }

  public void setExchangeDateFormat(String exchangeDateFormat) {
    this.exchangeDateFormat = exchangeDateFormat;
    return;
  }

  public String getGKDateFormat() {
    return gkDateFormat;
  }

  public String getExchangeDateFormat() {
    return exchangeDateFormat;
  }

  public void setGKLogSource(String gkSource) {
    this.gkSource = gkSource;
    return;
  }

  public void setExchangeLogSource(String exchangeSource) {
    this.exchangeSource = exchangeSource;
    return;
  }

  public String getGKLogSource() {
    return gkSource;
  }

  public String getExchangeLogSource() {
    return exchangeSource;
  }

  public void setGKActive(boolean gkActive) {
    this.gkActive = gkActive;
    return;
  }

  public void setExchangeActive(boolean exchangeActive) {
    this.exchangeActive = exchangeActive;
    return;
  }

  public void setEXSleepTime(String sleepTime) {
    szEXSleepTime = sleepTime;
  }

  public String getEXSleepTime() {
    return szEXSleepTime;
  }

  public boolean isGKActive() {
    return gkActive;
  }

  public boolean isExchangeActive() {
    return exchangeActive;
  }
}
