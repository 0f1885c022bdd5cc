// Stand-in for WFC's com.ms.wfc.core.ResourceManager: no resource files ship with the program, so
// every lookup answers null.
package com.ms.wfc.core;

public class ResourceManager implements IResourceManager
{
    private final Object owner;
    private final String baseName;

    public ResourceManager(Object owner, String baseName)
    {
        this.owner = owner;
        this.baseName = baseName;
    }

    public Object getObject(String key)
    {
        return null;
    }
}
