/*
 * Answers the server pages by filling a named select from TsmSelectFactory with its arguments and
 * running it through the BaseCmdsProcessor helpers. A select runs on the hub when no server is
 * given and otherwise on that server; results come back as the raw JSONString, the first items
 * array or the first row object. Some methods first check the server level with
 * ConfigurationManager.isLaterVersion and return an empty result instead of querying. Others
 * combine several steps: grouping alert ids per server, intersecting domain lists, laying activity
 * rows out over fifteen days, or pinging a replication target. Text values inside quoted select
 * literals go through quote, and command strings are built with String.format.
 */
package com.ibm.tsm.command.servers;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.general.GeneralCmdsProcessor;
import com.ibm.tsm.command.globalPref.GlobalPrefCmds;
import com.ibm.tsm.command.process.ProcessCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.HubConfiguration;
import com.ibm.tsm.utils.TsmObjectType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Commands and selects about the servers: their status, tasks, alerts, monitor settings,
 * administrators, the data of the add client wizard and the definitions between servers.
 * <p>
 * Methods without a server name query the hub (the main server).
 */
public class ServerCmdsProcessor extends BaseCmdsProcessor {

	// ********** Server status *********************************************************

	/**
	 * @param server the server to query
	 * @return the status of the server
	 */
	public JSONString getServerStatus(String server) {
		// Runs on the named server itself; the select takes no argument.
		return getJSONData(server, TsmSelectFactory.getSelectCommand("GetServerStatus"));
	}

	/**
	 * @return the data of the hub servers kept on the hub
	 */
	public JSONString getHubServerData() {
		return getJSONData(TsmSelectFactory.getSelectCommand("hub_server_data"));
	}

