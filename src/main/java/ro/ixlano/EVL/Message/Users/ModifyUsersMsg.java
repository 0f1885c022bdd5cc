/*
 * Management request carrying a raw Vector of users and an untyped response object. Its code 8000,
 * set into the inherited client ID, is the same value as ModifyUserMsg.MODIFY_USER.
 */
package ro.ixlano.EVL.Message.Users;

import java.util.Vector;

public class ModifyUsersMsg extends GenericUsersMsg {

    public static final int MODIFY_USERS = 8000;

    private Object szResponse = null;
    private Vector vUsers = null;

    public void setUsers(Vector vUsers){
        this.vUsers = vUsers;
    }

    public ModifyUsersMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(MODIFY_USERS);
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
