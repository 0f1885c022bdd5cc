/*
 * Concrete class behind the _User contract whose methods are all native, so reading and writing
 * the name, password and PID, listing groups and properties, and creating groups are carried out
 * outside Java.
 */
package dao350;

import com.ms.com.IUnknown;
import com.ms.com.NoAutoScripting;
import com.ms.com.Variant;
import com.ms.com._Guid;

/**
 * Implements IUnknown and NoAutoScripting besides _User, and declares no fields or constructors,
 * so an instance holds no Java-side state.
 */
public class User implements IUnknown, NoAutoScripting, _User
{

  // properties
  public native String getName();
  public native Properties getProperties();
  public native Groups getGroups();

  // methods
  public native void setPID(String pid);
  public native void setPassword(String password);
  public native void NewPassword(String bstrOld, String bstrNew);
  public native void setName(String name);
  public native Group CreateGroup(Variant name, Variant pid);

  // information
  public static final _Guid clsid = 
    new _Guid(0x17, (short)0x0, (short)0x10, 
      (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, 
      (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);

  /**
   * Holds the same value as _User.iid; the clsid above differs from it only in its first field.
   */
  public static final _Guid iid = 
    new _Guid(0x69, (short)0x0, (short)0x10, 
      (byte)0x80, (byte)0x0, (byte)0x0, (byte)0xaa, 
      (byte)0x0, (byte)0x6d, (byte)0x2e, (byte)0xa4);


}
