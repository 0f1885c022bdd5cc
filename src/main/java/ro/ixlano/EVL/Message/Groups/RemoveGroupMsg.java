/*
 * Management request with operation code 7003 in the inherited client ID, naming by string the
 * group it concerns and holding an untyped response object; both fields stay null until set.
 */
package ro.ixlano.EVL.Message.Groups;

public class RemoveGroupMsg extends GenericGroupMsg {

    public static final int REMOVE_GROUP = 7003;

    private String szName = null;
    private Object szResponse = null;

    public RemoveGroupMsg()
    {
        super.setMessageType(MANAGEMENT_TYPE);
        super.setClientID(REMOVE_GROUP);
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
}
