/*
 * Fills a fixed-position Object array that getData copies into a Vector in index order. The slots
 * are: title 0, subtitle 1, graphic type 2, a mode string 3, one-day values or descriptions 4, and
 * multi-day values 5.
 */
package ro.ixlano.ELA.Utils;

import java.util.Vector;

public class StandardStatisticsProperties {

	private Object[] buffer;

	public static final int ONE_DAY = 5;
	public static final int MULTIPLE_DAYS = 6;
	 
	/**
	 * The array length is the period itself: ONE_DAY gives five slots (0 to 4) and MULTIPLE_DAYS
	 * gives six. setValuesForMultipleDays therefore needs MULTIPLE_DAYS, and a period below 4
	 * throws here at index 3.
	 */
	public StandardStatisticsProperties(int period){
		buffer = new Object[period];
		if (period == ONE_DAY)
			buffer[3] = "one";
		else
			buffer[3] = "two";
	}

	public void setGraphicType(String type){
		buffer[2]=type;
	}
	

	public void setValuesForMultipleDays(Vector values){
		buffer[5]=values;
	}

	public Vector getData(){
		Vector v= new Vector(buffer.length);
		for(int i=0; i<buffer.length; i++){
			v.addElement(buffer[i]);
		}
		return v;
	}

	/**
	 * Shares index 4 with setValuesForOneDay, so whichever runs last is kept.
	 */
	public void setDescriptionsVector(Vector desc){
		buffer[4]=desc;
	}

	public void setTitle(String title){
		buffer[0]=title;
	}

	public void setValuesForOneDay(Object values){
		buffer[4]=values;
	}

	public void setSubtitle(String subtitle){
		buffer[1]=subtitle;
	}

}
