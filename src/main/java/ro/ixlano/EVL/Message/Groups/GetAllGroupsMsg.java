/*
 * Management request with operation code 7002 in the inherited client ID. It carries a raw Vector
 * of groups and an untyped response object, both null until their setters are called.
 */
package ro.ixlano.EVL.Message.Groups;

import java.util.Vector;

public class GetAllGroupsMsg extends GenericGroupMsg {

    public static final int GET_ALL_GROUPS = 7002;

    private Vector vGroups = null;
    private Object szResponse = null;

    public GetAllGroupsMsg(){
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(GET_ALL_GROUPS);
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }

    public Object getResponse(){
        return this.szResponse;
    }

    public void setGroups(Vector vGroups){
        this.vGroups = vGroups;
    }

    public Vector getGroups(){
        return this.vGroups;
    }
}
