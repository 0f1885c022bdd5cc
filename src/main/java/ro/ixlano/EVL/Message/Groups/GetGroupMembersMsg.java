/*
 * Management request with operation code 7004 in the inherited client ID, keyed by a group name.
 * Besides the untyped response it carries two raw Vectors, members and others, each null until
 * set; the class itself does not relate their contents.
 */
package ro.ixlano.EVL.Message.Groups;

import java.util.Vector;

public class GetGroupMembersMsg extends GenericGroupMsg {

    public static final int GET_GROUP_MEMBERS  = 7004;

    /**
     * Name of the group the request is about; stays null until setName is called.
     */
    private String szName = null;
    private Vector vMembers = null;
    private Vector vOthers = null;
    private Object szResponse = null;

    public GetGroupMembersMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(GET_GROUP_MEMBERS);
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
    public void setName(String szName){
        this.szName = szName;
    }
    public String getName(){
        return this.szName;
    }

    public void setOthers(Vector vOthers){
        this.vOthers = vOthers;
    }

    public Vector getOthers(){
        return this.vOthers;
    }

    public void setMembers(Vector vMembers){
        this.vMembers = vMembers;
    }

    public Vector getMembers(){
        return this.vMembers;
    }
}
