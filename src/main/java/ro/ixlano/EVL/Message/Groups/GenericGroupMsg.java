package ro.ixlano.EVL.Message.Groups;

import ro.ixlano.EVL.Message.Message;

/**
 * Base class for the GroupManagement messages
 */

public class GenericGroupMsg extends Message {

    /**
     * Sets no message type or client ID, so each subclass must set both itself.
     */
    public GenericGroupMsg()
    {
    }
}
