/*
 * Management request with operation code 8003 in the inherited client ID, carrying one User and an
 * untyped response object; both are null until their setters run.
 */
package ro.ixlano.EVL.Message.Users;

import ro.ixlano.EVL.Utils.UserManagement.User;

public class AddNewUserMsg extends GenericUsersMsg {

    public static final int ADD_NEW_USER = 8003;

    private Object szResponse = null;
    private User uUser = null;

    public AddNewUserMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(ADD_NEW_USER);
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
