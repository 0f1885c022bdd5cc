// Stand-in for the Microsoft VM's com.ms.com.ComLib: the COM objects here are plain Java
// stand-ins that the garbage collector frees, so release has no reference count to drop.
package com.ms.com;

public final class ComLib
{
    private ComLib()
    {
    }

    public static void release(Object obj)
    {
    }
}