	/**
	 * @return the configuration of the hub server
	 */
	public JSONObject getHubServerInfo() {
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("hub_server_info"));
	}

	/**
	 * @return the alert counts of the alerts bar
	 */
	public JSONString getAlertsBarData() {
		return getDataSqlLookup("alerts_bar_data");
	}

	/**
	 * @return the total number of alerts
	 */
	public JSONString getAlertsTotalNumber() {
		return getDataSqlLookup("alerts_total_number");
	}

	public static JSONString getServerL2HeaderData() {
		return getDataSqlLookup("server_status_l2header");
	}

	public static JSONString getTasksL2HeaderData() {
		return getDataSqlLookup("tasks_status_l2header");
	}

	/**
	 * @param serverName the server
	 * @return the status of the server as the hub's servers grid shows it
	 */
	public JSONString getAllsrvServerStatus(String serverName) {
		// Runs on the hub; the server name, with its single quotes doubled, fills the select's
		// argument so the hub reports on that server.
		return getJSONData(TsmSelectFactory.getSelectCommand("allsrv_server_status", quote(serverName)));
	}

	/**
	 * @return the status of both servers of a pair as the hub's servers grid shows it
	 */
	public JSONString getAllsrvServerPairStatus(String serverName1, String serverName2) {
		// Both names are passed in order as the two arguments of one select, so a pair costs a
		// single query.
		return getJSONData(TsmSelectFactory.getSelectCommand("allsrv_server_pair_status", quote(serverName1),
				quote(serverName2)));
	}

	/**
	 * @param serverName the server
	 * @param taskName the task
	 * @return the status of the task on the server
	 */
	public JSONString getServerTaskStatus(String serverName, String taskName) {
		// Unlike the hub selects above, this one runs on the server itself, with only the task
		// name as argument.
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("server_task_status", quote(taskName)));
	}

	/**
	 * @param serverName the server
	 * @return the counts of the server's details page, from the hub
	 */
	public JSONArray getServerL3Counts(String serverName) {
		// Runs on the hub, not on serverName, which is only an argument of the select.
		return getFirstItemsArray(TsmSelectFactory.getSelectCommand("server_l3_counts", quote(serverName)));
	}

	public JSONString getServersProcessActivity(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("servers_process_activity"));
	}

	public JSONString getServersSessionActivity(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("servers_session_activity"));
	}

	public JSONString getCatalogCapacity(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("catalog_capacity"));
	}

	/**
	 * @return the tasks running on the server, each row with an ID
	 */
	public JSONString getServerActiveTasks(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("server_active_tasks"));
	}

	/**
	 * @return the tasks completed on the server, each row with an ID; empty for a server of a level
	 *         that does not keep them
	 */
	public JSONArray getServerCompletedTasks(String serverName) {
		// When isLaterVersion is false for this server and SERVER_L3_COMPLETED_TASKS_VRMF, an
		// empty array comes back and the select is never sent.
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_L3_COMPLETED_TASKS_VRMF)) {
			return new JSONArray();
		}
		return getFirstItemsArray(serverName, TsmSelectFactory.getSelectCommand("server_completed_tasks"));
	}

	/**
	 * @return the history of the process on the server
	 */
	public JSONString getProcHistory(String serverName, int processID) {
		// processID fills the select as a number, so it is not quoted.
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("process_history", processID));
	}

	/**
	 * @return the maintenance schedules of the hub: the result object, with the schedules under
	 *         "items"
	 */
	public JSONObject getMaintSchedules() {
		// getFirstResultObject gives an empty object when the hub returns no object holding items.
		return getFirstResultObject(getJSONData(TsmSelectFactory.getSelectCommand("maint_schedules")));
	}

	/**
	 * @return the occupancy of the hub's capacity license; no items for a hub of a level that does
	 *         not report it
	 */
	public static JSONString getSUROccupancy() {
		// The level check uses the hub's name, since the select runs on the hub; NO_RESULTS comes
		// from BaseCmdsProcessor.
		if (!ConfigurationManager.isLaterVersion(ConnectionManager.getMainServerName(),
				TsmServerVRMF.SERVER_SUR_OCCUPANCY_VRMF)) {
			return NO_RESULTS;
		}
		return getDataSqlLookup("sur_occupancy");
	}

	/**
	 * @return the counts of the server's clients, from the hub
	 */
	public static JSONString getClientCounts(String serverName) {
		return getJSONData(TsmSelectFactory.getSelectCommand("client_counts", quote(serverName)));
	}

	/**
	 * @return the connection information of the hub, with the spokes of the hub configuration
	 */
	public TsmServerInfo getConnectionsInfo() {
		TsmServerInfo info = ConnectionManager.getConnectionsInfo();
		HubConfiguration config = ConfigurationManager.getHubConfiguration();
		// Spoke counts are copied only when both the connection info and the hub configuration
		// exist; otherwise info is returned as ConnectionManager gave it, which may be null.
		if (info != null && config != null) {
			info.setNumSpokes(config.getTotalSpokes());
			info.setAvailableServers(config.getAvailableServers());
			info.setUnavailableServers(config.getUnavailableServers());
		}
		return info;
	}

	// ********** Administrators *********************************************************

	public static JSONString getPrivilegedAdminIds(String serverName) {
		// The three admin lists below each run one fixed select on serverName, with no argument.
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("privileged_admin_ids"));
	}

	public static JSONString getSystemAdminIds(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("system_admin_ids"));
	}

	public static JSONString getApproverAdminIds(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("approver_admin_ids"));
	}

	/**
	 * Unlocks the monitoring administrator of the hub if asked, then tells whether it is locked.
	 * 
	 * @param unlock true to unlock the monitoring administrator first
	 * @return the ADMIN_NAME and LOCKED (YES or NO) of the monitoring administrator
	 */
	public JSONObject monAdminLocked(boolean unlock) {
		// Reads the administrator from the hub's connection info; the unlock and the select both
		// use this one name.
		String monAdmin = ConnectionManager.getMainServerInfo().getAdminID();
		if (unlock) {
			// The unlock runs before the select so that LOCKED already shows its effect;
			// throwIfNotOK is called on the unlock results.
			executeCommand(String.format("UNLOCK ADMIN %s", monAdmin)).throwIfNotOK();
		}
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("mon_admin_locked", quote(monAdmin)));
	}

	// ********** Monitor settings *********************************************************

	/**
	 * @return the monitor settings of the hub (STATUS_INTERVAL, SMTP_HOST, SMTP_PORT, ...)
	 */
	public static JSONObject getMonitorSettings() {
		// Static hub form; the instance overload below runs the same select on a named server.
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("GetMonitorSettings"));
	}

	/**
	 * @return the monitor settings of the server (STATUS_INTERVAL, SMTP_HOST, SMTP_PORT, ...)
	 */
	public JSONObject getMonitorSettings(String serverName) {
		return getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("GetMonitorSettings"));
	}

	/**
	 * @return the at-risk intervals of the hub (INT_ATRISK_APP, INT_ATRISK_SYSTEM, INT_ATRISK_VM,
	 *         INT_ATRISK_OBJECTCL)
	 */
	public JSONObject getMonitorAtRiskSettings() {
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("monitor_atrisk_settings"));
	}

	/**
	 * @return the at-risk intervals of the server (INT_ATRISK_APP, INT_ATRISK_SYSTEM,
	 *         INT_ATRISK_VM, INT_ATRISK_OBJECTCL); empty for a server of a level that has none
	 */
	public JSONObject getMonitorAtRiskSettings(String serverName) {
		// When isLaterVersion is false for CLIENT_SET_AT_RISK_VRMF, an empty object is returned
		// and the select is not sent; the hub form above has no such check.
		if (!ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.CLIENT_SET_AT_RISK_VRMF)) {
			return new JSONObject();
		}
		return getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("monitor_atrisk_settings"));
	}

	/**
	 * @return the estimated database space values of the server
	 */
	public JSONObject getEstDBSpaceValues(String serverName) {
		return getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("EstDBSpaceValues"));
	}

	// ********** Alerts *********************************************************

	/**
	 * @param alerts the alerts, each a JSONObject with the server ("name") and the alert ("id")
	 * @return the assignee of each alert, by alert id
	 */
	public JSONObject getAlertAssignedTo(Object[] alerts) {
		// Alert ids are grouped by server so that each server gets one select for all its alerts.
		// For alerts {name A, id 5}, {A, 7} and {B, 9}, A gets ids 5 and 7 and B gets 9.
		Map<String, List<String>> idsByServer = new HashMap<String, List<String>>();
		// Each element must be a JSONObject; any other element fails the cast.
		for (Object a : alerts) {
			JSONObject alert = (JSONObject) a;
			// Each id is turned to text with String.valueOf and has its single quotes doubled
			// before it is stored.
			idsByServer.computeIfAbsent((String) alert.get("name"), k -> new ArrayList<String>())
					.add(quote(String.valueOf(alert.get("id"))));
		}
		JSONObject result = new JSONObject();
		for (Map.Entry<String, List<String>> entry : idsByServer.entrySet()) {
			// The ids are joined into a quoted list: 5 and 7 become '5','7', which fills the
			// select's one argument, and the select runs on that group's server.
			String ids = "'" + String.join("','", entry.getValue()) + "'";
			JSONArray rows = getFirstItemsArray(entry.getKey(),
					TsmSelectFactory.getSelectCommand("alert_assigned_to", ids));
			for (Object r : rows) {
				JSONObject row = (JSONObject) r;
				// Rows of all servers go into one object keyed by ALERT_ID as text; if two servers
				// report the same id, the row put last wins, and HashMap gives no fixed server
				// order.
				result.put(String.valueOf(row.get("ALERT_ID")), row.get("ASSIGNED"));
			}
		}
		return result;
	}

	/**
	 * @return the activity log around the alert: the result object, with the entries under
	 *         "items"
	 */
	public JSONObject getAlertActivityLogs(String serverName, String alertID) {
		// The alert id is a string here and is quoted, unlike the numeric keyID of
		// getAlertDetails.
		return getFirstResultObject(
				getJSONData(serverName, TsmSelectFactory.getSelectCommand("alert_activity_logs", quote(alertID))));
	}

	/**
	 * @return whether alerts can be configured on the hub
	 */
	public JSONObject isConfigAlertEnable() {
		return getFirstObjectFromItemsArray(TsmSelectFactory.getSelectCommand("config_alert_enable"));
	}

	/**
	 * @return the alert triggers of the hub, each row with an ID
	 */
	public static JSONArray getAlertConfig() {
		return getFirstItemsArray(TsmSelectFactory.getSelectCommand("alert_config"));
	}

	/**
	 * @return the administrators notified of the alert trigger
	 */
	public JSONString getNotificationAdmins(String alertTriggerName) {
		// Runs on the hub, with the trigger name quoted.
		return getJSONData(TsmSelectFactory.getSelectCommand("alert_notification_admins", quote(alertTriggerName)));
	}

	/**
	 * Runs the alert trigger update commands of the bean on the server.
	 */
	public TSMCommandResults configureNotificationTask(String serverName, UpdateAlertTriggerBean bean) {
		// Unlike the other methods here, the commands come from the bean rather than from a select
		// template.
		return execute(serverName, bean);
	}

	/**
	 * @param serverName the server of the alert
	 * @param keyID the alert id
	 * @param keyText the message name of the alert (such as ANR1234E)
	 * @return the alert row of the server
	 */
	public JSONObject getAlertDetails(String serverName, int keyID, String keyText) {
		// keyID fills the select as a number and keyText as quoted text, in that order.
		return getFirstObjectFromItemsArray(serverName,
				TsmSelectFactory.getSelectCommand("alert_details", keyID, quote(keyText)));
	}

	/**
	 * Asks the hub for the help text of a message.
	 * 
	 * @param messageLabel the message label, such as ANR1234E
	 * @return msgNum: the label; status: the return code of the command; msgText: the text of the
	 *         messages the command returned, one line each
	 */
	public JSONObject getMessageText(String messageLabel) {
		// HELP runs on the hub; its results are not checked, so a failed lookup still yields an
		// object, with the return code in status.
		TSMCommandResults results = executeCommand(String.format("HELP %s", messageLabel));
		JSONObject result = new JSONObject();
		result.put("msgNum", messageLabel);
		result.put("status", results.getErrorCode());
		// Lines are joined with newline characters; with no messages, msgText is an empty string.
		result.put("msgText", String.join("\n", results.getTsmSvrSuccessMsgs()));
		return result;
	}

	/**
	 * Sets the status and the assignee of an alert on the server.
	 * 
	 * @param id the alert id
	 * @param updatedDetails the new STATUS and ASSIGNED; a missing value is left unchanged
	 * @return the results of the UPDATE ALERTSTATUS command
	 */
	public TSMCommandResults updateAlertDetails(String serverName, int id, JSONObject updatedDetails) {
		// The command grows one clause per value present. For id 42, STATUS CLOSED and ASSIGNED
		// A'B it reads UPDATE ALERTSTATUS 42 STATUS=CLOSED ASSIGNED='A''B'; with neither value it
		// is only UPDATE ALERTSTATUS 42.
		String cmd = "UPDATE ALERTSTATUS " + id;
		// Both values are cast to String, so a value of another JSON type fails with
		// ClassCastException before any command is sent.
		String status = (String) updatedDetails.get("STATUS");
		if (status != null) {
			cmd += " STATUS=" + status;
		}
		String assigned = (String) updatedDetails.get("ASSIGNED");
		if (assigned != null) {
			cmd += " ASSIGNED='" + quote(assigned) + "'";
		}
		// Runs on the alert's server, not the hub, and returns the results unchecked.
		return executeCommand(serverName, cmd);
	}

	/**
	 * @return the alerts of all servers, from the hub
	 */
	public JSONString getAllAlerts() {
		return getJSONData(TsmSelectFactory.getSelectCommand("api_get_alerts"));
	}

	/**
	 * @return the alerts about clients of all servers, from the hub
	 */
	public JSONString getClientAlerts() {
		return getJSONData(TsmSelectFactory.getSelectCommand("api_get_client_alerts"));
	}

	/**
	 * @return the alerts about the servers, from the hub
	 */
	public JSONString getServerAlerts() {
		return getJSONData(TsmSelectFactory.getSelectCommand("api_get_server_alerts"));
	}

	// ********** Add client wizard *********************************************************

	public JSONString getAddClientDomains(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("add_client_domains"));
	}

	/**
	 * @param srcServer the server to add the client to
	 * @param checkTarget true to keep only the domains that the target server defines too
	 * @param tgtServer the replication target server
	 * @param isAddObjectClient true to list the domains for object clients
	 * @return the domains, by DOMAIN_NAME
	 */
	public JSONArray getAddClientDomains(String srcServer, Boolean checkTarget, String tgtServer,
			Boolean isAddObjectClient) {
		// Object clients use their own select id, and the same id is reused for the target so that
		// both servers are asked the same question.
		String selectId = Boolean.TRUE.equals(isAddObjectClient) ? "add_client_object_domains" : "add_client_domains";
		JSONArray domains = getFirstItemsArray(srcServer, TsmSelectFactory.getSelectCommand(selectId));
		// Filtering happens only when checkTarget is TRUE and a target is named; a null Boolean
		// counts as false. Source A, B, C against target B, C, D gives B, C, in source order.
		if (Boolean.TRUE.equals(checkTarget) && tgtServer != null) {
			Set<Object> targetDomains = new HashSet<Object>();
			for (Object d : getFirstItemsArray(tgtServer, TsmSelectFactory.getSelectCommand(selectId))) {
				// Target names go into a HashSet so each source row is checked with one lookup;
				// DOMAIN_NAME values are compared with equals, so case and spacing must match
				// exactly.
				targetDomains.add(((JSONObject) d).get("DOMAIN_NAME"));
			}
			JSONArray common = new JSONArray();
			for (Object d : domains) {
				if (targetDomains.contains(((JSONObject) d).get("DOMAIN_NAME"))) {
					common.add(d);
				}
			}
			domains = common;
		}
		return domains;
	}

	public static JSONString getNASDomains(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("add_client_nas_domains"));
	}

	public JSONString getAddClientSchedules(String serverName, String domainName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("add_client_schedules", quote(domainName)));
	}

	public JSONString getAddClientOptionSets(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("add_client_option_sets"));
	}

	/**
	 * @return the policy domains of the server that object clients can be added to
	 */
	public static JSONArray getAddClientPolicyDomains(String serverName) {
		return getFirstItemsArray(serverName, TsmSelectFactory.getSelectCommand("add_client_policy_domains"));
	}

	/**
	 * @return true if the server defines the domain
	 */
	public static boolean isExistingDomain(String serverName, String domainName) {
		// The check runs on serverName through GeneralCmdsProcessor.objectExists with the DOMAIN
		// type.
		JSONObject result = new GeneralCmdsProcessor().objectExists(serverName, domainName, TsmObjectType.DOMAIN);
		return (Boolean) result.get("EXISTS");
	}

	// ********** Server lists and properties *********************************************************

	/**
	 * @return the names of the servers the hub knows, by NAME
	 */
	public JSONString getServersNames() {
		return getJSONData(TsmSelectFactory.getSelectCommand("available_server_names"));
	}

	/**
	 * @return the servers grid of the hub: one row per server with NAME, STATUS, VRMF, PLATFORM,
	 *         SUROCC_TIMESTAMP and FE_TIMESTAMP
	 */
	public JSONString getServers() {
		return getJSONData(TsmSelectFactory.getSelectCommand("servers_all"));
	}

	/**
	 * @return the servers that reports can be made for, from the hub
	 */
	public JSONString getServersForReports() {
		return getJSONData(TsmSelectFactory.getSelectCommand("servers_for_reports"));
	}

	/**
	 * @return the license data of the servers, from the hub
	 */
	public JSONString getLicenseServers() {
		return getJSONData(TsmSelectFactory.getSelectCommand("license_servers"));
	}

	/**
	 * @return the availability of the servers, for the charts of the servers page, from the hub
	 */
	public JSONArray getServersAvailability() {
		return getFirstItemsArray(TsmSelectFactory.getSelectCommand("servers_availability"));
	}

	/**
	 * @return the hub's definition of the server (HLA, LLA and, when its certificate is trusted,
	 *         its fingerprint)
	 */
	public JSONObject getServerConnectInfo(String serverName) {
		// Delegates to ConnectionCmdsProcessor, which holds the hub-side lookup.
		return ConnectionCmdsProcessor.getServerDefinitionFromHub(serverName);
	}

	/**
	 * @return date: the date of the server; data: one object for each of the last 15 days, from the
	 *         oldest (0) to today (14), holding the server's activity row of that day
	 */
	public JSONObject getServerActivityOver2Weeks(String serverName) {
		// timeFrame 14 gives slots 0 to 14, that is fifteen days with today last.
		final int timeFrame = 14;
		JSONObject result = new JSONObject();
		// The date is read from the server itself, like the activity rows below.
		JSONObject today = getFirstObjectFromItemsArray(serverName, TsmSelectFactory.getSelectCommand("current_date"));
		result.put("date", today.get("DATE"));

		JSONArray data = new JSONArray();
		// Every slot starts as an empty object, so a day without activity still appears, as an
		// empty object.
		for (int i = 0; i <= timeFrame; i++) {
			data.add(new JSONObject());
		}
		JSONArray activities = getFirstItemsArray(serverName,
				TsmSelectFactory.getSelectCommand("server_activity_over_2weeks"));
		for (Object a : activities) {
			JSONObject activity = (JSONObject) a;
			Long index = (Long) activity.get("INDEX");
			// Rows whose INDEX is missing or outside 0 to 14 are dropped; a row with INDEX 14
			// fills the last slot, and rows sharing an INDEX are merged with putAll, later keys
			// winning.
			if (index == null || index < 0 || index > timeFrame) {
				continue;
			}
			((JSONObject) data.get(index.intValue())).putAll(activity);
		}
		result.put("data", data);
		return result;
	}

	/**
	 * @return the clients of the server (NODE_NAME, REG_TIME, PWSET_TIME, LASTACC_TIME, ...)
	 */
	public JSONString getServerClients(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("api_get_server_clients"));
	}

	/**
	 * @return the client schedules of the server (SERVER, DOMAIN_NAME, SCHEDULE_NAME, STARTDATE,
	 *         STARTTIME, CHG_TIME, ...)
	 */
	public JSONString getServerSchedules(String serverName) {
		// serverName is used twice: as the server to run on and, quoted, as the select's argument.
		return getJSONData(serverName,
				TsmSelectFactory.getSelectCommand("api_get_server_schedules", quote(serverName)));
	}

	/**
	 * @return the properties of the server (SERVER_HLA, PLATFORM, ...) as one JSON object
	 */
	public JSONString getServerProperties(String serverName) {
		// Runs on the hub, not on serverName; the row object is turned back into a JSONString with
		// makeJSONString.
		JSONObject properties = getFirstObjectFromItemsArray(
				TsmSelectFactory.getSelectCommand("server_properties", quote(serverName)));
		return makeJSONString(properties);
	}

	/**
	 * Takes the name, level and platform of each server from the data of the servers grid,
	 * without querying any server.
	 * 
	 * @param serversGrid the servers grid data
	 * @return one object with NAME, VRMF and PLATFORM for each server
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray getServerVRMFs(JSONString serversGrid) {
		// Only copies fields, so no server is queried. If the grid holds no items array the result
		// is empty, and a missing field is copied as null.
		JSONArray result = new JSONArray();
		JSONArray servers = JSONUtils.getFirstItemsArray(serversGrid);
		if (servers != null) {
			for (Object s : servers) {
				JSONObject server = (JSONObject) s;
				JSONObject info = new JSONObject();
				info.put("NAME", server.get("NAME"));
				info.put("VRMF", server.get("VRMF"));
				info.put("PLATFORM", server.get("PLATFORM"));
				result.add(info);
			}
		}
		return result;
	}

	// ********** Object agents *********************************************************

	/**
	 * @return the object agents defined on the server for its address; SERVER_NAME is the agent
	 */
	public static JSONString getObjectAgentsForServer(String serverName, String serverHLA) {
		// Runs on serverName with the address quoted as the argument.
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("object_agents_for_server", quote(serverHLA)));
	}

	/**
	 * @return the select result (a JSON array) that holds the certificate of the object agent
	 */
	public static JSONString getObjectAgentCertificate(String serverName, String agentName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("object_agent_certificate", quote(agentName)));
	}

	// ********** Replication and server pairs *********************************************************

	/**
	 * @return isSource: the server has a replication target; targetAvailable: the server reaches
	 *         its target
	 */
	public static JSONObject hasServerReplication(String serverName) {
		JSONObject target = getFirstObjectFromItemsArray(serverName,
				TsmSelectFactory.getSelectCommand("get_target_repl_server"));
		String targetServer = (String) target.get("TARGET_REPL_SERVER_NAME");
		// A null, empty or all-space name means the server is not a source; a name is trimmed
		// before use, so ' TGT ' is pinged as TGT.
		boolean isSource = targetServer != null && targetServer.trim().length() > 0;
		// The ping is skipped when the server is not a source; any status but SUCCESS, UNKNOWN
		// included, counts as unavailable.
		boolean targetAvailable = isSource
				&& ConnectionCmdsProcessor.pingServer(serverName, targetServer.trim()) == ConnectStatus.SUCCESS;
		JSONObject result = new JSONObject();
		result.put("isSource", isSource);
		result.put("targetAvailable", targetAvailable);
		return result;
	}

	/**
	 * @return the larger of the minimum password lengths of the two servers
	 */
	public static int getMinPasswordLength(String sourceServer, String targetServer) {
		// Taking the larger value makes one password satisfy both servers: lengths 8 and 12 give
		// 12.
		return Math.max(getMinPasswordLength(sourceServer), getMinPasswordLength(targetServer));
	}

	/**
	 * Reads one server's setting; the public overload calls it once per server.
	 */
	private static int getMinPasswordLength(String serverName) {
		JSONObject status = getFirstObjectFromItemsArray(serverName,
				TsmSelectFactory.getSelectCommand("min_password_length"));
		Object length = status.get("MINPWLENGTH");
		// A missing MINPWLENGTH counts as 0, so that server never raises the maximum; the value is
		// trimmed before Integer.parseInt, and text that is not a number throws
		// NumberFormatException.
		return length == null ? 0 : Integer.parseInt(length.toString().trim());
	}

	/**
	 * Sets the password the server uses with other servers.
	 * 
	 * @return true if the command succeeded
	 */
	public static boolean setServerPassword(String serverName, @IgnoreLogging String password) {
		// Double quotes inside the password are doubled so it stays one quoted token: a"b is sent
		// as "a""b". Only isOK of the results is returned, so the messages are lost.
		return _executeCommands(serverName,
				String.format("SET SERVERPASSWORD \"%s\"", password.replace("\"", "\"\""))).isOK();
	}

	/**
	 * Sets the high level address of the server; an empty address removes it.
	 * 
	 * @return true if the command succeeded
	 */
	public static boolean setServerAddress(String serverName, String hla) {
		// The address is placed inside double quotes as given; an empty hla yields SET
		// SERVERHLADDRESS with an empty quoted value.
		return _executeCommands(serverName, String.format("SET SERVERHLADDRESS \"%s\"", hla)).isOK();
	}

	// ********** Spoke configuration *********************************************************

	/**
	 * @return the name under which the hub defines the server at the address and port, or null
	 */
	public static String getDefinedServerName(String tcpAddress, int tcpPort) {
		// Runs on the hub: the address is quoted and the port fills the select as a number.
		JSONObject server = getFirstObjectFromItemsArray(
				TsmSelectFactory.getSelectCommand("get_defined_server_name", quote(tcpAddress), tcpPort));
		return (String) server.get("SERVER_NAME");
	}

	/**
	 * @return true if the server is the hub or one of the spokes the hub monitors
	 */
	public static boolean isServerConfigured(String serverName) {
		// The hub is tested first, then each spoke from GlobalPrefCmds; both comparisons ignore
		// case, so spoke1 matches SPOKE1.
		if (serverName.equalsIgnoreCase(ConnectionManager.getMainServerName())) {
			return true;
		}
		for (String spoke : new GlobalPrefCmds().getSpokes()) {
			if (serverName.equalsIgnoreCase(spoke)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * @return true if the hub has a definition of the server
	 */
	public static boolean isServerDefined(String serverName) {
		// Existence is checked on the hub, with the SERVER object type, rather than on serverName.
		JSONObject result = new GeneralCmdsProcessor().objectExists(ConnectionManager.getMainServerName(), serverName,
				TsmObjectType.SERVER);
		return (Boolean) result.get("EXISTS");
	}

	// ********** Command approval *********************************************************

	public static JSONString getCommandApprovalHistory(String serverName) {
		return getJSONData(serverName, TsmSelectFactory.getSelectCommand("command_approval_history"));
	}

	/**
	 * Approves or rejects a command that waits for approval on the server.
	 * 
	 * @param action the action, such as "approve"
	 * @param requestId the id of the pending command
	 * @param reason the reason given for the action
	 * @return the results of the command
	 */
	public static TSMCommandResults updatePendingApproval(String serverName, String action, String requestId,
			String reason) {
		// Double quotes in the reason are doubled, and a null reason becomes empty. For request
		// 17, action approve and reason say "ok", the command reads UPDATE PENDINGCMD 17
		// ACTION=APPROVE REASON="say ""ok""".
		String cmd = String.format("UPDATE PENDINGCMD %s ACTION=%s REASON=\"%s\"", requestId, action.toUpperCase(),
				reason == null ? "" : reason.replace("\"", "\"\""));
		return _executeCommands(serverName, cmd);
	}

	// ********** Tasks and tests *********************************************************

	/**
	 * Cancels a process or a session of the server.
	 * 
	 * @param pid the process or session number
	 * @param type "Session" to cancel a session; a process otherwise
	 * @return the results of the cancel command; return code 11 means the task had already ended,
	 *         13 that it ends when it can be stopped
	 */
	public TSMCommandResults cancelTask(String serverName, int pid, String type) {
		// The type test ignores case, and any other value, null included, falls to the process
		// branch.
		if ("session".equalsIgnoreCase(type)) {
			return executeCommand(serverName, String.format("CANCEL SESSION %d", pid));
		}
		// Processes are cancelled through ProcessCmdsProcessor.closeProcess rather than by a
		// command built here.
		return new ProcessCmdsProcessor().closeProcess(serverName, pid);
	}

	/**
	 * Tests that the server reaches the cloud with the credentials.
	 * 
	 * @return the return code of the test
	 */
	public int testCloud(String server, String cloudType, String cloudUrl, String identity,
			@IgnoreLogging String password) {
		// The cloud test is a template from TsmSelectFactory filled with the four values in order;
		// only the return code is kept, so the messages are dropped.
		String cmd = TsmSelectFactory.getSelectCommand("test_cloud", cloudType, cloudUrl, identity, password);
		return executeCommand(server, cmd).getErrorCode();
	}

	/**
	 * Tests that the server can use the directory.
	 * 
	 * @return errorCode: the return code of the test; messages: the messages of the server
	 */
	public JSONObject testDirectory(String serverName, String directory) {
		// The results are returned whatever the code; the messages are copied into a JSONArray for
		// the result object.
		TSMCommandResults results = executeCommand(serverName,
				TsmSelectFactory.getSelectCommand("test_directory", directory));
		JSONObject result = new JSONObject();
		result.put("errorCode", results.getErrorCode());
		JSONArray messages = new JSONArray();
		messages.addAll(results.getTsmSvrSuccessMsgs());
		result.put("messages", messages);
		return result;
	}

	// ********** Helpers *********************************************************

	/**
	 * Doubles the single quotes of a value put inside a quoted SQL literal of a select.
	 */
	private static String quote(String value) {
		// null passes through as null, and A'B becomes A''B; updateAlertDetails and
		// getAlertAssignedTo add the enclosing quotes themselves.
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * @return the first result object of a select result, which holds the rows under "items"
	 */
	static JSONObject getFirstResultObject(JSONString jsonData) {
		// Picks the first object of the parsed array that has an items key; when none has one, an
		// empty object is returned so callers can read it without a null check.
		JSONObject result = JSONUtils.getFirstObjectContainingItemsKey(JSONUtils.parseJSONArray(jsonData.getValue()));
		return result == null ? new JSONObject() : result;
	}
}
