/*
 * Exposes three native boolean flags named for group start, group end and a repeated group header.
 * All three are read-only, and the class holds no Java state.
 */
package jalbetra;

public class FormattingInfo implements com.ms.com.IUnknown, com.ms.com.NoAutoScripting, IFormattingInfo
{
    //
    // GUIDs
    //

    public static final com.ms.com._Guid iid = new com.ms.com._Guid((int)0xB4741FE2, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);
    public static final com.ms.com._Guid clsid = new com.ms.com._Guid((int)0xB4741FE0, (short)0x45A6, (short)0x11D1, (byte)0xAB, (byte)0xEC, (byte)0x00, (byte)0xA0, (byte)0xC9, (byte)0x27, (byte)0x4B, (byte)0x91);

    public native boolean getIsEndOfGroup();

    public native boolean getIsRepeatedGroupHeader();

    public native boolean getIsStartOfGroup();
}
