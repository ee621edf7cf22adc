/*
 * Enumerates the three server states; the constants are lowercase, so name() yields "offline",
 * "online" and "degraded".
 */
package com.ibm.tsm.gui.beans;

/**
 * The possible values of a server's status:<br>
 * {@linkplain ServerStatusEnum#online online}, {@linkplain ServerStatusEnum#offline offline}
 * or {@linkplain ServerStatusEnum#degraded degraded}.
 */

public enum ServerStatusEnum{
	/**
	 * Indicates the registered server is offline and not accepting sessions.
	 */
	offline,
	/**
	 * Indicates the registered server is online and accepting sessions.
	 */
	online,
	degraded
	
	
	
	

}
