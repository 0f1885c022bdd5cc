// Stand-in for WFC's com.ms.wfc.core.IProperties: the set a component's ClassInfo adds its
// properties to.
package com.ms.wfc.core;

public interface IProperties
{
    void add(PropertyInfo property);
}
