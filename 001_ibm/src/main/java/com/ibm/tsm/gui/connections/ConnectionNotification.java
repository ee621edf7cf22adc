package com.ibm.tsm.gui.connections;

/**
 * This class encapsulates the callback items. A Connection Notification encapsulates the 
 * event(topic) and the status (return code).
 */

public class ConnectionNotification extends Notification
{
	private String serverName;
	/**
	 * The constructor always overwrites this default. setErrorCode can replace the code after the
	 * notification is created.
	 */
	private int _rc = 0;
	
	public ConnectionNotification(String serverName, int rc)
	{
		super(Notification.Topic.CONNECTION);
		this.serverName = serverName;
		_rc = rc;
	}
	
	/**
	 * Get the name of the server of this notification
	 * @return String
	 */
	public String getServerName() {
		
		return serverName;
	}
	
	public int getErrorCode() {
		return _rc;		
	}
	
	public void setErrorCode(int rc)
	{
		_rc = rc;
	}
	
	public String toString()
	{
		// The return code is appended to the superclass text.
		StringBuffer sb = new StringBuffer(super.toString());
		sb.append("  RC: ");
		sb.append(_rc);
		return sb.toString();		
	}
}
