package ro.ixlano.EVL.Message.Groups;

import ro.ixlano.EVL.Utils.GroupManagement.Group;

/**
 * This is the class that is supposed to create a new Msg for the GroupManagement
 */
public class CreateGroupMsg extends GenericGroupMsg {

    /**
     * Client ID that marks this message as a group creation request; it sits in the 7000 range
     * shared by the group messages.
     */
    public static final int CREATE_GROUP = 7001;
    private Object szResponse = null;
    private Group group = null;

    public CreateGroupMsg()
    {
        // Message type 1 is the type every group request sets in its constructor.
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(CREATE_GROUP);
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
    /**
     * Stores the group to be created; null is kept as given.
     */
    public void setGroup(Group group){
        this.group = group;
    }

    public Group getGroup(){
        return this.group;
    }
}
