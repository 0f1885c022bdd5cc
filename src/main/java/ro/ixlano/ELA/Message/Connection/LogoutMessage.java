/*
 * Counterpart of LoginMessage for logout. It is tagged with LOGOUT_TYPE and code 2001, and carries
 * a response string and an exit flag that starts false.
 */
package ro.ixlano.ELA.Message.Connection;

public class LogoutMessage extends GenericConnectionMessage {

	public static final int LOGOUT_MSG = 2001;
	
	/**
	 * Read back through isExiting; it stays false unless setExit(true) is called.
	 */
	private boolean isExit=false;
	private String response;
	
	public void setExit(boolean val) {
		isExit = val;
	}
	
	public LogoutMessage() {
		super.setMessageType(LOGOUT_TYPE);
		super.setClientID(LOGOUT_MSG);
	}
	
	public void setResponse(String response) {
		this.response=response;
	}
	
	public String getResponse() {
		return response;
	}
	
	public boolean isExiting() {
		return isExit;
	}
}
