package ro.ixlano.EVL.Message.password;

import ro.ixlano.EVL.Message.Message;

/**
 * Asks the server to change the logged user's password.
 */
public class PasswordMessage extends Message {

    /**
     * Both passwords are held as given; this message does not check or compare them.
     */
    private String szPassword;
    private String szOldPassword;

    /**
     * Sets the password message type; the workers route on it.
     */
    public PasswordMessage()
    {
        super.setMessageType(PASSWORD_TYPE);
    }

    public void setPassword(String szPassword){
        this.szPassword = szPassword;
    }

    public String getPassword(){
        return this.szPassword;
    }

    /**
     * The current password, sent with the new one for the change.
     */
    public void setOldPassword(String szOldPassword){
        this.szOldPassword = szOldPassword;
    }

    public String getOldPassword(){
        return this.szOldPassword;
    }
}
