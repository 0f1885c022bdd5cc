// Stand-in for WFC's com.ms.wfc.core.Container: a plain list of the components added (their names
// are not kept) that dispose() disposes in turn.
package com.ms.wfc.core;

import java.util.ArrayList;
import java.util.List;

public class Container
{
    private final List<IComponent> components = new ArrayList<IComponent>();

    public Container()
    {
    }

    public void add(IComponent component, String name)
    {
        components.add(component);
    }

    public void dispose()
    {
        for (IComponent c : new ArrayList<IComponent>(components))
        {
            c.dispose();
        }
        components.clear();
    }
}
