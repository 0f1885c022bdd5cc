/*
 * Serializable string name/value pair, both empty by default. toString gives "[name : value]", so
 * AddonProperties.toString prints like "[[a : 1], [b : 2]]".
 */
package ro.ixlano.ELA.Utils;

import java.io.Serializable;

public class Property implements Serializable{

	private String szName = "";
	private String szValue = "";
	
	public Property() {
	}
	
	public void setValue(String szValue) {
		this.szValue = szValue;
	}
	
	public String getValue() {
		return szValue;
	}
	
	public String toString() {
		return "[" + szName + " : " + szValue + "]";
	}
	
	public void setName(String szName) {
		this.szName = szName;
	}
	
	public String getName() {
		return szName;
	}
}
