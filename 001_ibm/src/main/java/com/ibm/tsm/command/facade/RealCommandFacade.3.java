package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.domains.MgmtClassCmdsProcessor;
import com.ibm.tsm.command.process.ProcessCmdsProcessor;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;

/**
 * Each call is passed on to a command processor, and the facade keeps no state of its own between
 * calls.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

	/* ***** PROXY COMMANDS ***** */

	@Override
	public JSONString getStgpoolProperties(String serverName, String stgpoolName) {		
		// A new processor is made on every call here, unlike the static call in
		// getProtectStgPoolsFromTarget.
		return new StorageCmdsProcessor().getStgpoolProperties(serverName, stgpoolName);
	}

	@Override
	public JSONString getRetcloudStgpoolProperties(String serverName, String stgpoolName) {		
		return new StorageCmdsProcessor().getRetcloudStgpoolProperties(serverName, stgpoolName);
	}
	
	@Override
	public JSONString getDirectoryPoolProperties(String serverName, String stgpoolName) {		
		return new StorageCmdsProcessor().getDirectoryPoolProperties(serverName, stgpoolName);
	}

	@Override
	public JSONString getCloudPoolProperties(String serverName, String stgpoolName) {
		return new StorageCmdsProcessor().getCloudPoolProperties(serverName, stgpoolName);
	}
	
	@Override
	public JSONString getProtectStgPoolsFromTarget(String serverName, String protectServerName) {
		return StorageCmdsProcessor.getProtectStgPoolsFromTarget(serverName, protectServerName);
	}
	
	@Override
	public JSONString getMgmtclassDetails(String primaryServer, String domainName, String mgmtClass) {
		return new MgmtClassCmdsProcessor().getMgmtclassDetails(primaryServer, domainName, mgmtClass);
	}

	/**
	 * getServersDashboardData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getServersDashboardData(String serverName) {
	    // This always returns null, so callers must cope with a null result.
	    return null;
	}
	
	/**
	 * getServersDashboardData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getServersDashboardData() {
		// This always returns null, the same as the overload that takes a server name.
		return null;
	}
	
	/**
	 * updateServersDashboardData; does nothing.
	 */
	@Override
	public void updateServersDashboardData(String serverName, JSONObject jsonObj) {

	}
	
	/**
	 * getProxyGridData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getProxyGridData(String command) {
		// This takes the same path as the two-argument overload when its server name is null.
		return getJSONData(command);
	}
	
	/**
	 * getProxyGridData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getProxyGridData(String serverName, String command) {
		JSONString results = null;
		// A null server name selects the one-argument getJSONData; any other name is passed on as
		// the target server.
		if (serverName == null) {
			results = getJSONData(command);
		} else {
			results = getJSONData(serverName, command);
		}
		
		return results;
	}
	
	/* ***** ALL COMMANDS ***** */

	/**
	 * getPrivilegedAdminIds
	 * 
	 * @param serverName
	 * @return JSONString 
	 */
	@Override
	public JSONString getPrivilegedAdminIds(String serverName) {
		JSONString privilegedAdminIds = ServerCmdsProcessor.getPrivilegedAdminIds(serverName);
		return privilegedAdminIds;
	}
	
	/**
	 * getSystemAdminIds
	 * 
	 * @param serverName
	 * @return JSONString 
	 */
	@Override
	public JSONString getSystemAdminIds(String serverName) {
		JSONString systemAdminIds = ServerCmdsProcessor.getSystemAdminIds(serverName);
		return systemAdminIds;
	}

	/**
	 * getProcesses
	 */
	@Override
	public JSONString getProcesses() {
		// This always returns null, so callers must cope with a null result.
		return null;
	}

	/* ***** CONFIG COMMANDS ***** */
	
	@Override
	public TSMCommandResults executeConfigCommands(PullConnection conn, String... commands) {
		
		return ConfigServerCmds.executeConfigCommands(conn, commands);
	}
	
	/* ***** PROCESS MONITOR COMMANDS ***** */
	
	@Override
	public JSONString getProcessesL2HeaderData() {
		return new ProcessCmdsProcessor().getProcessesL2HeaderData();
	}

	@Override
	public TSMCommandResults closeProcess(String serverName, int processId) {
		return new ProcessCmdsProcessor().closeProcess(serverName, processId);
	}
	
	/* ***** SERVER COMMANDS ***** */
	
	@Override
	public JSONString getAllsrvServerStatus(String serverName) {
		return new ServerCmdsProcessor().getAllsrvServerStatus(serverName);
	}
	
	@Override
	public JSONString getClientServerPairStatus(String clientName, String serverName) {
		return new ClientCmdsProcessor().getClientServerPairStatus(clientName, serverName);
	}
	
	@Override
	public JSONString getAllsrvServerPairStatus(String serverName1, String serverName2) {
		return new ServerCmdsProcessor().getAllsrvServerPairStatus(serverName1, serverName2);
	}
	
	@Override
	public JSONString getServerTaskStatus(String nodeName, String taskName) {
		return new ServerCmdsProcessor().getServerTaskStatus(nodeName, taskName);
	}
	
	/**
	 * The server name must not be null, because calling replace on it would throw a
	 * NullPointerException.
	 */
	@Override
	public JSONArray getServerDetail(String serverName) {
		JSONArray serverDetails = null;
		
		// single quotes are doubled so the name stays inside the SQL literal
		String cmdStr = "select * from TSMGUI_allsrv_grid where NAME='".concat(serverName.replace("'", "''")).concat("'");
		// The query always runs on the main server, and the server name only filters rows of the
		// grid.
		TSMCommandResults res = executeCommand(ConnectionManager.getMainServerName(), cmdStr);
		// Only the first items array of the result is returned.
		serverDetails = JSONUtils.getFirstItemsArray(res);
		
		return serverDetails;
	}

	@Override
	public JSONArray getServerL3Counts(String serverName) {
		return new ServerCmdsProcessor().getServerL3Counts(serverName);
	}
}
