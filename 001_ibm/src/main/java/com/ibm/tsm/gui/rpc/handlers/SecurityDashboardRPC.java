/*
 * Supplies the security dashboard with read-only data and keeps no state. Each call fetches its
 * answer on demand and returns it unchanged: from CommandFacade.getInstance() for most calls and
 * from SecurityCmdsProcessor for the event timestamp. No task is created here, so nothing is
 * registered with TsmTaskManager.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.security.SecurityCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;

/**
 * The RPC handlers for the security dashboard: security alert history, administrators and their
 * authority. Each returns the result of the command facade or of SecurityCmdsProcessor.
 */
public class SecurityDashboardRPC {

	public static JSONObject getSecurityAlertHistoryOver2Weeks() {
		return CommandFacade.getInstance().getSecurityAlertHistoryOver2Weeks();
	}

	public static JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
		return CommandFacade.getInstance().getSecurityAlertDetailBackupHistory(server, clientName, vmOwner);
	}

	public static JSONObject getEventTimestamp(String serverName, String clientName) {
		// This is the one call here that skips the facade and goes straight to
		// SecurityCmdsProcessor.
		return SecurityCmdsProcessor.getEventTimestamp(serverName, clientName);
	}

	/**
	 * Returns a TsmAdminInfo object rather than JSON for the adminID on serverName.
	 */
	public static TsmAdminInfo getAuthorityLevel(String serverName, String adminID) {
		return CommandFacade.getInstance().getAuthorityLevel(serverName, adminID);
	}

	public static JSONArray getUsersList() {
		return CommandFacade.getInstance().getUsersList();
	}

	public static JSONString getUserDetails(String userName) {
		return CommandFacade.getInstance().getUserDetails(userName);
	}

	/**
	 * The detailed list is a separate call from getUsersList, and both take no arguments.
	 */
	public static JSONArray getDetailedUsersList() {
		return CommandFacade.getInstance().getDetailedUsersList();
	}

}
