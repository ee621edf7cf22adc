/*
 * Collects the data for the fixed email reports and for configurable "report builder" reports. It
 * runs named select statements through the inherited JSON data calls, either on the default
 * connection or on a chosen server, and reshapes the returned rows into JSONObject and Map
 * results. getLicenseSummaryData, getEmailSummaryData and getEmailDetailData each read a fixed set
 * of statements. getReportBuilderDetails parses a report's REPORTBUILDERCONFIG JSON and calls only
 * the section builders whose flags are true; each builder loops over the chosen server names,
 * merges the per-server rows, then sums, sorts or trims them. A TsmCmdException from one server is
 * logged through emailExceptionHandler and the loop goes on, so that server ends up empty or as a
 * placeholder row. ConfigurationManager.isLaterVersion gates statements that need a newer server
 * level.
 */
package com.ibm.tsm.command.reports;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.domains.DomainCmdsProcessor;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.globalPref.GlobalPrefCmds;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.storage.StorageRulesCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.reports.ReportUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.SchedulerStatusEvent;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Holds no per-instance state, so a fresh instance can be created per report; only the static
 * logger and the shared DecimalFormat live across calls.
 */
public class EmailCmdsProcessor extends BaseCmdsProcessor {
	
	/**
	 * Kept apart from the inherited logger so that per-server statement failures in report jobs go
	 * to the email report log group.
	 */
	private static OCLogger emailLogger = OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT);
	
	/**
	 * Both at-risk fragments are passed as statement arguments by getAtRiskClients; this one
	 * excludes fewer status values than AT_RISK_CONDITIONS_2, so it matches more rows.
	 */
	private static final String AT_RISK_CONDITIONS_1 = "T.STATUS > 0 AND T.STATUS!=9 AND T.STATUS!=20";
	/**
	 * Same as AT_RISK_CONDITIONS_1 except that statuses 6 and 7 are also excluded, so rows with
	 * those statuses are not listed as at risk.
	 */
	private static final String AT_RISK_CONDITIONS_2 = "T.STATUS > 0 AND T.STATUS!=6 AND T.STATUS!=7 AND T.STATUS!=9 AND T.STATUS!=20";
	
	/**
	 * Equals 1048576; sumPoolMetrics multiplies pool TOTAL, USED and FREE by it before formatting,
	 * so those columns are handled as megabytes and turned into bytes.
	 */
	public static final Integer SIZE_MB = 1024*1024;
    /**
     * Formats to at most one decimal place and drops a trailing zero, e.g. 66.666 becomes "66.7"
     * and 25.0 becomes "25"; used for the pool percentages in sumPoolMetrics.
     */
    public static final DecimalFormat df = new DecimalFormat("#.#");
	
    /**
     * Builds the license summary from the first row of report_license_count plus every row of
     * report_license_details. Each count goes through toString and Double.parseDouble, so the
     * column may come back as a Long or a Double; a missing column makes toString throw a
     * NullPointerException and the whole call fails.
     */
    @SuppressWarnings("unchecked")
	public JSONObject getLicenseSummaryData()
	{
		// Output keys are renamed from the column names, e.g. NUMCLIENTS becomes totalClients and
		// BE_CAPACITY_TB becomes backEndUsage.
		JSONObject returnObj = new JSONObject();
		
		//Run TSM query "report_license_count" and parse the results
		JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getData("report_license_count"));
		
		//Extract and set the values in returnObj object
		double licenseTotalClients = Double.parseDouble(result.get("NUMCLIENTS").toString());
		returnObj.put("totalClients", licenseTotalClients);
		double clientsReporting = Double.parseDouble(result.get("FE_NUMCLIENTS").toString());
		returnObj.put("clientsReporting", clientsReporting);
		double frontEndUsage = Double.parseDouble(result.get("FE_CAPACITY_TB").toString());
		returnObj.put("frontEndUsage", frontEndUsage);
		
		double licenseTotalServers = Double.parseDouble(result.get("NUMSERVERS").toString());
		returnObj.put("serversCount", licenseTotalServers);
		double serversReporting = Double.parseDouble(result.get("BE_NUMSERVERS").toString());
		returnObj.put("serversReporting", serversReporting);
		double backEndUsage = Double.parseDouble(result.get("BE_CAPACITY_TB").toString());
		returnObj.put("backEndUsage", backEndUsage);
		
		//Run TSM query "report_license_details" and parse the results
		returnObj.put("licenseServerList", JSONUtils.getFirstItemsArray(getData("report_license_details").toString()));
		
		return returnObj;
    }
	
	@SuppressWarnings("unchecked")
	public JSONObject getEmailSummaryData()
	{
		JSONObject returnObj = new JSONObject();
		
		//get clients data
		JSONObject clientsData = getClientsData();
		
		//extract and set applications count, at-risk applications count and rate in returnObj
		double applicationsCount = Double.parseDouble(clientsData.get("APPCOUNT").toString());
		// The counts come from getClientsData, which seeds every key with 0, so a client category
		// with no header block still parses to 0.0 here.
		returnObj.put("applicationsCount", applicationsCount);
		double atRiskApplicationsCount = Double.parseDouble(clientsData.get("APPLATRISK").toString());
		returnObj.put("atRiskApplicationsCount", atRiskApplicationsCount);
		// Rate is at-risk over total, e.g. 3 of 12 applications gives 0.25. A zero total gives 0.0
		// instead of the NaN that 0.0/0.0 would give.
		double applicationsAtRiskRate = applicationsCount != 0 ? atRiskApplicationsCount/applicationsCount : 0.0;
		returnObj.put("atRiskApplicationsRate", applicationsAtRiskRate);
		
		//extract and set systems count, at-risk systems count and rate in returnObj
		double systemsCount = Double.parseDouble(clientsData.get("SYSCOUNT").toString());
		returnObj.put("systemsCount", systemsCount);
		double atRiskSystemsCount = Double.parseDouble(clientsData.get("SYSATRISK").toString());
		returnObj.put("atRiskSystemsCount", atRiskSystemsCount);
		double systemsAtRiskRate = systemsCount != 0 ? atRiskSystemsCount/systemsCount : 0.0;
		returnObj.put("atRiskSystemsRate", systemsAtRiskRate);
		
		//extract and set vm count, at-risk vm count and rate in returnObj
		double vmCount = Double.parseDouble(clientsData.get("VMCOUNT").toString());
		returnObj.put("vmCount", vmCount);
		double atRiskVmCount = Double.parseDouble(clientsData.get("VMATRISK").toString());
		returnObj.put("atRiskVmCount", atRiskVmCount);
		double vmAtRiskRate = vmCount != 0 ? atRiskVmCount/vmCount : 0.0;
		returnObj.put("atRiskVmRate", vmAtRiskRate);
		
		//extract and set object client count, at-risk object client count and rate in returnObj
		double objClientCount = Double.parseDouble(clientsData.get("OBJCLCOUNT").toString());
		returnObj.put("objClientCount", objClientCount);
		double atRiskObjClientCount = Double.parseDouble(clientsData.get("OBJCLATRISK").toString());
		returnObj.put("atRiskObjClientCount", atRiskObjClientCount);
		double objClientAtRiskRate = objClientCount != 0 ? atRiskObjClientCount/objClientCount : 0.0;
		returnObj.put("atRiskObjClientRate", objClientAtRiskRate);
		
		//Extract and set total clients and at-risk clients count number in returnObj
		double totalClients = Double.parseDouble(clientsData.get("ALLCLIENTCOUNT").toString());
		returnObj.put("totalClients", totalClients);
		// The at-risk total is the sum of the four categories, and the non-at-risk count is
		// ALLCLIENTCOUNT minus that sum. With 40 clients and 4+3+2+1 at risk, nonAtRiskClients is
		// 30 and currentBackupSuccess is 0.75.
		double atRiskClients = atRiskApplicationsCount + atRiskSystemsCount + atRiskVmCount + atRiskObjClientCount; 
		returnObj.put("atRiskClients", atRiskClients);
		double nonAtRiskClients = totalClients - atRiskClients;
		returnObj.put("nonAtRiskClients", nonAtRiskClients);
		returnObj.put("currentBackupSuccess", totalClients != 0 ? nonAtRiskClients/totalClients : 0.0);
		
		//Run TSM query "report_server_counts" and parse the results
		JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getData("report_server_counts"));
		
		//extract and set different server counts in returnObj
		double serversCount = Double.parseDouble(result.get("SERVER_COUNT").toString());
		returnObj.put("serversCount", serversCount);
		double availableServersCount = Double.parseDouble(result.get("SERVER_COUNT_AVAILABLE").toString());
		returnObj.put("availableServersCount", availableServersCount);
		double unavailableServersCount = Double.parseDouble(result.get("SERVER_COUNT_UNAVAILABLE").toString());
		returnObj.put("unavailableServersCount", unavailableServersCount);
		double criticalServersCount = Double.parseDouble(result.get("SERVER_COUNT_CRITICAL").toString());
		returnObj.put("criticalServersCount", criticalServersCount);
		// Availability is available servers over all servers, e.g. 4 of 5 gives 0.8, and 0.0 when
		// no servers are counted.
		double serverAvailability = serversCount != 0 ? availableServersCount/serversCount : 0.0;
		returnObj.put("currentServerAvailability", serverAvailability);
		
		//Run TSM query "report_inventory_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_inventory_status"));

		//extract and set logs status in returnObj
		returnObj.put("catStatus", result.get("CATSTATUS"));
		// The log, pool and device status values are copied exactly as returned, without parsing,
		// so their types follow the select results.
		returnObj.put("actlogStatus", result.get("ACTLOGSTATUS"));
		returnObj.put("archlogStatus", result.get("ARCHLOGSTATUS"));
		
		//Run TSM query "report_pool_disk_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_pool_disk_status"));
		
		//extract and set disk status count in returnObj
		returnObj.put("poolDiskStatus", result.get("POOLDISKSTATUS"));
				
		//Run TSM query "report_pool_tape_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_pool_tape_status"));
				
		//extract and set tape status count in returnObj
		returnObj.put("poolTapeStatus", result.get("POOLTAPESTATUS"));
		
		//Run TSM query "report_pool_copy_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_pool_copy_status"));
		
		//extract and set copy status count in returnObj
		returnObj.put("poolCopyStatus", result.get("POOLCOPYSTATUS"));
		
		//Run TSM query "report_device_disk_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_device_disk_status"));
						
		//extract and set device disk status count in returnObj
		returnObj.put("deviceDiskStatus", result.get("DEVICEDISKSTATUS"));
						
		//Run TSM query "report_device_cloud_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_device_cloud_status"));
		
		//extract and set cloud status count in returnObj
		returnObj.put("deviceCloudStatus", result.get("DEVICECLOUDSTATUS"));
		
		//Run TSM query "report_device_other_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_device_other_status"));
		
		//extract and set device other status count in returnObj
		returnObj.put("deviceOtherStatus", result.get("DEVICEOTHERSTATUS"));
						
		//Run TSM query "report_device_tape_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_device_tape_status"));
								
		//extract and set device tape status count in returnObj
		returnObj.put("deviceTapeStatus", result.get("DEVICETAPESTATUS"));
		
		//Run TSM query "report_device_copy_status" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_device_copy_status"));
		
		//extract and set device copy status count in returnObj
		returnObj.put("deviceCopyStatus", result.get("DEVICECOPYSTATUS"));
		
		//Run TSM query "report_repl_workload_total" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_repl_workload_total"));
		
		//extract and set replication total workload count in returnObj
		returnObj.put("totalWorkload", result.get("TOTAL_REPL_BYTES"));
		
		//Run TSM query "report_repl_trend_direction" and parse the results 
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_repl_trend_direction"));
		
		//extract and set trend direction count in returnObj
		returnObj.put("trendDirection", result.get("TRENDDIRECTION"));

		// Policy activations come from DomainCmdsProcessor rather than from a select run here, and
		// are stored unchanged.
		DomainCmdsProcessor domainCmdsProcessor = new DomainCmdsProcessor();
		JSONArray results = domainCmdsProcessor.policiesActivatedOver24Hours();
		
		//set policies activated over the last 24 hours in returnObj
		returnObj.put("policiesActivatedOver24Hours",results);
	
		// Each row of servers_names drives the per-server retention queries below, and the server
		// NAME is used both as the target connection and as the statement argument.
		JSONArray servers = JSONUtils.getFirstItemsArray(getData("servers_names").toString());
		
		JSONArray retentionHoldActivity = new JSONArray();
		JSONArray retentionSetsExpiring = new JSONArray();
		JSONArray retentionSetsDeleted = new JSONArray();

		// Each of the three retention queries has its own try block, so a failure in one still
		// lets the other two run for the same server. Servers below the version gate are skipped
		// with no entry and no log line.
		for (Object server : servers) {
			JSONObject serverJson = (JSONObject) server;
			String serverName = (String) serverJson.get("NAME");
			
			try {
				if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_9)) {
					retentionHoldActivity.addAll(JSONUtils.getFirstItemsArray(
							getData(serverName, "retention_hold_activity_summary", serverName).toString()));
				}
			} catch (TsmCmdException e) {
				// The message concatenates the row object, not serverName, so the log shows the
				// row's JSON text.
				emailExceptionHandler(e, "ReportBuilder - DailyReportJob: Exception running sql statement retention_hold_activity_summary on server " + server);
			}
			
			try {
				if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(serverName, "retention_sets_expiring_summary", serverName).toString());
					// Internal retention rule names are shortened in place before merging, so the
					// email shows the short name under SETCREATEDBY.
					filterInternalRetentionRuleNames(summary, "SETCREATEDBY");
					retentionSetsExpiring.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - DailyReportJob: Exception running sql statement retention_sets_expiring_summary on server " + server);
			}

			try {
				if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(serverName, "retention_sets_deleted_summary", serverName).toString());
					filterInternalRetentionRuleNames(summary, "RULENAME");
					retentionSetsDeleted.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - DailyReportJob: Exception running sql statement retention_sets_deleted_summary on server " + server);
			}
		}

		returnObj.put("retentionHoldActivity", retentionHoldActivity);
		returnObj.put("retentionSetsExpiring", retentionSetsExpiring);
		returnObj.put("retentionSetsDeleted", retentionSetsDeleted);

		//Run TSM query "containers_expiration" and parse the results
    	JSONArray containersExpiring = new JSONArray();
    	// Container expiration is read only from the hub server named by the hub configuration. If
    	// the hub is below the OBJECT_LOCK level or the statement fails, an empty array is stored.
    	String hubServer = ConfigurationManager.getHubConfiguration().getServerName();
    	try {
    		if (ConfigurationManager.isLaterVersion(hubServer, TsmServerVRMF.OBJECT_LOCK)) {
    			containersExpiring = JSONUtils.getFirstItemsArray(
    					getData(hubServer, "containers_expiration"));
    		}
    	} catch (TsmCmdException e) {
    		emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for containers_expiration on server " + hubServer);
    	}
		
		returnObj.put("containersExpiring", containersExpiring);
		
		// The DATA column of the first report_session_bytes row holds JSON text, so it is parsed a
		// second time before the byte counters can be read.
		result = JSONUtils.getFirstObjectFromItemsArray(getData("report_session_bytes"));
		
		result = JSONUtils.parseJSONObject(result.get("DATA").toString());
		
		returnObj.put("appCurrBytes", result.get("APPLBYTESCUR"));
		returnObj.put("appPrevBytes", result.get("APPLBYTESPREV"));
		returnObj.put("vmCurrBytes", result.get("VMBYTESCUR"));
		returnObj.put("vmPrevBytes", result.get("VMBYTESPREV"));
		returnObj.put("sysCurrBytes", result.get("SYSBYTESCUR"));
		returnObj.put("sysPrevBytes", result.get("SYSBYTESPREV"));
		returnObj.put("objClientCurrBytes", result.get("OBJECTCLBYTESCUR"));
		returnObj.put("objClientPrevBytes", result.get("OBJECTCLBYTESPREV"));
		// The totals reread the eight values just stored and parse each through toString. A null
		// counter makes toString throw and aborts the whole summary, e.g. app 10, vm 20, sys 5,
		// object 0 gives totalCurrBytes 35.0.
		double totalCurrBytes = Double.parseDouble(returnObj.get("appCurrBytes").toString()) + 
				Double.parseDouble(returnObj.get("vmCurrBytes").toString()) + 
				Double.parseDouble(returnObj.get("sysCurrBytes").toString()) +
				Double.parseDouble(returnObj.get("objClientCurrBytes").toString());
		double totalPrevBytes = Double.parseDouble(returnObj.get("appPrevBytes").toString()) +
				Double.parseDouble(returnObj.get("vmPrevBytes").toString()) +
				Double.parseDouble(returnObj.get("sysPrevBytes").toString()) +
				Double.parseDouble(returnObj.get("objClientPrevBytes").toString());
		
		returnObj.put("totalCurrBytes", totalCurrBytes);
		returnObj.put("totalPrevBytes", totalPrevBytes);
		
		return returnObj;
    }
	
	/**
	 * Assembles the detail lists for the email: at-risk clients from getAtRiskClients and full row
	 * lists for servers, pools, libraries, devices and replication pairs, each taken from the
	 * first items array of its statement.
	 */
	public JSONObject getEmailDetailData()
	{	
		JSONObject returnObj = new JSONObject();
		
		//Call getAtRiskClients()
		returnObj.put("clientList", getAtRiskClients());
		
		//Run TSM query "report_server_details" and parse the results
		returnObj.put("serverList", JSONUtils.getFirstItemsArray(getData("report_server_details").toString()));
		
		//Run TSM query "report_pool_details" and parse the results
		returnObj.put("poolList", JSONUtils.getFirstItemsArray(getData("report_pool_details").toString()));
	
		//Run TSM query "report_library_details" and parse the results
		returnObj.put("tapeList", JSONUtils.getFirstItemsArray(getData("report_library_details").toString()));
			
		//Run TSM query "report_device_details" and parse the results
		returnObj.put("deviceList", JSONUtils.getFirstItemsArray(getData("report_device_details").toString()));
		
		//Run TSM query "replication_pairs" and parse the results
		returnObj.put("replicationList", JSONUtils.getFirstItemsArray(getData("replication_pairs").toString()));
		
		return returnObj;
    }
	
	/**
	 * Returns the rows of email_report_notification_admins as a JSONArray, with no filtering.
	 */
	public JSONArray getNotificationAdmins() {
		return JSONUtils.getFirstItemsArray(getData("email_report_notification_admins").toString());
	}
	
	/**
	 * Resolves the statement text for sqlId with no arguments and runs it through the inherited
	 * getJSONData on the default connection.
	 */
	private JSONString getData(String sqlId)
	{
		return getJSONData(TsmSelectFactory.getSelectCommand(sqlId));
	}
	
	/**
	 * Runs on the named server. A null server is replaced by the main server name, which is how
	 * getStoragePoolUtilization sends its filtered pool statement to the hub. args are passed to
	 * TsmSelectFactory to fill the statement.
	 */
	private JSONString getData(String server, String sqlId, Object... args)
	{
		if(server == null) {
			server = ConnectionManager.getMainServerName(); //when server is null, run tsm command on hub server
		}
		return getJSONData(server, TsmSelectFactory.getSelectCommand(sqlId, args));
	}
	
	/**
	 * return json data to front end
	 */
	public JSONString getReportsL2HeaderData() {
		// Wraps the scheduler status data in a one-element array with an "items" member, the same
		// shape the JSONUtils item-array readers take apart elsewhere, e.g. data [..] becomes [{
		// "items": [..]}]. The data text is inserted as is, so it must already be valid JSON.
		StringBuilder jsonData = new StringBuilder("[{ \"items\": ");
		SchedulerStatusEvent status = OCSchedulerManager.getSchedulerStatus();
		String data = status.getData().toString();
		jsonData.append(data);
		jsonData.append("}]");
		logger.text(this, "getReportsL2HeaderDataNew", "json data"+jsonData);
		return new JSONString(jsonData.toString());
	}

	/**
	 * Runs each dataset's stored statement of a saved custom report on every selected server and
	 * attaches the results to that dataset. Per-server outcomes are recorded as error codes
	 * instead of thrown, so one failing server does not stop the other servers or datasets.
	 */
	public JSONArray getCustomReportDetails(int reportID) {
		JSONObject reportDetails = ReportsTable.getInstance().getReportDetails(reportID);	
		
		JSONArray datasets = (JSONArray) reportDetails.get("DATASET");		
		JSONArray allServers = JSONUtils.getFirstItemsArray(getData("servers_names").toString());
		
		for (int i= 0; i < datasets.size(); i++) {
		 	JSONObject dataset = (JSONObject) datasets.get(i);
		 	
			JSONObject datasetResults = new JSONObject();
	    	String statement = (String) dataset.get("STATEMENT");
			// The regex matches a literal backslash followed by n (two characters) in the stored
			// statement text and turns it into a space, so statements saved with escaped line
			// breaks still parse.
			statement = statement.replaceAll("\\\\n", " ");
			
			// The stored statement is wrapped so that no server returns more than
			// ReportUtils.MAXROWS rows; with MAXROWS 500, "select a from b" becomes "select * from
			// (select a from b) fetch first 500 rows only".
			String sql = String.format("select * from (%s) fetch first %s rows only", statement, ReportUtils.MAXROWS);
			
			JSONArray servers = allServers;
			// SERVERS holds either %ALL% or a comma-separated list of names, and a null value
			// counts as %ALL%. The split set is built in both cases but is only read in the
			// filtered branch.
			String selectedServers = reportDetails.get("SERVERS") == null ? "%ALL%" : reportDetails.get("SERVERS").toString();
			Set<String> selectedServersSet = new HashSet<String>(Arrays.asList(selectedServers.split(",")));
			// Only known server rows whose NAME is in the selected set are kept, so their
			// CONFIGURED field is available below.
			if (!"%ALL%".equals(selectedServers)) {
				JSONArray tmpServers = allServers;
				Object selectedServer = reportDetails.get("SERVERS");
					servers = new JSONArray();
					Iterator<JSONObject> iterator = tmpServers.iterator();
					while (iterator.hasNext()) {
						Object server = iterator.next();
						Object serverObj = ((JSONObject) server).get("NAME");
						if (selectedServersSet.contains(serverObj)) {
							servers.add(server);
						}
					}
					if (servers.isEmpty()) {
						JSONObject server = new JSONObject();
						server.put("NAME", selectedServer);
						servers.add(server);
					}
			}
			
			for (Object server: servers) {
				JSONObject serverJson = (JSONObject) server;
				String serverName = (String) serverJson.get("NAME");
				// Long.valueOf(1L).equals is true only for a Long 1; a null, an Integer or a
				// String value gives false.
				boolean configured = Long.valueOf(1L).equals(serverJson.get("CONFIGURED"));
				
				JSONArray errors = new JSONArray();
				JSONObject ret = new JSONObject();
				if (configured) {
					errors.add("UNAVAILABLE");
				} else {
					
					try {
						// Results are parsed from the server's select output. An empty result is
						// reported as NOMATCH, a TsmCmdException as CANNOTRETRIEVE, and SQLRESULT
						// is set only when rows came back.
						JSONArray sqlResult = JSONUtils.getFirstSelectResults(JSONUtils.parseTsmResultsArray(getJSONData(serverName, sql).toString()));
						if (sqlResult.isEmpty()) {
							errors.add("NOMATCH");
						} else {
							ret.put("SQLRESULT", sqlResult);
						}
					} catch (TsmCmdException e) {
						errors.add("CANNOTRETRIEVE");
					}
				}
				
				
				// Every server gets an ERRORS array, empty when the query succeeded. Entries are
				// keyed by server name, so a repeated name overwrites the earlier entry.
				ret.put("ERRORS", errors);
				datasetResults.put(serverName, ret);
			}
			
			// The dataset object is changed in place and stored back at the same index, so the
			// returned array is the DATASET array of the loaded report details, now carrying
			// RESULTS.
			dataset.put("RESULTS", datasetResults);
			datasets.set(i, dataset);
		}
		
		return datasets;
	}
	
		
	/**
	 * Reduces the clients header data to nine counters. Each starts at 0 so that
	 * getEmailSummaryData can parse every key even when a client category has no matching block.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject getClientsData() {
		JSONObject result = new JSONObject();
		result.put("ALLCLIENTCOUNT", 0);
		result.put("APPCOUNT", 0);
		result.put("APPLATRISK", 0);
		result.put("SYSCOUNT", 0);
		result.put("SYSATRISK", 0);
		result.put("VMCOUNT", 0);
		result.put("VMATRISK", 0);
		result.put("OBJCLCOUNT",0);
		result.put("OBJCLATRISK",0);
		// The header data is an array of blocks, each tagged by ELEMENT and SUBELEMENT, with its
		// numbers under DATA.
		JSONArray clientsData = JSONUtils.getFirstItemsArray(ClientCmdsProcessor.getClientsL2HeaderData());
		// Only the PROTECTEDCLIENTS/COUNT block supplies ALLCLIENTCOUNT; the four PROTECTINFO
		// blocks each supply a count and an at-risk count for one client category.
		JSONObject jo = filterClientsData(clientsData, "PROTECTEDCLIENTS", "COUNT");
		if (jo != null) {
			result.put("ALLCLIENTCOUNT", jo.get("ALLCLIENTCOUNT"));
		}
		
		jo = filterClientsData(clientsData, "APPLICATIONCLIENT", "PROTECTINFO");
		if (jo != null) {
			result.put("APPCOUNT", jo.get("APPCOUNT"));
			result.put("APPLATRISK", jo.get("APPLATRISK"));
		}
		
		jo = filterClientsData(clientsData, "SYSTEMCLIENT", "PROTECTINFO");
		if (jo != null) {
			result.put("SYSCOUNT", jo.get("SYSCOUNT"));
			result.put("SYSATRISK", jo.get("SYSATRISK"));
		}
		
		jo = filterClientsData(clientsData, "VMCLIENT", "PROTECTINFO");
		if (jo != null) {
			result.put("VMCOUNT", jo.get("VMCOUNT"));
			result.put("VMATRISK", jo.get("VMATRISK"));
		}
		
		jo = filterClientsData(clientsData, "OBJECTCLIENT", "PROTECTINFO");
		if (jo != null) {
			result.put("OBJCLCOUNT", jo.get("OBJCLCOUNT"));
			result.put("OBJCLATRISK", jo.get("OBJCLATRISK"));
		}			
		
		return result;
	}
	
	/**
	 * Returns the DATA object of the first row whose ELEMENT and SUBELEMENT both match, or null
	 * when none does. Later duplicates are ignored, and a row without ELEMENT or SUBELEMENT makes
	 * toString throw a NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	private JSONObject filterClientsData(JSONArray clientsData, String element, String subElement) {
		Iterator<JSONObject> iterator = clientsData.iterator();
		while (iterator.hasNext()) {
			JSONObject jo = iterator.next();
			if (element.equals(jo.get("ELEMENT").toString()) && subElement.equals(jo.get("SUBELEMENT").toString())) {
				return (JSONObject) jo.get("DATA"); 
			}
		}
		return null;	
	}
	
	/**
	 * Chooses, per client category, which at-risk fragment the report_client_details statement
	 * filters with. The choice depends on the hub's global monitor settings, so the listed clients
	 * follow the same skip rules as the monitor.
	 */
	private JSONArray getAtRiskClients() {
		GlobalPrefCmds processor = new GlobalPrefCmds();
		JSONObject settings = processor.getHubGlobalMonitorSettings();
		
		
		// True only when USE_SKIPF_APP is present and equals YES in any letter case; an absent or
		// other value picks AT_RISK_CONDITIONS_2.
		Boolean considerWarningSkipAsAtRisk = settings.get("USE_SKIPF_APP") != null && "YES".equalsIgnoreCase(settings.get("USE_SKIPF_APP").toString());
		String APP_ATRISK_CONDITIONS = considerWarningSkipAsAtRisk ? AT_RISK_CONDITIONS_1 : AT_RISK_CONDITIONS_2;
		
		considerWarningSkipAsAtRisk = settings.get("USE_SKIPF_SYSTEM") != null && "YES".equalsIgnoreCase(settings.get("USE_SKIPF_SYSTEM").toString());
		String SYSTEM_ATRISK_CONDITIONS = considerWarningSkipAsAtRisk ? AT_RISK_CONDITIONS_1 : AT_RISK_CONDITIONS_2;
		
		considerWarningSkipAsAtRisk = settings.get("USE_SKIPF_VM") != null && "YES".equalsIgnoreCase(settings.get("USE_SKIPF_VM").toString());
		String VM_ATRISK_CONDITIONS = considerWarningSkipAsAtRisk ? AT_RISK_CONDITIONS_1 : AT_RISK_CONDITIONS_2;
		
		// Object clients have no setting and always use AT_RISK_CONDITIONS_1.
		String OBJ_CLIENT_ATRISK_CONDITIONS = AT_RISK_CONDITIONS_1;
			
		// The four fragments are passed in the order application, system, VM, object client, which
		// must match the placeholders of report_client_details.
		String command = TsmSelectFactory.getSelectCommand("report_client_details", APP_ATRISK_CONDITIONS, SYSTEM_ATRISK_CONDITIONS, VM_ATRISK_CONDITIONS,OBJ_CLIENT_ATRISK_CONDITIONS);
		
		return JSONUtils.getFirstItemsArray(getJSONData(command));
	}
	
	/**
	 * Builds every section of a report-builder report from a report configuration row. NAME
	 * becomes reportName, SERVERS selects the servers, and REPORTBUILDERCONFIG is JSON text whose
	 * members turn sections on. A section runs only when its flag is Boolean TRUE, so a string
	 * "true" does not enable it. The servers list and summary retention are always present; the
	 * other keys appear only for enabled sections.
	 */
	public Map<String, Object> getReportBuilderDetails(JSONObject config) {
		
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("reportName", config.get("NAME"));
		JSONObject reportOptions = new JSONObject();
		try {
			// An absent REPORTBUILDERCONFIG parses as "{}", and a parse IOException also leaves
			// empty options. In both cases only reportName, servers and summaryRentention are
			// returned.
			reportOptions = JSONObject.parse(config.get("REPORTBUILDERCONFIG") != null ? config.get("REPORTBUILDERCONFIG").toString(): "{}");
		} catch (IOException e1) {
			reportOptions = new JSONObject();
			e1.printStackTrace();
		}
		
		// The known server names are collected into a set; a row without NAME makes toString
		// throw.
		Set<String> allServers = ((List<Object>)JSONUtils.getFirstItemsArray(getData("servers_names").toString())).stream().map(s -> {
			return ((JSONObject)s).get("NAME").toString();
		}).collect(Collectors.toCollection(HashSet::new));
		
		
		// Names in SERVERS that are not known servers are dropped; e.g. "SRV1,OLD" with only SRV1
		// known gives {SRV1} with isAllServers false. If nothing is left, all servers are used and
		// isAllServers becomes true, which changes the pool query in getStoragePoolUtilization.
		String selectedServers = config.get("SERVERS") == null ? "%ALL%" : config.get("SERVERS").toString();
		Set<String> servers;
		Boolean isAllServers = false;
		if ("%ALL%".equals(selectedServers)) {
			servers = allServers;
			isAllServers=true;
		} else {
			List<String> selectedServersList = Arrays.asList(selectedServers.split(","));
			servers = selectedServersList.stream().filter(s -> allServers.contains(s)).collect(Collectors.toCollection(HashSet::new));
			if (servers.isEmpty()) {
				// Fall back to all servers
				servers = allServers;
				isAllServers=true;
			}
		}
		// The stored list is sorted by name for display, while the sections iterate the HashSet in
		// hash order.
		result.put("servers",servers.stream().sorted().collect(Collectors.toList()));
		
		// The key is stored exactly as spelled here, so readers of the result must use the same
		// spelling.
		Long retention = getSummaryRetention();
		result.put("summaryRentention", retention);
		
		Object storageUtilizationOptions = reportOptions.get("storageUtilization");
		if (storageUtilizationOptions != null && storageUtilizationOptions instanceof JSONObject) {
			JSONObject suOptions = (JSONObject) storageUtilizationOptions;
			// threshold is cast straight to Long, so a fractional value in the JSON would throw
			// ClassCastException; an absent value gives 0, which turns the threshold buckets off.
			Long threshold = suOptions.get("threshold") != null ? (Long)suOptions.get("threshold") : Long.valueOf(0L);
			JSONObject containerPools = suOptions.get("containerPools") != null ? (JSONObject) suOptions.get("containerPools") : new JSONObject();
			// Directory and cloud pool lists are added only when the containerPools member holds
			// Boolean TRUE for them.
			Boolean includeDirPools = Boolean.TRUE.equals(containerPools.get("directory"));
			Boolean includeCloudPools = Boolean.TRUE.equals(containerPools.get("cloud"));
			result.put("poolUtil",  getStoragePoolUtilization(servers, isAllServers, includeDirPools, includeCloudPools, threshold.doubleValue()));
		}
		
		Object clientSummary = reportOptions.get("clientSummary");
		if (clientSummary != null && clientSummary instanceof JSONObject) {
			Map<String, Object> clientSummaryResults = new HashMap<String, Object>();
			JSONObject clientSummaryOptions = (JSONObject) clientSummary;
			
			Boolean highestBackupFailure= Boolean.TRUE.equals(clientSummaryOptions.get("highestBackupFailure"));
			if (highestBackupFailure) {
				clientSummaryResults.put("highestBackupFailure", getHighestBackupFailureRate(servers));
			}

			Boolean mostDataBackedUp= Boolean.TRUE.equals(clientSummaryOptions.get("mostDataBackedUp"));

			if (mostDataBackedUp) {
				clientSummaryResults.put("mostDataBackedUp", getMostDataBackedUp(servers));
			}

			Boolean mostFilesBackedup= Boolean.TRUE.equals(clientSummaryOptions.get("mostFilesBackedup"));

			if (mostFilesBackedup) {
				clientSummaryResults.put("mostFilesBackedup", getMostFilesBackedup(servers));
			}
			
			Boolean lowestCompressionRate= Boolean.TRUE.equals(clientSummaryOptions.get("lowestCompressionRate"));

			if (lowestCompressionRate) {
				clientSummaryResults.put("lowestCompressionRate", getLowestCompressionRate(servers));
			}
			
			Boolean lowestDedupRate= Boolean.TRUE.equals(clientSummaryOptions.get("lowestDedupRate"));
			if (lowestDedupRate) {
				clientSummaryResults.put("lowestDedupRate", getLowestDedupRate(servers));
			}

			result.put("clientSummary", clientSummaryResults);
		}
		
		Object clientBackup = reportOptions.get("clientBackup");
		// clientBackup, clientReplication, chargeBack and dataReduction are plain Boolean members,
		// unlike storageUtilization, clientSummary and retentionActivity, which are nested
		// objects.
		Boolean isClientBackup = Boolean.TRUE.equals(clientBackup);
		if (isClientBackup)
			result.put("clientBackup", getTotalBackups(servers));
		
		Object clientReplication = reportOptions.get("clientReplication");
		Boolean isClientReplication = Boolean.TRUE.equals(clientReplication);
		if (isClientReplication)
			result.put("clientReplication", getClientReplication(servers));

		Object chargeBack = reportOptions.get("chargeBack");
		Boolean isChargeBack = Boolean.TRUE.equals(chargeBack);
		if (isChargeBack)
			result.put("chargeBack", getChargeBack(servers));

		Object dataReduction = reportOptions.get("dataReduction");
		Boolean isDataReduction = Boolean.TRUE.equals(dataReduction);
		if (isDataReduction)
			result.put("dataReduction", getDataReduction(servers));

		Object retentionActivity = reportOptions.get("retentionActivity");
		if (retentionActivity != null && retentionActivity instanceof JSONObject) {
			Map<String, Object> retentionActivityResults = new HashMap<String, Object>();
			JSONObject retentionActivityOptions = (JSONObject) retentionActivity;
			
			Boolean retentionHoldActivity = Boolean.TRUE.equals(retentionActivityOptions.get("retentionHoldActivity"));
			if (retentionHoldActivity) {
				retentionActivityResults.put("retentionHoldActivity", getRetentionHoldActivity(servers));
			}

			// The option member retentionSetExpiration fills the result key retentionSetsExpiring,
			// and retentionSetDeletion fills retentionSetDeletion.
			Boolean retentionSetsExpiring = Boolean.TRUE.equals(retentionActivityOptions.get("retentionSetExpiration"));
			if (retentionSetsExpiring) {
				retentionActivityResults.put("retentionSetsExpiring", getRetentionSetsExpiring(servers));
			}

			Boolean retentionSetDeletion = Boolean.TRUE.equals(retentionActivityOptions.get("retentionSetDeletion"));
			if (retentionSetDeletion) {
				retentionActivityResults.put("retentionSetDeletion", getRetentionSetsDeleted(servers));
			}

			Boolean retentionToTapeActivity = Boolean.TRUE.equals(retentionActivityOptions.get("retentionToTapeActivity"));
			if (retentionToTapeActivity) {
				// One flag fills two result keys: job activity from a select and storage rule
				// activity from StorageRulesCmdsProcessor.
				retentionActivityResults.put("retentionJobActivity", getRetentionJobActivity(servers));
				retentionActivityResults.put("retentionStorageRuleActivity", getRetentionStorageRuleActivity(servers));
			}
			
			Boolean retentionMediaStateSummary = Boolean.TRUE.equals(retentionActivityOptions.get("retentionMediaStateSummary"));
			if (retentionMediaStateSummary) {
				retentionActivityResults.put("retentionMediaStateSummary", getRetentionMediaStateSummary(servers));
			}

			result.put("retentionActivity", retentionActivityResults);
		}

		Object containersExpiringResults = reportOptions.get("containersExpiring");
		Boolean containersExpiring= Boolean.TRUE.equals(containersExpiringResults);
		if (containersExpiring) {
			result.put("containersExpiring", getContainersExpiring(servers));
		}
		
		return result;
	}

	/**
	 * Builds a per-server usage table from the license details, adding backup and archive object
	 * counts for each server, plus a summary of the totals. Rows are sorted by back-end capacity,
	 * largest first.
	 */
	private Map<String, Object> getChargeBack(Set<String> servers) {		
		List<JSONObject> licenseOccSrv = new ArrayList<>(0);
		long totalArchObjects = 0;
		long totalBkupObjects = 0;
		double totalFeCapacity = 0;
		double totalBeCapacity = 0;
		long totalClients = 0;
		long totalClientsReporting = 0;

		try {
			
			// License details are read once on the default connection and filtered to the chosen
			// server names. A failure leaves the list empty, so the summary shows zeros.
			licenseOccSrv = ((List<JSONObject>) JSONUtils.getFirstItemsArray(getData("report_license_details").toString())).stream().filter(a -> {
				return servers.contains(a.get("NAME"));
			}).collect(Collectors.toList());
		} catch (TsmCmdException e) {
			emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getChargeBack on hub server ");
		}
		
		for (JSONObject license : licenseOccSrv) {
			
			Object feCapacity = license.get("FE_CAPACITY_TB");
			// Only a Double capacity is added to the total; anything else, including null or a
			// Long, is overwritten with 0.0. This also guarantees the Double cast in the sort
			// below.
			if (feCapacity != null && feCapacity instanceof Double) {
				totalFeCapacity += ((Double) license.get("FE_CAPACITY_TB"));
			} else {
				license.put("FE_CAPACITY_TB", Double.valueOf(0));
			}
			
			Object beCapacity = license.get("BE_CAPACITY_TB");

			if (beCapacity != null && beCapacity instanceof Double) {
				totalBeCapacity += ((Double) license.get("BE_CAPACITY_TB"));
			} else {
				license.put("BE_CAPACITY_TB",Double.valueOf(0));
			}

			// A present NUMCLIENTS is cast to Long, so any other type would throw; an absent one
			// is written back as 0.
			if(license.get("NUMCLIENTS") != null) {
				totalClients += ((Long) license.get("NUMCLIENTS"));
			} else {
				license.put("NUMCLIENTS",Long.valueOf(0));
			}

			if(license.get("FE_NUMCLIENTS") != null) {
				totalClientsReporting += ((Long) license.get("FE_NUMCLIENTS"));
			} else {
				license.put("FE_NUMCLIENTS",Long.valueOf(0));
			}
		
			// Backup and archive file counts are read from each server itself, and only the FILES
			// column of the first row is used. A failure or empty result records 0 for that
			// server.
			String server = license.get("NAME").toString();

			JSONArray a;
			try {
				a = JSONUtils.getFirstItemsArray(getData(server, "bkup_files").toString());
			} catch (TsmCmdException e) {
				a = new JSONArray(0);
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getChargeBack backup files on hub server ");
			}
			Long bkupObjs = Long.valueOf(0);
			if (a.size() > 0) {
				JSONObject bkupObj = (JSONObject) a.get(0);
				bkupObjs = bkupObj.get("FILES") != null ? (Long) bkupObj.get("FILES") : 0;
				totalBkupObjects+= bkupObjs;
			}
			license.put("BKUP_OBJ", bkupObjs);
			JSONArray b;
			try {
				b = JSONUtils.getFirstItemsArray(getData(server, "arch_files").toString());
			} catch (TsmCmdException e) {
				b = new JSONArray(0);
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getChargeBack arch files on hub server ");
			}

			Long archObjs = Long.valueOf(0);
			if (b.size() > 0) {
				JSONObject archObj = (JSONObject) b.get(0);
				archObjs = archObj.get("FILES") != null ? (Long) archObj.get("FILES") : 0;
				totalArchObjects += archObjs;
			}
			license.put("ARCH_OBJ", archObjs);
		}
		Map<String, Object> summary = new HashMap<String, Object>();
		summary.put("totalArchObjects", totalArchObjects);
		summary.put("totalBkupObjects", totalBkupObjects);
		// The capacities are formatted as strings with at most two decimals, e.g. 3.14159 becomes
		// "3.14", while the counts stay as longs.
		DecimalFormat capacityFormat = new DecimalFormat("#.##");
		summary.put("totalFeCapacity", capacityFormat.format(totalFeCapacity));
		summary.put("totalBeCapacity",capacityFormat.format(totalBeCapacity));
		summary.put("totalClients", totalClients);
		summary.put("totalClientsReporting", totalClientsReporting);
		// Comparing arate to brate and negating the result sorts by BE_CAPACITY_TB with the
		// largest first.
		licenseOccSrv.sort((a, b) -> {
			int order = 0;
			Double arate = (Double) a.get("BE_CAPACITY_TB");
			Double brate = (Double) b.get("BE_CAPACITY_TB");
			order = arate.compareTo(brate);
			return order *= -1;//Descending order
		});
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("chargeBackSummary", summary);
		result.put("chargeBackByServer", licenseOccSrv);
		return result;
	}

	/**
	 * Marks rule names carrying this prefix; filterInternalRetentionRuleNames shortens them.
	 */
	private static final String INTERNAL_RETENTION_RULE_NAME_PREFIX = "OC-INTERNAL-";

	/**
	 * Rewrites, in place, every row whose colName value starts with OC-INTERNAL- to the third
	 * dash-separated token. "OC-INTERNAL-RULE1" becomes "RULE1", while "OC-INTERNAL-MY-RULE"
	 * becomes "MY" because later tokens are dropped. A row whose column is null makes toString
	 * throw.
	 */
	public void filterInternalRetentionRuleNames(JSONArray summary, String colName) {
		Iterator<JSONObject> iterator = summary.iterator();
		while (iterator.hasNext()) {
			JSONObject row = iterator.next();
			String s = row.get(colName).toString();
			if (s.startsWith(INTERNAL_RETENTION_RULE_NAME_PREFIX)) {
				s = s.split("-")[2];
				row.put(colName, s);
			}
		}
	}

	/**
	 * Merges retention hold events from every chosen server at level 8.1.9 or later. Like the
	 * other retention and container builders, it returns an empty map when nothing was found,
	 * otherwise tally (the event count) and events.
	 */
	private Map<String, Object> getRetentionHoldActivity(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionHoldActivity = new JSONArray();
		for (String server : servers) {
			
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_9)) {
					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(server, "retention_hold_activity", server).toString());
					filterInternalRetentionRuleNames(summary, "SETCREATEDBY");
					retentionHoldActivity.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getRetentionHoldActivity on server " + server);
			}
			
		}
		result = new HashMap<String, Object>();
		if (retentionHoldActivity.size() > 0) {
			result.put("tally", retentionHoldActivity.size());
			result.put("events", retentionHoldActivity);
		}
		return result;		
	}
	
	/**
	 * Merges retention sets that are about to expire from servers at level 8.1.7 or later; the
	 * statement variant depends on the server level.
	 */
	private Map<String, Object> getRetentionSetsExpiring(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionSetsExpiring = new JSONArray();
		for (String server : servers) {
			
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_7)) {
					String sql;

					// Servers at the COMMAND_APPROVAL level or later use the
					// retention_sets_expiring_819 statement; older 8.1.7+ servers use the base
					// statement.
					if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.COMMAND_APPROVAL)) {
						sql = "retention_sets_expiring_819";
					} else {
						sql = "retention_sets_expiring";
					}

					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(server,sql, server).toString());
					filterInternalRetentionRuleNames(summary, "SETCREATEDBY");
					retentionSetsExpiring.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getRetentionSetsExpiring on server " + server);
			}
		}
		result = new HashMap<String, Object>();
		if(retentionSetsExpiring.size() > 0) {
			result.put("tally",retentionSetsExpiring.size());
			result.put("events", retentionSetsExpiring);
		}
		return result;		
	}

	/**
	 * Merges deleted retention sets from servers at level 8.1.7 or later. Internal prefixes are
	 * stripped from RULENAME here, while the other retention builders strip them from
	 * SETCREATEDBY.
	 */
	private Map<String, Object> getRetentionSetsDeleted(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionSetsDeleted = new JSONArray();
		for (String server : servers) {
			
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_7)) {
					String sql = "retention_sets_deleted";

					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(server, sql, server).toString());
					filterInternalRetentionRuleNames(summary, "RULENAME");
					retentionSetsDeleted.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getRetentionSetsDeleted on server " + server);
			}
			
		}
		result = new HashMap<String, Object>();
		if(retentionSetsDeleted.size() > 0) {
			result.put("tally",retentionSetsDeleted.size());
			result.put("events", retentionSetsDeleted);
		}
		return result;		
	}

	/**
	 * Merges retention job activity from servers at level 8.1.10 or later, in the same
	 * tally/events shape as the other retention builders.
	 */
	private Map<String, Object> getRetentionJobActivity(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionJobActivity = new JSONArray();
		for (String server : servers) {
			
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_10)) {
					JSONArray summary = JSONUtils.getFirstItemsArray(
							getData(server, "retention_job_activity", server).toString());
					filterInternalRetentionRuleNames(summary, "SETCREATEDBY");
					retentionJobActivity.addAll(summary);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getRetentionJobActivity on server " + server);
			}
			
		}
		result = new HashMap<String, Object>();
		if(retentionJobActivity.size() > 0) {
			result.put("tally",retentionJobActivity.size());
			result.put("events", retentionJobActivity);
		}
		return result;		
	}

	/**
	 * Collects storage rules from servers at level 8.1.10 or later by way of
	 * StorageRulesCmdsProcessor instead of a select, and keeps only some of them. The kept rule
	 * objects are added unchanged, with no server field set here.
	 */
	private Map<String, Object> getRetentionStorageRuleActivity(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionStorageRuleActivity = new JSONArray();
		for (String server : servers) {
			
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_10)) {
					JSONArray allRules = JSONUtils.parseTsmResultsArray(StorageRulesCmdsProcessor.getStorageRulesByServer(server).toString());

					allRules.stream().forEach(rule -> {
						JSONObject obj = (JSONObject) rule;

						// keep inactive rules with action type 8
						if ( Integer.parseInt(obj.get("ruleActionType").toString()) == 8 && obj.get("active").toString().equals("false") ){
							// Only rules whose ruleActionType parses to 8 and whose active value
							// is the text "false" are kept; a rule missing either field makes the
							// lambda throw.
							retentionStorageRuleActivity.add(obj);
						}
					});
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getRetentionStorageRuleActivity on server " + server);
			}
			
		}
		result = new HashMap<String, Object>();
		if(retentionStorageRuleActivity.size() > 0) {
			result.put("tally",retentionStorageRuleActivity.size());
			result.put("events", retentionStorageRuleActivity);
		}
		return result;		
	}

	/**
	 * Merges media state rows from servers at level 8.1.10 or later.
	 */
	private Map<String, Object> getRetentionMediaStateSummary(Set<String> servers) {
		Map<String, Object> result;

		JSONArray retentionMediaStateSummary = new JSONArray();
		
		for (String server : servers) {
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_10)) {
					// Each row gets a SERVER field naming the server it came from, replacing any
					// value already there, so rows from different servers can be told apart after
					// merging.
					JSONArray arr = JSONUtils.getFirstItemsArray(getData(server, "retention_media_state_summary"));
					for (int i = 0; i < arr.size(); i++) {
						JSONObject obj = (JSONObject) arr.get(i);
						obj.put("SERVER", server);
						retentionMediaStateSummary.add(obj);
					}
				}
					
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for retentionMediaStateSummary on server " + server);
			}
		}
		result = new HashMap<String, Object>();
		if(retentionMediaStateSummary.size() > 0) {
			result.put("tally", retentionMediaStateSummary.size());
			result.put("events", retentionMediaStateSummary);
		}
		return result;

	}

	/**
	 * Reads container expiration rows from the hub server only, as getEmailSummaryData does. It
	 * needs the OBJECT_LOCK level and returns an empty map when there are no rows.
	 */
	private Map<String, Object> getContainersExpiring(Set<String> servers) {
		Map<String, Object> result;

		//Run TSM query "containers_expiration" and parse the results
		JSONArray containersExpiring = new JSONArray();

    	String hubServer = ConfigurationManager.getHubConfiguration().getServerName();
    	try {
    		if (ConfigurationManager.isLaterVersion(hubServer, TsmServerVRMF.OBJECT_LOCK)) {
    			containersExpiring = JSONUtils.getFirstItemsArray(
    					getData(hubServer, "containers_expiration"));
    		}
    	} catch (TsmCmdException e) {
    		emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for containers_expiration on server " + hubServer);
    	}

		result = new HashMap<String, Object>();
		if (containersExpiring.size() > 0) {
			result.put("tally", containersExpiring.size());
			result.put("events", containersExpiring);
		}
		return result;
	}

	/**
	 * Builds per-server backup totals plus an overall success and failure percentage. Servers with
	 * no rows or with a failing query get a placeholder row instead of being left out, so every
	 * chosen server appears in clientBackupByServer.
	 */
	private Map<String, Object> getTotalBackups(Set<String> servers) {
		JSONArray backupsPerServer = new JSONArray();
		for (String server : servers) {
			try {
				JSONArray backups = JSONUtils.getFirstItemsArray(
						getData(server, "reportbuilder_total_backups", server).toString());
				// No data for this server: treat it as healthy with zero backups
				if (backups == null || backups.size() == 0) {
					JSONObject bu = new JSONObject();
					bu.put("SERVER", server);
					// The placeholder PCT_SUCCESS of 200.0 here, and 300.0 for a failing server,
					// sorts these rows after any row with a lower success percentage in the
					// ascending sort below.
					bu.put("PCT_SUCCESS", Double.valueOf(200.0));
					bu.put("PCT_FAILED",Double.valueOf(0.0));
					backupsPerServer.add(bu);
				} else {
					backupsPerServer.addAll(backups);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getTotalbackups on server " + server);
				// A failing server gets totals of -1; the summing loop skips negative values, so
				// these rows count as 0 in the overall figures.
				JSONObject bu = new JSONObject();
				bu.put("SERVER", server);
				bu.put("PCT_SUCCESS", Double.valueOf(300.0));
				bu.put("PCT_FAILED",Double.valueOf(0.0));
				bu.put("TOTAL_SUCCESS", Long.valueOf(-1)); //Not available
				bu.put("TOTAL_FAILED", Long.valueOf(-1)); //Not available
				bu.put("TOTAL", Long.valueOf(-1));//Not available
				backupsPerServer.add(bu);
			}
		}
		// Any TOTAL_SUCCESS or TOTAL_FAILED that is missing or not a Long is overwritten with 0
		// and not added; Long values are added only when not negative.
		Long total = Long.valueOf(0);
		Long totalFailed = Long.valueOf(0);
		Long totalSucc = Long.valueOf(0);
		for (Object serverBackupsObj : backupsPerServer) {
			JSONObject serverBackups = (JSONObject) serverBackupsObj;
			Object succ = serverBackups.get("TOTAL_SUCCESS");
			if (succ == null || !(succ instanceof Long)) {
				serverBackups.put("TOTAL_SUCCESS", Long.valueOf(0));
			} else {
				Long numSuccess = ((Long) serverBackups.get("TOTAL_SUCCESS"));
				totalSucc = totalSucc + ((numSuccess >= 0L) ? numSuccess : 0L);
			}

			Object failed = serverBackups.get("TOTAL_FAILED");
			if (failed == null || !(failed instanceof Long)) {
				serverBackups.put("TOTAL_FAILED",Long.valueOf(0));
			} else {
				Long numFailed = ((Long) serverBackups.get("TOTAL_FAILED"));
				totalFailed = totalFailed + ((numFailed >= 0L) ? numFailed : 0L);
			}
			
			// A present TOTAL is cast straight to Long, so any other type would throw, unlike the
			// two checks above.
			if (serverBackups.get("TOTAL") != null) {
				Long num = ((Long) serverBackups.get("TOTAL"));
				total = total + ((num >= 0L) ? num : 0L);
			} else {
				serverBackups.put("TOTAL", Long.valueOf(0));
			}
		}
		Map<String, Object> summary = new HashMap<String, Object>();
		summary.put("TOTAL", total);
		summary.put("TOTAL_SUCCESS",totalSucc);
		DecimalFormat capacityFormat = new DecimalFormat("#.#");
		// Percentages are strings with at most one decimal, e.g. 150 successful of 200 gives "75"
		// and 50 failed gives "25". When the total is 0, both values are the Long 0 instead of a
		// string.
		summary.put("PCT_SUCCESS", total == 0 ? Long.valueOf(0L) : capacityFormat.format((totalSucc.doubleValue() / total.doubleValue()) * 100));
		summary.put("PCT_FAILED", total == 0 ? Long.valueOf(0L) : capacityFormat.format((totalFailed.doubleValue() / total.doubleValue()) * 100));
		summary.put("TOTAL_FAILED",totalFailed);
		// The cast to Double requires every row's PCT_SUCCESS to be a Double, which holds for the
		// placeholders; ascending order puts the lowest success rates first.
		backupsPerServer.sort((a, b) -> {
			int order = 0;
			Double arate = (Double) ((JSONObject) a).get("PCT_SUCCESS");
			Double brate = (Double) ((JSONObject) b).get("PCT_SUCCESS");
			order = arate.compareTo(brate);
			return order;//Ascending order
		});
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("overview", summary);
		result.put("clientBackupByServer", backupsPerServer);
		return result;		
	}

	/**
	 * Builds per-server replication WARNING, CRITICAL and COUNT values plus their totals. Servers
	 * below 8.1.13 or with a failing query get -1 in every field, and servers with no rows get
	 * zeros.
	 */
	private Map<String, Object> getClientReplication(Set<String> servers) {
		JSONArray replicationPerServer = new JSONArray();
		for (String server : servers) {
			try {
				if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_13)) {
					JSONArray replications = JSONUtils.getFirstItemsArray(
							getData(server, "reportbuilder_client_replication", server).toString());
					// No data for this server: report zero counts
					if (replications == null || replications.size() == 0) {
						JSONObject r = new JSONObject();
						r.put("SERVER", server);
						r.put("WARNING", Long.valueOf(0));
						r.put("CRITICAL", Long.valueOf(0));
						r.put("COUNT", Long.valueOf(0));
						replicationPerServer.add(r);
					} else {
						replicationPerServer.addAll(replications);
					}
				} else {
					JSONObject r = new JSONObject();
					r.put("SERVER", server);
					r.put("WARNING", Long.valueOf(-1)); //Not available
					r.put("CRITICAL", Long.valueOf(-1)); //Not available
					r.put("COUNT", Long.valueOf(-1)); //Not available
					replicationPerServer.add(r);
				}
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getClientReplication on server " + server);
				JSONObject r = new JSONObject();
				r.put("SERVER", server);
				r.put("WARNING", Long.valueOf(-1)); //Not available
				r.put("CRITICAL", Long.valueOf(-1)); //Not available
				r.put("COUNT", Long.valueOf(-1)); //Not available
				replicationPerServer.add(r);
			}
		}
		Long totalWarn = Long.valueOf(0);
		
		Long totalCrit = Long.valueOf(0);

		Long total = Long.valueOf(0);

		for (Object serverReplObj : replicationPerServer) {
			JSONObject serverRepl = (JSONObject) serverReplObj;
			Object warn = serverRepl.get("WARNING");
			// A WARNING of exactly -1 is kept as the "not available" mark. Any other null,
			// non-Long or negative value becomes 0, e.g. -5 becomes 0. Only values of 0 or more
			// are added to the total; CRITICAL and COUNT follow the same rule.
			if (warn == null || !(warn instanceof Long) || (Long) warn <= -1) {
				if (warn instanceof Long && ((Long)warn) == -1) 
					serverRepl.put("WARNING",((Long)warn) );
				else 
					serverRepl.put("WARNING",Long.valueOf(0));
			} else {
				Long numWarn = ((Long) warn);
				totalWarn = totalWarn + numWarn;
			}

			Object crit = serverRepl.get("CRITICAL");
			if (crit == null || !(crit instanceof Long) || (Long) crit <= -1) {
				if (crit instanceof Long && ((Long)crit) == -1)
					serverRepl.put("CRITICAL",((Long)crit) );
				else
					serverRepl.put("CRITICAL",Long.valueOf(0));
			} else {
				Long numCrit = ((Long) crit);
				totalCrit = totalCrit + numCrit;
			}
			
			Object count = serverRepl.get("COUNT");
			if (count != null && count instanceof Long && (Long) count > -1) {
				Long num = ((Long) count);
				total = total + num;
			} else {
				if (count instanceof Long && ((Long)count) == -1)
					serverRepl.put("COUNT",((Long)count) );
				else
					serverRepl.put("COUNT",Long.valueOf(0));
			}
		}
		Map<String, Object> summary = new HashMap<String, Object>();
		summary.put("TOTAL_COUNT", total);
		summary.put("TOTAL_WARNING",totalWarn);
		summary.put("TOTAL_CRITICAL",totalCrit);
		// Sorts by COUNT with the largest first, so -1 rows come last; counts 4, 0 and -1 come out
		// in that order. The normalization above guarantees a Long for the cast.
		replicationPerServer.sort((a, b) -> {
			int order = 0;
			Long arate = (Long) ((JSONObject) a).get("COUNT");
			Long brate = (Long) ((JSONObject) b).get("COUNT");
			order = brate.compareTo(arate);
			return order;//Descending order
		});
		Map<String, Object> result = new HashMap<String, Object>();
		result.put("overview", summary);
		result.put("clientReplicationByServer", replicationPerServer);
		return result;		
	}
	

	/**
	 * Merges each server's ten worst dedup clients and returns the ten lowest DEDUP_PCT values
	 * overall; e.g. three servers with ten rows each give 30 rows and the 10 lowest. A row whose
	 * DEDUP_PCT is null or not a Double makes the sort throw.
	 */
	private List<Object> getLowestDedupRate(Set<String> servers) {
		JSONArray top10ClientsFromAllSrv = new JSONArray();
		for (String server : servers) {
			try {
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server,"reportbuilder_top10_worst_dedup", server).toString()));
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getLowestDedupRate on server " + server);
			}
		}
		top10ClientsFromAllSrv.sort((a, b) -> {
			int order = 0;
			Double arate = (Double) ((JSONObject) a).get("DEDUP_PCT");
			Double brate = (Double) ((JSONObject) b).get("DEDUP_PCT");
			order = arate.compareTo(brate);
			return order;//Ascending order
		});
		// The nested ternary works out to the smaller of the size and 10, and subList returns a
		// view of the merged array, not a copy.
		int endIndex = top10ClientsFromAllSrv.size() < 10
				? (top10ClientsFromAllSrv.size() == 0) ? 0 : top10ClientsFromAllSrv.size() : 10;
		List<Object> top10clients = top10ClientsFromAllSrv.subList(0, endIndex);
		return top10clients;
	}

	/**
	 * Same merge, ascending sort and top-ten cut as getLowestDedupRate, keyed on COMP_PCT.
	 */
	private List<Object> getLowestCompressionRate(Set<String> servers) {
		JSONArray top10ClientsFromAllSrv = new JSONArray();
		for (String server : servers) {
			try {
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server,"reportbuilder_top10_worst_compressed", server).toString()));
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getLowestCompressionRate on server " + server);
			}
		}
		top10ClientsFromAllSrv.sort((a, b) -> {
			int order = 0;
			Double arate = (Double) ((JSONObject) a).get("COMP_PCT");
			Double brate = (Double) ((JSONObject) b).get("COMP_PCT");
			order = arate.compareTo(brate);
			return order;//Ascending order
		});
		int endIndex = top10ClientsFromAllSrv.size() < 10
				? (top10ClientsFromAllSrv.size() == 0) ? 0 : top10ClientsFromAllSrv.size() : 10;
		List<Object> top10clients = top10ClientsFromAllSrv.subList(0, endIndex);
		return top10clients;
	}

	/**
	 * Merges each server's clients with the most files and returns the ten with the highest FILES
	 * overall.
	 */
	private List<Object> getMostFilesBackedup(Set<String> servers) {
		JSONArray top10ClientsFromAllSrv = new JSONArray();
		for (String server : servers) {
			try {
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server,"reportbuilder_top10_clients_most_files", server).toString()));
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getMostFilesBackedUp on server " + server);
			}
		}
		top10ClientsFromAllSrv.sort((a, b) -> {
			int order = 0;
			Object sizeA = ((JSONObject) a).get("FILES");
			// A missing or non-Long FILES counts as 0, so such rows sort to the end instead of
			// throwing.
			Long arate = sizeA != null && sizeA instanceof Long ? (Long) sizeA : 0L;
			Object sizeB = ((JSONObject) b).get("FILES");
			Long brate = sizeB != null && sizeB instanceof Long ? (Long) sizeB : 0L;
			if (arate != null && brate != null)
			order = arate.compareTo(brate);
			return order *= -1;//descending order
		});
		int endIndex = top10ClientsFromAllSrv.size() < 10
				? (top10ClientsFromAllSrv.size() == 0) ? 0 : top10ClientsFromAllSrv.size() : 10;
		List<Object> top10clients = top10ClientsFromAllSrv.subList(0, endIndex);
		return top10clients;
	}

	/**
	 * Same as getMostFilesBackedup but ranked by the SIZE column, largest first.
	 */
	private List<Object> getMostDataBackedUp(Set<String> servers) {
		JSONArray top10ClientsFromAllSrv = new JSONArray();
		for (String server : servers) {
			try {
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server,"reportbuilder_top10_clients_most_space", server).toString()));
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getDataBackedUp on server " + server);
			}
		}
		top10ClientsFromAllSrv.sort((a, b) -> {
			int order = 0;
			Object sizeA = ((JSONObject) a).get("SIZE");
			Long arate = sizeA != null && sizeA instanceof Long ? (Long) sizeA : 0L;
			Object sizeB = ((JSONObject) b).get("SIZE");
			Long brate = sizeB != null && sizeB instanceof Long ? (Long) sizeB : 0L;
			if (arate != null && brate != null)
				order = arate.compareTo(brate);
			return order *= -1;//descending order
		});
		int endIndex = top10ClientsFromAllSrv.size() < 10
				? (top10ClientsFromAllSrv.size() == 0) ? 0 : top10ClientsFromAllSrv.size() : 10;
		List<Object> top10clients = top10ClientsFromAllSrv.subList(0, endIndex);
		return top10clients;
	}

	/**
	 * Merges client and VM failure-rate rows from each server and returns the ten highest RATE
	 * values overall.
	 */
	private List<Object> getHighestBackupFailureRate(Set<String> servers) {
		JSONArray top10ClientsFromAllSrv = new JSONArray();
		for (String server : servers) {
			try {
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server, "reportbuilder_top10_client_backup_failure_rate", server).toString()));
				// Both statements share one try block, so if the client statement fails the VM
				// statement is not run for that server, while a VM failure keeps the client rows
				// already added.
				top10ClientsFromAllSrv.addAll(JSONUtils.getFirstItemsArray(
						getData(server,"reportbuilder_top10_vm_backup_failure_rate", server).toString()));
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for highestBackupFailureRate on server " + server);
			}
		}
		// Two rates are compared only when both are Double; otherwise the pair counts as equal, so
		// Long or missing rates keep their relative order.
		top10ClientsFromAllSrv.sort((a, b) -> {
			int order = 0;
			Number arate = (Number) ((JSONObject) a).get("RATE");
			Number brate = (Number) ((JSONObject) b).get("RATE");
			if (arate instanceof Double && brate instanceof Double)
			order = ((Double) arate).compareTo((Double) brate);
			return order *= -1;//Descending order
		});
		int endIndex = top10ClientsFromAllSrv.size() < 10
				? (top10ClientsFromAllSrv.size() == 0) ? 0 : top10ClientsFromAllSrv.size() : 10;
		List<Object> top10clients = top10ClientsFromAllSrv.subList(0, endIndex);
		return top10clients;
	}
	
	/**
	 * Reads data reduction figures for all servers once on the default connection and keeps the
	 * chosen servers' rows. A failure gives an empty list and no summary.
	 */
	private Map<String, Object> getDataReduction(Set<String> servers) {

		List<Object> dataReducByServer;
		try {
			dataReducByServer = ((List<Object>) JSONUtils.getFirstItemsArray(getData("reportbuilder_savings_by_servers").toString())).stream().filter(a -> {		
				return servers.contains(((JSONObject)a).get("SERVER"));
			}).collect(Collectors.toList());
		} catch (TsmCmdException e) {
			dataReducByServer = new JSONArray(0);
			emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getDataReduction on hub server ");
		}

		Map<String, Object> dataReducResult = new HashMap<String, Object>();
		// A summary is added only when more than one server row remains; a single server gets just
		// its row. The summed columns are cast to Long when present and count as 0 when missing.
		if (dataReducByServer.size() > 1) {
			Long total = 0L;
			Long dedup = 0L;
			Long comp = 0L;
			Long used = 0L;

			for (Object sObj : dataReducByServer) {
				JSONObject dr = (JSONObject) sObj;
				total += (dr.get("TOTAL") != null ? (Long) dr.get("TOTAL") : 0);
				dedup += (dr.get("DEDUP") != null ? (Long) dr.get("DEDUP") : 0);
				comp += (dr.get("COMP") != null ? (Long) dr.get("COMP") : 0);
				used += (dr.get("USED") != null ? (Long) dr.get("USED") : 0);

			}
			Map<String, Object> summary = new HashMap<String, Object>();
			summary.put("TOTAL", total);
			summary.put("USED", used);
			summary.put("DEDUP", dedup);
			summary.put("COMP", comp);
			// Percentages are over TOTAL, e.g. TOTAL 1000, DEDUP 250 and COMP 100 give 25.0 and
			// 10.0; a summed TOTAL of 0 gives NaN or Infinity.
			summary.put("DEDUP_PCT", dedup.doubleValue() / total.doubleValue() * 100);
			summary.put("COMP_PCT", comp.doubleValue() / total.doubleValue() * 100);
			dataReducResult.put("dataReducSummary", summary);
		}
		dataReducResult.put("dataReducByServer", dataReducByServer);

		return dataReducResult;
	}
	
	/**
	 * Builds the storage pool section: pool rows with a computed PCT_UTIL, grouped and rolled up
	 * per server, optional threshold buckets, and optional directory and cloud pool lists.
	 * threshold is a percentage; 0 or less turns the buckets off.
	 */
	private Map<String, Object> getStoragePoolUtilization(Set<String> servers, boolean isAllServers, boolean includeDirPools, boolean includeCloudPools, double threshold) {
		
		Map<String, Object> result = new HashMap<String, Object>();
		
		JSONArray pools = new JSONArray(0);
		
		// For all servers the pools come from reportbuilder_pools on the default connection; a
		// failure there goes to the inherited logger and leaves the list empty.
		if (isAllServers) {
			try {
				pools = JSONUtils.getFirstItemsArray(getData("reportbuilder_pools").toString());
			} catch (TsmCmdException e) {
				logger.logException(e, "ReportBuilder - CustomReportJob: Exception running sql statement on hub server ");
			}
		} else {
			// The chosen names become a quoted, comma-separated list for the statement's IN
			// clause, e.g. {A, B} becomes 'A','B', and the null server sends it to the main
			// server.
			String inStmtPools = servers.stream().map(p -> {
				return "'"+p+"'";
			}).collect(Collectors.joining(","));
			try {
				pools = JSONUtils.getFirstItemsArray(getData(null, "reportbuilder_pools_filteredBy_server", inStmtPools).toString());
			} catch (TsmCmdException e) {
				emailExceptionHandler(e, "ReportBuilder - CustomReportJob: Exception running sql statement for getStoragePoolUtilization on server ");
			}
		}
		
		// Rows with STG_TYPE below 101 are kept, and each gets a PCT_UTIL value written into the
		// row object itself from USED and TOTAL. A null USED or TOTAL throws when unboxed.
		List<JSONObject> nonCloudPools = (List<JSONObject>) pools.stream().filter(m -> {
			return (Long)((JSONObject) m ).get("STG_TYPE") < 101;
		}).map(mp -> {
			JSONObject pool = ((JSONObject)mp);
			long used = (long) pool.get("USED");
			long total = (long) pool.get("TOTAL");
			pool.put("PCT_UTIL", ReportUtils.getPecentage(used, total));
			return pool;
		}).collect(Collectors.toList());
		
		// The overall rollup is added only when more than one server is chosen.
		if (servers.size() > 1) {
			JSONObject overview = sumPoolMetrics(nonCloudPools);
			result.put("overview", overview);
		}
		
		// Pools are grouped by their SERVER column; every group is sorted by PCT_UTIL and summed
		// into serverRollups under the same key.
		Map<String, List<JSONObject>> poolsByServer = nonCloudPools.stream().collect(Collectors.groupingBy(m -> {
			return m.get("SERVER").toString();
		}));
		result.put("poolsByserver", poolsByServer);
		
		// Sorts by PCT_UTIL, highest first. When either value cannot be parsed the comparator
		// returns -1.
		Comparator<JSONObject> pctUtilComparator = (a, b) -> {
			int order = 0;
			try {
				Double apctUsed = Double.parseDouble(a.get("PCT_UTIL").toString());
				Double bpctUsed = Double.parseDouble(b.get("PCT_UTIL").toString());
				order = apctUsed.compareTo(bpctUsed);
				order *= -1; //Descending order
			} catch(NumberFormatException e) {
				order = -1;
			}
			return order;
		};
		
		Map<String,Object> serverRollups = new HashMap<String,Object>();
		for (Map.Entry<String, List<JSONObject>> serverPools: poolsByServer.entrySet()) {
			serverPools.getValue().sort(pctUtilComparator);
			JSONObject serverOverview = sumPoolMetrics(serverPools.getValue());
			serverRollups.put(serverPools.getKey(), serverOverview);
		}
		result.put("serverRollups", serverRollups);

		// over holds every pool at or above threshold. Buckets are then taken from over: over70
		// [70,80) only when threshold is exactly 70, over80 [80,90) when threshold is 80 or less,
		// and over90 when threshold is 90 or less.
		if (threshold > 0L) {
			Map<String, Object> thresholds = new HashMap<String, Object>();

			// Pools at or above the threshold, including pools at exactly 100 percent.
			List<JSONObject> over = filterPoolsByThreshold(nonCloudPools, threshold, Double.POSITIVE_INFINITY);

			if (over.size() > 0) {
				// With threshold 75, pools from 75 up to 80 are in over but land in no bucket.
				// With threshold 95 no bucket applies, yet an empty thresholds map is still stored
				// when some pool is over.
				if (threshold == 70) {
					thresholds.put("over70", filterPoolsByThreshold(over, 70D, 80D));
				}
				if (threshold <= 80D) {
					thresholds.put("over80", filterPoolsByThreshold(over, 80D, 90D));
				}
				if (threshold <= 90D) {
					// With a threshold of exactly 90, over already holds every pool at 90 or
					// above, so it is reused without filtering.
					List<JSONObject> o90 = threshold == 90D ? over : filterPoolsByThreshold(over, 90D, Double.POSITIVE_INFINITY);
					thresholds.put("over90", o90);
				}
				result.put("thresholds", thresholds);
			}
		}

		if (includeDirPools) {
			// Directory pools are the STG_TYPE 100 rows among the pools above, so they carry
			// PCT_UTIL and are sorted by it.
			List<JSONObject> dirPools = nonCloudPools.stream().filter(pool -> {
				return pool.get("STG_TYPE").equals(100L);
			}).sorted(pctUtilComparator).collect(Collectors.toList());

			if (dirPools.size() > 0) {
				result.put("dirPools", dirPools);
			}
		}

		if (includeCloudPools) {
			// Cloud pools are the STG_TYPE 101 and 102 rows of the full list. They have no
			// PCT_UTIL, so they are ranked by USED, largest first.
			List<JSONObject> cloudPools = (List<JSONObject>) pools.stream().filter(pool -> {
				return ((JSONObject)pool).get("STG_TYPE").equals(101L) || ((JSONObject)pool).get("STG_TYPE").equals(102L);
			}).sorted((a, b) -> {
				Long aused = (Long) ((JSONObject) a).get("USED");
				Long bused = (Long) ((JSONObject) b).get("USED");
				int order = aused.compareTo(bused);
				return order *= -1;//descending order
			}).collect(Collectors.toList());
			if (cloudPools.size() > 0) {
				result.put("cloudPools", cloudPools);
			}
		}
		return result;
	}
	
	/**
	 * Keeps pools whose PCT_UTIL parses to a number in the half-open range [min, max), so a pool
	 * at exactly 80 is in [80,90) and not in [70,80). Unparsable values are dropped.
	 */
	private List<JSONObject> filterPoolsByThreshold(List<JSONObject> pools, double min, double max){
		return pools.stream().filter(pool -> {
			try {
				Double pctUsed = Double.parseDouble(pool.get("PCT_UTIL").toString());
				if (pctUsed >= min && pctUsed < max) {
					return true;
				}
			} catch (NumberFormatException e) {//moving on
			}
			return false;
		}).collect(Collectors.toList());
	}
	
	/**
	 * Sums TOTAL, USED and FREE over the given pools and reports byte values and percentages. Each
	 * of the three columns must be a non-null Long in every pool row.
	 */
	private JSONObject sumPoolMetrics(List<JSONObject> pools) {
		Long total = Long.valueOf(0), free = Long.valueOf(0), used = Long.valueOf(0);
		if (pools != null) {
			for (JSONObject pool: pools) {
				total += (Long)pool.get("TOTAL");
				used += (Long)pool.get("USED");
				free += (Long)pool.get("FREE");
			}
		}
		// Percentages are against TOTAL, and 0 when TOTAL is 0. E.g. TOTAL 2048 and USED 512 give
		// 25.0, formatted by df as "25".
		Float usedPct = (total == 0 ? 0 : (used.floatValue() / total.floatValue()) * 100.0F);
		Float freePct = (total == 0 ? 0 : (free.floatValue() / total.floatValue()) * 100.0F);

		JSONObject result = new JSONObject();
		// The megabyte sums are multiplied by SIZE_MB in long arithmetic before formatting, e.g.
		// 2048 becomes 2147483648 bytes.
		result.put("total",ReportUtils.formatBytesAsJson(total*SIZE_MB));
		result.put("free",ReportUtils.formatBytesAsJson(free*SIZE_MB));
		result.put("used",ReportUtils.formatBytesAsJson(used*SIZE_MB));
		
		result.put("usedPct",df.format(usedPct));
		result.put("freePct",df.format(freePct));
		result.put("numPools", pools.size());
		return result;
	}
	
	/**
	 * Returns the summary retention period from GetServerRetentions. The result is 60 when the
	 * statement fails or returns no rows, 30 when a row exists but SUMMARYRETENTION is null, and
	 * the column's value otherwise.
	 */
	private Long getSummaryRetention() {
		Long retention = Long.valueOf(60L);
		try {
			JSONArray result = JSONUtils.getFirstItemsArray(getData("GetServerRetentions").toString());
			if (result != null && result.size() > 0) {
				JSONObject retObject = (JSONObject) result.get(0);
				// A present SUMMARYRETENTION is cast straight to Long.
				retention = retObject.get("SUMMARYRETENTION") != null ?
						(Long)retObject.get("SUMMARYRETENTION") : 30L;
			}
		} catch (TsmCmdException e) {
			logger.logWarn("ReportBuilder - Unable to retrieve summary retention period");
			logger.debug(exceptionStackToString(e));
		}
		return retention;
	}
	
	/**
	 * Captures the full stack trace as text so it can go to a debug log line instead of standard
	 * error.
	 */
	private String exceptionStackToString(Exception e) {
		//Get Exception Stack trace into string
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		e.printStackTrace(pw);
		return sw.toString();
	}
	
	/**
	 * Logs a per-server statement failure on the email report log at three levels: the message
	 * with the error code as a warning, each server message as info, and the stack trace as debug.
	 */
	private void emailExceptionHandler(TsmCmdException e, String message) { 	
		emailLogger.logWarn(message + " - RC: " + e.getErrorCode());
		
		// The server messages come from the exception's results object, so each message is logged
		// on its own line.
		List<String> msgs = e.getResults().getTsmSvrMsgs();
		for (String msg: msgs) {
			emailLogger.logInfo(msg);
		}
		emailLogger.debug(exceptionStackToString(e));
	}
}
