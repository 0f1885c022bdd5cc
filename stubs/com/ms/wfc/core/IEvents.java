// Stand-in for WFC's com.ms.wfc.core.IEvents: the set a component's ClassInfo adds its events to.
package com.ms.wfc.core;

public interface IEvents
{
    void add(EventInfo event);
}
