/*
 * Serializable holder for a user account: a numeric id, a login name, a real name, a password and
 * an admin flag, all set through setters after the no-arg constructor.
 */
package ro.ixlano.EVL.Utils.UserManagement;

import java.io.Serializable;

public class User implements Serializable
{
    /**
     * Stays 0 until setU_id is called.
     */
    private long lU_id = 0;
    private String szName = null;
    private String szRealName = null;
    private String szPassword = null;
    /**
     * Set through setRights and read back by isAdmin; false until set.
     */
    private boolean isAdmin = false;

    public User(){}

    public String getRealName()
    {
        return szRealName;
    }

    public boolean isAdmin()
    {
        return isAdmin;
    }

    public void setU_id(long lU_id)
    {
        this.lU_id = lU_id;
    }

    public long getU_id()
    {
        return lU_id;
    }

    public void setPassword(String szPassword)
    {
        this.szPassword = szPassword;
    }

    public String getPassword()
    {
        return szPassword;
    }

    public void setRights(boolean isAdmin)
    {
        this.isAdmin = isAdmin;
    }

    public void setName(String szName)
    {
        this.szName = szName;
    }

    public String getName()
    {
        return szName;
    }

    public void setRealName(String szRealName)
    {
        this.szRealName = szRealName;
    }

}
