// Stand-in for WFC's property descriptor: a plain description of one property of a component
// class (owner, name, type, attributes), the base of AxHost.AxPropertyInfo.
package com.ms.wfc.core;

public class PropertyInfo
{
    private final Class owner;
    private final String name;
    private final Class type;
    private final MemberAttribute[] attributes;

    public PropertyInfo(Class owner, String name, Class type, MemberAttribute[] attributes)
    {
        this.owner = owner;
        this.name = name;
        this.type = type;
        this.attributes = attributes;
    }
}
