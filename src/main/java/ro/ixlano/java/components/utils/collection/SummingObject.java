package ro.ixlano.java.components.utils.collection;

import java.io.Serializable;

/**
 * however it's important to override the toString() method
 */
public interface SummingObject extends Serializable {
	public String toString();
	/**
	 * Receives each later value for the same key; this instance keeps the running total.
	 */
	public void add(Object summingObject);
}
