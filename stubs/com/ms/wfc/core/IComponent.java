// Stand-in for WFC's com.ms.wfc.core.IComponent: a component a Container holds and disposes.
package com.ms.wfc.core;

public interface IComponent
{
    void dispose();
}
