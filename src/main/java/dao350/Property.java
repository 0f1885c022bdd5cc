package dao350;

import com.ms.com.IUnknown;

/**
 * A Property object; no member of it is called, so it declares none.
 */
public interface Property extends IUnknown
{
}
