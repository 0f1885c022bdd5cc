/*
 * Tools message pairing a target connection ID with a text. The text starts as an empty string
 * rather than null, and no client ID is set.
 */
package ro.ixlano.EVL.Message.tools;

public class SendMessageMsg extends EVLGenericToolsMsg {

    private String connectionID;
    private String szMsg = "";

    public SendMessageMsg(){
       super();
    }
    public void setConnectionID(String connectionID){
        this.connectionID = connectionID;
    }

    public String getConnectionID(){
        return this.connectionID;
    }

    public void setMessage(String szMsg){
        this.szMsg = szMsg;
    }

    public String getMessage(){
        return this.szMsg;
    }
}
