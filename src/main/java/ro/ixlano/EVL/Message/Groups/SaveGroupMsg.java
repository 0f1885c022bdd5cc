/*
 * Management request with operation code 7005 in the inherited client ID, carrying a Group, an
 * untyped response object and an integer count.
 */
package ro.ixlano.EVL.Message.Groups;

import ro.ixlano.EVL.Utils.GroupManagement.Group;

public class SaveGroupMsg extends GenericGroupMsg {

    public static final int SAVE_GROUP = 7005;
    
    private Group group = null;
    private Object szResponse = null;
    /**
     * Stays -1 until setCount is called, which keeps an unset count apart from a count that was
     * set to 0.
     */
    private int count = -1;
    
    public SaveGroupMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(SAVE_GROUP);
    }

    public void setResponse(Object szResponse){
        this.szResponse = szResponse;
    }
    public Object getResponse(){
        return this.szResponse;
    }
    public void setGroup(Group group){
        this.group = group;
    }

    public Group getGroup(){
        return this.group;
    }

    public void setCount(int count){
        this.count = count;
    }

    public int getCount(){
        return this.count;
    }
}
