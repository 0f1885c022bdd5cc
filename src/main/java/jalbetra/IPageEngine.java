package jalbetra;

import com.ms.com.IUnknown;

/**
 * No member of this interface is called, so it declares none.
 */
public abstract interface IPageEngine
  extends IUnknown
{
}
