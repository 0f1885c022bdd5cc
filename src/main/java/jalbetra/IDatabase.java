package jalbetra;

import com.ms.com.IUnknown;

/**
 * Only the member called is declared.
 */
public abstract interface IDatabase
  extends IUnknown
{
  /**
   * The collection holding the tables of this database.
   */
  public abstract IDatabaseTables getTables();
}
