/*
 * Process-wide static key-to-object registry whose synchronized methods share one Hashtable.
 * putObject never replaces an existing key, so the first object stored for a key stays.
 */
package ro.ixlano.java.components.ObjectStorage;

import java.util.Hashtable;

public class ObjectStorage
{
    private static Hashtable m_hStorage = new Hashtable();

    public static synchronized Object getObject(String szKey)
    {
        return m_hStorage.get(szKey);
    }

    public static synchronized boolean containsKey(String szKey)
    {
        return m_hStorage.containsKey(szKey);
    }

    public static synchronized boolean putObject(String szKey,Object obj)
    {
        // Returns false for a duplicate key and leaves the stored value untouched; a null key or
        // object makes Hashtable throw.
        if(m_hStorage.containsKey(szKey))
            return false;
        m_hStorage.put(szKey,obj);
        return true;
    }

}
