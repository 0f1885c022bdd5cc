/*
 * Management request with operation code 8002 in the inherited client ID, carrying one User and an
 * untyped response object, both null until their setters run.
 */
package ro.ixlano.EVL.Message.Users;

import ro.ixlano.EVL.Utils.UserManagement.User;

public class RemoveUserMsg extends GenericUsersMsg {

    public static final int REMOVE_USER = 8002;

    private Object szResponse = null;
    private User uUsers = null;

    public RemoveUserMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(REMOVE_USER);
    }

    public void setUser(User uUsers){
        this.uUsers = uUsers;
    }

    public User getUser(){
        return this.uUsers;
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
}
