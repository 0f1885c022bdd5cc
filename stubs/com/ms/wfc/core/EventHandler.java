// Stand-in for WFC's com.ms.wfc.core.EventHandler: a delegate (see com.ms.lang.Delegate) that
// calls the named (Object, Event) method of its target, private ones too.
package com.ms.wfc.core;

import com.ms.lang.MulticastDelegate;

public final class EventHandler extends MulticastDelegate
{
    public EventHandler(Object target, String methodName)
    {
        super(target, methodName, "(Ljava/lang/Object;Lcom/ms/wfc/core/Event;)V");
    }

    public void invoke(Object sender, Event e)
    {
        invokeHelperMulticast(new Object[] { sender, e });
    }
}
