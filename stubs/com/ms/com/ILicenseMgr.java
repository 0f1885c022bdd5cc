// Stand-in for the Microsoft VM's com.ms.com.ILicenseMgr: creates a licensed COM object by CLSID.
package com.ms.com;

public interface ILicenseMgr
{
    Object createWithLic(String licKey, String clsid, IUnknown outer, int flags);
}
