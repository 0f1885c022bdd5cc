/*
 * Tells a client which panel class to show and which properties to give it. setVector, setData and
 * setLength each pick the standard statistics panel class, set usesStandardClasses and add one
 * entry to a property table created on first use, so they can be combined. setPanelClassName and
 * setPanelPropperties clear the flag; a later setPanelClassName keeps the added entries but
 * replaces the class name.
 */
package ro.ixlano.ELA.Utils;

import java.io.Serializable;
import java.util.Vector;

public class AddonToClient implements Serializable {

	private String panelClassName;
	public boolean usesStandardClasses=false;
	private AddonToClientProperties properties;

	public void setVector (Vector vector){
		this.usesStandardClasses=true;
		if (properties == null){
			properties = new AddonToClientProperties();
		}
		properties.addProperty("VECTOR",vector);
		panelClassName = "ro.ixlano.ELA.Client.Statistics.StatisticsSetupGraphics";
	}

	public void setPanelClassName(String name){
		usesStandardClasses=false;
		panelClassName = name;
	}


	public String getPanelClassName(){
		return panelClassName;
	}

	/**
	 * Replaces the whole table, dropping any VECTOR or LENGTH entries added earlier.
	 */
	public void setPanelPropperties(AddonToClientProperties props){
		usesStandardClasses=false;
		properties=props;
	}

	public AddonToClientProperties getPanelPropperties(){
		return properties;
	}

	/**
	 * Stores the Vector built by getData under the same VECTOR key that setVector uses, so
	 * whichever call runs last wins.
	 */
	public void setData(StandardStatisticsProperties vector){
		this.usesStandardClasses=true;
		if (properties == null){
			properties = new AddonToClientProperties();
		}
		properties.addProperty("VECTOR",vector.getData());
		panelClassName = "ro.ixlano.ELA.Client.Statistics.StatisticsSetupGraphics";
		
	}
	
	public void setLength(Integer val) {
		this.usesStandardClasses=true;
		if (properties == null){
			properties = new AddonToClientProperties();
		}
		properties.addProperty("LENGTH",val);
		panelClassName = "ro.ixlano.ELA.Client.Statistics.StatisticsSetupGraphics";
	}

}
