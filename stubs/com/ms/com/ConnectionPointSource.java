// Stand-in for the COM connection-point container that an event source offers: the COM stand-ins
// that fire events implement it, and ConnectionPointCookie connects a sink through it.
package com.ms.com;

public interface ConnectionPointSource
{
    void advise(Class eventItf, Object sink);

    void unadvise(Class eventItf, Object sink);
}
