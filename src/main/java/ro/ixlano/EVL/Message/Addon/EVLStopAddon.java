/*
 * Management message with client id 2037 that names the addon to stop by GATE_KEEPER_ADDON or
 * EXCHANGE_ADDON; -1 means none is set.
 */
package ro.ixlano.EVL.Message.Addon;

public class EVLStopAddon extends GenericAddonMessage {
  public static final int EVL_STOP_ADDON = 2037;

  public static final int GATE_KEEPER_ADDON = 1;
  public static final int EXCHANGE_ADDON = 2;

  private int addonToStop = -1;

  public void setAddon(int address) {
    addonToStop = address;
  }

  public int getAddon() {
    return addonToStop;
  }

  public EVLStopAddon() {
    //type is message request
    super.setMessageType(MANAGEMENT_TYPE);
    super.setClientID(EVL_STOP_ADDON);
  }

}
