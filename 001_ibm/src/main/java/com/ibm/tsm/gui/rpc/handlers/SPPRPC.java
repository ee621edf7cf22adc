/*
 * Connects the GUI to SPP servers. Only adding a server creates a task, which is registered with
 * TsmTaskManager and returned. Removing a server, handling its certificate, and reading schedules,
 * jobs, storage, policies and protection data are direct calls to SPPCmdsProcessor whose results
 * come back unchanged. The add and certificate calls address a host and port; the others identify
 * the server by sppServerName.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.spp.SPPCmdsProcessor;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.servers.AddSPPServerTask;

/**
 * The RPC handlers for SPP servers. Adding a server runs as a task that is registered with
 * TsmTaskManager and returned; the other handlers return the result of SPPCmdsProcessor.
 */
public class SPPRPC {

	/**
	 * Add an SPP server
	 * 
	 * @param serverAddress
	 * @param port
	 * @param options
	 * @return Task Object
	 */
	public static BaseTask addSPPServer(String serverAddress, Integer port, JSONObject options) {
		// port is a boxed Integer and may arrive null; it goes to the task without a check, as do
		// serverAddress and options.
		BaseTsmTask task = new AddSPPServerTask(serverAddress, port, options);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONArray getSPPServers() {
		return SPPCmdsProcessor.getSPPServers();
	}

	/**
	 * The result is a boxed Boolean, as for saveSPPCertificate; unboxing a null result throws
	 * NullPointerException.
	 */
	public static Boolean deleteSPPServer(String sppServerName) {
		return SPPCmdsProcessor.deleteSPPServer(sppServerName);
	}

	/**
	 * Retrieving and saving the certificate are separate calls keyed by the same host and port, so
	 * the JSONObject returned here has the form the save call accepts as its certificate argument.
	 */
	public static JSONObject retrieveSPPCertificate(String host, Integer port) {
		return SPPCmdsProcessor.retrieveSPPCertificate(host, port);
	}

	public static Boolean saveSPPCertificate(String host, Integer port, JSONObject certificate) {
		return SPPCmdsProcessor.saveSPPCertificate(host, port, certificate);
	}

	/**
	 * expectedItemsCount is a String, not a number, and is forwarded without parsing.
	 */
	public static JSONArray getSchedules(String sppServerName, String expectedItemsCount) {
		return SPPCmdsProcessor.getSchedules(sppServerName, expectedItemsCount);
	}

	/**
	 * timeRangeFilter is forwarded as text; no range or format is checked here.
	 */
	public static JSONObject getJobHistoryStats(String sppServerName, String timeRangeFilter) {
		return SPPCmdsProcessor.getJobHistoryStats(sppServerName, timeRangeFilter);
	}

	public static JSONObject getJobsAndOperationsStats(String sppServerName) {
		return SPPCmdsProcessor.getJobsAndOperationsStats(sppServerName);
	}

	public static JSONArray getActiveResources(String sppServerName) {
		return SPPCmdsProcessor.getActiveResources(sppServerName);
	}

	public static JSONString getJobSessionLogs(String sppServerName, String jobSessionId) {
		return SPPCmdsProcessor.getJobSessionLogs(sppServerName, jobSessionId);
	}

	public static JSONArray getDiskStorage(String sppServerName) {
		return SPPCmdsProcessor.getDiskStorage(sppServerName);
	}

	public static JSONString getCloudDevices(String sppServerName) {
		return SPPCmdsProcessor.getCloudDevices(sppServerName);
	}

	public static JSONString getPolicies(String sppServerName) {
		return SPPCmdsProcessor.getPolicies(sppServerName);
	}

	public static JSONObject getPoliciesSummary(String sppServerName) {
		return SPPCmdsProcessor.getPoliciesSummary(sppServerName);
	}

	public static JSONString getProtectionSummary(String sppServerName) {
		return SPPCmdsProcessor.getProtectionSummary(sppServerName);
	}

}
