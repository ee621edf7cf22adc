/*
 * Answers the command-facade calls by handing each request for server, client, storage, policy,
 * replication, retention, tape, alert or report data to a command processor, a selects query or a
 * BaseCmdsProcessor helper, and returning that result as it comes back. Most methods build a fresh
 * processor or call a static one for each request, so the facade keeps no state of its own between
 * calls. The methods from activatePolicySet through getStorageRulesL2HeaderData wrap the same kind
 * of delegation in AJLogger advice: each builds a JoinPoint from a static descriptor and reports
 * entry. Each of them also reports the return value when the result is a JSON type, and reports
 * and rethrows any failure. Those descriptors are static fields filled once by ajc$preClinit from
 * the static block, so they are set before any instance method can run. A few methods build their
 * own select text, or acquire and release a server connection themselves.
 */
package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.clients.OSLCCmdsProcessor;
import com.ibm.tsm.command.deploy.DeployCmdsLegacyProcessor;
import com.ibm.tsm.command.devices.DeviceCmdsProcessor;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.domains.DomainCmdsProcessor;
import com.ibm.tsm.command.domains.MgmtClassCmdsProcessor;
import com.ibm.tsm.command.general.GeneralCmdsProcessor;
import com.ibm.tsm.command.globalPref.GlobalPrefCmds;
import com.ibm.tsm.command.globalPref.GridFilterCommands;
import com.ibm.tsm.command.globalPref.ScratchpadCommands;
import com.ibm.tsm.command.metadata.TsmCmdMetaData;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.model.ScratchpadQuery;
import com.ibm.tsm.command.policy.PolicyCmdsProcessor;
import com.ibm.tsm.command.process.ProcessCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.reports.EmailCmdsProcessor;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.security.SecurityCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.command.servers.ConnectionCmdsProcessor;
import com.ibm.tsm.command.servers.DashboardCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.command.survey.SurveyCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.rest.FreeFormCmdsProcessor;
import com.ibm.tsm.logging.AJLogger;
import com.ibm.tsm.utils.TsmObjectType;

import java.util.List;
import java.util.stream.Stream;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

/**
 * Facade methods that forward requests for server, client, device, policy,
 * storage and report data to their command processors.
 */
