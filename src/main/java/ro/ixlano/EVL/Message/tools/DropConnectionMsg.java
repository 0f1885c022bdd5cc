/*
 * Tools message naming a connection by string ID; only its parent's management type is set, no
 * client ID.
 */
package ro.ixlano.EVL.Message.tools;

public class DropConnectionMsg extends EVLGenericToolsMsg {

    private String connectionID;

    public DropConnectionMsg(){
       super();
    }
    public void setConnectionID(String connectionID){
        this.connectionID = connectionID;
    }

    public String getConnectionID(){
        return this.connectionID;
    }
}
