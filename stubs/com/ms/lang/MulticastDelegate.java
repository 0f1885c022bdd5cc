// Stand-in for the Microsoft VM's com.ms.lang.MulticastDelegate: a Delegate whose invoke calls
// every combined binding in turn (see Delegate).
package com.ms.lang;

public abstract class MulticastDelegate extends Delegate
{
    /**
     * The descriptor is not read: the target method is matched by name and by the subclass's
     * invoke parameters.
     */
    protected MulticastDelegate(Object target, String methodName, String descriptor)
    {
        super(target, methodName);
    }

    protected Object invokeHelperMulticast(Object[] args)
    {
        return invokeAll(args);
    }
}
