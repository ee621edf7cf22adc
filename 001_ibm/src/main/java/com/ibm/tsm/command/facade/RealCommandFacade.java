package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.devices.DeviceCmdsProcessor;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.metadata.TsmCmdMetaData;
import com.ibm.tsm.command.model.RegisterNodeParams;
import com.ibm.tsm.command.policy.PolicyCmdsProcessor;
import com.ibm.tsm.command.reports.EmailCmdsProcessor;
import com.ibm.tsm.command.servers.DashboardCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;

/**
 * Facade methods that forward requests for server, client, device, policy,
 * storage and report data to their command processors.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {
	
	//SERVERS TAB COMMANDS
	@Override
	public JSONString getServerStatus(String server) {
		// Each facade call builds a fresh processor, so no processor state carries over between
		// requests.
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getServerStatus(server);
		return jsonData;
	}
	
	@Override
	public JSONString getHubServerData() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getHubServerData();
		return jsonData;
	}
	
	@Override
	public JSONObject getHubServerInfo() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONObject jsonData = cmdProcessor.getHubServerInfo();
		return jsonData;
	}
		
	@Override
	public JSONArray getDashboardData() {
		DashboardCmdsProcessor cmdProcessor = new DashboardCmdsProcessor();
		JSONArray jsonData = cmdProcessor.getDashboardData();
		return jsonData;
	}
			
	@Override
	public JSONString getAlertsBarData() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getAlertsBarData();
		return jsonData;
	}
	
	@Override
	public JSONString getAlertsTotalNumber() {
		ServerCmdsProcessor cmdProcessor = new ServerCmdsProcessor();
		JSONString jsonData = cmdProcessor.getAlertsTotalNumber();
		return jsonData;
	}
	
	@Override
	public JSONString getServerL2HeaderData() {
		// Header data comes from a static method, so no processor instance is created. The other
		// L2 header methods follow the same pattern, except the reports header.
		JSONString jsonData = ServerCmdsProcessor.getServerL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getTasksL2HeaderData() {
		JSONString jsonData = ServerCmdsProcessor.getTasksL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getClientReplL2HeaderData() {
		JSONString jsonData = ClientCmdsProcessor.getClientReplL2HeaderData();
		return jsonData;
	}	

	@Override
	public JSONString getPoliciesL2HeaderData() {
		JSONString jsonData = PolicyCmdsProcessor.getPoliciesL2HeaderData();
		return jsonData;
	}
	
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
	
	@Override
	public JSONString getReportsL2HeaderData() {
		// Unlike the other L2 header getters, the reports header is read through a new
		// EmailCmdsProcessor instance.
		EmailCmdsProcessor cmdProcessor = new EmailCmdsProcessor();
		JSONString jsonData = cmdProcessor.getReportsL2HeaderData();
		return jsonData;
	}
	
	@Override
	public JSONString getCmdMetaData(String server, String command) {
		JSONString jsonData = null;
		
		// Returns null when ConnectionManager yields no connection for this server, so callers
		// must handle a null result. The connection is handed back with release() once the
		// metadata string has been wrapped.
		PullConnection conn = ConnectionManager.acquire(server);
		if (conn != null) {
			jsonData = new JSONString(TsmCmdMetaData.getCommandMeta(conn, command));
			ConnectionManager.release(conn);
		}
		
		return jsonData;
	}
	
	@Override
	public JSONString getCommandList(String server) {
		JSONString jsonData = null;
		
		// Same pattern as getCmdMetaData: null when no connection can be acquired, otherwise the
		// list is read over the pooled connection before it is released.
		PullConnection conn = ConnectionManager.acquire(server);
		if (conn != null) {
			jsonData = new JSONString(TsmCmdMetaData.getCommandList(conn));
			ConnectionManager.release(conn);
		}
		
		return jsonData;
	}
	
	//CLIENTS TAB COMMANDS
	@Override
	public JSONString getBasicNodes(String server) {
		ClientCmdsProcessor cmdProcessor = new ClientCmdsProcessor();
		JSONString jsonData = cmdProcessor.getBasicNodes(server);
		return jsonData;
	}
	
	@Override
	public JSONString getQBasicNodes(String server) {
		ClientCmdsProcessor cmdProcessor = new ClientCmdsProcessor();
		JSONString jsonData = cmdProcessor.getQBasicNodes(server);
		return jsonData;
	}

	@Override
	public JSONString getDrives(String server) {
		DeviceCmdsProcessor cmdProcessor = new DeviceCmdsProcessor();
		JSONString jsonData = cmdProcessor.getDrives(server);
		return jsonData;
	}
	
	@Override
	public JSONArray getQDrives(String server) {
		DeviceCmdsProcessor cmdProcessor = new DeviceCmdsProcessor();
		JSONArray jsonData = cmdProcessor.getQDrives(server);
		return jsonData;
	}
	
	@Override
	public TSMCommandResults registerNode(String server, RegisterNodeParams params) {
		// The node is registered by running the command text built by params through the inherited
		// executeCommand. A null params throws before anything reaches the server.
		return executeCommand(server, params.getCommand());
	}

	//STORAGE - POLICIES - STORAGE POOLS SUMMARY SLICE
	@Override
	public JSONObject getStoragePoolsSummaryData() {
		JSONObject jsonData = null;
		
		return jsonData;
	}
}
