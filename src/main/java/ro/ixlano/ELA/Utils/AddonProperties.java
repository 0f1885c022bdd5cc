/*
 * Serializable list of string name/value pairs kept in insertion order. Setting an existing name
 * replaces its value in place; a new name appends a Property.
 */
package ro.ixlano.ELA.Utils;

import java.io.Serializable;
import java.util.Vector;

public class AddonProperties implements Serializable {

	private Vector vProperty = new Vector();
	
	/**
	 * Both arguments are trimmed first, so " a " and "a" are the same key. A null name or value
	 * throws NullPointerException.
	 */
	public void setProperty(String name, String value) {
		Property p=null;
		name=name.trim();
		value=value.trim();
		for (int i=0; i<vProperty.size(); i++) {
			p = (Property) vProperty.elementAt(i);
			if ((p != null) && name.compareTo(p.getName()) == 0) {
				p.setValue(value);
				return;
			}
		}
		p = new Property();
		p.setName(name);
		p.setValue(value);
		vProperty.addElement(p);
	}
	
	/**
	 * Linear search for an exact, case-sensitive match on the trimmed name. Returns null when the
	 * name is absent.
	 */
	public String getProperty(String name) {
		Property p=null;
		name=name.trim();
		for (int i=0; i<vProperty.size(); i++) {
			p = (Property) vProperty.elementAt(i);
			if ((p != null) && name.compareTo(p.getName()) == 0) {
				return p.getValue();
			}
		}
		return null;
	}
	
	public String toString() {
		return vProperty.toString();
	}
	
	/**
	 * Returns the field itself, so edits made through it change this object.
	 */
	public Vector getPropertyList() {
		return vProperty;
	}
}
