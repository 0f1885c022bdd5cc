// Stand-in for WFC's com.ms.wfc.app.RegistryKey: a plain key of an empty registry; its sub-keys
// are empty keys and it holds no values, so getValue answers null.
package com.ms.wfc.app;

public class RegistryKey
{
    private final String name;

    RegistryKey(String name)
    {
        this.name = name;
    }

    public RegistryKey getSubKey(String subKey)
    {
        return new RegistryKey(name + "\\" + subKey);
    }

    public Object getValue(String valueName)
    {
        return null;
    }
}
