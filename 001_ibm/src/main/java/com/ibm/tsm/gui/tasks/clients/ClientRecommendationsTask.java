package com.ibm.tsm.gui.tasks.clients;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.clients.OSLCCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.oslc.OSLCException;

import java.util.Optional;

public class ClientRecommendationsTask extends BaseTsmTask {

	private static final long serialVersionUID = 3L;
	/**
	 * Stays null unless call catches an OSLCException, which lets a caller tell a failure apart
	 * from a success.
	 */
	@JSONSerializable
	private OSLCException excp;
	@JSONSerializable
	private JSONArray clientData;
	private String clientName;

	public ClientRecommendationsTask(String serverName, String clientName) {
		this.serverName = serverName;
		this.clientName = clientName;
		this.clientData = null;
		this.excp = null;
		logger.debug("ClientRecommendationsTask: " + serverName + " " + clientName);

		maxSteps = 1;
	}

	public OSLCException getExcp() {
		return excp;
	}

	public JSONArray getClientData() {
		return clientData;
	}

	public Object call() throws Exception {
		ICommandFacade cf = CommandFacade.getInstance();
		try {
			ClientCmdsProcessor ccp = new ClientCmdsProcessor();
			JSONObject client = JSONUtils.getFirstObjectFromItemsArray(ccp.getClientUrl(serverName, clientName));
			String clientVersion = Optional.ofNullable(client.get("CLIENT_VERSION")).orElse("0.0.0.0").toString();
			// special case clientVersion missing
			if (clientVersion.equals("0.0.0.0")) {
				// client version unknown, try BA OSLC first
				try {
					// Any exception from this call is caught here, so it never reaches the outer
					// OSLCException handler.
					clientData = OSLCCmdsProcessor.getClientRecommendationsBAGUI(serverName, clientName);
				} catch (Exception e) {
					// on failure try Admin CLI
					clientData = cf.getClientRecommendations(serverName, clientName);
				}
			} else {
				// have client version, choose API based on value
				TsmServerVRMF ver = new TsmServerVRMF(clientVersion, ".");
				// Versions that pass isLaterVRMF against BA_CLIENT_CMS use OSLC. Older versions
				// use the command facade.
				if ( ver.isLaterVRMF(TsmServerVRMF.BA_CLIENT_CMS, true) ) {
					// newer client -> BA client OSLC
					clientData = OSLCCmdsProcessor.getClientRecommendationsBAGUI(serverName, clientName);
				} else {
					// older client -> Admin CLI
					clientData = cf.getClientRecommendations(serverName, clientName);
				}
			}
			stepCompleted();
		} catch (OSLCException e) {
			this.excp = e;
			stepFailed("tasks", "failedStepUpdateAtRisk", clientName, serverName);

		}
		return null;
	}
}
