/*
 * Carries the shared header of a message: an ID, a type code, a user code and a client ID, each
 * readable through MessageInterface and settable here. ID, type and user code start at -1
 * sentinels until set, and toString renders all four for logging.
 */
package ro.ixlano.ELA.Message;

public class Message implements MessageInterface {
  public static final long NO_MESSAGE_ID = -1;
  private long lMessageID = NO_MESSAGE_ID;
  public static final int NO_MESSAGE_TYPE = -1;
  /**
   * Type codes run from 0 to 5, and toString maps each of them to a label.
   */
  public static final int STATISTICS_TYPE = 0;
  public static final int MANAGEMENT_TYPE = 1;
  public static final int LOGIN_TYPE = 2;
  public static final int LOGOUT_TYPE = 3;
  public static final int PASSWORD_TYPE = 4;
  public static final int ADDON_MANAGEMENT_TYPE = 5;
  private int iMessageType = NO_MESSAGE_TYPE;
  public static final int NO_USER_CODE = -1;
  private int iUserCode = NO_USER_CODE;
  /**
   * Starts at 0 rather than at a -1 sentinel like the other fields.
   */
  private int iClientID = 0;

  public Message() {
  }

  public long getMessageID() {
    return lMessageID;
  }

  public int getClientID() {
    return iClientID;
  }

  public void setClientID(int iClientID) {
    this.iClientID = iClientID;
  }

  public void setMessageID(long lMessageID) {
    this.lMessageID = lMessageID;
  }

  public String toString() {
    // Fallback label: an unlisted code such as 9 stays as the text "9", because no case below
    // replaces it.
    String sType = "" + iMessageType;
    switch (iMessageType) {
      case Message.NO_MESSAGE_TYPE:
        sType = "NO_MESSAGE_TYPE";
        break;
      case Message.STATISTICS_TYPE:
        sType = "STATISTIC_TYPE";
        break;
      case Message.MANAGEMENT_TYPE:
        sType = "MANAGEMENT_TYPE";
        break;
      case Message.LOGIN_TYPE:
        sType = "LOGIN_MESSAGE_TYPE";
        break;
      case Message.LOGOUT_TYPE:
        sType = "LOGOUT_MESSAGE_TYPE";
        break;
      case Message.PASSWORD_TYPE:
        sType = "PASSWORD_TYPE";
        break;
      case Message.ADDON_MANAGEMENT_TYPE:
        sType = "ADDON_MANAGEMENT_TYPE";
        break;
    }
    // For an untouched Message this yields "class
    // ro.ixlano.ELA.Message.Message[MessageType:NO_MESSAGE_TYPE|MessageID:-1|UserCode:-1|ClientID:0
    // ]"; getClass() names the runtime subclass when there is one.
    return "" + getClass() + "[MessageType:" + sType + "|MessageID:" +
        lMessageID + "|UserCode:" + iUserCode + "|ClientID:" + iClientID +
        " ]";
  }

  public int getUserCode() {
    return iUserCode;
  }

  public void setUserCode(int iUserCode) {
    this.iUserCode = iUserCode;
  }

  public int getMessageType() {
    return iMessageType;
  }

  public void setMessageType(int iMessageType) {
    this.iMessageType = iMessageType;
  }

}
