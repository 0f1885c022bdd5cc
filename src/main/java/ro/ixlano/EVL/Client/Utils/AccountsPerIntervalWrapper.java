package ro.ixlano.EVL.Client.Utils;

import java.util.Hashtable;
import java.util.Vector;

import ro.ixlano.EVL.DataProcessing.ELAResultSet;

/**
 * Groups the "TotalAccountsTransfer" rows by account, then by interval, and keeps accounts in
 * their order of first appearance.
 */
public class AccountsPerIntervalWrapper
{
    /**
     * Maps each account to a table of interval to a [size, count] vector.
     */
    Hashtable accounts = new Hashtable();
    /**
     * Keeps the order of first appearance, which the Hashtable does not keep.
     */
    Vector accVector = new Vector();

    private ELAResultSet rs;

    public AccountsPerIntervalWrapper(ELAResultSet rs)
    {
        this.rs = rs;
        parseResultSet();
    }

    /**
     * Columns are 1 account, 2 interval, 3 size in bytes and 4 count.
     */
    private void parseResultSet()
    {
        if (rs.getNumeberOfLines() > 0)
        {
            while (rs.next())
            {
                addAccountToHashtable(rs.getString(1), rs.getInt(2), rs.getLong(3), rs.getInt(4));
            }
        }
    }

    /**
     * A repeated account and interval pair replaces the earlier size and count.
     */
    private void addAccountToHashtable(String account, int interval, long size, int nr)
    {
        // element 0: size, element 1: number
        Vector v = new Vector(2);
        v.addElement(new Long(size));
        v.addElement(new Integer(nr));
        Hashtable h = (Hashtable)accounts.get(account);
        if (h == null)
        {
            h = new Hashtable();
            accounts.put(account, h);
            // Added only the first time an account is seen.
            accVector.addElement(account);
        }
        h.put(new Integer(interval), v);
    }

    private Vector getEntry(String account, int interval)
    {
        Hashtable h = (Hashtable)accounts.get(account);
        if (h == null)
        {
            return null;
        }
        // Integer keys match by value, so a new Integer finds the stored entry.
        return (Vector)h.get(new Integer(interval));
    }

    /**
     * Bytes divided down to KB; missing entries read as 0.
     */
    public int getAccountSizePerIntervalKB(String account, int interval)
    {
        Vector v = getEntry(account, interval);
        if (v == null)
        {
            return 0;
        }
        // Integer division truncates; for example, 2047 bytes give 1 KB.
        return (int)(((Long)v.elementAt(0)).longValue() / 1024);
    }

    /**
     * Returns the count (hits), despite the KB in the name; missing entries read as 0.
     */
    public int getAccountNrPerIntervalKB(String account, int interval)
    {
        Vector v = getEntry(account, interval);
        if (v == null)
        {
            return 0;
        }
        return ((Integer)v.elementAt(1)).intValue();
    }

    public Vector getAccountsVector()
    {
        return accVector;
    }
}
