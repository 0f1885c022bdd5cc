package ro.ixlano.EVL.Message.Addon;

import ro.ixlano.ELA.Message.Message;

/**
 * A basic message use to comunicate with the EVC addons
 */
public class GenericAddonMessage extends Message {
}
