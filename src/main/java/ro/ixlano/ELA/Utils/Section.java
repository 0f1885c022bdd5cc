/*
 * One named block of configuration: an ordered list of Property pairs with the same trim, then
 * replace-or-append rules as AddonProperties. getSection renders the block as the text
 * Configuration saves.
 */
package ro.ixlano.ELA.Utils;

import java.util.Vector;

public class Section {

	private String szSectionName=null;
	private Vector vProperty = new Vector();
	
	public Section() {
	}
	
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
	
	/**
	 * Trims the name, so header "[ Main ]" is stored as "Main". A null name throws.
	 */
	public void setSectionName(String szSectionName) {
		this.szSectionName = szSectionName.trim();
	}
	
	public String getSectionName() {
		return szSectionName;
	}
	
	/**
	 * Section Main with a=1 renders as CRLF "[Main]" CRLF TAB "a" TAB "= 1". The loader trims
	 * around '=', so the name and value read back unchanged.
	 */
	public String getSection() {
		String szSection="\r\n[" + szSectionName + "]";
		Property p=null;
		for (int i=0; i<vProperty.size(); i++) {
			p = (Property) vProperty.elementAt(i);
			if (p != null) {
				szSection=szSection+"\r\n\t"+p.getName()+"\t= "+p.getValue();
			}
		}
		return szSection;
	}
	
}
