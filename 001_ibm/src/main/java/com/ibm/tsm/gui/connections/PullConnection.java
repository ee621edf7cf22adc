package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmExecuteBean;
import com.tivoli.dsm.adminapi.api.DsmResultBean;
import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;

/**
 * Connection whose commands run on the main server or, when targetServerName names another server,
 * are routed to that server.
 */
public class PullConnection extends BaseConnection {

	private String targetServerName = null;
	private JSONObject mainSvrCfgInfo = null;
	
	public PullConnection(String tcpAddress, int tcpPort, String adminId, boolean sslPort, boolean tls12Only) {
		super(tcpAddress, tcpPort, adminId, sslPort, tls12Only);
	}

	/*
	 * Execute a single command on the target server. Returns null
	 * if there is no session.
	 *
	 */
	public TSMCommandResults executeCmd(@LogSensitiveCmd String cmd) {
		TSMCommandResults results = executeCmds(new String[]{cmd}, false, false);
		return results;
	}

	public TSMCommandResults executeCmd(@LogSensitiveCmd String cmd, boolean confirm, boolean logCmds) {
		TSMCommandResults results = executeCmds(new String[]{cmd}, confirm, logCmds);
		return results;
	}

	/*
	 * Execute the command on either the main server or the spoke servers
	 * Returns null if there is no session.
	 *
	 */
	public TSMCommandResults executeCmds(@LogSensitiveCmd String[] commands) {
		TSMCommandResults results = executeCmds(commands, false, false);
		return results;
	}

	/*
	 * close this connection.
	 */
	@Override
	public void close() {
		if(session != null) {
			session.logoff();
		}
	}

	public String getTargetServerName() {
		return targetServerName;
	}

	public void setTargetServerName(String name) {
		this.targetServerName = name;
	}
	
	public boolean isMainServerTarget() {
		boolean isMainServer = true;
		// A null target, or one equal to serverName ignoring case, counts as the main server.
		if (targetServerName != null && !targetServerName.equalsIgnoreCase(serverName)) {
			isMainServer = false;
		}
		return isMainServer;
	}
	
	/*
	 * Configuration information of the main server.
	 */
	public JSONObject getMainSvrCfgInfo() {
		return mainSvrCfgInfo;
	}

	public void setMainSvrCfgInfo(JSONObject mainSvrCfgInfo) {
		this.mainSvrCfgInfo = mainSvrCfgInfo;
	}
	
	/**
	 * Get server information with the given api object
	 */
	public DsmServerInfoBean getServerInfo(DsmAdminAPI api) {
		return api.getServerInfo();
	}
	
	/*
	 * Execute the command on either the main server or the spoke servers
	 * Returns null if there is no session.
	 *
	 */
	private TSMCommandResults executeCmds(@LogSensitiveCmd String[] commands, boolean confirm, boolean logCmds) {
		TSMCommandResults tsmResults = null;
		String[] cmds;
		// Copied before preparation so the results carry the commands as the caller passed them;
		// elements replaced during preparation do not show in this copy.
		String[] rawCmds = commands.clone();
		boolean isMainServer = isMainServerTarget();

		ConnUtils.prepareCommands(commands, logCmds);

		if (isMainServer) {
			cmds = commands;
		} else {
			// Only non-main targets get routed commands; the main server receives the prepared
			// commands as they are.
			cmds = ConnUtils.getRoutedCommands(commands, targetServerName);
		}

		DsmExecuteBean dsmExec = new DsmExecuteBean(3, cmds, confirm);

		// Without a session nothing runs and null is returned, even though the commands were
		// already prepared.
		if (session != null) {
			DsmResultBean dsmResults = session.execute(dsmExec);
			
			/*
			 * Map error code 25 to error code 35.
			 */
			if(dsmResults.getErrorCode() == 25) {
				dsmResults.setErrorCode(35);
			}
				
			if (!isMainServer) {
				ConnUtils.updateSpokeRC(dsmResults, targetServerName);
			}

			tsmResults = new TSMCommandResults(dsmResults, rawCmds);
			logger.debug("DsmResultsBean: " + dsmResults.toString());
		}

		return tsmResults;
	}
}
