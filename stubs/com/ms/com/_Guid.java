// Stand-in for the Microsoft VM's com.ms.com._Guid: a plain holder of the parts of a GUID, as
// the wrappers' iid/clsid constants build it.
package com.ms.com;

public final class _Guid
{
    private final int data1;
    private final short data2;
    private final short data3;
    private final byte[] data4;

    public _Guid(int data1, short data2, short data3, byte b0, byte b1, byte b2, byte b3,
                 byte b4, byte b5, byte b6, byte b7)
    {
        this.data1 = data1;
        this.data2 = data2;
        this.data3 = data3;
        this.data4 = new byte[] { b0, b1, b2, b3, b4, b5, b6, b7 };
    }
}
