// Stand-in for WFC's com.ms.wfc.core.PersistableAttribute: marks whether a property's value is
// saved with the form; the wrappers use NO.
package com.ms.wfc.core;

public class PersistableAttribute extends MemberAttribute
{
    public static final PersistableAttribute NO = new PersistableAttribute(false);

    private final boolean persistable;

    private PersistableAttribute(boolean persistable)
    {
        this.persistable = persistable;
    }
}
