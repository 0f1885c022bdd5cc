/*
 * Adds nothing to Message; the user messages here set their own type and code.
 */
package ro.ixlano.EVL.Message.Users;

import ro.ixlano.EVL.Message.Message;

public class GenericUsersMsg extends Message {

    public GenericUsersMsg()
    {
    }
}
