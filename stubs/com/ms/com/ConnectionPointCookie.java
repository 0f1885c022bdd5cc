// Stand-in for the Microsoft VM's com.ms.com.ConnectionPointCookie: connects an event sink to a
// source stand-in (a ConnectionPointSource) for one event interface until disconnect(); a source
// without that connection point, or a sink not implementing the interface, fails as in COM.
package com.ms.com;

public class ConnectionPointCookie
{
    private final ConnectionPointSource source;
    private final Object sink;
    private final Class eventItf;

    public ConnectionPointCookie(Object source, Object sink, Class eventItf)
    {
        if (!(source instanceof ConnectionPointSource) || !eventItf.isInstance(sink))
        {
            throw new RuntimeException("No connection point for " + eventItf.getName());
        }
        this.source = (ConnectionPointSource) source;
        this.sink = sink;
        this.eventItf = eventItf;
        this.source.advise(eventItf, sink);
    }

    public void disconnect()
    {
        source.unadvise(eventItf, sink);
    }
}
