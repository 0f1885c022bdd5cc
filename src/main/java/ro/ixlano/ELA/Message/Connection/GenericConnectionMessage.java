/*
 * Empty Message subtype that LoginMessage and LogoutMessage extend as their common base.
 */
package ro.ixlano.ELA.Message.Connection;

import ro.ixlano.ELA.Message.Message;

public class GenericConnectionMessage extends Message {

}
