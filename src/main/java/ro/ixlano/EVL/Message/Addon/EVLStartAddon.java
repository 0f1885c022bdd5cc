/*
 * Management message with client id 2039 that asks for one addon to start with a given log source,
 * date format and sleep time.
 */
package ro.ixlano.EVL.Message.Addon;

public class EVLStartAddon extends GenericAddonMessage {
  public static final int EVL_START_ADDON = 2039;

  /**
   * Intended values for setAddon, which stores any int without checking it.
   */
  public static final int GATE_KEEPER_ADDON = 1;
  public static final int EXCHANGE_ADDON = 2;

  /**
   * These start as empty strings, so unset getters return an empty string rather than null.
   */
  private String szLogSource="";
  private String szDateFormat="";
  /**
   * A value of -1 means no addon has been chosen yet.
   */
  private int addonToStart = -1;
  private String szSleepTime = "";

  public void setAddon(int address) {
    addonToStart = address;
  }

  public int getAddon() {
    return addonToStart;
  }

  public EVLStartAddon() {
    //type is message request
    super.setMessageType(MANAGEMENT_TYPE);
    super.setClientID(EVL_START_ADDON);
  }

  public void setSleepTime(String sleepTime) {
    szSleepTime = sleepTime;
  }

  public String getSleepTime() {
    return szSleepTime;
  }

  public void setDateFormat(String dateFormat) {
    szDateFormat = dateFormat;
  }

  public String getDateFormat() {
    return szDateFormat;
  }

  public void setLogSource(String logSource) {
    szLogSource = logSource;
  }

  public String getLogSource() {
    return szLogSource;
  }

}
