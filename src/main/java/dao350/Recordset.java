package dao350;

import com.ms.com.IUnknown;

/**
 * A Recordset object; no member of it is called, so it declares none.
 */
public interface Recordset extends IUnknown
{
}
