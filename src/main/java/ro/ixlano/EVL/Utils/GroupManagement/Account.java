/*
 * Serializable data holder for one account record with two separate long ids, a name and a type.
 * It has only a no-arg constructor and setters, so every field stays at 0 or null until it is set.
 */
package ro.ixlano.EVL.Utils.GroupManagement;

import java.io.Serializable;

public class Account implements Serializable
{
    /**
     * Kept apart from lAcct_id below; each id has its own setter and getter pair.
     */
    private long lAcc_id = 0;
    private String szName = null;
    private String szType = null;
    private long lAcct_id = 0;

    public Account(){}

    public void setAcct_id(long lAcct_id)
    {
        this.lAcct_id = lAcct_id;
    }
    public long getAcct_id()
    {
        return lAcct_id;
    }

    public void setName(String szName)
    {
        this.szName = szName;
    }

    public String getName()
    {
        return szName;
    }

    public void setType(String szType)
    {
        this.szType = szType;
    }

    public String getType()
    {
        return szType;
    }

    public void setAcc_id(long lAcc_id)
    {
        this.lAcc_id = lAcc_id;
    }

    public long getAcc_id()
    {
        return lAcc_id;
    }
}
