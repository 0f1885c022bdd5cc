/*
 * Serializable wrapper over a Hashtable of arbitrary keys and values. Because Hashtable rejects
 * null, addProperty throws NullPointerException for a null key or value.
 */
package ro.ixlano.ELA.Utils;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

public class AddonToClientProperties implements Serializable {

	private Hashtable properties = new Hashtable();

	public Object getProperty(Object key){
		return properties.get(key);
	}

	public String toString() {
		return "AddonToClientProperties : "+properties;
	}

	public void addProperty(Object key, Object val){
		properties.put(key,val);
	}

	/**
	 * Keys come in hash-table order, not insertion order.
	 */
	public Enumeration getKeys(){
		return properties.keys();
	}

	public Object remove (Object key){
		return properties.remove(key);
	}

}
