/*
 * Runs an Identify against the main server on its own thread and, only when it returns 0, passes
 * the server info to ConnectionManager.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.tsm.gui.connections.ConnectionManager;

/**
 * IdentifyThread
 *
 */
public class IdentifyThread extends BaseThread {

	/**
	 * These fields are static, so each new instance overwrites the values every instance's run()
	 * will read.
	 */
	private static String mainServerAddress;
	private static int mainServerPort;
	private static boolean useSSL;
	private static boolean useTLS12Only;

	public IdentifyThread(String hlAddr, int port, boolean sslFlag, boolean tlsFlag) {
		mainServerAddress = hlAddr;
		mainServerPort = port;
		useSSL = sslFlag;
		useTLS12Only = tlsFlag;
        className = this.getClass().getSimpleName();
	}

	@Override
	public void run() {
        Thread.currentThread().setName(className);		
		logStart();
		
		Identify identify = new Identify(mainServerAddress, mainServerPort, useSSL, useTLS12Only);
		int rc = identify.perform();
		if (rc == 0 ) ConnectionManager.setMainServerInfo( identify.getServerInfo() );

		logEnd();
	}

}
