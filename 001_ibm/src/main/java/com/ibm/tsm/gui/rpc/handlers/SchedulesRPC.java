/*
 * Handles client schedules. Creating a schedule, changing one and changing which clients it
 * applies to all run as tasks; the dialogs' lookups are answered by CommandFacade.getInstance().
 * Each task is built from its arguments, registered with TsmTaskManager and returned to the caller
 * as a BaseTask. Some lookups take a server name, while others take only schedule or client names.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.schedules.CrtClientSchedBean;
import com.ibm.tsm.gui.tasks.schedules.CrtClientSchedTask;
import com.ibm.tsm.gui.tasks.schedules.UpdateClientAssociationsTask;
import com.ibm.tsm.gui.tasks.schedules.UpdateScheduleTask;

/**
 * The RPC handlers for client schedules
 */
public class SchedulesRPC {

	/**
	 * Create a client schedule
	 * 
	 * @param server
	 * @param parms
	 *            the schedule dialog values; CrtClientSchedBean is built from them, since it has
	 *            no constructor an RPC argument could use
	 * @return Task Object
	 */
	public static BaseTask crtClientSched(String server, JSONObject parms) {
		// The bean is built before the task and before registration, so if the CrtClientSchedBean
		// constructor throws on bad parms, no task is created or registered.
		BaseTsmTask task = new CrtClientSchedTask(server, new CrtClientSchedBean(parms));
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Update the schedule associations of clients
	 * 
	 * @param serverName
	 * @param selectedClients
	 * @param actions
	 * @return Task Object
	 */
	public static BaseTask updateClientAssociations(String serverName, String[] selectedClients, JSONObject[] actions) {
		// selectedClients and actions are separate arrays handed to the task together; their
		// lengths are not compared here.
		BaseTsmTask task = new UpdateClientAssociationsTask(serverName, selectedClients, actions);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Update a schedule
	 * 
	 * @param serverName
	 * @param domainName
	 * @param updates
	 * @return Task Object
	 */
	public static BaseTask updateSchedule(String serverName, String domainName, JSONObject updates) {
		// updates is a single JSONObject for one schedule in domainName, and it is not read here.
		BaseTsmTask task = new UpdateScheduleTask(serverName, domainName, updates);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Takes only client names, with no server name.
	 */
	public static JSONObject isScheduled(String[] clientNames) {
		return CommandFacade.getInstance().isScheduled(clientNames);
	}

	public static JSONArray getSelectedClientSchedules(String[] selectedSchedules) {
		return CommandFacade.getInstance().getSelectedClientSchedules(selectedSchedules);
	}

	public static JSONArray getSelectedClientsMemberships(String serverName, String[] clientNames) {
		return CommandFacade.getInstance().getSelectedClientsMemberships(serverName, clientNames);
	}

	/**
	 * The schedule names are passed as one array, so the counts for all of them come back in a
	 * single JSONObject.
	 */
	public static JSONObject domSchedCount(String[] domSchedNames) {
		return CommandFacade.getInstance().domSchedCount(domSchedNames);
	}

	public static JSONString getCliAssNodes(String scheduleId) {
		return CommandFacade.getInstance().getCliAssNodes(scheduleId);
	}

	public static JSONObject getScheduleDetails(String serverName, String scheduleId) {
		return CommandFacade.getInstance().getScheduleDetails(serverName, scheduleId);
	}

	/**
	 * includeServers is forwarded to the facade as is, along with serverName.
	 */
	public static JSONObject getSvrInfoCrtClientSched(String serverName, boolean includeServers) {
		return CommandFacade.getInstance().getSvrInfoCrtClientSched(serverName, includeServers);
	}

	/**
	 * needDCNodes is forwarded together with the server, domain and schedule names.
	 */
	public static JSONObject getClientSchedInfo(String serverName, String domainName, String schedName, boolean needDCNodes) {
		return CommandFacade.getInstance().getClientSchedInfo(serverName, domainName, schedName, needDCNodes);
	}

	public static JSONObject getTargetNodesInDomain(String serverName, String domainName) {
		return CommandFacade.getInstance().getTargetNodesInDomain(serverName, domainName);
	}

	public static JSONObject getConvertSchedule(String serverName, String cloudPool) {
		return CommandFacade.getInstance().getConvertSchedule(serverName, cloudPool);
	}

}
