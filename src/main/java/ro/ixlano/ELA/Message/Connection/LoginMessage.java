/*
 * Holds a login name, a password, a response string and an integer rights value. The constructor
 * tags each instance with LOGIN_TYPE and the fixed code LOGIN_MSG.
 */
package ro.ixlano.ELA.Message.Connection;

public class LoginMessage extends GenericConnectionMessage {

	public static final int LOGIN_MSG = 2000;
	
	private String loginName;
	private String userPassword;
	private String response;
	private int rights;

	public String getLoginName() {
		return loginName;
	}
	
	/**
	 * Passes the constant 2000 to setClientID. Until the setters run, rights is 0 and the three
	 * strings are null.
	 */
	public LoginMessage() {
		super.setMessageType(LOGIN_TYPE);
		super.setClientID(LOGIN_MSG);
	}
	
	public void setPassword(String password) {
		userPassword=password;
	}
	
	public String getPassword() {
		return userPassword;
	}
	
	public void setRights(int rights) {
		this.rights=rights;
	}
	
	public int getRights() {
		return rights;
	}
	
	public void setResponse(String response) {
		this.response=response;
	}
	
	public String getResponse() {
		return response;
	}
	
	public void setLoginName(String name) {
		loginName=name;
	}
}
