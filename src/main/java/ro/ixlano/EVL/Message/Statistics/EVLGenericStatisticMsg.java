package ro.ixlano.EVL.Message.Statistics;

import ro.ixlano.EVL.Message.Message;

/**
 * This class implements the basic Statistic message
 */
public class EVLGenericStatisticMsg extends Message {

    /**
     * Statistic messages use message type 0, unlike the type 1 used by other requests.
     */
    public EVLGenericStatisticMsg()
    {
        setMessageType(STATISTICS_TYPE);
    }
}
