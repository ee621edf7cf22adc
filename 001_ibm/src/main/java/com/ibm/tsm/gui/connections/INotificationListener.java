package com.ibm.tsm.gui.connections;

	/**
	* The listener interface for receiving the alert, status and connection
	* notifications.
	*/

public interface INotificationListener
{
	/**
	 * The void method to retrieve the Alert notification information.
	 * @param event 
	 */
	public void alertReceived(AlertNotification event);
	/**
	 * The void method to retrieve the Status notification information.
	 * @param event 
	 */
	public void statusReceived(StatusNotification event);
	/**
	 * This void method to retrieve Connection Lost information.
	 * @param event 
	 */
	public void connectionLost(ConnectionNotification event);
	/**
	 * This void method to retrieve Connection Closed information.  
	 * @param event 
	 */
	public void connectionClosed(ConnectionNotification event);
}
