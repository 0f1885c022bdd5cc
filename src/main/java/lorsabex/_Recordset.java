package lorsabex;

import com.ms.com.IUnknown;

/**
 * No member of this interface is called, so it declares none.
 */
public interface _Recordset extends IUnknown
{
}
