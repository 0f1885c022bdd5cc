package ro.ixlano.java.components.utils.collection;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * this is a Hastable which can be summed with itself, having the same Keys
 * The keys from the hastable must have the toString() overridden
 */
public class SummingHashtable implements Serializable {

	protected Hashtable storage;
	
	public SummingHashtable() {
		super();
		storage = new Hashtable();
	}
	
	public synchronized Object get(Object key) {
		return storage.get(key);
	}
	
	public String toString() {
		return storage.toString();
	}
	
	/**
	 * The first value for a key is stored as given and later values are added into it, so that
	 * first object accumulates the sums. Hashtable rejects null keys and values.
	 */
	public synchronized void add(Object key,
							  SummingObject value) {
		if (!storage.containsKey(key))
			storage.put(key, value);
		else {
			SummingObject summingObject = (SummingObject)storage.get(key);
			summingObject.add(value);
			storage.put(key, summingObject);
		}
	}
	
	public synchronized Enumeration keys() {
		return storage.keys();
	}
}
