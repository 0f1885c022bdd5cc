package jalbetra;

import com.ms.com.IUnknown;

/**
 * Only the member called is declared.
 */
public abstract interface IDatabaseTables
  extends IUnknown
{
  /**
   * The index is 1-based.
   */
  public abstract IDatabaseTable getItem(int index);
}
