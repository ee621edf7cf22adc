package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.clients.ClientRecommendationsTask;

import java.io.IOException;

public class OslcRPC {

	/**
	 * OSLC: Retrieves the list of activity logs for a client node
	 * @param serverName server name
	 * @param clientName client node name
	 * @return JSONArray of activity logs
	 * @throws IOException
	 */
	public static JSONArray getClientActivityLogs(String serverName, String clientName) throws IOException {
		// Goes straight through the CommandFacade singleton; no task is created for this lookup.
		return CommandFacade.getInstance().getClientActivityLogs(serverName,clientName);
	}	
	
	/**
	 * OSLC: Retrieves the list of client recommendations
	 * @param serverName server name
	 * @param clientName client node name
	 * @return Task Object
	 * @throws IOException
	 */
	public static BaseTask getClientRecommendations(String serverName, String clientName) throws IOException {
		BaseTsmTask task = new ClientRecommendationsTask(serverName, clientName);
		// Registers the task with TsmTaskManager before returning it, so the caller receives the
		// same instance the manager holds rather than a result.
		TsmTaskManager.addTask(task);
		return task;
	}



}
