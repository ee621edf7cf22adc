/*
 * Backs the replication views. The two actions that change state run as tasks, while every status,
 * history and property query is answered directly. Each task is built from its argument,
 * registered with TsmTaskManager and returned as a BaseTask. Most queries fetch
 * CommandFacade.getInstance() on each call; the enabled-replication count is the exception and
 * asks ReplicationCmdsProcessor. Many queries are keyed by a source and target server pair, and
 * all arguments are passed on without checks.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.gui.beans.AddServerPairBean;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.replication.AddServerPairTask;
import com.ibm.tsm.gui.tasks.replication.ReplicateSourceTask;

/**
 * The RPC handlers for replication
 */
public class ReplicationRPC {

	/**
	 * Add a replication server pair
	 * 
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask addServerPair(AddServerPairBean bean) {
		// The whole AddServerPairBean goes to the task; none of its fields are read or validated
		// here.
		BaseTsmTask task = new AddServerPairTask(bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Replicate a source server
	 * 
	 * @param sName
	 *            source name
	 * @return Task Object
	 */
	public static BaseTask replicateSource(String sName) {
		// Only the source name is given; no target server is passed to this task.
		BaseTsmTask task = new ReplicateSourceTask(sName);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONObject getReplProperties(String serverName, String clientName) {
		return CommandFacade.getInstance().getReplProperties(serverName, clientName);
	}

	public static JSONString getReplicationSummary(String sourceServer, String targetServer) {
		return CommandFacade.getInstance().getReplicationSummary(sourceServer, targetServer);
	}

	public static JSONObject getReplicationQueue(String sourceServer, String targetServer) {
		return CommandFacade.getInstance().getReplicationQueue(sourceServer, targetServer);
	}

	public static JSONObject getRecentHistory(String sourceServer, String targetServer) {
		return CommandFacade.getInstance().getRecentHistory(sourceServer, targetServer);
	}

	/**
	 * These two queries take the same source and target pair as the summary, queue and history
	 * calls, so one pair of names drives all of them.
	 */
	public static JSONString getAverageRateOver2Weeks(String sourceServer, String targetServer) {
		return CommandFacade.getInstance().getAverageRateOver2Weeks(sourceServer, targetServer);
	}

	public static JSONString getDataReplicatedOver2Weeks(String sourceServer, String targetServer) {
		return CommandFacade.getInstance().getDataReplicatedOver2Weeks(sourceServer, targetServer);
	}

	/**
	 * Unlike the other queries, this one takes a bean as input and returns a GenericBean rather
	 * than JSON.
	 */
	public static GenericBean serverPairConnection(ServerPairConnectionBean input) {
		return CommandFacade.getInstance().serverPairConnection(input);
	}

	public static JSONObject getServerReplicationInfo(String sourceServer) {
		return CommandFacade.getInstance().getServerReplicationInfo(sourceServer);
	}

	public static boolean hasCustomReplicationSchedules(String serverName) {
		return CommandFacade.getInstance().hasCustomReplicationSchedules(serverName);
	}

	/**
	 * These two take only client names with no server name, unlike getReplicationState, which
	 * takes one server and one node.
	 */
	public static JSONObject getClientsReplicationState(String[] clientNames) {
		return CommandFacade.getInstance().getClientsReplicationState(clientNames);
	}

	public static JSONObject getClientsTargetState(String[] clientNames) {
		return CommandFacade.getInstance().getClientsTargetState(clientNames);
	}

	public static boolean getReplicationState(String serverName, String nodeName) {
		return CommandFacade.getInstance().getReplicationState(serverName, nodeName);
	}

	public static JSONString getAllsrvServerPairStatus(String serverName, String targetServerName) {
		return CommandFacade.getInstance().getAllsrvServerPairStatus(serverName, targetServerName);
	}

	public static JSONString getClientServerPairStatus(String serverName, String nodeName) {
		return CommandFacade.getInstance().getClientServerPairStatus(serverName, nodeName);
	}

	public static JSONObject getDbInformation(String serverName) {
		return CommandFacade.getInstance().getDbInformation(serverName);
	}

	/**
	 * This count comes from ReplicationCmdsProcessor rather than CommandFacade, and it is returned
	 * as a primitive int.
	 */
	public static int getEnabledReplicationCount(String serverName) {
		return ReplicationCmdsProcessor.getEnabledReplicationCount(serverName);
	}

}