@SuppressWarnings({ "nls", "unchecked" })
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

	// Sets every join point static part of this class once, before any other static initialiser
	// or method of the class runs.
	static {
		// The ajc$tjp fields are declared further down with no initialiser, so nothing resets them
		// after this call; Java runs static initialisers in textual order, so an initialiser added
		// to any of those fields would run after this block and overwrite the value set here.
		ajc$preClinit();
	}

	
	//SERVERS TAB COMMANDS
	@Override
	public JSONString getServerStatus(String server) {
		// A new ServerCmdsProcessor is built on every call, so no processor state carries over
		// between requests; its JSONString, null included, goes back to the caller unchanged.
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getServerStatus(server);
		return jsonData;
	}
	
	// Takes no server argument; the whole request is the processor call, and its JSONString is
	// returned as is.
	@Override
	public JSONString getHubServerData() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getHubServerData();
		return jsonData;
	}
	
	// Returns the processor's JSONObject itself rather than a JSONString, so callers read its keys
	// directly instead of parsing text.
	@Override
	public JSONObject getHubServerInfo() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONObject jsonData = cmdProcessor.getHubServerInfo();
		return jsonData;
	}
		
	// Dashboard data comes from DashboardCmdsProcessor, not ServerCmdsProcessor, and arrives as a
	// JSONArray.
	@Override
	public JSONArray getDashboardData() {
		DashboardCmdsProcessor cmdProcessor = new DashboardCmdsProcessor();
		JSONArray jsonData = cmdProcessor.getDashboardData();
		return jsonData;
	}
			
	// The alerts bar and the alert total below each build their own ServerCmdsProcessor; they
	// share no object even when called back to back.
	@Override
	public JSONString getAlertsBarData() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getAlertsBarData();
		return jsonData;
	}
	
	// Same pattern as the alerts bar: one processor per call, and the JSONString is passed through
	// unchanged.
	@Override
	public JSONString getAlertsTotalNumber() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getAlertsTotalNumber();
		return jsonData;
	}
	
	// Calls a static header method, so no processor object is created; the L2 header getters below
	// follow the same pattern for their own processors, except the reports header, which needs an
	// EmailCmdsProcessor instance.
	@Override
	public JSONString getServerL2HeaderData() {
		JSONString jsonData = ServerCmdsProcessor.getServerL2HeaderData();
		return jsonData;
	}
	
	// Tasks header data also comes from the static ServerCmdsProcessor method; only the method
	// name differs from the server header.
	@Override
	public JSONString getTasksL2HeaderData() {
		JSONString jsonData = ServerCmdsProcessor.getTasksL2HeaderData();
		return jsonData;
	}
	
	// Client replication headers live on ClientCmdsProcessor, not on ReplicationCmdsProcessor,
	// which serves the separate replication header further down.
	@Override
	public JSONString getClientReplL2HeaderData() {
		JSONString jsonData = ClientCmdsProcessor.getClientReplL2HeaderData();
		return jsonData;
	}	

	// Static policy header call; nothing is built or cached in the facade.
	@Override
	public JSONString getPoliciesL2HeaderData() {
		JSONString jsonData = PolicyCmdsProcessor.getPoliciesL2HeaderData();
		return jsonData;
	}
	
	// Device headers and the tape headers below come from two different processors,
	// DeviceCmdsProcessor and TapeCmdsProcessor.
	@Override
	public JSONString getDevicesL2HeaderData() {
		JSONString jsonData = DeviceCmdsProcessor.getDevicesL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getTapeL2HeaderData() {
		JSONString jsonData = TapeCmdsProcessor.getTapeL2HeaderData();
		return jsonData;
	}	
	
	// Static client header call, the same processor that serves the client replication header.
	@Override
	public JSONString getClientsL2HeaderData() {
		JSONString jsonData = ClientCmdsProcessor.getClientsL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getStorageL2HeaderData() {
		JSONString jsonData = StorageCmdsProcessor.getStorageL2HeaderData();
		return jsonData;
	}
	
	// Unlike the other L2 headers, the reports header is an instance method, so an
	// EmailCmdsProcessor is created first.
	@Override
	public JSONString getReportsL2HeaderData() {
		EmailCmdsProcessor cmdProcessor = new EmailCmdsProcessor();
		JSONString jsonData = cmdProcessor.getReportsL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getCmdMetaData(String server, String command) {
		// Stays null when ConnectionManager.acquire returns null, so callers must accept a null
		// result for a server with no connection.
		JSONString jsonData = null;
		
		// Takes a PullConnection for the named server; each non-null acquire in this method is
		// matched by the release inside the same branch.
		PullConnection conn = ConnectionManager.acquire(server);
		if (conn != null) {
			// TsmCmdMetaData reads the metadata for the one named command over this connection,
			// and the result is wrapped in a new JSONString.
			jsonData = new JSONString(TsmCmdMetaData.getCommandMeta(conn, command));
			// Released only after getCommandMeta has finished, because that call uses the
			// connection.
			ConnectionManager.release(conn);
		}
		
		return jsonData;
	}
	
	@Override
	public JSONString getCommandList(String server) {
		// Null is returned when no connection is acquired, the same rule as getCmdMetaData.
		JSONString jsonData = null;
		
		// Same acquire, use, release sequence as getCmdMetaData, but without a command name: the
		// full command list is read.
		PullConnection conn = ConnectionManager.acquire(server);
		if (conn != null) {
			// The list is read while the connection is held and wrapped as a JSONString before the
			// connection goes back.
			jsonData = new JSONString(TsmCmdMetaData.getCommandList(conn));
			ConnectionManager.release(conn);
		}
		
		return jsonData;
	}
	
	//CLIENTS TAB COMMANDS
	@Override
	public JSONString getBasicNodes(String server) {
		// Each call builds a ClientCmdsProcessor for the named server's basic node data.
		ClientCmdsProcessor cmdProcessor = new ClientCmdsProcessor();
		JSONString jsonData = cmdProcessor.getBasicNodes(server);
		return jsonData;
	}
	
	@Override
	public JSONString getQBasicNodes(String server) {
		// The Q variant goes to a separate processor method, getQBasicNodes, with the same server
		// argument.
		ClientCmdsProcessor cmdProcessor = new ClientCmdsProcessor();
		JSONString jsonData = cmdProcessor.getQBasicNodes(server);
		return jsonData;
	}

	@Override
	public JSONString getDrives(String server) {
		// Drive data is served by DeviceCmdsProcessor, although it sits among the client tab
		// commands.
		DeviceCmdsProcessor cmdProcessor = new DeviceCmdsProcessor();
		JSONString jsonData = cmdProcessor.getDrives(server);
		return jsonData;
	}
	
	@Override
	public JSONArray getQDrives(String server) {
		// Unlike getDrives, the Q variant returns a JSONArray, not a JSONString.
		DeviceCmdsProcessor cmdProcessor = new DeviceCmdsProcessor();
		JSONArray jsonData = cmdProcessor.getQDrives(server);
		return jsonData;
	}
	
	@Override
	public TSMCommandResults registerNode(String server, RegisterNodeParams params) {
		// Runs the command text from params.getCommand() through executeCommand on the given
		// server; a null params throws NullPointerException before anything is sent.
		return executeCommand(server, params.getCommand());
	}

	//STORAGE - POLICIES - STORAGE POOLS SUMMARY SLICE
	@Override
	public JSONObject getStoragePoolsSummaryData() {
		JSONObject jsonData = null;
		
		return jsonData;
	}


	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.tsm.command.facade.ICommandFacade#LibraryExistsOnServer(java.
	 * lang.String, java.lang.String)
	 */
	@Override
    public JSONString LibraryExistsOnServer(String serverName, String libraryName) {
        // Whatever type the static check returns is turned into its String.valueOf text and
        // wrapped as a JSONString; a boolean true, for example, goes out as "true".
        return new JSONString(String.valueOf(TapeCmdsProcessor.LibraryExistsOnServer(serverName, libraryName)));
    }


	@Override
    public JSONString getAllStgpools() {
		// Static call with no server argument; the processor alone decides which servers' pools it
		// reports.
		return StorageCmdsProcessor.getAllStgpools();
	}

	@Override
    public JSONString getConnections() {
        // Static call; the result is passed through as a JSONString.
        return StorageCmdsProcessor.getConnections();
	}

	@Override
    public JSONString getVolumes(String serverName, String stgPoolName) {
	    // Server and pool names are forwarded in order to the static volume lookup.
	    return StorageCmdsProcessor.getVolumes(serverName, stgPoolName);
	}
	
	@Override
    public JSONString getVolumes_RetentionPool(String serverName, String stgPoolName) {
        // Retention pools use their own static volume method, with the same two arguments as
        // getVolumes.
        return StorageCmdsProcessor.getVolumes_RetentionPool(serverName, stgPoolName);
	}
	
	@Override
    public JSONArray getDirectories(String serverName, String stgPoolName) {
	    // getDirectories is an instance method, unlike the static getVolumes calls above, so a
	    // processor is built first.
	    StorageCmdsProcessor objStgCmds = new StorageCmdsProcessor();
	    return objStgCmds.getDirectories(serverName, stgPoolName);
	}
	
	
	@Override
    public JSONArray getUnconvertedData(String serverName, String stgPoolName) {
	    // Also an instance method, so a fresh StorageCmdsProcessor is built for the call.
	    StorageCmdsProcessor objStgCmds = new StorageCmdsProcessor();
	    return objStgCmds.getUnconvertedData(serverName, stgPoolName);
	}

	
	@Override
    public JSONString getDomainsData(){
	    // The overload with no server argument calls the processor's own no-argument
	    // getDomainsData.
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getDomainsData();
	}
	
	@Override
    public JSONString getDomainsData(String serverName){
	    // The overload with a server name forwards it to the matching processor overload.
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getDomainsData(serverName);
	}
	
	
	@Override
    public JSONString getDomainDetails(String serverName, String domain) {
	    // Domain details need both the server and the domain name, forwarded in that order.
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
        return objPCmds.getDomainDetails(serverName, domain);
    }
	

	
	@Override
    public JSONArray getPolicyDomainsList(String serverName) {
	    // Returns a JSONArray of policy domains, not the JSONString of getDomainsData.
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getPolicyDomainsList(serverName);
	}
	
	
	@Override
    public JSONString getFilespacesData(String servername, String nodename) {
	    // Forwards to getClientFilespaceData, so searching the processor for getFilespacesData
	    // finds nothing.
	    ClientCmdsProcessor objClientProcessor = new ClientCmdsProcessor();
	        return objClientProcessor.getClientFilespaceData(servername, nodename);
    }
	
	@Override
    public JSONString getClientVirtualMachines(String serverName, String nodeName) {
	    // Virtual machine data for one node comes from a fresh ClientCmdsProcessor.
	    ClientCmdsProcessor objClientProcessor = new ClientCmdsProcessor();
	        return objClientProcessor.getClientVirtualMachines(serverName, nodeName);
    }
	
    @Override
    public JSONString getNASVolumes(String server, String node) {
        // Static NAS volume lookup; no processor instance is needed.
        return ClientCmdsProcessor.getNASVolumes(server, node);
    }
    
    
    @Override
    public JSONString getClientContact(String serverName, String clientName) {
        // Contact, platform, protected status, URL and L3 type below each build their own
        // ClientCmdsProcessor for one server and client pair.
        ClientCmdsProcessor objClients = new ClientCmdsProcessor();
        return objClients.getClientContact(serverName, clientName);
    }
    
    @Override 
	public JSONString getClientPlatform(String serverName, String clientName) {
	    // Same instance pattern as getClientContact, with the arguments in the same order.
	    ClientCmdsProcessor objClients = new ClientCmdsProcessor();
	    return objClients.getClientPlatform(serverName, clientName);
	}
    
    @Override
    public JSONString getClientProtectedStatus(String serverName, String clientName){
    	// Forwards the server and client names unchanged to the processor.
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientProtectedStatus(serverName, clientName);
    }
    
    @Override
    public JSONString getClientUrl(String serverName, String clientName){
    	// Forwards the server and client names unchanged to the processor.
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientUrl(serverName, clientName);
    }
    
    @Override
    public JSONString getClientL3Type(String serverName, String clientName){
    	// Forwards the server and client names unchanged to the processor.
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientL3Type(serverName, clientName);
    }

    @Override
    public JSONObject getClientActivityOver2Weeks(String serverName, String target, String nodeName){
    	// Static call taking a target in addition to the server and node names; the JSONObject
    	// comes back unchanged.
    	return ClientCmdsProcessor.getClientActivityOver2Weeks(serverName, target, nodeName);
	}
    
    
    @Override
    public JSONObject getNasClientActivityOver2Weeks(String serverName, String target, String nodeName){
    	// NAS clients use a separate static method with the same three arguments as
    	// getClientActivityOver2Weeks.
    	return ClientCmdsProcessor.getNasClientActivityOver2Weeks(serverName, target, nodeName);
   }
        
    // Provision schedules are not provided by this facade.
    @Override
    public JSONArray getClientProvisionSchedules(String serverName, String domainName){
    	return null;
    }


	/* ***** PROXY COMMANDS ***** */

	@Override
	public JSONString getStgpoolProperties(String serverName, String stgpoolName) {		
		// Builds the processor inline and returns its JSONString directly; the proxy getters below
		// do the same.
		return new StorageCmdsProcessor().getStgpoolProperties(serverName, stgpoolName);
	}

	@Override
	public JSONString getRetcloudStgpoolProperties(String serverName, String stgpoolName) {		
		// Retention cloud pools use their own properties method, with the same two arguments.
		return new StorageCmdsProcessor().getRetcloudStgpoolProperties(serverName, stgpoolName);
	}
	
	@Override
	public JSONString getDirectoryPoolProperties(String serverName, String stgpoolName) {		
		// Directory pool properties; a new processor is built for the call.
		return new StorageCmdsProcessor().getDirectoryPoolProperties(serverName, stgpoolName);
	}

	@Override
	public JSONString getCloudPoolProperties(String serverName, String stgpoolName) {
		// Cloud pool properties; a new processor is built for the call.
		return new StorageCmdsProcessor().getCloudPoolProperties(serverName, stgpoolName);
	}
	
	@Override
	public JSONString getProtectStgPoolsFromTarget(String serverName, String protectServerName) {
		// Static call; the second argument names the protecting server, not a pool.
		return StorageCmdsProcessor.getProtectStgPoolsFromTarget(serverName, protectServerName);
	}
	
	@Override
	public JSONString getMgmtclassDetails(String primaryServer, String domainName, String mgmtClass) {
		// Management class details are fetched with the primary server, domain and class names.
		return new MgmtClassCmdsProcessor().getMgmtclassDetails(primaryServer, domainName, mgmtClass);
	}

	/**
	 * getServersDashboardData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getServersDashboardData(String serverName) {
	    return null;
	}
	
	/**
	 * getServersDashboardData
	 * 
	 * @return JSONString 
	 */
	@Override
	public JSONString getServersDashboardData() {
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
		// Hands the raw command straight to the one-argument getJSONData, with no server name
		// attached.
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
		// A null serverName chooses the one-argument getJSONData; any other value, the empty
		// string included, goes to the two-argument form with that server.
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
		// Static lookup; the JSONString is returned as is.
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
		// Static lookup parallel to getPrivilegedAdminIds.
		JSONString systemAdminIds = ServerCmdsProcessor.getSystemAdminIds(serverName);
		return systemAdminIds;
	}

	/**
	 * getProcesses
	 */
	@Override
	public JSONString getProcesses() {
		return null;
	}

	/* ***** CONFIG COMMANDS ***** */
	
	@Override
	public TSMCommandResults executeConfigCommands(PullConnection conn, String... commands) {
		
		// This method neither acquires nor releases conn; it passes the caller's connection and
		// the command array straight to ConfigServerCmds.
		return ConfigServerCmds.executeConfigCommands(conn, commands);
	}
	
	/* ***** PROCESS MONITOR COMMANDS ***** */
	
	@Override
	public JSONString getProcessesL2HeaderData() {
		// The process monitor header comes from a new ProcessCmdsProcessor.
		return new ProcessCmdsProcessor().getProcessesL2HeaderData();
	}

	@Override
	public TSMCommandResults closeProcess(String serverName, int processId) {
		// The numeric process id is forwarded with the server name to close that one process.
		return new ProcessCmdsProcessor().closeProcess(serverName, processId);
	}
	
	/* ***** SERVER COMMANDS ***** */
	
	@Override
	public JSONString getAllsrvServerStatus(String serverName) {
		// Inline ServerCmdsProcessor for the all-servers status of one server.
		return new ServerCmdsProcessor().getAllsrvServerStatus(serverName);
	}
	
	@Override
	public JSONString getClientServerPairStatus(String clientName, String serverName) {
		// The argument order here is client first, then server; it is kept when forwarded.
		return new ClientCmdsProcessor().getClientServerPairStatus(clientName, serverName);
	}
	
	@Override
	public JSONString getAllsrvServerPairStatus(String serverName1, String serverName2) {
		// Both server names of the pair are forwarded in the order given.
		return new ServerCmdsProcessor().getAllsrvServerPairStatus(serverName1, serverName2);
	}
	
	@Override
	public JSONString getServerTaskStatus(String nodeName, String taskName) {
		// Looks up a task by node and task name, not by server name.
		return new ServerCmdsProcessor().getServerTaskStatus(nodeName, taskName);
	}
	
	@Override
	public JSONArray getServerDetail(String serverName) {
		// A null serverName throws NullPointerException at replace before any query is sent.
		JSONArray serverDetails = null;
		
		// single quotes are doubled so the name stays inside the SQL literal
		String cmdStr = "select * from TSMGUI_allsrv_grid where NAME='".concat(serverName.replace("'", "''")).concat("'");
		// The select runs on the main server from ConnectionManager, not on serverName, which only
		// picks the row; for the name O'Brien the text sent is select * from TSMGUI_allsrv_grid
		// where NAME='O''Brien'.
		TSMCommandResults res = executeCommand(ConnectionManager.getMainServerName(), cmdStr);
		// JSONUtils.getFirstItemsArray pulls the first items array out of res, and that array is
		// the method's result.
		serverDetails = JSONUtils.getFirstItemsArray(res);
		
		return serverDetails;
	}

	@Override
	public JSONArray getServerL3Counts(String serverName) {
		// L3 counts for one server come from a fresh ServerCmdsProcessor.
		return new ServerCmdsProcessor().getServerL3Counts(serverName);
	}


	// ---------------------------------------------------------------------
	// Server, monitor and global preference methods
	// ---------------------------------------------------------------------

	/**
	 *
	 * This function passes the given alerts to the ServerCmdsProcessor and
	 * returns its result as a JSON Object.
	 *
	 * @param alerts
	 *            array of alerts
	 *
	 * @return JSONObject with the results of the command execution
	 **/
	@Override
	public JSONObject getAlertAssignedTo(Object[] alerts)
	{
		// The alerts array is passed as is; the facade does not check it for null or for empty.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getAlertAssignedTo(alerts);
	}

	/**
	 * This function retrieves information about current server process
	 * activity.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getServersProcessActivity(String serverName)
	{
		// Process activity for the chosen server comes from a new processor, with nothing cached
		// here.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getServersProcessActivity(serverName);
	}

	/**
	 * This function retrieves information about current server session
	 * activity.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getServersSessionActivity(String serverName)
	{
		// Session activity is fetched in the same way as process activity.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getServersSessionActivity(serverName);
	}

	/**
	 * This function retrieves the catalog capacity information.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getCatalogCapacity(String serverName)
	{
		// Catalog capacity for the chosen server; the JSONString is passed through.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getCatalogCapacity(serverName);
	}

	@Override
	public JSONObject getHubGlobalMonitorSettings()
	{
		// Hub-wide monitor settings come from a new GlobalPrefCmds instance, not from a server
		// processor.
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getHubGlobalMonitorSettings();
	}

	@Override
	public JSONObject getHubGlobalMonitorAtRiskSettings(String[] spokeServers)
	{
		// The spoke server names are forwarded as one array to the at-risk settings lookup.
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getHubGlobalMonitorAtRiskSettings(spokeServers);
	}

	@Override
	public JSONString getBookmarkRecords()
	{
		// Bookmark records also come from GlobalPrefCmds.
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getBookmarkRecords();
	}

	@Override
	public JSONObject monAdminLocked(boolean value)
	{
		// Passes the boolean flag through unchanged to the server processor.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.monAdminLocked(value);
	}

	@Override
	public String[] getSpokeServerNames()
	{
		// Forwards to getSpokes, the GlobalPrefCmds name for the same list.
		GlobalPrefCmds gprs = new GlobalPrefCmds();
		return gprs.getSpokes();
	}

	@Override
	public JSONObject getMonitorSettings()
	{
		// The plain monitor settings are read through a static method, while the at-risk settings
		// below need an instance.
		return ServerCmdsProcessor.getMonitorSettings();
	}

	@Override
	public JSONObject getMonitorAtRiskSettings()
	{
		// Instance call, unlike getMonitorSettings above.
		ServerCmdsProcessor scp = new ServerCmdsProcessor();
		return scp.getMonitorAtRiskSettings();
	}

	// ---------------------------------------------------------------------
	// Device class methods
	// ---------------------------------------------------------------------

	/**
	 * This function retrieves information about the server's device classes.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getDevclasses(String serverName)
	{
		// Device classes for one server come from a fresh DeviceCmdsProcessor.
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.getDevclasses(serverName);
	}

	/**
	 * This function retrieves device classes with their status.
	 *
	 * @param serverName
	 *            Currently selected Spoke or Hub server
	 *
	 * @return A JSONString
	 **/
	@Override
	public JSONString getAllDeviceClassesWithStatus(String serverName)
	{
		// Builds the select from the key all_devclass_with_status and serverName, then runs it
		// through the one-argument getJSONData, so the server name reaches only the select text.
		return getJSONData(TsmSelectFactory.getSelectCommand(
				"all_devclass_with_status", serverName));
	}

	@Override
	public JSONString getDefaultBackupDevclass(String serverName)
	{
		// Reads the default backup device class of the server.
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.getDefaultBackupDevclass(serverName);
	}

	@Override
	public TSMCommandResults setDefaultBackupDevclass(String serverName,
			String devclass)
	{
		// The write counterpart of getDefaultBackupDevclass; it returns the command results, not
		// JSON.
		DeviceCmdsProcessor dcp = new DeviceCmdsProcessor();
		return dcp.setDefaultBackupDevclass(serverName, devclass);
	}

	// ---------------------------------------------------------------------
	// Storage pool methods
	// ---------------------------------------------------------------------

	/**
	 * This method gets the storage pools for the specified server.
	 *
	 * @param serverName
	 * @return a JSONString with information about the storage pools
	 **/
	@Override
	public JSONString getStoragePools(String serverName)
	{
		// Static pool listing for one server.
		return StorageCmdsProcessor.getStoragePools(serverName);
	}

	@Override
	public JSONArray getPoliciesToUpdate(String serverName, String poolName)
	{
		// Static call with the server and pool names, returning a JSONArray.
		return StorageCmdsProcessor.getPoliciesToUpdate(serverName, poolName);
	}

	/**
	 *
	 * This method gets the activated policies to be updated
	 * 
	 * @param serverName
	 *            the name of the server
	 * @param poolName
	 *            the pool whose policies are going to be updated
	 * @return a JSONArray with information about the activated policies to
	 *         update for the specified pool
	 */
	@Override
	public JSONArray getActivedPoliciesToUpdate(String serverName,
			String poolName)
	{
		// The processor method keeps the Actived spelling, so search for that name.
		return StorageCmdsProcessor.getActivedPoliciesToUpdate(serverName,
				poolName);
	}

	@Override
	public JSONString getPrimaryPools(String serverName)
	{
		// Unlike getAllDeviceClassesWithStatus, this uses the two-argument getJSONData, so
		// serverName both builds the select and chooses where it runs.
		return getJSONData(
				serverName,
				TsmSelectFactory.getSelectCommand("primaryPool_list", serverName));
	}

	@Override
	public JSONObject getS3ObjectPrimaryPools(String serverName)
	{
		// First of two selects on the same server: the add_client_standard_dest query, reduced to
		// its first items array.
		JSONArray standardPoolsArray = JSONUtils
				.getFirstItemsArray(getJSONData(
						serverName,
						TsmSelectFactory.getSelectCommand(
								"add_client_standard_dest", serverName)));
		// Second select, add_client_glacier_dest, run separately and reduced in the same way.
		JSONArray glacierPoolsArray = JSONUtils.getFirstItemsArray(getJSONData(
				serverName,
				TsmSelectFactory.getSelectCommand("add_client_glacier_dest",
						serverName)));
		// Combines both arrays into one object, giving for example {"standardPools": [...],
		// "glacierPools": [...]}, which the caller reads by key.
		JSONObject resultJSONObject = new JSONObject();
		resultJSONObject.put("standardPools", standardPoolsArray);
		resultJSONObject.put("glacierPools", glacierPoolsArray);
		return resultJSONObject;
	}

	@Override
	public JSONString getCopyPools(String serverName)
	{
		// Same two-argument pattern as getPrimaryPools, with the copyPool_list key.
		return getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("copyPool_list", serverName));
	}

	@Override
	public JSONObject getCurrentServerTime(String tsmServer)
	{
		// Forwards to getCurrentTime with the same server name.
		return getCurrentTime(tsmServer);
	}

	@Override
	public TSMCommandResults backupStoragePool(String serverName,
			String sPool, String tPool, String numOfProcess)
	{
		// The pool names and process count stay strings; nothing is parsed or checked before the
		// processor sees them.
		StorageCmdsProcessor storageCP = new StorageCmdsProcessor();
		return storageCP.backupStoragePool(serverName, sPool, tPool,
				numOfProcess);
	}

	/*
	 * Facade that hands each command to the matching command processor.
	 */
	@Override
	public TSMCommandResults migrateStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate, String isReclaim) {
		// All five arguments are forwarded as text, including duration and the reclaim flag.
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.migrateStoragePool(serverName, storagePoolName, 
				duration, lowMigrate, isReclaim);
	}

	@Override
	public TSMCommandResults reclaimStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate) {
		// Reclaim takes four of the migrate arguments, with no reclaim flag.
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.reclaimStoragePool(serverName, storagePoolName, duration, lowMigrate);
	}

	@Override
	public TSMCommandResults setMigrateProcess(String serverName, String storagePoolName, String processNumber) {
		// Sets the migration process count, still as text.
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.setMigrateProcess(
				serverName, storagePoolName, processNumber);
	}

	@Override
	public TSMCommandResults setReclaimProcess(String serverName, String storagePoolName, String processNumber) {
		// Reclamation counterpart of setMigrateProcess.
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.setReclaimProcess(serverName, storagePoolName, processNumber);
	}
	
	@Override
	public TSMCommandResults backupDB(String serverName, String devclass, String bkupType) {
		// Database backup is served by DeviceCmdsProcessor with the device class and backup type.
		DeviceCmdsProcessor devCmdsProc = new DeviceCmdsProcessor();
		return devCmdsProc.backupDB(serverName, devclass, bkupType);
	}

	@Override
	public JSONString getDefaultCopyPool(String serverName, String storagePool) {
		// The default copy pool for one storage pool.
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		JSONString json = storageCmdsProc.getDefaultCopyPool(serverName, storagePool);
		return json;
	}

	@Override
	public JSONString getServerActiveTasks(String serverName) {
		// Active tasks come as a JSONString, while completed tasks below come as a JSONArray.
		ServerCmdsProcessor serverCmdsProc = new ServerCmdsProcessor();
		JSONString json = serverCmdsProc.getServerActiveTasks(serverName);
		return json;
	}

	@Override
	public JSONArray getServerCompletedTasks(String serverName) {
		// Returns the processor's array unchanged.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONArray array = processor.getServerCompletedTasks(serverName);
		return array;
	}
	
	@Override
	public JSONString getProcessStatus(String serverName, int processID) {
		// Process status uses ProcessCmdsProcessor with a numeric id.
		ProcessCmdsProcessor processor = new ProcessCmdsProcessor();
		JSONString json = processor.getProcessStatus(serverName, processID);
		return json;
	}
	
	@Override
	public JSONString getProcHistory(String serverName, int processID) {
		// Process history for the same kind of id is served by ServerCmdsProcessor instead.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONString json = processor.getProcHistory(serverName, processID);
		return json;
	}
	
	@Override
	public JSONObject getSvrInfoAddClient(String serverName, boolean includeServers) {
		// The flag includeServers is passed through to shape the add-client server info.
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		JSONObject obj = processor.getSvrInfoAddClient(serverName, includeServers);
		return obj;
	}
	
	@Override
	public JSONObject checkNodeAddClient(String serverName, String nodeName,
			boolean checkTargetServer) {
		// The flag checkTargetServer is forwarded with the server and node names.
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		return p.checkNodeAddClient(serverName, nodeName, checkTargetServer);
	}
	
	@Override
	public JSONObject testNAS(String serverName, String fileAddress, int port,
			String user, @IgnoreLogging String password) {
		// Every password parameter in this class carries @IgnoreLogging, as this one does; a new
		// password parameter would follow the same marking.
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		JSONObject ret = p.testNAS(serverName, fileAddress, port, user, password);
		return ret;
	}
	
	@Override
	public TSMCommandResults addClient(String serverName, String[] cmds) {
		// The client is added by running the given command array on the server.
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		TSMCommandResults result = p.addClient(serverName, cmds);
		return result;
	}
	
	@Override
	public TSMCommandResults updateClientAtRiskInterval(String serverName,
			String clientName, String vmFsid, String type, int interval) {
		// The interval stays an int and goes to the processor with the VM filespace id and type.
		ClientCmdsProcessor cp = new ClientCmdsProcessor();
		TSMCommandResults result = cp.updateClientAtRiskInterval(serverName, clientName, 
				vmFsid, type, interval);
		return result;
	}

	@Override
	public JSONString getAddClientDomains(String serverName) {
		// The single-argument overload returns a JSONString.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONString json = processor.getAddClientDomains(serverName);
		return json;
	}
	
	@Override
	public JSONArray getAddClientDomains(String srcServer, Boolean checkTarget,
			String tgtServer, Boolean isAddObjectClient) {
		// The four-argument overload returns a JSONArray; the Boolean arguments are objects, so a
		// null reaches the processor as null.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONArray array = processor.getAddClientDomains(srcServer, checkTarget, tgtServer, isAddObjectClient);
		return array;
	}
	
	@Override
	public JSONString getAddClientNASDomains(String serverName) {
		// NAS domains come from a static method named getNASDomains.
		JSONString json = ServerCmdsProcessor.getNASDomains(serverName);
		return json;
	}

	@Override
	public TsmAdminInfo getAuthorityLevel(String serverName, String adminID) {
		// The overload with an admin id asks about that admin on the server.
		AdminCmdsProcessor ap = new AdminCmdsProcessor();
		TsmAdminInfo result = ap.getAuthorityLevel(serverName, adminID);
		return result;
	}
	
	@Override
    public TsmAdminInfo getAuthorityLevel(String serverName) {
        // The overload without an admin id forwards only the server name.
        AdminCmdsProcessor ap = new AdminCmdsProcessor();
        TsmAdminInfo result = ap.getAuthorityLevel(serverName);
        return result;
    }

	@Override
	public JSONString getAddClientSchedules(String serverName, String domainName) {
		// Schedules for one domain, as a JSONString.
		ServerCmdsProcessor p = new ServerCmdsProcessor();
		JSONString json = p.getAddClientSchedules(serverName, domainName);
		return json;
	}
	
	@Override
	public JSONString getAddClientOptionSets(String serverName) {
		// Option sets for the server, as a JSONString.
		ServerCmdsProcessor p = new ServerCmdsProcessor();
		JSONString json = p.getAddClientOptionSets(serverName);
		return json;
	}


	@Override
	public JSONArray getAddClientPolicyDomains(String serverName) {
		// Static call returning a JSONArray, unlike the JSONString getAddClientDomains.
		return ServerCmdsProcessor.getAddClientPolicyDomains(serverName);
	}

	@Override
	public JSONString getClientsInDomain(String serverName, String domainName,
			String clientType) {
		// Served by ScheduleCmdsProcessor, with clientType narrowing the clients listed.
		ScheduleCmdsProcessor cmds = new ScheduleCmdsProcessor();
		return cmds.getClientsInDomain(serverName, domainName, clientType);		
	}

	@Override
	public JSONObject objectExists(String serverName, String name,
			TsmObjectType type) {
		// The TsmObjectType tells the general processor which kind of object to look for by name.
		GeneralCmdsProcessor processor = new GeneralCmdsProcessor();
		return processor.objectExists(serverName, name, type);
	}

	@Override
	public JSONObject getClientBackupNowSchedule(String server,
			String clientName) {
		// Forwards to getBackupNowSchedule, a different name on the processor.
		ClientCmdsProcessor cmds = new ClientCmdsProcessor();
		return cmds.getBackupNowSchedule(server, clientName);
	}

	@Override
	public TSMCommandResults backupClient(String server, String domainName,
			String clientName, String action, String options,
			String objects) {
		// Six text arguments are forwarded in order to start a client backup.
		ClientCmdsProcessor cmds = new ClientCmdsProcessor();
		return cmds.backupClient(server, domainName, clientName, action, options, objects);		
	}

	@Override
	public JSONObject isScheduled(String[] clients) {
		// Takes an array of client names and returns one JSONObject for all of them.
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		return processor.isScheduled(clients);
	}

	@Override
	public JSONObject isClientBackupAvailable(String[] clients) {
		// Same array input as isScheduled, checking backup availability instead.
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		return processor.isClientBackupAvailable(clients);
	}

	@Override
	public JSONString getClientSessionAlive(String serverName, String clientName) {
		// Forwards to the static isSessionAlive.
		return ClientCmdsProcessor.isSessionAlive(serverName, clientName);
	}

	@Override
	public JSONObject getAlertActivityLogs(String serverName, String alertID) {
		// Activity logs for one alert id on one server.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getAlertActivityLogs(serverName, alertID);
	}

	@Override
	public JSONObject isConfigAlertEnable() {
		// Instance call with no arguments.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.isConfigAlertEnable();
	}

	@Override
	public JSONArray getAlertConfig() {
		// Static call returning the alert configuration array.
		return ServerCmdsProcessor.getAlertConfig();
	}

	@Override
	public JSONString getNotificationAdmins(String alertTriggerName) {
		// Notification admins are keyed by alert trigger name alone.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getNotificationAdmins(alertTriggerName);
	}

	@Override
	public TSMCommandResults updateAlertTrigger(String serverName,
			UpdateAlertTriggerBean bean) {
		// Forwards to configureNotificationTask; the bean carries the trigger settings.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.configureNotificationTask(serverName, bean);
		
	}

	@Override
	public TsmServerInfo getConnectionsInfo() {
		// Returns a TsmServerInfo object, not JSON.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getConnectionsInfo();
	}

	@Override
	public JSONObject getMaintSchedules() {
		// Maintenance schedules as a JSONObject.
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getMaintSchedules();
	}

	@Override
	public StoragePoolBean getStoragePoolBean(String serverName, String storagePoolName) {
		// Static lookup that returns a StoragePoolBean rather than JSON.
		return StorageCmdsProcessor.getStoragePoolBean(serverName, storagePoolName);
	}
	
	@Override
	public JSONString getStoragePoolStatus(String serverName, String storagePoolName) {
		// Status of one storage pool, served by an instance method.
		StorageCmdsProcessor processor = new StorageCmdsProcessor();
		return processor.getStoragePoolStatus(serverName, storagePoolName);
		
	}
	
	@Override
	public JSONString getStgCapacityConfig(String serverName, String storagePoolName, int poolType, String stgType) {
		// poolType stays an int and stgType a string; both pass through unchanged.
		StorageCmdsProcessor processor = new StorageCmdsProcessor();
		return processor.getStgCapacityConfig(serverName, storagePoolName, poolType, stgType);
		
	}

	@Override
	public JSONArray getStoragePoolCountType(String serverName,	String storagePoolName) {
		// Static call returning a JSONArray of counts by type.
		return StorageCmdsProcessor.getStoragePoolCountType(serverName, storagePoolName);
	}

	@Override
	public JSONString getVolumeCount(String serverName,	String storagePoolName) {
		// Static volume count for one pool.
		return StorageCmdsProcessor.getVolumeCount(serverName, storagePoolName);
	}

	@Override
	public JSONString getDirectoryCount(String serverName,	String storagePoolName) {
		// Static directory count for one pool.
		return StorageCmdsProcessor.getDirectoryCount(serverName, storagePoolName);		
	}


    @Override
    public JSONString getTapeDriveCount(String server, String library) {
        // Static drive count for one library.
        return TapeCmdsProcessor.getTapeDriveCount(server, library);
    }

    @Override
    public JSONString getStgruleClientCount(String server, String stgrule) {
        // Static client count for one storage rule.
        return StorageCmdsProcessor.getStgruleClientCount(server, stgrule);
    }

    @Override
    public JSONObject getStorageActivityOver2Weeks(String server, String storageType) {
        // Storage activity, with storageType picking the kind of storage.
        return new StorageCmdsProcessor().getStorageActivityOver2Weeks(server, storageType);
    }
    
    @Override
    public JSONObject getCloudPoolActivityOver2Weeks(String server, String storageType) {
        // The cloud pool variant of the activity query, with the same arguments.
        return new StorageCmdsProcessor().getCloudPoolActivityOver2Weeks(server, storageType);
    }

    @Override
    public Object getAllFilters() {
        // All filter calls go through the single GridFilterCommands.INSTANCE, so they share
        // whatever state that object keeps, unlike the per-call processors elsewhere.
        return GridFilterCommands.INSTANCE.getAllFilters();
    }

    @Override
    public Object getAllFilters(String gridKey) {
        // Filters for one grid key only.
        return GridFilterCommands.INSTANCE.getAllFilters(gridKey);
    }

    @Override
    public Object getFilter(String gridKey, String filterKey) {
        // One filter, addressed by grid key and filter key.
        return GridFilterCommands.INSTANCE.getFilter(gridKey, filterKey);
    }

    @Override
    public Object saveFilter(String gridKey, String filterKey, JSONObject filter) {
        // Saves the filter JSON under the two keys and returns whatever the singleton gives back.
        return GridFilterCommands.INSTANCE.saveFilter(gridKey, filterKey, filter);
    }

    @Override
    public JSONArray getSelectedClientSchedules(String[] SelectedScheds) {
        // Static schedule lookup for the selected schedule names.
        return ScheduleCmdsProcessor.getSelectedClientSchedules(SelectedScheds);
    }

    @Override
    public JSONArray getSelectedClientsMemberships(String serverName, String[] sessIds) {
        // Memberships for the given session ids on one server.
        return ScheduleCmdsProcessor.getSelectedClientsMemberships(serverName, sessIds);
    }

    @Override
    public JSONObject domSchedCount(String[] domSchedNames) {
        // Counts come back as one JSONObject for all the domain and schedule names given.
        return ScheduleCmdsProcessor.domSchedCount(domSchedNames);
    }

    @Override
    public JSONString getCliAssNodes(String parent_ID) {
        // Static lookup by parent id.
        return ScheduleCmdsProcessor.getCliAssNodes(parent_ID);
    }

    @Override
    public JSONObject getScheduleDetails(String serverName, String parent_ID) {
        // Schedule details by server and parent id.
        return ScheduleCmdsProcessor.getScheduleDetails(serverName, parent_ID);
    }

    @Override
    public int trimGridFilters(int limit) {
        // The limit and the int result both pass through the shared filter singleton.
        return GridFilterCommands.INSTANCE.trimGridFilters(limit);
    }

    @Override
    public Object deleteGridFilter(String gridKey, String gridFilterKey) {
        // Removes one grid filter by its two keys.
        return GridFilterCommands.INSTANCE.deleteGridFilter(gridKey, gridFilterKey);
    }

    @Override
    public Object deleteAllGridFilters() {
        // Clears every grid filter held by the singleton.
        return GridFilterCommands.INSTANCE.deleteAllGridFilters();
    }

    @Override
    public JSONString getPolicyGeneral(String serverName, String domainName) {
        // General policy data through a new DomainCmdsProcessor.
        return new DomainCmdsProcessor().getPolicyGeneral(serverName, domainName);
    }

    @Override
    public JSONString getPolicyRetention(String serverName, String domainName) {
        // Retention policy data for the same server and domain.
        return new DomainCmdsProcessor().getPolicyRetention(serverName, domainName);
    }

    @Override
    public boolean isObjectDomain(String serverName, String domainName) {
        // Static boolean check, passed back as is.
        return DomainCmdsProcessor.isObjectDomain(serverName, domainName);
    }

	/*
	 * Implementation of ICommandFacade.
	 */

	@Override
	public boolean isExistingDomain(String serverName, String domainName) {
		// The existence check lives on ServerCmdsProcessor, not on DomainCmdsProcessor like
		// isObjectDomain.
		return ServerCmdsProcessor.isExistingDomain(serverName, domainName);
	}

	@Override
	public JSONString getPolicyList(String serverName, String policyDomainName) {
		// Policy list for one domain.
		DomainCmdsProcessor dcp = new DomainCmdsProcessor();
		return dcp.getPolicyList(serverName, policyDomainName);
	}

	@Override
	public JSONObject getPolicyExpirationOver2Weeks(String serverName, String policyDomainName) {
		// Expiration history for one domain, as a JSONObject.
		DomainCmdsProcessor dcp = new DomainCmdsProcessor();
		return dcp.getPolicyExpirationOver2Weeks(serverName, policyDomainName);
	}

	@Override
	public List<ScratchpadEntry> getScratchpadEntries(ScratchpadQuery query) {
		// Static scratchpad query; it returns a List, not JSON.
		return ScratchpadCommands.getScratchpadEntries(query);
	}

	@Override
	public TSMCommandResults saveScratchpadEntry(ScratchpadEntry entry) {
		// Saves one entry through the static command.
		return ScratchpadCommands.saveScratchpadEntry(entry);
	}

	@Override
	public TSMCommandResults deleteScratchpadEntry(ScratchpadEntry entry) {
		// Deletes one entry through the static command.
		return ScratchpadCommands.deleteScratchpadEntry(entry);
	}

	@Override
	public JSONObject getSvrInfoCrtClientSched(String serverName,
			boolean includeServers) {
		// The flag includeServers is forwarded to shape the schedule server info.
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getSvrInfoCrtClientSched(serverName, includeServers);
	}

	@Override
	public JSONObject getTargetNodesInDomain(String serverName, String domainName) {
		// Target nodes for one domain, as a JSONObject.
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getTargetNodesInDomain(serverName, domainName);
	}

	@Override
	public JSONObject getClientSchedInfo(String serverName, String domainName,
			String schedName, boolean needDCNodes) {
		// The flag needDCNodes is passed through with the domain and schedule names.
		ScheduleCmdsProcessor scp = new ScheduleCmdsProcessor();
		return scp.getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
	}

	@Override
	public JSONObject getEmailSummaryData() {
		// Email summary data from a new EmailCmdsProcessor.
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getEmailSummaryData();
	}

	@Override
	public JSONObject getEmailLicenseData() {
		// Forwards to getLicenseSummaryData, a different name on the processor.
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getLicenseSummaryData();
	}

	@Override
	public JSONArray getCustomReportDetails(int itemID) {
		// The numeric report item id selects the custom report.
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getCustomReportDetails(itemID);
	}

	@Override
	public JSONObject getEmailDetailData() {
		// Email detail data from a new processor.
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getEmailDetailData();
	}

	@Override
	public JSONArray getEmailNotificationAdmins() {
		// Forwards to the email processor's getNotificationAdmins, not the ServerCmdsProcessor
		// method of the same name.
		EmailCmdsProcessor ecp = new EmailCmdsProcessor();
		return ecp.getNotificationAdmins();
	}

	@Override
	public JSONArray getClientActivityLogs(String serverName, String clientName) {
		// Static OSLC lookup of activity logs.
		return OSLCCmdsProcessor.getClientActivityLogs(serverName, clientName);
	}

	@Override
	public JSONArray getClientRecommendations(String serverName,
			String clientName) {
		// Static OSLC lookup of recommendations.
		return OSLCCmdsProcessor.getClientRecommendations(serverName, clientName);
	}
	
	@Override
	public JSONArray getUsersList() {	
		return null;
	}

	@Override
	public JSONString getUserDetails(String _adminId) {
		return null;
	}

	@Override
	public JSONArray getDetailedUsersList() {
		return null;
	}

	@Override
	public TSMCommandResults addManagementClass(AddManagementClassBean bean) {
		// The bean carries the whole management class definition.
		PolicyCmdsProcessor pcp=new PolicyCmdsProcessor();
		return pcp.addManagementClass(bean);
	}
				
	@Override
	public TSMCommandResults editPolicySet(EditPolicySetBean bean) {
		// The bean carries the policy set changes.
		PolicyCmdsProcessor pcp=new PolicyCmdsProcessor();
		return pcp.editPolicySet(bean);
	}

	@Override
	public JSONObject isMgmtclassDefined(String server, String domain, String policySet, String mgmtClassName) {
		// A fresh processor answers the check.
		MgmtClassCmdsProcessor mcp= new MgmtClassCmdsProcessor();
		JSONObject results = new JSONObject();
		// Puts the check result under the key isMgmtclassDefined, so callers read it by that name,
		// for example {"isMgmtclassDefined": true}.
		results.put("isMgmtclassDefined", mcp.isMgmtclassDefined(server, domain, policySet, mgmtClassName));
		return results;
	}

  /*
   * Implements the command facade by delegating to the command processors.
   * Each method is wrapped by logging join points that record entry, return
   * and failure.
   */
  // -----------------------------------------------------------------
  // Data
  // -----------------------------------------------------------------
  private static JoinPoint.StaticPart ajc$tjp_218;
  // Each descriptor belongs to exactly one logged method below and is used both by its makeJP and
  // by every advice call inside it, so a method must not share another method's descriptor.
  private static JoinPoint.StaticPart ajc$tjp_219;
  private static JoinPoint.StaticPart ajc$tjp_220;
  private static JoinPoint.StaticPart ajc$tjp_221;
  private static JoinPoint.StaticPart ajc$tjp_222;
  private static JoinPoint.StaticPart ajc$tjp_223;
  private static JoinPoint.StaticPart ajc$tjp_224;
  private static JoinPoint.StaticPart ajc$tjp_225;
  private static JoinPoint.StaticPart ajc$tjp_226;
  private static JoinPoint.StaticPart ajc$tjp_227;
  private static JoinPoint.StaticPart ajc$tjp_228;
  private static JoinPoint.StaticPart ajc$tjp_229;
  private static JoinPoint.StaticPart ajc$tjp_230;
  private static JoinPoint.StaticPart ajc$tjp_231;
  private static JoinPoint.StaticPart ajc$tjp_232;
  private static JoinPoint.StaticPart ajc$tjp_233;
  private static JoinPoint.StaticPart ajc$tjp_234;
  private static JoinPoint.StaticPart ajc$tjp_235;
  private static JoinPoint.StaticPart ajc$tjp_236;
  private static JoinPoint.StaticPart ajc$tjp_237;
  private static JoinPoint.StaticPart ajc$tjp_238;
  private static JoinPoint.StaticPart ajc$tjp_239;
  private static JoinPoint.StaticPart ajc$tjp_240;
  private static JoinPoint.StaticPart ajc$tjp_241;

  // -----------------------------------------------------------------
  /**
   * @param input
   *  the policy set to activate
   * @return the command results
   */
  @Override
  public TSMCommandResults activatePolicySet(ActivatePolicySetBean input)
  {
    // Builds the runtime join point with this as both the executing object and the target, and
    // input as its one argument; only the before advice receives it, while the after-throwing
    // advice gets just the static part.
    JoinPoint point = Factory.makeJP(ajc$tjp_218, this, this, input);
    try {
      // The before advice runs before any processor work, so an entry is logged even when the call
      // then fails.
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_218, point);
      PolicyCmdsProcessor cmd = new PolicyCmdsProcessor();
      // No after-returning advice is called for TSMCommandResults, so a successful activation
      // leaves only its entry in the log.
      TSMCommandResults tsmCmdResults = cmd.activatePolicySet(input);
      return tsmCmdResults;
    } catch (Throwable throwable) {
      // Logs the failure with this method's descriptor before it propagates.
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(throwable, ajc$tjp_218);
      // Rethrowing a caught Throwable compiles without a throws clause because the try body can
      // only throw unchecked exceptions; the caller receives the same exception object.
      throw throwable;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Executes the commands
   * 
   * @param serverName
   * @param strings
   * @return results
   */
  @Override
  public TSMCommandResults executeCommands(String serverName, String[] strings)
  {
    // Two arguments, so the two-argument makeJP form records the server name and the command array
    // as separate values.
    JoinPoint point = Factory.makeJP (ajc$tjp_219, this, this, serverName, strings);
    try {
      // Logs entry before any command runs.
      AJLogger.aspectOf ().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c (ajc$tjp_219, point);

      // Start the new command execution
      TSMCommandResults results = _executeCommands (serverName, strings);
      // Command results get no after-returning advice, the same as activatePolicySet.
      return results;
    }
    catch (Throwable t) {
      // Logs the failure, then rethrows it unchanged.
      AJLogger.aspectOf ().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c (t, ajc$tjp_219);
      throw t;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication headerData in a JSONString
   */
  @Override
  public JSONString getReplicationL2HeaderData()
  {
    // No arguments, so the join point carries only this.
    JoinPoint point = Factory.makeJP (ajc$tjp_220, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_220, point);
      // Static processor call; nothing is built.
      JSONString ret = ReplicationCmdsProcessor.getReplicationL2HeaderData();
      // Variant $3 takes JSONString results; in every logged method of this class $4 takes
      // JSONObject and $5 takes JSONArray, so a changed return type needs the matching variant.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_220);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_220);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   */
  @Override
  public JSONString getReplicationSummary(String srcServer,
                                          String tgtServer)
  {
    // Source and target server names are recorded as the two arguments.
    JoinPoint point = Factory.makeJP (ajc$tjp_221, this, this, srcServer, tgtServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_221, point);
      // The summary is for the source and target pair, forwarded in that order.
      JSONString ret = ReplicationCmdsProcessor.getReplicationSummary(srcServer, tgtServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_221);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_221);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication queue in a JSONObject
   */
  @Override
  public JSONObject getReplicationQueue(String sourceServer, String targetServer)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_222, this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_222, point);
      // The JSONObject result is logged with variant $4 on the next line.
      JSONObject ret = ReplicationCmdsProcessor.getReplicationQueue(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_222);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_222);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The recent replication history in a JSONObject
   */
  @Override
  public JSONObject getRecentHistory(String sourceServer, String targetServer)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_223, this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_223, point);
      // Recent history for the pair, logged as a JSONObject.
      JSONObject ret = ReplicationCmdsProcessor.getRecentHistory(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_223);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_223);
      throw ex;
    }
  }
  // -----------------------------------------------------------------
  /**
   * 
   * @return The replication node pairs in a JSONArray
   */
  @Override
  public JSONArray getReplicationPairs()
  {
    // No arguments, so the join point carries only this.
    JoinPoint point = Factory.makeJP (ajc$tjp_224, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_224, point);
      JSONArray ret = ReplicationCmdsProcessor.getReplicationPairs();
      // The JSONArray result goes to variant $5.
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_224);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_224);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return Json String
   */
  @Override
  public JSONString getAverageRateOver2Weeks(String sourceServer,
                                             String targetServer)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_225,
                                      this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_225, point);
      // The average rate comes back as a JSONString and is logged with $3.
      JSONString ret = ReplicationCmdsProcessor.getAverageRateOver2Weeks(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_225);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_225);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return Json String
   */
  @Override
  public JSONString getDataReplicatedOver2Weeks(String sourceServer,
                                                String targetServer)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_226,
                                      this, this, sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_226, point);
      // Replicated data totals, a JSONString logged with $3.
      JSONString ret = ReplicationCmdsProcessor.getDataReplicatedOver2Weeks(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_226);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_226);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  @Override
  public JSONObject getFrontEndCapacity()
  {
    JoinPoint point = Factory.makeJP (ajc$tjp_227, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_227, point);
      JSONObject ret = null;
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(null, ajc$tjp_227);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_227);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * 
   * @return The percentage of SUR occupancy text in a JSONString
   */
  @Override
  public JSONString getSUROccupancy()
  {
    // No arguments, so the join point carries only this.
    JoinPoint point = Factory.makeJP (ajc$tjp_228, this, this);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_228, point);
      // Static call, with its JSONString logged with $3.
      JSONString ret = ServerCmdsProcessor.getSUROccupancy();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_228);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_228);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return GenericBean
   */
  @Override
  public GenericBean serverPairConnection(ServerPairConnectionBean input)
  {
    // The connection bean is recorded as the one argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_229, this, this, input);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_229, point);
      // GenericBean results get no after-returning advice, so only entry and failure are logged.
      GenericBean ret = ConnectionCmdsProcessor.serverPairConnection(input);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_229);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return ConnectStatus
   */
  @Override
  public ConnectStatus verifyServersConnectivity(String server1,
                                                 String server2)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_230, this, this, server1, server2);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_230, point);
      // ConnectStatus results are not logged on return.
      ConnectStatus ret = ConnectionCmdsProcessor.verifyServersConnectivity(server1, server2);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_230);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * This is a common method to process the query replschedule command.
   *
   * @param sourceServer
   * @return the TOC and schedule
   */
  @Override
  public JSONObject getServerReplicationInfo (String sourceServer)
  {
    // The source server is the one recorded argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_231, this, this, sourceServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_231, point);
      // Forwards to getReplicationSchedule, a different name on the processor.
      JSONObject ret = ReplicationCmdsProcessor.getReplicationSchedule(sourceServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_231);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_231);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return whether the server has custom replication schedules
   */
  @Override
  public boolean hasCustomReplicationSchedules (String serverName)
  {
    // The server name is the one recorded argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_232, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_232, point);
      // Boolean results get no after-returning advice.
      boolean ret = ReplicationCmdsProcessor.hasCustomReplicationSchedules(serverName);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_232);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return The replication nodes in a JSONArray
   */
  @Override
  public JSONArray getReplicationNodes(String sourceServer,
                                       String targetServer)
  {
    // Both server names are recorded on the join point.
    JoinPoint point = Factory.makeJP (ajc$tjp_233, this, this,
                                      sourceServer, targetServer);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_233, point);
      // The JSONArray of nodes goes to variant $5.
      JSONArray ret = ReplicationCmdsProcessor.getReplicationNodes(sourceServer, targetServer);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_233);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_233);
      throw ex;
    }
  }
  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#issueFreeFormCommand
   *      (java.lang.String server, java.lang.String cmd)
   */
  @Override
  public JSONString issueFreeFormCommand(String serverName, String command)
  {
    // The server and the command text are both recorded as join point arguments.
    JoinPoint point = Factory.makeJP (ajc$tjp_234, this, this, serverName, command);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_234, point);
      // A new FreeFormCmdsProcessor is built for each command.
      FreeFormCmdsProcessor ffCmdsProcessor = new FreeFormCmdsProcessor();
      // Uses the unconfirmed entry point; issueFreeFormConfirmedCommand below differs only by
      // calling freeFormConfirmedCmd.
      TSMCommandResults ffRawResultsBean = ffCmdsProcessor.freeFormUnconfirmedCmd(serverName, command);
      // getAllResults is called on the processor's result, so a null result throws
      // NullPointerException, which the catch logs and rethrows.
      JSONString ret = ffRawResultsBean.getAllResults();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_234);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_234);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#issueFreeFormConfirmedCommand
   *      (java.lang.String server, java.lang.String cmd)
   */
  @Override
  public JSONString issueFreeFormConfirmedCommand(String serverName, String command)
  {
    // Same argument recording as issueFreeFormCommand.
    JoinPoint point = Factory.makeJP (ajc$tjp_235, this, this, serverName, command);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_235, point);
      FreeFormCmdsProcessor ffCmdsProcessor = new FreeFormCmdsProcessor();
      // The confirmed entry point of the same processor.
      TSMCommandResults ffRawResultsBean = ffCmdsProcessor.freeFormConfirmedCmd(serverName, command);
      // Same null rule as the unconfirmed form: getAllResults needs a non-null result.
      JSONString ret = ffRawResultsBean.getAllResults();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_235);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_235);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#getAllClients()
   */
  @Override
  public JSONString getAllClients()
  {
    // No arguments, so the join point carries only this.
    JoinPoint point = Factory.makeJP(ajc$tjp_236, this, this);
    try
    {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_236, point);
      ClientCmdsProcessor tester = new ClientCmdsProcessor();
      // Forwards to apiGetAllClients on a fresh processor.
      JSONString json = tester.apiGetAllClients();
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(json, ajc$tjp_236);
      return json;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_236);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @param serverName  server name
   * @param clientName  client name (can have wildcard)
   * @return JSONString list of clients that match the input
   * @see com.ibm.tsm.command.facade.ICommandFacade#getClientAtRisk(java.lang.String, java.lang.String)
   */
  @Override
  public JSONString getClientAtRisk(String serverName, String clientName)
  {
    // The server and client names are recorded as the two arguments.
    JoinPoint point = Factory.makeJP (ajc$tjp_237, this, this, serverName, clientName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_237, point);
      ClientCmdsProcessor tester = new ClientCmdsProcessor();
      // Forwards to apiGetAtRiskClient with the client name as given.
      JSONString json = tester.apiGetAtRiskClient(serverName, clientName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(json, ajc$tjp_237);
      return json;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_237);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * @return JSONString
   * @see com.ibm.tsm.command.facade.ICommandFacade#getClientCounts(java.lang.String)
   */
  @Override
  public JSONString getClientCounts(String serverName)
  {
    // The server name is the one recorded argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_238, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_238, point);
      // Client counts come from the static ServerCmdsProcessor method, not from
      // ClientCmdsProcessor.
      JSONString ret = ServerCmdsProcessor.getClientCounts(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_238);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_238);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Get STG pool directory
   * @see com.ibm.tsm.command.facade.ICommandFacade#getSTGPoolDirectories(java.lang.String)
   */
  @Override
  public JSONArray getSTGPoolDirectories(String serverName)
  {
    // The server name is the one recorded argument.
    JoinPoint point = Factory.makeJP(ajc$tjp_239, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_239, point);
      // Static call whose JSONArray goes to $5.
      JSONArray ret = StorageCmdsProcessor.getSTGPoolDirectories(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(ret, ajc$tjp_239);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_239);
      throw ex;
    }
  }

  // -----------------------------------------------------------------
  /**
   * Get tape pool for offload
   * @see com.ibm.tsm.command.facade.ICommandFacade#getTapePoolsForOffload(java.lang.String)
   */
  @Override
  public JSONString getTapePoolsForOffload(String serverName)
  {
    // The server name is the one recorded argument.
    JoinPoint point = Factory.makeJP (ajc$tjp_240, this, this, serverName);
    try {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_240, point);
      // Static call whose JSONString goes to $3.
      JSONString ret = StorageCmdsProcessor.getTapePoolsForOffload(serverName);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(ret, ajc$tjp_240);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_240);
      throw ex;
    }
  }

  // The only logged method whose single argument is an array.
  @Override
  public JSONObject getClientsReplicationState(String[] clientNodes)
  {
    // The casts to Object make Java pick the one-argument makeJP; a bare String[] would match the
    // Object[] overload more closely and be spread into one argument per client name.
    JoinPoint point = Factory.makeJP(ajc$tjp_241, (Object) this, (Object) this, (Object) clientNodes);
    try
    {
      AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_241, point);
      // Static call whose JSONObject goes to $4.
      JSONObject ret = ClientCmdsProcessor.getClientsReplicationState(clientNodes);
      AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(ret, ajc$tjp_241);
      return ret;
    } catch (Throwable ex) {
      AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_241);
      throw ex;
    }
    
  }


	// Join point descriptors used by the AJLogger logging advice
	private static JoinPoint.StaticPart ajc$tjp_263;
	// Same role as the descriptor block above; these belong to the logged methods from
	// getDbInformation down to getStorageRulesL2HeaderData.
	private static JoinPoint.StaticPart ajc$tjp_264;
	private static JoinPoint.StaticPart ajc$tjp_265;
	private static JoinPoint.StaticPart ajc$tjp_266;
	private static JoinPoint.StaticPart ajc$tjp_267;
	private static JoinPoint.StaticPart ajc$tjp_268;
	private static JoinPoint.StaticPart ajc$tjp_269;
	private static JoinPoint.StaticPart ajc$tjp_270;
	private static JoinPoint.StaticPart ajc$tjp_271;
	private static JoinPoint.StaticPart ajc$tjp_272;
	private static JoinPoint.StaticPart ajc$tjp_273;
	private static JoinPoint.StaticPart ajc$tjp_274;
	private static JoinPoint.StaticPart ajc$tjp_275;
	private static JoinPoint.StaticPart ajc$tjp_276;
	private static JoinPoint.StaticPart ajc$tjp_277;
	private static JoinPoint.StaticPart ajc$tjp_278;
	private static JoinPoint.StaticPart ajc$tjp_279;
	private static JoinPoint.StaticPart ajc$tjp_280;
	private static JoinPoint.StaticPart ajc$tjp_281;
	private static JoinPoint.StaticPart ajc$tjp_282;
	private static JoinPoint.StaticPart ajc$tjp_283;
	private static JoinPoint.StaticPart ajc$tjp_284;
	private static JoinPoint.StaticPart ajc$tjp_285;

	/*
	 * @see com.ibm.tsm.command.facade.ICommandFacade#getDbInformation(java.lang.String)
	 */
	@Override
	public JSONObject getDbInformation(String serverName) {
		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_263, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_263, joinPoint);

			// Database information is served by ReplicationCmdsProcessor.
			JSONObject result = ReplicationCmdsProcessor.getDbInformation(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_263);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_263);
			throw ex;
		}
	}

	// -------------------------------Clients------------------------------------------------------------------------/

	/*
	 * @see com.ibm.tsm.command.facade.ICommandFacade#getCliDetail(java.lang.String,
	 * java.lang.String)
	 */
	@Override
	public JSONString getCliDetail(String serverName, String clientName) {

		// The server and client names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_264, this, this, serverName, clientName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_264,
					joinPoint);
			// The client detail comes from a new ClientCmdsProcessor.
			ClientCmdsProcessor ccp = new ClientCmdsProcessor();
			JSONString result = ccp.getCliDetail(
					serverName, clientName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_264);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_264);
			throw ex;
		}
	}

	// -------------------------------Reports------------------------------------------------------------------------/
	@Override
	public JSONArray getReports() {

		// No arguments, so the join point carries only this.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_265, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_265,
					joinPoint);
			// Queries the ReportsTable singleton for the six listed columns, passing null as the
			// second argument, and logs the array with $5.
			JSONArray result = ReportsTable.getInstance().query("id, name, type, enabled, lastStatus, lastSendDate", null);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result,
					ajc$tjp_265);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_265);
			throw ex;
		}
	}

	@Override
	public JSONObject getConvertDependencies(String serverName, String cloudPool) {
		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_266, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_266, joinPoint);

			// Static dependency lookup for the pool.
			JSONObject result = StorageCmdsProcessor.getConvertDependencies(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_266);
			return result;

		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_266);
			throw ex;
		}
	}

	@Override
	public JSONArray getPoliciesWithChanges(String serverName, String cloudPool) {
		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_267, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_267, joinPoint);
			// The JSONArray of policies goes to $5.
			JSONArray result = StorageCmdsProcessor.getPoliciesWithChanges(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$5$2b0f832c(result,
					ajc$tjp_267);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_267);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults deleteDamagedData(String serverName, String cloudPool) {
		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_268, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_268, joinPoint);

			// Returns straight from the try block, so no after-returning advice runs for these
			// command results.
			return StorageCmdsProcessor.deleteDamagedData(serverName, cloudPool);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_268);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults retryConvert(String serverName, String cloudPool,
			boolean runImmediatly) {
		// Three arguments need the Object[] form of makeJP, and Conversions.booleanObject boxes
		// runImmediatly so it can sit in the array.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_269, this, this, new Object[] { serverName,
				cloudPool, Conversions.booleanObject(runImmediatly) });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_269,
					joinPoint);

			// The unboxed boolean goes to the processor; only the join point holds the boxed copy.
			return StorageCmdsProcessor
					.retryConvert(serverName, cloudPool, runImmediatly);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_269);
			throw ex;
		}
	}

	@Override
	public boolean hasTOCDestination(String serverName, String poolName) {
		// The server and pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_270, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_270, joinPoint);

			// Boolean result returned straight from the try block, with no return advice.
			return StorageCmdsProcessor.hasTOCDestination(serverName, poolName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_270);
			throw ex;
		}
	}

	@Override
	public boolean hasEligibleTOCDestinationPools(String serverName, String poolName) {
		// The server and pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_271, this, this, serverName, poolName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_271, joinPoint);

			// Boolean result returned without after-returning advice.
			return StorageCmdsProcessor.hasEligibleTOCDestinationPools(serverName, poolName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_271);
			throw ex;
		}
	}

	@Override
	public JSONObject getConvertSchedule(String serverName, String cloudPool) {
		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_272, this, this, serverName, cloudPool);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_272, joinPoint);

			// The schedule comes from ScheduleCmdsProcessor.getConvertAdminSchedule, not from the
			// storage processor.
			JSONObject result = ScheduleCmdsProcessor.getConvertAdminSchedule(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_272);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_272);
			throw ex;
		}
	}

	
	@Override
	public JSONObject getConvertStatistics(String serverName, String cloudPool) {
		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_273, this, this, serverName, cloudPool);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_273, joinPoint);
			// Static statistics lookup, logged with $4.
			JSONObject result = StorageCmdsProcessor.getConvertStatistics(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_273);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_273);
			throw ex;
		}
	}

	
	@Override
	public JSONObject getLastActivedPolicySet(String serverName, String domainName) {
		// The server and domain names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_274, this, this, serverName,
				domainName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_274, joinPoint);

			// Served by StorageCmdsProcessor despite being a policy set query.
			JSONObject result = StorageCmdsProcessor.getLastActivedPolicySet(
					serverName, domainName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_274);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_274);
			throw ex;
		}
	}
	
	@Override
	public JSONObject getLastActivedPolicySetByActiveDest(String serverName, String domainName, String cloudPool) {
		// Three arguments, so the Object[] form of makeJP is used here too.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_275, this, this, new Object[] { serverName,
				domainName, cloudPool });
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_275, joinPoint);

			// Adds the cloud pool to narrow the last activated policy set.
			JSONObject result = StorageCmdsProcessor.getLastActivedPolicySetByActiveDest(
					serverName, domainName, cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_275);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_275);
			throw ex;
		}
	}

	@Override
	public JSONString getTapeDeviceClassesWithStatus(String serverName) {
		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory
				.makeJP(ajc$tjp_276, this, this, serverName);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_276, joinPoint);
			// Passes serverName twice into the tape_devclass_with_status select and runs it with
			// the one-argument getJSONData, so the name reaches only the select text.
			JSONString result = getJSONData(TsmSelectFactory.getSelectCommand(
					"tape_devclass_with_status", serverName, serverName));

			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_276);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_276);
			throw ex;
		}
	}

	@Override
	public JSONObject isContainerCopyReady(String serverName, String cloudPool) {

		// The server and cloud pool names are recorded as the two arguments.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_277, this, this, serverName, cloudPool);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_277, joinPoint);

			// Readiness check whose JSONObject goes to $4.
			JSONObject result = StorageCmdsProcessor.isContainerCopyReady(serverName,
					cloudPool);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_277);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_277);
			throw ex;
		}
	}

	@Override
	public JSONObject getContainerCopyConfiguration(String serverName) {

		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_278, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_278, joinPoint);

			// Configuration lookup whose JSONObject goes to $4.
			JSONObject result = StorageCmdsProcessor.getContainerCopyConfiguration(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_278);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_278);
			throw ex;
		}
	}

	@Override
	public boolean hasTapeDevices(String serverName) {

		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_279, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_279, joinPoint);

			// Boolean result with no after-returning advice.
			return StorageCmdsProcessor.hasTapeDevices(serverName);
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_279);
			throw ex;
		}
	}

	@Override
	public JSONObject getStoragePoolWizardPrerequisites(String serverName) {

		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_280, this, this,
				serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_280, joinPoint);

			// Wizard prerequisites as a JSONObject, logged with $4.
			JSONObject result = StorageCmdsProcessor.getStoragePoolWizardPrerequisites(
					serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$4$2b0f832c(result,
					ajc$tjp_280);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_280);
			throw ex;
		}
	}

	@Override
	public TSMCommandResults validateCloudCredentials(String serverName, String cloudValidateCmd) {

		// The validation command text is recorded as an argument on the join point.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_281, this, this, serverName,
				cloudValidateCmd);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_281, joinPoint);

			// Command results returned straight from the try block, with no return advice.
			return StorageCmdsProcessor.validateCloudCredentials(serverName, cloudValidateCmd);

		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_281);
			throw ex;
		}
	}

	// Deployment Mode Commands
	@Override
	public JSONString getDeploymentStatusCounts() {
		// No arguments, so the join point carries only this.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_282, this, this);
		try {

			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(
					ajc$tjp_282, joinPoint);
			// Status counts come from DeployCmdsLegacyProcessor.getStatusCounts.
			JSONString result = DeployCmdsLegacyProcessor.getStatusCounts();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result,
					ajc$tjp_282);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex,
					ajc$tjp_282);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageRules() {
		// No arguments, so the join point carries only this.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_283, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_283, joinPoint);
			// Static listing whose JSONString goes to $3.
			JSONString result = StorageRulesCmdsProcessor.getStorageRules();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_283);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_283);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageCopyRules(String serverName) {
		// The server name is the one recorded argument.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_284, this, this, serverName);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_284, joinPoint);
			// Copy rules for one server, logged with $3.
			JSONString result = StorageRulesCmdsProcessor.getStorageCopyRules(serverName);
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_284);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_284);
			throw ex;
		}
	}

	@Override
	public JSONString getStorageRulesL2HeaderData() {
		// No arguments, so the join point carries only this.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_285, this, this);
		try {
			AJLogger.aspectOf().ajc$before$com_ibm_tsm_logging_AJLogger$1$2b0f832c(ajc$tjp_285, joinPoint);
			// Static header call, logged with $3 like the other JSONString results.
			JSONString result = StorageRulesCmdsProcessor.getStorageRulesL2HeaderData();
			AJLogger.aspectOf().ajc$afterReturning$com_ibm_tsm_logging_AJLogger$3$2b0f832c(result, ajc$tjp_285);
			return result;
		} catch (Throwable ex) {
			AJLogger.aspectOf().ajc$afterThrowing$com_ibm_tsm_logging_AJLogger$6$2b0f832c(ex, ajc$tjp_285);
			throw ex;
		}
	}

    /*
     * Delegates facade calls for storage rules, replication subrules, surveys, security alerts
     * and retention to their command processors. The getter calls are logged by the AJLogger
     * aspect on entry, on return and on failure.
     */

    @Override
    public JSONString getStorageRule(String server, String ruleName) {
        // Unlike getStorageRules, this body has no JoinPoint or AJLogger call; it returns the
        // static lookup directly.
        return StorageRulesCmdsProcessor.getStorageRule(server, ruleName);
    }

	//Retrieves data for Replication storage rule subrule members
	@Override
	public Stream<JSONObject> getReplicationSubruleMembersGridData(String panelInstanceID, String serverName, String ruleName, String viewType, JSONObject pattern) throws Exception {
		// Forwards to getReplicationSubruleMembers; the Stream is returned without being consumed
		// or closed, so that is left to the caller, and any Exception from the processor
		// propagates unchanged.
		return StorageRulesCmdsProcessor.getReplicationSubruleMembers(panelInstanceID, serverName, ruleName, viewType, pattern);
	}

	//Retrieves data for Replication storage rule subrule candidate members
    @Override
    public Stream<JSONObject> getReplicationSubruleCandidateMemberGridData(String panelInstanceID, String gridMode, String serverName, String ruleName) throws Exception
        {return StorageRulesCmdsProcessor.getReplicationSubruleCandidates(panelInstanceID, gridMode, serverName, ruleName);
        }

  	// Static lookup, with action forwarded alongside the rule name.
  	@Override
  	public JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {
  		return StorageRulesCmdsProcessor.getReplicationStgruleClients(server, ruleName, action);
  	}

    // The admin id and browser language are forwarded to the survey lookup.
    @Override
    public JSONObject getLastDisplayedSurveyDialog(String adminID, String browserLang) {
    	return SurveyCmdsProcessor.getLastDisplayedSurveyDialog(adminID, browserLang);
    }

	// Static security alert listing.
	@Override
	public JSONString getSecurityAlerts() {
		return SecurityCmdsProcessor.getSecurityAlerts();
	}

	// Static security header call.
	@Override
	public JSONString getSecurityL2HeaderData() {
		return SecurityCmdsProcessor.getSecurityL2HeaderData();
	}

	// Two-week alert history with no arguments.
	@Override
	public JSONObject getSecurityAlertHistoryOver2Weeks() {
		return SecurityCmdsProcessor.getSecurityAlertHistoryOver2Weeks();
	}

	// The backup history for one client, with the VM owner passed through.
	@Override
	public JSONObject getSecurityAlertDetailBackupHistory(String server, String clientName, String vmOwner) {
		return SecurityCmdsProcessor.getSecurityAlertDetailBackupHistory(server, clientName, vmOwner);
	}

	// Forwards to getRetentionRules, without the L2 suffix.
	@Override
	public JSONString getRetentionRulesL2() {
		return RetentionCmdsProcessor.getRetentionRules();
	}

	// One rule by server and name.
	@Override
	public JSONString getRetentionRule(String server, String ruleName) {
		return RetentionCmdsProcessor.getRetentionRule(server, ruleName);
	}

	// Static lookup of the frequency choices.
	@Override
	public JSONString getRetentionRuleFrequencies() 
	{
		return RetentionCmdsProcessor.getRetentionRuleFrequencies();
	}

	// The bean carries the rule to set.
	@Override
	public TSMCommandResults setRetentionRule(RetentionRuleBean ruleBean) {
		return RetentionCmdsProcessor.setRetentionRule(ruleBean);
	}

    // Retention pools for one server, as a JSONArray.
    @Override
    public JSONArray getRetentionPools(String server) {
    	return RetentionCmdsProcessor.getRetentionPools(server);
    }

    // Forwards to getMembersGridData; the Stream passes to the caller unconsumed, and any
    // Exception propagates.
    @Override
	public Stream<JSONObject> getRetentionMembersGridData(String panelInstanceID, String serverName, String ruleName, String viewType, JSONObject pattern) throws Exception {
    	return RetentionCmdsProcessor.getMembersGridData(panelInstanceID, serverName, ruleName, viewType, pattern);
	}

    // Forwards to getCandidateMemberGridData, with gridMode passed through.
    @Override
	public Stream<JSONObject> getRetentionCandidateMemberGridData(String panelInstanceID, String gridMode, String serverName, String ruleName) throws Exception {
    	return 	RetentionCmdsProcessor.getCandidateMemberGridData(panelInstanceID, gridMode, serverName, ruleName);
	}

	// Static listing of retention sets.
	@Override
	public JSONString getRetentionSets() {
    	return RetentionCmdsProcessor.getRetentionSets();
	}

	// Sets for one client, with the VM owner passed through.
	@Override
	public JSONArray getRetentionSetsByClient(String server, String client, String vmOwner) {
    	return RetentionCmdsProcessor.getRetentionSetsByClient(server, client, vmOwner);
	}

	/*
	 * The facade methods below hand each call to the command processor that does the work and
	 * return its result as is.
	 */

	@Override
	public JSONString getDashboardAlerts() {
		// A fresh DashboardCmdsProcessor per call, as in the rest of this group.
		return new DashboardCmdsProcessor().getDashboardAlerts();
	}

	@Override
	public void updateDashboardAlert(String key, JSONObject doc) {
		// Returns nothing; the key and document go to the processor unchanged.
		new DashboardCmdsProcessor().updateDashboardAlert(key, doc);
	}

	@Override
	public JSONObject getAlertDetails(String serverName, int keyID, String keyText) {
		// keyID stays an int and keyText is passed alongside it.
		return new ServerCmdsProcessor().getAlertDetails(serverName, keyID, keyText);
	}

	@Override
	public JSONObject getMessageText(String messageLabel) {
		// Message text by label.
		return new ServerCmdsProcessor().getMessageText(messageLabel);
	}

	@Override
	public TSMCommandResults updateAlertDetails(String serverName, int id, JSONObject updatedDetails) {
		// The numeric id and the details object are forwarded together.
		return new ServerCmdsProcessor().updateAlertDetails(serverName, id, updatedDetails);
	}

	@Override
	public JSONArray getClientDetail(String serverName, String clientName) {
		// Forwards to getClientDetails, the plural name on the processor, returning an array.
		return new ClientCmdsProcessor().getClientDetails(serverName, clientName);
	}

	@Override
	public JSONObject getClientHealthStatus(String serverName, String clientName) {
		// Static health status lookup.
		return ClientCmdsProcessor.getClientHealthStatus(serverName, clientName);
	}

	@Override
	public JSONObject getDevicesSummaryData() {
		// Device summary from a new DashboardCmdsProcessor.
		return new DashboardCmdsProcessor().getDevicesSummaryData();
	}

	@Override
	public JSONObject getClientsCapacitySummary() {
		// Client capacity summary.
		return new DashboardCmdsProcessor().getClientsCapacitySummary();
	}

	@Override
	public JSONObject getDomainsCapacitySummary() {
		// Domain capacity summary.
		return new DashboardCmdsProcessor().getDomainsCapacitySummary();
	}

	@Override
	public JSONObject getStoragePoolsCapacitySummary() {
		// Storage pool capacity summary.
		return new DashboardCmdsProcessor().getStoragePoolsCapacitySummary();
	}

	@Override
	public JSONArray getServersAvailability() {
		// Availability of all servers, as a JSONArray.
		return new ServerCmdsProcessor().getServersAvailability();
	}

	@Override
	public JSONString getServers() {
		// Server list from a new ServerCmdsProcessor.
		return new ServerCmdsProcessor().getServers();
	}

	@Override
	public JSONString getServersForReports() {
		// The server list prepared for reports.
		return new ServerCmdsProcessor().getServersForReports();
	}

	@Override
	public JSONString getLicenseServers() {
		// Servers listed for licensing.
		return new ServerCmdsProcessor().getLicenseServers();
	}

	@Override
	public JSONObject getServerConnectInfo(String serverName) {
		// Connection info for one server.
		return new ServerCmdsProcessor().getServerConnectInfo(serverName);
	}

	@Override
	public JSONObject getServerActivityOver2Weeks(String serverName) {
		// Two-week activity for one server.
		return new ServerCmdsProcessor().getServerActivityOver2Weeks(serverName);
	}

	@Override
	public JSONString getDevicesAll() {
		// Forwards to getAllDevices.
		return new DeviceCmdsProcessor().getAllDevices();
	}

	@Override
	public JSONString getTapeLibrariesAll() {
		// Forwards to the static getAllTapeLibraries.
		return TapeCmdsProcessor.getAllTapeLibraries();
	}

	@Override
	public JSONArray getTapeDrivesAll(String serverName, String deviceName) {
		// Forwards to the static getAllTapeDrives with the device name.
		return TapeCmdsProcessor.getAllTapeDrives(serverName, deviceName);
	}

	@Override
	public JSONObject getClientActivity(String serverName, String nodeName, int days) {
		// days stays an int and sets the activity window.
		return new ClientCmdsProcessor().getClientActivity(serverName, nodeName, days);
	}

	@Override
	public JSONObject getNasClientProcesses(String serverName, String clientName) {
		// Static NAS process lookup.
		return ClientCmdsProcessor.getNasClientProcesses(serverName, clientName);
	}

	@Override
	public JSONString getPolicySummary(String serverName, String domainName) {
		// Policy summary through a new DomainCmdsProcessor.
		return new DomainCmdsProcessor().getPolicySummary(serverName, domainName);
	}

	@Override
	public JSONString getPolicyDomainType(String serverName, String domainName) {
		// Domain type lookup.
		return new DomainCmdsProcessor().getPolicyDomainType(serverName, domainName);
	}

	@Override
	public JSONString getPolicyServices(String serverName, String domainName) {
		// Domain services lookup.
		return new DomainCmdsProcessor().getPolicyServices(serverName, domainName);
	}

	@Override
	public JSONString getClientProperties(String serverName, String nodeName, String propertyGroup) {
		// propertyGroup picks which client properties come back.
		return new ClientCmdsProcessor().getClientProperties(serverName, nodeName, propertyGroup);
	}

	@Override
	public JSONString getVmAtriskInterval(String serverName, String domainName, int defaultInterval) {
		// defaultInterval is forwarded as an int alongside the domain.
		return new ClientCmdsProcessor().getVmAtriskInterval(serverName, domainName, defaultInterval);
	}

	@Override
	public JSONString getNodeAtriskInterval(String serverName, String nodeName) {
		// At-risk interval for one node.
		return new ClientCmdsProcessor().getNodeAtriskInterval(serverName, nodeName);
	}

	@Override
	public JSONString getServiceProperties(String serverType, String network) {
		// Takes a server type and network, not a server name.
		return new DomainCmdsProcessor().getServiceProperties(serverType, network);
	}

	@Override
	public JSONString getS3ObjectServiceProperties(String serverType, String network) {
		// S3 object variant with the same two arguments.
		return new DomainCmdsProcessor().getS3ObjectServiceProperties(serverType, network);
	}

	@Override
	public JSONString getServerProperties(String serverName) {
		// Properties of one server.
		return new ServerCmdsProcessor().getServerProperties(serverName);
	}

	@Override
	public JSONObject getReplProperties(String serverName, String clientName) {
		// Static replication properties for one client.
		return ReplicationCmdsProcessor.getReplProperties(serverName, clientName);
	}

	@Override
	public JSONString getDeviceProperties(String serverName, String deviceName) {
		// Properties of one device.
		return new DeviceCmdsProcessor().getDeviceProperties(serverName, deviceName);
	}

	@Override
	public JSONObject getTapeScratchAndPrivate(String serverName, String libraryName) {
		// Tape counts through a new TapeCmdsProcessor.
		return new TapeCmdsProcessor().getTapeScratchAndPrivate(serverName, libraryName);
	}

	@Override
	public JSONObject getTapeAccessorStatus(String serverName, String libraryName) {
		// Accessor status for one library.
		return new TapeCmdsProcessor().getTapeAccessorStatus(serverName, libraryName);
	}

	@Override
	public JSONObject getTapeScratchAndPrivateOver2Weeks(String serverName, String libraryName) {
		// Two-week tape history for one library.
		return new TapeCmdsProcessor().getTapeScratchAndPrivateOver2Weeks(serverName, libraryName);
	}

	@Override
	public JSONObject getTapeScratchEstimateFrom2WeekHistory(String serverName, String libraryName) {
		// Scratch estimate drawn from the two-week history.
		return new TapeCmdsProcessor().getTapeScratchEstimateFrom2WeekHistory(serverName, libraryName);
	}

	@Override
	public JSONString getTapeDeviceStatus(String serverName, String deviceName) {
		// Status of one tape device.
		return new TapeCmdsProcessor().getTapeDeviceStatus(serverName, deviceName);
	}

	@Override
	public JSONString getTapePaths(String serverName, String deviceName) {
		// Static path lookup.
		return TapeCmdsProcessor.getTapePaths(serverName, deviceName);
	}

	@Override
	public JSONString getTapeDeviceProperties(String serverName, String deviceName, String pathName) {
		// Forwards to getDeviceProperties on TapeCmdsProcessor with a path name, not to the
		// DeviceCmdsProcessor method of that name.
		return new TapeCmdsProcessor().getDeviceProperties(serverName, deviceName, pathName);
	}

	@Override
	public JSONString getRelatedServersForLibrary(String serverName, String deviceName) {
		// Servers related to one library.
		return new TapeCmdsProcessor().getRelatedServersForLibrary(serverName, deviceName);
	}

	@Override
	public JSONString getServersNames() {
		// Server names only.
		return new ServerCmdsProcessor().getServersNames();
	}

	@Override
	public JSONObject getMainServerInfo() {
		// Static main server info from ConfigServerCmds.
		return ConfigServerCmds.getMainServerInfo();
	}

	@Override
	public int testCloud(String server, String cloudType, String cloudUrl, String identity, @IgnoreLogging String password) {
		// Returns the processor's int unchanged; the password carries @IgnoreLogging.
		return new ServerCmdsProcessor().testCloud(server, cloudType, cloudUrl, identity, password);
	}

	@Override
	public TSMCommandResults cancelTask(String serverName, int pid, String doNotDbOnline) {
		// pid stays an int and doNotDbOnline stays a string.
		return new ServerCmdsProcessor().cancelTask(serverName, pid, doNotDbOnline);
	}

	@Override
	public JSONObject testDirectory(String serverName, String directory) {
		// Directory test on one server.
		return new ServerCmdsProcessor().testDirectory(serverName, directory);
	}

	@Override
	public JSONObject getClientsTargetState(String[] clientNames) {
		// Static check over an array of client names.
		return ClientCmdsProcessor.getClientsTargetState(clientNames);
	}

	@Override
	public boolean getReplicationState(String serverName, String nodeName) {
		// Static check returning a bare boolean.
		return ClientCmdsProcessor.getReplicationState(serverName, nodeName);
	}

	@Override
	public JSONObject isCleanupSupported(String[] clientName) {
		// Cleanup support checked over an array of client names.
		return new ClientCmdsProcessor().isCleanupSupported(clientName);
	}

	@Override
	public TSMCommandResults updateClientReplication(String serverName, String nodeName, boolean replMode) {
		// replMode is forwarded as a boolean.
		return ClientCmdsProcessor.updateClientReplication(serverName, nodeName, replMode);
	}

	@Override
	public JSONString getFilespaceDetail(String serverName, String node, String filespace) {
		// Forwards to getClientFilespaceDetail.
		return new ClientCmdsProcessor().getClientFilespaceDetail(serverName, node, filespace);
	}

	@Override
	public JSONString getScheduleList() {
		// Schedule list with no arguments.
		return new ScheduleCmdsProcessor().getScheduleList();
	}

	@Override
	public JSONString getClientScheduleAssignees(String serverName, String scheduleName, String domainName) {
		// Assignees of one schedule in one domain.
		return new ScheduleCmdsProcessor().getClientScheduleAssignees(serverName, scheduleName, domainName);
	}

	@Override
	public JSONString getClientSchedule(String serverName, String pol_dom, String sched_name) {
		// The domain and schedule names are forwarded in that order.
		return new ScheduleCmdsProcessor().getClientSchedule(serverName, pol_dom, sched_name);
	}

	@Override
	public JSONString putSchedule(String serverName, String data, String xtra, String isNew) {
		// All four arguments stay strings, isNew included.
		return new ScheduleCmdsProcessor().putSchedule(serverName, data, xtra, isNew);
	}

	@Override
	public JSONString putLockClient(String serverName, String node) {
		// Locks one node.
		return new ClientCmdsProcessor().putLockClient(serverName, node);
	}

	@Override
	public JSONString putUnlockClient(String serverName, String node) {
		// Unlocks one node.
		return new ClientCmdsProcessor().putUnlockClient(serverName, node);
	}

	@Override
	public JSONString putUpdatePassword(String serverName, String node, @IgnoreLogging String password) {
		// The password carries @IgnoreLogging and goes to the processor unchanged.
		return new ClientCmdsProcessor().putUpdatePassword(serverName, node, password);
	}

	@Override
	public JSONString getStoragePoolInfo(String serverName, String poolName) {
		// Static pool info lookup.
		return StorageCmdsProcessor.getStoragePoolInfo(serverName, poolName);
	}

	@Override
	public JSONString getAllAlerts() {
		// All alerts, from a new processor.
		return new ServerCmdsProcessor().getAllAlerts();
	}

	@Override
	public JSONString getClientAlerts() {
		// Client alerts only.
		return new ServerCmdsProcessor().getClientAlerts();
	}

	@Override
	public JSONString getServerAlerts() {
		// Server alerts only.
		return new ServerCmdsProcessor().getServerAlerts();
	}

	@Override
	public JSONString getServerClients(String serverName) {
		// Clients of one server.
		return new ServerCmdsProcessor().getServerClients(serverName);
	}

	@Override
	public JSONString getServerSchedules(String serverName) {
		// Schedules of one server.
		return new ServerCmdsProcessor().getServerSchedules(serverName);
	}

	@Override
	public TSMCommandResults updateClientDecommission(String serverName, String nodeName, String action, int days) {
		// days stays an int alongside the action text.
		return ClientCmdsProcessor.updateClientDecommission(serverName, nodeName, action, days);
	}

	@Override
	public JSONString getRetentionSetsByRule(String serverName, String domainName) {
		// Static retention lookup by server and domain; the retention getters below take the same
		// two arguments.
		return RetentionCmdsProcessor.getRetentionSetsByRule(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetsByHold(String serverName, String domainName) {
		// Sets grouped by hold.
		return RetentionCmdsProcessor.getRetentionSetsByHold(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetsEligibleForHold(String serverName, String domainName) {
		// Sets that may be put on hold.
		return RetentionCmdsProcessor.getRetentionSetsEligibleForHold(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetStatus(String serverName, String domainName) {
		// Set status lookup.
		return RetentionCmdsProcessor.getRetentionSetStatus(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetProperties(String serverName, String domainName) {
		// Set property lookup.
		return RetentionCmdsProcessor.getRetentionSetProperties(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetVolumes(String serverName, String domainName) {
		// Set volume lookup.
		return RetentionCmdsProcessor.getRetentionSetVolumes(serverName, domainName);
	}

	@Override
	public JSONString getRetentionSetPropertiesClientMembers(String serverName, String domainName) {
		// Client members of the set properties.
		return RetentionCmdsProcessor.getRetentionSetPropertiesClientMembers(serverName, domainName);
	}

	@Override
	public Stream<JSONObject> getRetentionSetContents(String serverName, String domainName, String ruleName, String setName)
			throws Exception {
		// The Stream of contents goes to the caller unconsumed, and any Exception propagates.
		return RetentionCmdsProcessor.getRetentionSetContents(serverName, domainName, ruleName, setName);
	}

	@Override
	public TSMCommandResults setRetentionSetProperties(String serverName, String setName, String property, String value) {
		// The property and value are forwarded as text.
		return RetentionCmdsProcessor.setRetentionSetProperties(serverName, setName, property, value);
	}

	@Override
	public JSONString getRetentionSetsHeaderData() {
		// Static sets header.
		return RetentionCmdsProcessor.getRetentionSetsHeaderData();
	}

	@Override
	public JSONString getRetentionHoldsHeaderData() {
		// Static holds header.
		return RetentionCmdsProcessor.getRetentionHoldsHeaderData();
	}

	@Override
	public JSONString getRetentionHolds() {
		// Static holds listing.
		return RetentionCmdsProcessor.getRetentionHolds();
	}

	@Override
	public JSONString getRetentionHoldLog(String serverName, String domainName) {
		// Hold log by server and domain.
		return RetentionCmdsProcessor.getRetentionHoldLog(serverName, domainName);
	}

	@Override
	public JSONString getRetentionHoldsBySet(String serverName, String domainName) {
		// Holds grouped by set.
		return RetentionCmdsProcessor.getRetentionHoldsBySet(serverName, domainName);
	}

	@Override
	public JSONString getRetentionHold(String serverName, String domainName) {
		// One hold lookup.
		return RetentionCmdsProcessor.getRetentionHold(serverName, domainName);
	}

	@Override
	public JSONString getVolumesInLibrary(String serverName, String libName) {
		// Static volume listing for one library.
		return TapeCmdsProcessor.getVolumesInLibrary(serverName, libName);
	}

	@Override
	public JSONObject isOSSMclient(String[] clientNames) {
		// Static check over an array of client names.
		return ClientCmdsProcessor.isOSSMclient(clientNames);
	}

	@Override
	public JSONString getOSSMClientSnapshots(String serverName, String nodeName) {
		// Static snapshot lookup for one node.
		return ClientCmdsProcessor.getOSSMClientSnapshots(serverName, nodeName);
	}

	@Override
	public JSONArray getOssms() {
		// Uses the fully qualified class name, since OSSMCmdsProcessor is not imported.
		return com.ibm.tsm.command.ossm.OSSMCmdsProcessor.getOssms();
	}

	@Override
	public JSONArray getOssmKeys(String serverName) {
		// OSSM keys for one server.
		return com.ibm.tsm.command.ossm.OSSMCmdsProcessor.getOssmKeys(serverName);
	}

	@Override
	public JSONArray getOssmProxies(String serverName) {
		// OSSM proxies for one server.
		return com.ibm.tsm.command.ossm.OSSMCmdsProcessor.getOssmProxies(serverName);
	}

	// Provision option sets and domains are not provided by this facade either, like the
	// provision schedules above.
	@Override
	public JSONArray getClientProvisionOptionSets(String serverName, String domainName) {
		return null;
	}

	@Override
	public JSONArray getClientProvisionDomains(String serverName) {
		return null;
	}

	/**
	 * Builds the join point static parts that the logged methods of this class hand to AJLogger,
	 * one per method, in the form of the other woven classes: the method-execution kind, the
	 * method signature and the line of the method in this file.
	 */
	private static void ajc$preClinit() {
		// The Factory is tied to this class and its source file name, and every descriptor below
		// is made from it.
		Factory factory = new Factory("RealCommandFacade.java", RealCommandFacade.class);
		// makeMethodSig takes the modifiers, method name, declaring type, parameter types,
		// parameter names, exception types and return type; the modifiers string "1" is the
		// Modifier.PUBLIC flag.
		ajc$tjp_218 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "activatePolicySet", "com.ibm.tsm.command.facade.RealCommandFacade", "com.ibm.tsm.gui.beans.ActivatePolicySetBean", "input", "", "com.ibm.tsm.command.TSMCommandResults"), 1517);
		// Several parameter types or names are joined with colons, and "[Ljava.lang.String;" is
		// the JVM name of String[].
		ajc$tjp_219 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "executeCommands", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:[Ljava.lang.String;", "serverName:strings", "", "com.ibm.tsm.command.TSMCommandResults"), 1548);
		// A method with no parameters gets empty strings for both the types and the names.
		ajc$tjp_220 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationL2HeaderData", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 1573);
		ajc$tjp_221 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationSummary", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "srcServer:tgtServer", "", "com.ibm.evo.json.JSONString"), 1594);
		ajc$tjp_222 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationQueue", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 1615);
		ajc$tjp_223 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getRecentHistory", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONObject"), 1638);
		ajc$tjp_224 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationPairs", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 1657);
		// The signature strings must match the method as written; renaming a logged method without
		// changing its name string here leaves the old name in the log entries.
		ajc$tjp_225 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAverageRateOver2Weeks", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 1677);
		ajc$tjp_226 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDataReplicatedOver2Weeks", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.evo.json.JSONString"), 1698);
		ajc$tjp_227 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getFrontEndCapacity", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.json.java.JSONObject"), 1719);
		ajc$tjp_228 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSUROccupancy", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 1740);
		ajc$tjp_229 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "serverPairConnection", "com.ibm.tsm.command.facade.RealCommandFacade", "com.ibm.tsm.gui.beans.ServerPairConnectionBean", "input", "", "com.ibm.tsm.gui.beans.GenericBean"), 1759);
		ajc$tjp_230 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "verifyServersConnectivity", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "server1:server2", "", "com.ibm.tsm.command.servers.ConnectStatus"), 1778);
		ajc$tjp_231 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getServerReplicationInfo", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "sourceServer", "", "com.ibm.json.java.JSONObject"), 1802);
		// A primitive return is written by its keyword, here boolean.
		ajc$tjp_232 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasCustomReplicationSchedules", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "boolean"), 1822);
		ajc$tjp_233 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReplicationNodes", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "sourceServer:targetServer", "", "com.ibm.json.java.JSONArray"), 1841);
		ajc$tjp_234 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormCommand", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 1863);
		ajc$tjp_235 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "issueFreeFormConfirmedCommand", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:command", "", "com.ibm.evo.json.JSONString"), 1889);
		ajc$tjp_236 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getAllClients", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 1913);
		ajc$tjp_237 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientAtRisk", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 1938);
		ajc$tjp_238 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientCounts", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 1960);
		ajc$tjp_239 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getSTGPoolDirectories", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONArray"), 1982);
		ajc$tjp_240 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapePoolsForOffload", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2003);
		// An array parameter uses the JVM array name here too.
		ajc$tjp_241 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getClientsReplicationState", "com.ibm.tsm.command.facade.RealCommandFacade", "[Ljava.lang.String;", "clientNodes", "", "com.ibm.json.java.JSONObject"), 2022);
		// First descriptor of the second field block.
		ajc$tjp_263 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDbInformation", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2083);
		ajc$tjp_264 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getCliDetail", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:clientName", "", "com.ibm.evo.json.JSONString"), 2117);
		ajc$tjp_265 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getReports", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.json.java.JSONArray"), 2140);
		ajc$tjp_266 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertDependencies", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.json.java.JSONObject"), 2160);
		ajc$tjp_267 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getPoliciesWithChanges", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.json.java.JSONArray"), 2180);
		ajc$tjp_268 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "deleteDamagedData", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.tsm.command.TSMCommandResults"), 2198);
		// A boolean parameter is written as boolean among the colon-joined types.
		ajc$tjp_269 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "retryConvert", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String:boolean", "serverName:cloudPool:runImmediatly", "", "com.ibm.tsm.command.TSMCommandResults"), 2215);
		ajc$tjp_270 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTOCDestination", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2235);
		ajc$tjp_271 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasEligibleTOCDestinationPools", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:poolName", "", "boolean"), 2252);
		ajc$tjp_272 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertSchedule", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.json.java.JSONObject"), 2269);
		ajc$tjp_273 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getConvertStatistics", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.json.java.JSONObject"), 2292);
		ajc$tjp_274 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySet", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:domainName", "", "com.ibm.json.java.JSONObject"), 2312);
		// Three parameters give three colon-joined types and names.
		ajc$tjp_275 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getLastActivedPolicySetByActiveDest", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String:java.lang.String", "serverName:domainName:cloudPool", "", "com.ibm.json.java.JSONObject"), 2332);
		ajc$tjp_276 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getTapeDeviceClassesWithStatus", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2354);
		ajc$tjp_277 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "isContainerCopyReady", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudPool", "", "com.ibm.json.java.JSONObject"), 2377);
		ajc$tjp_278 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getContainerCopyConfiguration", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2397);
		ajc$tjp_279 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "hasTapeDevices", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "boolean"), 2416);
		ajc$tjp_280 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStoragePoolWizardPrerequisites", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.json.java.JSONObject"), 2433);
		// The validation command is named cloudValidateCmd in the signature, matching the method.
		ajc$tjp_281 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "validateCloudCredentials", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String:java.lang.String", "serverName:cloudValidateCmd", "", "com.ibm.tsm.command.TSMCommandResults"), 2454);
		ajc$tjp_282 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getDeploymentStatusCounts", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2475);
		ajc$tjp_283 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRules", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2494);
		ajc$tjp_284 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageCopyRules", "com.ibm.tsm.command.facade.RealCommandFacade", "java.lang.String", "serverName", "", "com.ibm.evo.json.JSONString"), 2510);
		// Last descriptor; a new logged method needs its own field, its own line here, and the
		// same descriptor in its makeJP and advice calls.
		ajc$tjp_285 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "getStorageRulesL2HeaderData", "com.ibm.tsm.command.facade.RealCommandFacade", "", "", "", "com.ibm.evo.json.JSONString"), 2524);
	}
}
