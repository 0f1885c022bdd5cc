// Stand-in for WFC's com.ms.wfc.app.Registry: there is no Windows registry here, so the root key
// is an empty plain RegistryKey that holds no values.
package com.ms.wfc.app;

public final class Registry
{
    public static final RegistryKey LOCAL_MACHINE = new RegistryKey("HKEY_LOCAL_MACHINE");

    private Registry()
    {
    }
}
