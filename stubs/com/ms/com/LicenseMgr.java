// Stand-in for the Microsoft VM's com.ms.com.LicenseMgr: the only COM server registered here is
// the DAO engine, answered by the plain stand-in dao350.LocalDBEngine; any other CLSID fails as
// an unregistered COM class would.
package com.ms.com;

public class LicenseMgr implements ILicenseMgr
{
    private static final String DAO_DBENGINE = "{00000010-0000-0010-8000-00AA006D2EA4}";

    public Object createWithLic(String licKey, String clsid, IUnknown outer, int flags)
    {
        if (DAO_DBENGINE.equalsIgnoreCase(clsid))
        {
            return new dao350.LocalDBEngine();
        }
        throw new RuntimeException("Class not registered: " + clsid);
    }
}
