/*
 * Tools message whose only payload is a raw Vector, set and read through setResponse and
 * getResponse; it sets no client ID.
 */
package ro.ixlano.EVL.Message.tools;

import java.util.Vector;

public class GetConnectedUsers  extends EVLGenericToolsMsg {

    private Vector storage;

    public GetConnectedUsers(){
       super();
       setMessageType(MANAGEMENT_TYPE);
    }

    public void setResponse(Vector storage){
        this.storage = storage;
    }

    public Vector getResponse()
    {
        return this.storage;
    }
}
