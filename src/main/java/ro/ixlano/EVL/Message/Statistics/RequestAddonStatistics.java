/*
 * Statistics request, typed by its parent, that names an addon by integer ID and a type string and
 * holds an untyped storage object set and read through accessors.
 */
package ro.ixlano.EVL.Message.Statistics;

public class RequestAddonStatistics extends EVLGenericStatisticMsg {

    private Object storage = null;
    /**
     * Defaults to 0, which matches neither GATEKEEPER_ADDON (1) nor EXCHANGE_ADDON (2) until
     * setAddonID is called.
     */
    private int addonID = 0;

    public static int GATEKEEPER_ADDON = 1;
    public static int EXCHANGE_ADDON = 2;

    public String type = null;

    public void setType(String type) {
        this.type = type;
    }

    public void setStorage(Object storage) {
        this.storage = storage;
    }

    public Object getStorage() {
        return this.storage;
    }

    public String getType() {
        return type;
    }

    public void setAddonID(int addonID) {
        this.addonID = addonID;
    }

    public int getAddonID() {
        return addonID;
    }
}
