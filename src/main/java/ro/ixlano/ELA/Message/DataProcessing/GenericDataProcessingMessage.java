/*
 * Empty Message subtype that DataRequestMessage and DataResponseMessage extend.
 */
package ro.ixlano.ELA.Message.DataProcessing;

import ro.ixlano.ELA.Message.Message;

public class GenericDataProcessingMessage extends Message {

}
