// Stand-in for WFC's com.ms.wfc.core.MemberAttribute: the plain base of the attributes attached to
// a property description.
package com.ms.wfc.core;

public abstract class MemberAttribute
{
}
