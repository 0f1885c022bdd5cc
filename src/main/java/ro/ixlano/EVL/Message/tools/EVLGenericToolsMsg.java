/*
 * Base for tools messages; construction stamps the inherited type with MANAGEMENT_TYPE.
 */
package ro.ixlano.EVL.Message.tools;

import ro.ixlano.EVL.Message.Message;

public class EVLGenericToolsMsg  extends Message {

    public EVLGenericToolsMsg()
    {
        setMessageType(MANAGEMENT_TYPE);
    }
}
