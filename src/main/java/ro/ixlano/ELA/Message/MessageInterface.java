/*
 * Read-only view of a message's ID, client ID, user code and type, Serializable so it can cross
 * object streams.
 */
package ro.ixlano.ELA.Message;

import java.io.Serializable;

public interface MessageInterface extends Serializable {

  long getMessageID();

  int getClientID();

  int getUserCode();

  int getMessageType();

}
