/*
 * Result holder for data processing. It holds a success flag, a flag telling whether the payload
 * is a record set, and the payload as an untyped Object; all start false or null.
 */
package ro.ixlano.ELA.Message.DataProcessing;

public class DataResponseMessage extends GenericDataProcessingMessage {

	private boolean bSucceded = false;
	private boolean bHasRecordSet = false;
	
	private Object oResponse = null;
	
	public boolean hasRecordSet() {
		return bHasRecordSet;
	}
	
	public boolean hasSucceded() {
		return bSucceded;
	}
	
	/**
	 * Sets only the success flag. The record-set flag has its own setter and is not changed here.
	 */
	public void setState(boolean type) {
		bSucceded = type;
	}
	
	public Object getResponse() {
		return oResponse;
	}
	
	public void setResponse(Object data) {
		oResponse = data;
	}

	public void setRecordSet(boolean bHasRecordSet) {
		this.bHasRecordSet = bHasRecordSet;
	}
	
}
