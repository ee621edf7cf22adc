/*
 * Exposes client operations to the RPC layer as static methods of two kinds. The task methods
 * build a task from their arguments, register it with TsmTaskManager and return it at once, so the
 * caller follows the work through the task instead of waiting for it. The query methods hand their
 * arguments to the CommandFacade singleton, or to ClientCmdsProcessor for keys, and return its
 * JSON as is. Nothing here holds state or checks arguments: null or empty input reaches the task
 * or the facade exactly as given.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.AddClientBean;
import com.ibm.tsm.gui.beans.ProvisionClientsBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.clients.AddClientTask;
import com.ibm.tsm.gui.tasks.clients.BackupClientTask;
import com.ibm.tsm.gui.tasks.clients.ClientCleanupTask;
import com.ibm.tsm.gui.tasks.clients.ClientReplicateTask;
import com.ibm.tsm.gui.tasks.clients.ClientSetDecommissionTask;
import com.ibm.tsm.gui.tasks.clients.ClientSetReplicationTask;
import com.ibm.tsm.gui.tasks.clients.ProvisionClientsTask;
import com.ibm.tsm.gui.tasks.clients.UpdateClientAtRiskIntervalTask;

/**
 * The RPC handlers for clients
 */
public class ClientRPC {

	/**
	 * Add a client
	 * 
	 * @param svrName
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask addClient(String svrName, AddClientBean bean) {
		// The task is registered before it is returned, so the RPC reply already refers to a task
		// the manager tracks. TsmTaskManager decides whether it runs now or later.
		BaseTsmTask task = new AddClientTask(svrName, bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Provision clients
	 * 
	 * @param serverName
	 * @param cmdBeans
	 * @return Task Object
	 */
	public static BaseTask provisionClients(String serverName, ProvisionClientsBean[] cmdBeans) {
		// All the beans go into one task, so provisioning many clients gives the caller a single
		// task to follow.
		BaseTsmTask task = new ProvisionClientsTask(serverName, cmdBeans);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Back up clients
	 * 
	 * @param clients
	 * @return Task Object
	 */
	public static BaseTask backupClient(JSONObject[] clients) {
		// One task covers every client in the array, and an empty array is passed on as it is.
		BaseTsmTask task = new BackupClientTask(clients);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Clean up clients
	 * 
	 * @param clients
	 * @param toDate
	 * @param toTime
	 * @return Task Object
	 */
	public static BaseTask clientCleanup(JSONObject[] clients, String toDate, String toTime) {
		// toDate and toTime are handed to ClientCleanupTask as unparsed strings.
		BaseTsmTask task = new ClientCleanupTask(clients, toDate, toTime);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Replicate clients
	 * 
	 * @param clients
	 * @return Task Object
	 */
	public static BaseTask clientReplicate(JSONObject[] clients) {
		// As with the other task methods, the task is returned right after it is registered, not
		// after the replication ends.
		BaseTsmTask task = new ClientReplicateTask(clients);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Decommission clients
	 * 
	 * @param clients
	 * @return Task Object
	 */
	public static BaseTask clientSetDecommission(JSONObject[] clients) {
		BaseTsmTask task = new ClientSetDecommissionTask(clients);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Enable or disable replication for clients
	 * 
	 * @param clients
	 * @param value
	 * @return Task Object
	 */
	public static BaseTask clientSetReplication(JSONObject[] clients, boolean value) {
		// The same flag applies to every client in the array.
		BaseTsmTask task = new ClientSetReplicationTask(clients, value);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Update the at-risk interval of clients
	 * 
	 * @param clients
	 * @param type
	 * @param interval
	 * @return Task Object
	 */
	public static BaseTask updateClientAtRiskInterval(JSONObject[] clients, String type, int interval) {
		// type and interval are forwarded unchanged, with no range check in this method.
		BaseTsmTask task = new UpdateClientAtRiskIntervalTask(clients, type, interval);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONString getBasicNodes(String serverName) {
		// The facade is fetched on every call rather than kept in this class.
		return CommandFacade.getInstance().getBasicNodes(serverName);
	}

	public static JSONString getQBasicNodes(String serverName) {
		return CommandFacade.getInstance().getQBasicNodes(serverName);
	}

	public static JSONString getClientContact(String serverName, String nodeName) {
		return CommandFacade.getInstance().getClientContact(serverName, nodeName);
	}

	public static JSONString getClientL3Type(String serverName, String clientName) {
		return CommandFacade.getInstance().getClientL3Type(serverName, clientName);
	}

	public static JSONObject getNasClientProcesses(String serverName, String clientName) {
		return CommandFacade.getInstance().getNasClientProcesses(serverName, clientName);
	}

	public static JSONObject getClientActivityOver2Weeks(String serverName, String target, String nodeName) {
		return CommandFacade.getInstance().getClientActivityOver2Weeks(serverName, target, nodeName);
	}

	public static JSONObject getNasClientActivityOver2Weeks(String serverName, String target, String nodeName) {
		return CommandFacade.getInstance().getNasClientActivityOver2Weeks(serverName, target, nodeName);
	}

	public static JSONString getClientProperties(String serverName, String nodeName, String propertyGroup) {
		return CommandFacade.getInstance().getClientProperties(serverName, nodeName, propertyGroup);
	}

	public static JSONString getVmAtriskInterval(String serverName, String domainName, int defaultInterval) {
		return CommandFacade.getInstance().getVmAtriskInterval(serverName, domainName, defaultInterval);
	}

	public static JSONString getNodeAtriskInterval(String serverName, String nodeName) {
		return CommandFacade.getInstance().getNodeAtriskInterval(serverName, nodeName);
	}

	public static JSONObject getSvrInfoAddClient(String serverName, boolean includeServers) {
		return CommandFacade.getInstance().getSvrInfoAddClient(serverName, includeServers);
	}

	public static JSONObject checkNodeAddClient(String serverName, String nodeName, boolean checkTargetServer) {
		return CommandFacade.getInstance().checkNodeAddClient(serverName, nodeName, checkTargetServer);
	}

	public static JSONObject testNAS(String serverName, String filerAddress, int port, String user,
			@IgnoreLogging String password) {
		// The password parameter carries @IgnoreLogging, like the password of
		// ConfigurationManager.performAction.
		return CommandFacade.getInstance().testNAS(serverName, filerAddress, port, user, password);
	}

	/**
	 * Takes client names only and no server name, unlike most of the queries here.
	 */
	public static JSONObject isClientBackupAvailable(String[] clientNames) {
		return CommandFacade.getInstance().isClientBackupAvailable(clientNames);
	}

	public static JSONString getClientCounts(String serverName) {
		return CommandFacade.getInstance().getClientCounts(serverName);
	}

	public static JSONObject isOSSMclient(String[] clientNames) {
		return CommandFacade.getInstance().isOSSMclient(clientNames);
	}

	public static JSONObject isCleanupSupported(String[] clientName) {
		return CommandFacade.getInstance().isCleanupSupported(clientName);
	}

	public static JSONArray generateKeys(String serverName, String clientName) {
		// Unlike the other queries, this goes straight to ClientCmdsProcessor rather than through
		// CommandFacade, and it returns an array.
		return ClientCmdsProcessor.generateKeys(serverName, clientName);
	}

}
