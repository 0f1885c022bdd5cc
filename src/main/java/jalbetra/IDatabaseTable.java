package jalbetra;

import com.ms.com.IUnknown;
import com.ms.com.Variant;

/**
 * Only the members called are declared.
 */
public abstract interface IDatabaseTable
  extends IUnknown
{
  /**
   * Hands the table its data; the caller passes tag 3 with an ADO recordset.
   */
  public abstract void SetPrivateData(int tag, Variant privateData);

  /**
   * These getters only read the table's connection details; none of them changes the table.
   */
  public abstract String getDllName();

  public abstract String getLogOnServerName();

  public abstract String getLogOnDatabaseName();

  public abstract String getLocation();
}
