// Stand-in for the Microsoft VM's com.ms.com.NoAutoMarshaling: a plain marker interface with no
// members, implemented by the viewer's event multicaster.
package com.ms.com;

public interface NoAutoMarshaling
{
}
