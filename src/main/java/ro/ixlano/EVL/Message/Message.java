package ro.ixlano.EVL.Message;

/**
 * The basic message for the EVL
 * EVC vs client messages  base class
 */
public class Message extends ro.ixlano.ELA.Message.Message {
}
