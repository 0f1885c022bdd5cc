/*
 * Management request carrying one User and an untyped response object. Its code 8000, set into the
 * inherited client ID, is the same value that ModifyUsersMsg uses for MODIFY_USERS.
 */
package ro.ixlano.EVL.Message.Users;

import ro.ixlano.EVL.Utils.UserManagement.User;

public class ModifyUserMsg extends GenericUsersMsg {

    public static final int MODIFY_USER = 8000;

    private Object szResponse = null;
    private User uUser = null;

    public ModifyUserMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(MODIFY_USER);
    }

    public void setUser(User uUser){
        this.uUser = uUser;
    }

    public User getUser(){
        return this.uUser;
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
}
