/*
 * Serializable holder for a group: a long id, a name and a Vector of accounts, all filled through
 * setters after the no-arg constructor.
 */
package ro.ixlano.EVL.Utils.GroupManagement;

import java.io.Serializable;
import java.util.Vector;

public class Group implements Serializable
{
    private long lG_id = 0;
    private String szName = null;
    /**
     * The raw Vector is stored as given, and getAccounts returns null until setAccounts is called,
     * so callers must check before iterating.
     */
    private Vector vAccounts = null;

    public Group(){}

    public void setAccounts(Vector vAccounts)
    {
        this.vAccounts = vAccounts;
    }

    public Vector getAccounts()
    {
        return vAccounts;
    }

    public void setName(String szName)
    {
        this.szName = szName;
    }

    public String getName()
    {
        return szName;
    }

    public void setG_id(long lG_id)
    {
        this.lG_id = lG_id;
    }

    public long getG_id()
    {
        return lG_id;
    }
}
