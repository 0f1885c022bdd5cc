// Stand-in for WFC's com.ms.wfc.core.DescriptionAttribute: holds a property's description text.
package com.ms.wfc.core;

public class DescriptionAttribute extends MemberAttribute
{
    private final String description;

    public DescriptionAttribute(String description)
    {
        this.description = description;
    }
}
