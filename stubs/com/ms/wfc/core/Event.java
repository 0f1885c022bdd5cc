// Stand-in for WFC's com.ms.wfc.core.Event: the plain base class of event arguments.
package com.ms.wfc.core;

public class Event
{
    public Event()
    {
    }
}
