// Stand-in for WFC's com.ms.wfc.core.EventInfo: a plain description of one event of a component
// class (owner, name, handler class), as the wrappers' design-time metadata builds it.
package com.ms.wfc.core;

public class EventInfo
{
    private final Class owner;
    private final String name;
    private final Class handlerClass;

    public EventInfo(Class owner, String name, Class handlerClass)
    {
        this.owner = owner;
        this.name = name;
        this.handlerClass = handlerClass;
    }
}
