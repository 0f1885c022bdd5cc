/*
 * Management request with operation code 8001 in the inherited client ID, carrying a raw Vector of
 * users and an untyped response object, each null until set.
 */
package ro.ixlano.EVL.Message.Users;

import java.util.Vector;

public class GetAllUsersMsg extends GenericUsersMsg {

    public static final int GET_ALL_USERS = 8001;

    private Object szResponse = null;
    private Vector vUsers = null;

    public void setUsers(Vector vUsers){
        this.vUsers = vUsers;
    }

    public GetAllUsersMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(GET_ALL_USERS);
    }
    public Vector getUsers(){
        return this.vUsers;
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
}
