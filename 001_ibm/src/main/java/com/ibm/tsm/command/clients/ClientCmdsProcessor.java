/*
 * Builds administrative commands and SQL selects about backup client nodes, runs them through the
 * execute and getJSONData helpers inherited from BaseCmdsProcessor, and reshapes the JSON rows for
 * dashboard views and dialogs. Most query text comes from keyed TsmSelectFactory templates, while
 * the format constants below cover node updates, decommission, replication removal, node groups
 * and client actions. Several methods read the hub monitor preferences to decide whether skipped
 * or warning statuses count as at risk. Two checks keep answers in CacheManager.DEFAULT between
 * calls: the scheduled-client set for one minute and per-client OSSM rows for one hour.
 * Multi-client methods take strings of the form server:client and query each client in turn,
 * usually stopping at the first one that fails the check.
 */
package com.ibm.tsm.command.clients;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.globalPref.GlobalPrefCmds;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;
import com.ibm.tsm.gui.beans.ClientId;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.logic.BaseLogic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Holds no mutable fields, so instance and static methods can be mixed freely. Some inherited
 * helper overloads take a server name and some do not, and the choice differs from method to
 * method.
 */
public class ClientCmdsProcessor extends BaseCmdsProcessor {
	
	/**
	 * The first %s is the node name and the second is the interval type. The INTERVAL clause is
	 * appended only when the type is custom.
	 */
	private final String SET_ATRISK = "SET NODEATRISKINTERVAL %s TYPE=%s";
	/**
	 * Takes the node name, the numeric VM filespace id and the interval type, in that order.
	 */
	private final String SET_VM_ATRISK = "SET VMATRISKINTERVAL %s %d TYPE=%s";
	private final String SET_ATRISK_INTERVAL = " INTERVAL=%d";
	/**
	 * Takes node, domain and action, in that order. The OPTIONS and OBJECTS clauses below are
	 * appended only when their values are non-null.
	 */
	private final String DEFINE_CLIENTACTION = "DEFine CLIENTAction %s domain=%s action=%s";
	private final String OPTIONS = " options='%s'";
	private final String OBJECTS = " objects='%s'";
	
	/**
	 * Both replication formats are filled by updateClientReplication, which picks one based on the
	 * boolean it receives.
	 */
	private static final String SET_REPL_ENABLED = "UPDATE NODE %s REPLSTATE=ENABLED";
	private static final String SET_REPL_DISABLED = "UPDATE NODE %s REPLSTATE=DISABLED";
	private static final String UPDATE_NODE_KEYS = "UPDate NODE %s GENeratekeys=YES";
	/**
	 * The node name is wrapped in double quotes. The VM form takes the node name first and the VM
	 * owner name second.
	 */
	private static final String SET_DECOM_ENABLED = "DECOMMISSION NODE \"%s\"";
	private static final String SET_DECOM_ENABLED_VM = "DECOMMISSION VM \"%s\" \"%s\"";
	/**
	 * removeReplNode picks between this form and the SERVER= form based on the version of the
	 * server that runs the command.
	 */
	private static final String REMOVE_REPL_NODE = "REMOVE REPLNODE %s";
	private static final String REMOVE_REPL_NODE_MULTITARGET = "REMOVE REPLNODE %s SERVER=%s";
	/**
	 * Date and time are inserted exactly as the caller passes them.
	 */
	private static final String DEACTIVATE_DATA = "DEACTIVATE DATA %s TODATE=%s TOTIME=%s WAIT=NO";
	private static final String DEFINE_NODEGROUP = "DEFINE NODEGROUP %s";
	private static final String DEFINE_NODEGROUPMEMBER = "DEFINE NODEGROUPMEMBER %s %s";
	private static final String REPLICATE_NODEGROUP = "REPLICATE NODE %s";
	/**
	 * The * wildcard removes every member from the named group in one command.
	 */
	private static final String DELETE_NODEGROUPMEMBER = "DELETE NODEGROUPMEMBER %s *";
	private static final String DELETE_NODEGROUP = "DELETE NODEGROUP %s";
	private static final String ORACLE = "ORACLE";
	/**
	 * Reads the replication target that is currently defined on whichever server runs the query.
	 * validateClientOnTarget uses it to find out where to look for name clashes.
	 */
	private static final String GET_SERVER_TARGET = "select TARGET_REPL_SERVER_NAME as TARGET from STATUS";
	/**
	 * Used when the skip/warning preference is YES. It excludes only statuses 9 and 20, so rows
	 * with status 6 or 7 are counted here as at risk. The first %s is the column alias and the
	 * second is the TYPE code.
	 */
	private static final String GET_AT_RISK_COUNT_1 = "SELECT COUNT(*) AS %s FROM TSMGUI_ALLCLI_GRID WHERE TYPE=%s AND STATUS > 0 AND STATUS!=9 AND STATUS!=20";
	/**
	 * Returns a single row whose WARNING is 0. Paired with the count above, it folds the warnings
	 * into the at-risk figure instead of reporting them separately.
	 */
	private static final String GET_WARNING_COUNT_1 = "SELECT DISTINCT 0 AS WARNING FROM SYSIBM.SYSDUMMY1";
	/**
	 * Used when the preference is not YES. Statuses 6 and 7 are also excluded here because the
	 * warning count below reports them on their own.
	 */
	private static final String GET_AT_RISK_COUNT_2 = "SELECT COUNT(*) AS %s FROM TSMGUI_ALLCLI_GRID WHERE TYPE=%s AND STATUS > 0 AND STATUS!=6 AND STATUS!=7 AND STATUS!=9 AND STATUS!=20";
	private static final String GET_WARNING_COUNT_2 = "SELECT COUNT(*) AS WARNING FROM TSMGUI_ALLCLI_GRID WHERE TYPE=%s AND (STATUS=6 OR STATUS=7)";
	
	/**
	 * TYPE code for application clients. It is formatted into the header counts and compared
	 * against the TYPE column in isCleanupSupported.
	 */
	private static final int APPLICATION = 0;
	
	/**
	 * The server name is passed twice because the template has two positions for it. The query
	 * itself is run without a server argument.
	 */
	public JSONString getClientServerPairStatus(String serverName, String nodeName) {
		String cmd = TsmSelectFactory.getSelectCommand("client_server_pair_status", serverName, nodeName, serverName);
		return getJSONData(cmd);
	}
	
	public static JSONString getClientReplL2HeaderData() {
		return getDataSqlLookup("client_repl_l2header");
	}
	
	/**
	 * For application (TYPE 0), system (1) and VM (2) clients, reads the matching USE_SKIPF_* hub
	 * preference and chooses a pair of at-risk and warning subqueries. These eight subqueries are
	 * then combined into a single header select. Object clients (3) always use the first form, so
	 * their warning count is always 0.
	 */
	public static JSONString getClientsL2HeaderData() {

		GlobalPrefCmds globalPref = new GlobalPrefCmds();
		JSONObject hubSettings = globalPref.getHubGlobalMonitorSettings();
		// A missing key, or any value other than YES in any letter case, leaves the flag false.
		Boolean considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_APP")!=null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_APP").toString());

		// APPLICATION is formatted through %s, so it appears as 0. With USE_SKIPF_APP=YES the
		// result is "SELECT COUNT(*) AS APPLATRISK FROM TSMGUI_ALLCLI_GRID WHERE TYPE=0 AND STATUS
		// > 0 AND STATUS!=9 AND STATUS!=20", and the warning query is the dummy 0 row.
		String GET_APP_ATRISK_COUNT = String.format(considerWarningSkipAsAtRisk ? GET_AT_RISK_COUNT_1 :GET_AT_RISK_COUNT_2, "APPLATRISK", APPLICATION);
		String GET_APP_WARNING_COUNT = considerWarningSkipAsAtRisk ? GET_WARNING_COUNT_1 : String.format(GET_WARNING_COUNT_2, APPLICATION);
		
		// The same flag variable is reused for each client type, so each pair must be built right
		// after its own preference is read.
		considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_SYSTEM")!=null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_SYSTEM").toString());
		String GET_SYS_ATRISK_COUNT = String.format(considerWarningSkipAsAtRisk ? GET_AT_RISK_COUNT_1 :GET_AT_RISK_COUNT_2, "SYSATRISK", "1");
		String GET_SYS_WARNING_COUNT = considerWarningSkipAsAtRisk ? GET_WARNING_COUNT_1 : String.format(GET_WARNING_COUNT_2, "1");
		
		considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_VM")!=null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_VM").toString());
		String GET_VM_ATRISK_COUNT = String.format(considerWarningSkipAsAtRisk ? GET_AT_RISK_COUNT_1 : GET_AT_RISK_COUNT_2, "VMATRISK", "2");
		String GET_VM_WARNING_COUNT = considerWarningSkipAsAtRisk ? GET_WARNING_COUNT_1 : String.format(GET_WARNING_COUNT_2, "2");
		
		String GET_OBJ_ATRISK_COUNT = String.format(GET_AT_RISK_COUNT_1, "OBJCLATRISK", "3");
		String GET_OBJ_WARNING_COUNT = GET_WARNING_COUNT_1; 
		
		String command = TsmSelectFactory.getSelectCommand("client_status_l2header",
				GET_APP_ATRISK_COUNT, GET_APP_WARNING_COUNT,
				GET_SYS_ATRISK_COUNT, GET_SYS_WARNING_COUNT,
				GET_VM_ATRISK_COUNT, GET_VM_WARNING_COUNT, 				
				GET_OBJ_ATRISK_COUNT, GET_OBJ_WARNING_COUNT);
		

		TSMCommandResults tsmResults = executeCommands(command);
		
		if (tsmResults.isOK()) {
			return tsmResults.getFirstResultAsJSONString();
		} else {

			// When the combined query fails, this probe of the protect-info table decides what to
			// return. Error code 11 from the probe yields canned all-zero rows with the same
			// ELEMENT/SUBELEMENT layout the successful query would give, so the header shows zeros
			// instead of an error.
			TSMCommandResults tsmResults2 = executeCommand("SELECT * FROM TSMGUI_CLIENT_PROTECTINFO");
			
			if (tsmResults2.getErrorCode() == 11) {

				StringBuilder statusString = new StringBuilder();

				statusString.append("[{\"items\":[");
				statusString.append("{\"ELEMENT\":\"PROTECTEDCLIENTS\",\"SUBELEMENT\":\"COUNT\",\"DATA\":{\"TSMJSONID\":1,\"ALLCLIENTCOUNT\":0}},");
				statusString.append("{\"ELEMENT\":\"APPLICATIONCLIENT\",\"SUBELEMENT\":\"PROTECTINFO\",");
				statusString.append("\"DATA\":{\"TSMJSONID\":1,\"APPCOUNT\":0,\"APPLPROTECT\":0,\"APPLATRISK\":0,\"BYPASSED\":0,\"DECOMMISSIONED\":0,\"UNAVAILABLE\":0,\"ACTIVE\":0}},");
				statusString.append("{\"ELEMENT\":\"SYSTEMCLIENT\",\"SUBELEMENT\":\"PROTECTINFO\",");
				statusString.append("\"DATA\":{\"TSMJSONID\":1,\"SYSCOUNT\":0,\"SYSPROTECT\":0,\"SYSATRISK\":0,\"BYPASSED\":0,\"DECOMMISSIONED\":0,\"UNAVAILABLE\":0,\"ACTIVE\":0}},");
				statusString.append("{\"ELEMENT\":\"VMCLIENT\",\"SUBELEMENT\":\"PROTECTINFO\",");
				statusString.append("\"DATA\":{\"TSMJSONID\":1,\"VMCOUNT\":0,\"VMPROTECT\":0,\"VMATRISK\":0,\"BYPASSED\":0,\"DECOMMISSIONED\":0,\"UNAVAILABLE\":0,\"ACTIVE\":0}},");
				statusString.append("{\"ELEMENT\":\"ALERTDATA\",\"SUBELEMENT\":\"CLIENT\",");
				statusString.append("\"DATA\":{\"TSMJSONID\":1,\"ALLALERTS\":0}}");
				statusString.append("]}]");
				return (new JSONString(statusString.toString()));

			} else {
				// Any other probe outcome hands the original failed result to throwIfNotOK rather
				// than returning the canned zeros.
				tsmResults.throwIfNotOK();
				return tsmResults.getFirstResultAsJSONString();
			}
		}
	}
	
	public JSONArray getClientDetails(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_details", clientName);
		// Fails through throwIfNotOK before any rows are read. On success, only the items array of
		// the first result is returned.
		TSMCommandResults tsmResults = executeCommand(serverName, command).throwIfNotOK();
		return JSONUtils.getFirstItemsArray(tsmResults);
	}
	
	public static JSONObject getClientHealthStatus(String serverName, String clientName) {
		// The client name is passed three times because the template uses it in three places. Only
		// the first row of the items array is returned.
		String command = TsmSelectFactory.getSelectCommand("client_health_status", clientName, clientName, clientName);
		return JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, command));		
	}
	
	
	public static JSONObject getNasClientProcesses(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("nas_client_processes", clientName);
		JSONObject processes = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, command));
		
		// When TOTAL_PROCESSES is 0, the row is replaced by an empty object, so callers see no
		// fields at all rather than a row of zero counts.
		if (0 == ((Long)processes.get("TOTAL_PROCESSES"))) {
			processes = new JSONObject();
		}
		return processes;		
	}


	public JSONString getClientContact(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_contact", clientName);
		return getDataDirectCommand(serverName, command);
	}
	
	
	public JSONString getClientPlatform(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_platform", clientName);
		return getDataDirectCommand(serverName, command);
	}
	
	
	public JSONString getClientProtectedStatus(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_protected_status", clientName, serverName);
		return getDataDirectCommand(serverName, command);
	}
	
	public JSONString getClientUrl(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_url", clientName);
		return getDataDirectCommand(serverName, command);
	}
	
	public JSONString getClientL3Type(String serverName, String clientName) {
		// The server name goes into the template and the query runs without a server argument.
		// isCleanupSupported reads TYPE and PLATFORM from the first row of this result.
		String command = TsmSelectFactory.getSelectCommand("get_client_type", serverName, clientName);
		return getJSONData(command);		
	}
	
	/**
	 * Gets information on all clients were protected
	 * 
	 * @return all clients were protected in the hub server
	 */
	public JSONString apiGetAllClients() {
		String command = TsmSelectFactory.getSelectCommand("api_get_clients");
		// The query always goes to the main server from ConnectionManager, whatever server the
		// caller is working with.
		String targetServer = ConnectionManager.getMainServerName();
		TSMCommandResults res = executeCommand(targetServer, command);
		
		return res.getFirstResultAsJSONString();
	}
	
	/**
	 * Gets information on specific clients were protected
	 * 
	 * @param server clients of this server you will get
	 * @param client client you want to get
	 * @return specific clients were protected in the hub server
	 */
	public JSONString apiGetAtRiskClient(String server, String client) {
		
		// This fragment is appended to the template's WHERE clause for each client type whose
		// skip/warning preference is not YES. When the preference is YES, an empty string is
		// passed instead, so statuses 6 and 7 stay in the at-risk result.
		String excludeSkippedAndWarningAsAtRisk = " AND STATUS <> 6 AND STATUS <> 7 ";
		GlobalPrefCmds globalPref = new GlobalPrefCmds();
		JSONObject hubSettings = globalPref.getHubGlobalMonitorSettings();
		
		Boolean considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_APP") != null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_APP").toString());
		String appAtRiskExcludes = considerWarningSkipAsAtRisk ? "" : excludeSkippedAndWarningAsAtRisk;
		
		considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_SYSTEM") != null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_SYSTEM").toString());
		String sysAtRiskExcludes = considerWarningSkipAsAtRisk ? "" : excludeSkippedAndWarningAsAtRisk;
		
		considerWarningSkipAsAtRisk = hubSettings.get("USE_SKIPF_VM") != null && "YES".equalsIgnoreCase(hubSettings.get("USE_SKIPF_VM").toString());
		String vmAtRiskExcludes = considerWarningSkipAsAtRisk ? "" : excludeSkippedAndWarningAsAtRisk;
		
		
		// The argument order must match the template: application, system and VM fragments first,
		// then the client name, then the server name.
		String command = TsmSelectFactory.getSelectCommand("api_get_clients_atrisk", appAtRiskExcludes, sysAtRiskExcludes, vmAtRiskExcludes, client, server);
		String targetServer = ConnectionManager.getMainServerName();
		TSMCommandResults res = executeCommand(targetServer, command);
		
		return res.getFirstResultAsJSONString();
	}
	
	
	// used for client activity on 'outer ring' of dashboard
	public static JSONObject getClientActivityOver2Weeks(String serverName, String target, String nodeName) {

		// The loop below runs from 0 to timeFrame inclusive, giving 15 slots. Slot 14 is the
		// current day, and DATEINDEX values from the queries pick the slot.
		int timeFrame = 14;  // always use 2 weeks of data.
		String cmd1 = TsmSelectFactory.getSelectCommand("current_date");
		String cmd2 = TsmSelectFactory.getSelectCommand("ClientActivityOver2Weeks", nodeName, nodeName, nodeName, nodeName);
		String cmd3 = TsmSelectFactory.getSelectCommand("ClientReplicationOver2Weeks", nodeName, target, target, target);
		String cmd4 = TsmSelectFactory.getSelectCommand("getReplicationState", serverName, nodeName); 
		
		JSONObject result = new JSONObject();

		// Reads DAYOFWEEK and the DATE object from the current_date query on the named server.
		// DATE is returned unchanged as the result's date.
		JSONObject time = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(serverName, cmd1));
		Long dayOfWeek = (Long)time.get("DAYOFWEEK");
		JSONObject now = (JSONObject) time.get("DATE");
		// The replication state is read without a server argument. A value of 1 later makes
		// hasRepls start true.
		JSONObject clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(cmd4));
		long replState = (Long) clientObj.get("REPL_STATE");

		// create the empty entries for all dates
		JSONArray data = new JSONArray();
		// Creates every slot up front, so days with no activity still appear with zero Long
		// counters. Later additions therefore work on Long values that are never null.
		for (int i=0; i <= timeFrame; i++) {

			JSONObject jobj = new JSONObject();

			jobj.put("index", i);
			// Computes the weekday as (dayOfWeek + i - 1) % 7. For example, with dayOfWeek 3, slot
			// 0 gets 2 and slot 14 gets 16 % 7 = 2, so the first and last slots fall on the same
			// weekday two weeks apart.
			int d = (dayOfWeek.intValue()+i-1)%7;
			jobj.put("dow", d);
			jobj.put("space", 0L);
			jobj.put("files", 0L);
			jobj.put("scheduledFailure", 0L);
			jobj.put("scheduledSuccess", 0L);
			jobj.put("scheduledWarning", 0L);
			jobj.put("scheduledSkipped", 0L);
			jobj.put("unscheduledSuccess", 0L);
			jobj.put("unscheduledSkipped", 0L);
			jobj.put("unscheduledFailure", 0L);
			jobj.put("resultCode", 0L);
			jobj.put("reason", "");
			jobj.put("schedReplSucc", 0L);
			jobj.put("unschReplSucc", 0L);
			jobj.put("schedReplCancel", 0L);
			jobj.put("unschReplCancel", 0L);
			jobj.put("schedReplFail", 0L);
			jobj.put("unschReplFail", 0L);

			data.add(jobj);
		}

		// When the node has open sessions, only today's slot is marked isRunning and gets
		// activeSessions. Its space starts at BYTES_RECEIVED, and summary bytes for today are
		// added to it in the next loop.
		JSONObject session = getClientHealthStatus(serverName, nodeName);
		if (null != session) {
			Long sessionCnt = (Long) session.get("TOTAL_SESSIONS");
			if (null != sessionCnt && sessionCnt > 0) {
				JSONObject today = (JSONObject) data.get(14);
				today.put("isRunning", true);
				Long sessionBytes = (Long) session.get("BYTES_RECEIVED");
				if (null != sessionBytes) {
					today.put("space", sessionBytes);				
				}
				today.put("activeSessions", sessionCnt);
			}
		}

		// Collect the data for summary activity (just occurred).
		JSONArray activities = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd2));
		for ( Object activity : activities) {
			JSONObject jsonElement = (JSONObject) activity;
			// Rows without DATEINDEX are skipped. Any index used must lie between 0 and 14,
			// because data.get is called with it directly.
			Long index = (Long) jsonElement.get("DATEINDEX");
			if (index != null) {
				JSONObject item = (JSONObject) data.get(index.intValue());
				item.put("date", jsonElement.get("DATE"));
				Long fileAdd = (Long) jsonElement.get("AFFECTED");
				Long fileOld = (Long) item.get("files");
				// Several summary rows for the same day add up. For example, rows with 10 and 5
				// affected files leave files at 15, and a null AFFECTED keeps the previous total.
				item.put("files", fileAdd != null ? (fileAdd + fileOld) : fileOld);  // update previous if found
				Long spaceAdd = (Long) jsonElement.get("BYTES");
				Long spaceOld = (Long) item.get("space");
				item.put("space", spaceAdd != null ? (spaceAdd + spaceOld) : spaceOld);

				String status = jsonElement.get("STATUS")!=null ? jsonElement.get("STATUS").toString() : "";
				String reason = jsonElement.get("REASON")!=null ? jsonElement.get("REASON").toString() : "";
				// A missing RESULT becomes -1. That value lands in the switch default and can
				// never raise resultCode above its starting 0.
				Long resultCode = (jsonElement.get("RESULT")!=null ? (Long) jsonElement.get("RESULT") : new Long(-1));
				String success = jsonElement.get("SUCCESSFUL")!=null ? jsonElement.get("SUCCESSFUL").toString() : "";
				Object schedName = jsonElement.get("SCHEDULE_NAME");
				Long filesFailed = (jsonElement.get("FAILED")!=null ? (Long) jsonElement.get("FAILED") : new Long(0));
				// A row counts as scheduled only when SCHEDULE_NAME is present and not empty.
				// Every other row falls through to the unscheduled counters.
				if ((schedName != null) && !schedName.toString().equals("")) {
					// A Missed status counts as a scheduled failure without looking at the result
					// code, and it does not update resultCode or reason.
					if (status.equalsIgnoreCase("Missed")) {
						item.put("scheduledFailure", (Long)item.get("scheduledFailure") + 1);
					} else if (resultCode != null) {
						// Keeps the highest result code seen that day, together with its reason.
						// Rows with 0, then 8, then 4 leave resultCode 8 and the reason text from
						// the 8 row.
						if (resultCode > (Long)item.get("resultCode")) {
							item.put("resultCode", resultCode);
							item.put("reason", reason);
						}
						// Codes 0, 4, 8 and 12 increment success, skipped, warning and failure
						// respectively. Any other code is counted nowhere.
						switch (resultCode.intValue()) {
						case 0:
							item.put("scheduledSuccess", (Long)item.get("scheduledSuccess") + 1);
							break;
						case 4:
							item.put("scheduledSkipped", (Long)item.get("scheduledSkipped") + 1);
							break;
						case 8:
							item.put("scheduledWarning", (Long)item.get("scheduledWarning") + 1);
							break;
						case 12:
							item.put("scheduledFailure", (Long)item.get("scheduledFailure") + 1);
							break;
						default:
							break;
						}
					}
				} else {  // unscheduled backup
					// SUCCESSFUL=YES with no failed files counts as a success, and YES with failed
					// files counts as skipped. Anything else, including a missing value, counts as
					// a failure.
					if (success.equalsIgnoreCase("YES")) {
						if (filesFailed == 0) {
							item.put("unscheduledSuccess", (Long)item.get("unscheduledSuccess") + 1);
						} else {
							item.put("unscheduledSkipped", (Long)item.get("unscheduledSkipped") + 1);
						}					
					} else {
						item.put("unscheduledFailure", (Long)item.get("unscheduledFailure") + 1);
					}
				}
			}
		}

		// Collect the replication data.
		boolean hasRepls = (replState == 1);

		// Each replication row supplies totals and scheduled subsets. The unscheduled figures are
		// derived by subtraction below, and a day with TREPL above 0 turns hasRepls on.
		JSONArray replications = JSONUtils.getFirstItemsArray(getJSONData(serverName, cmd3));
		for (Object repl : replications) {
			JSONObject jsonElement = (JSONObject) repl;
			Long index = (Long) jsonElement.get("DATEINDEX");
			if (index != null) {
				JSONObject item = (JSONObject) data.get(index.intValue());
				Long total = (Long)jsonElement.get("TREPL");
				if (total > 0) {
					hasRepls = true;
				}
				Long totScheduled = (Long)jsonElement.get("SREPL");
				Long schedReplFail = (Long)jsonElement.get("SFLD");
				// Worked example: TREPL 10, SREPL 6, SFLD 1, TFLD 3, SCAN 0 and TCAN 1 give
				// unschReplFail 2, unschReplCancel 1, schedReplSucc 6-(1+0)=5 and unschReplSucc
				// 10-(2+1+6)=1. The six successes match 10 total minus 3 failed minus 1 cancelled.
				Long unschReplFail = (Long)jsonElement.get("TFLD") - schedReplFail;
				Long schedReplCancel = (Long)jsonElement.get("SCAN");
				Long unschReplCancel = (Long)jsonElement.get("TCAN") - schedReplCancel;
				Long schedReplSucc = totScheduled-(schedReplFail + schedReplCancel);
				Long unschReplSucc = total-(unschReplFail + unschReplCancel + totScheduled);

				// These values replace the day's replication fields rather than adding to them, so
				// a second row with the same DATEINDEX overwrites the first.
				item.put("schedReplSucc", schedReplSucc);
				item.put("unschReplSucc", unschReplSucc);
				item.put("schedReplCancel", schedReplCancel);
				item.put("unschReplCancel", unschReplCancel);
				item.put("schedReplFail", schedReplFail);
				item.put("unschReplFail", unschReplFail);
			}
		}

		result.put("date", now);
		result.put("data", data);
		result.put("success", true);
		result.put("hasRepls", hasRepls);

		return result;
	}
	
	// used for NAS client activity on 'outer ring' of dashboard
	public static JSONObject getNasClientActivityOver2Weeks(String serverName, String target, String nodeName) {

		String queryCurrentDate = TsmSelectFactory.getSelectCommand("current_date");
		String queryTwoWeekDates = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-dependency-2-week-dates");
		String querySummaryRows = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-dependency-summary-rows", nodeName);
		// The two dependency subqueries are built first and embedded in each part, so all three
		// parts cover the same two-week date list.
		String queryClientActivity1 = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-Part1", queryTwoWeekDates, querySummaryRows);
		String queryClientActivity2 = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-Part2", queryTwoWeekDates, querySummaryRows);
		String queryClientActivity3 = TsmSelectFactory.getSelectCommand("NasClientActivityOver2Weeks-Part3", queryTwoWeekDates, nodeName, target);
		
		JSONObject now = (JSONObject)JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(serverName, queryCurrentDate)).get("DATE");
		JSONArray activity1 = JSONUtils.getFirstItemsArray(getJSONData(serverName, queryClientActivity1));
		JSONArray activity2 = JSONUtils.getFirstItemsArray(getJSONData(serverName, queryClientActivity2));
		JSONArray activity3 = JSONUtils.getFirstItemsArray(getJSONData(serverName, queryClientActivity3));

		// Rows are paired by position, so the three parts must return the same days in the same
		// order. activity1's size sets how many rows are merged.
		for (int i = 0 ; i < activity1.size() ; i++) {
			JSONObject itemPart1 = (JSONObject)activity1.get(i);
			JSONObject itemPart2 = (JSONObject)activity2.get(i);
			JSONObject itemPart3 = (JSONObject)activity3.get(i);
				
			// Part 2 and then part 3 are merged into the part 1 row in place. A key present in
			// more than one part keeps the value from the last part merged.
			itemPart1.putAll(itemPart2);
			itemPart1.putAll(itemPart3);
		}

		JSONObject result = new JSONObject();

		result.put("date", now);
		result.put("success", true);
		result.put("data", activity1);

		return result;
	}


	public JSONString getBasicNodes(String serverName) {
		JSONString jsonResult = null;
		String getBasicNodesCommand = TsmSelectFactory.getSelectCommand("basic_nodes");

		TSMCommandResults results = executeCommand(serverName, getBasicNodesCommand);

		// A failed command leaves the result null rather than throwing, so callers must handle
		// null.
		if (results.isOK()) {
			jsonResult = results.getFirstResultAsJSONString();
		}
		
		return jsonResult;
	}
	

	
	// query node command
	public JSONString getQBasicNodes(String serverName) {
		JSONString jsonResult = null;
		// Sends the literal admin command instead of a select template. The result has the same
		// null-on-failure behaviour as getBasicNodes.
		String getBasicNodesCommand = "query node";

		TSMCommandResults results = executeCommand(serverName, getBasicNodesCommand);

		if (results.isOK()) {
			jsonResult = results.getFirstResultAsJSONString();
		}
		
		return jsonResult;
	}
	

	public JSONObject getClientActivity(String serverName, String clientName, int pastDay) {
		JSONObject content = new JSONObject();
		JSONArray activity = new JSONArray();
		// Days are converted to hours for the template, so 7 days become 168. The client name
		// fills three template positions.
		int pastHour = pastDay * 24;
		String command = TsmSelectFactory.getSelectCommand("client_activity3", pastHour, clientName, clientName, clientName);
		TSMCommandResults activityCmdResult = executeCommand(serverName, command);
		// Error code 11 or a null items array leaves activity as an empty array. Otherwise the
		// result is {"activity":[{"seriesName":"default","content":[rows]}]}.
		if (activityCmdResult.getErrorCode() != 11) {
			JSONArray activityResult = JSONUtils.getFirstItemsArray(activityCmdResult);
			if (activityResult != null) {
				JSONObject singleSeriesEntry = new JSONObject();
				singleSeriesEntry.put("seriesName", "default");
				JSONArray contentEntries = new JSONArray();
				singleSeriesEntry.put("content", contentEntries);
				for (int i = 0; i < activityResult.size(); i++) {
					contentEntries.add((JSONObject) activityResult.get(i));
				}
				activity.add(singleSeriesEntry);
			}
		}
		content.put("activity", activity);
		return content;			
	}
	
	
	public JSONString getClientProperties(String serverName, String nodeName, String vmOwner) {
		String cmd;
		
		// Versions are tested from newest to oldest, so the first match wins. A server that passes
		// the 8.1.2 check but not the 8.1.7 one gets client_properties_812. The oldest template
		// takes only the node name.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_7)) {
			cmd = TsmSelectFactory.getSelectCommand("client_properties_817", serverName, nodeName, vmOwner, nodeName);
		} else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_2)) { 
			cmd = TsmSelectFactory.getSelectCommand("client_properties_812", serverName, nodeName, vmOwner, nodeName);
		} else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_3)) { 
			cmd = TsmSelectFactory.getSelectCommand("client_properties_713", serverName, nodeName, vmOwner, nodeName);
		} else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_1)) { 
			cmd = TsmSelectFactory.getSelectCommand("client_properties_711", serverName, nodeName, vmOwner, nodeName);
		} else if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_0)) {
			cmd = TsmSelectFactory.getSelectCommand("client_properties_710", serverName, nodeName, vmOwner, nodeName);
		} else {
			cmd = TsmSelectFactory.getSelectCommand("client_properties_634", nodeName);
		}
		
		// Throws on any command failure. Only the first result set is returned.
		TSMCommandResults tsmResults = executeCommand(serverName, cmd).throwIfNotOK();
		return tsmResults.getFirstResultAsJSONString();
	}

	
	public JSONString getClientFilespaceData(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_filespaces", clientName);
		return this.getJSONData(serverName, command);		
	}
	
	public JSONString getClientVirtualMachines(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("client_virtualmachines", clientName, clientName, serverName);
		return this.getJSONData(serverName, command);		
	}
	
	
		
	/**
	 * Merges backup details from the server's volume rows into the live volume list from the NAS
	 * device, matching on NAME. The NAS list decides which volumes appear in the result.
	 */
	public static JSONString getNASVolumes(String serverName, String clientName) {
		
		Map<String, JSONObject> volumeMap = new HashMap<>();
		
		// timestamp used for volumes that were never backed up
		JSONObject neverQuery = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, "select  TIMESTAMP('1970-01-01-00.00.00.000000') + current timezone  as never from sysibm.sysdummy1"));
		Object never = neverQuery.get("NEVER"); 
		
		//
		// Gets info from the 'volumes' table. 
		//
		String command = TsmSelectFactory.getSelectCommand("client_NAS_volumes", clientName, clientName, clientName, clientName);
		JSONArray tsmVolumes = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
	
		for (Object element : tsmVolumes) {
			JSONObject volume = (JSONObject)element;
			// Volume rows are keyed by NAME. If two rows share a name, the later one replaces the
			// earlier.
			volumeMap.put((String)volume.get("NAME"), volume);
		}
		
		//
		// Gets info from the NAS box.
		//
		JSONArray nasVolumes = NasCmdsProcessor.getVolumes(serverName, clientName);
		
		for (Object element : nasVolumes) {
			JSONObject nasVolume = (JSONObject)element;
			JSONObject tsmVolume = volumeMap.get(nasVolume.get("NAME"));
			
			if (null != tsmVolume) {// If undefined => no TSM backup on this volume. 
				nasVolume.put("LAST_BACKUP", tsmVolume.get("LAST_BACKUP"));
				nasVolume.put("LAST_FULL", tsmVolume.get("LAST_FULL"));
				Long full = (Long)tsmVolume.get("FULL_SIZE");
				nasVolume.put("FULL_SIZE", full);
				nasVolume.put("LAST_DIFF", tsmVolume.get("LAST_DIFF"));
				Long diff = (Long)tsmVolume.get("DIFF_SIZE");
				// Without DIFF_SIZE, LAST_DIFF is replaced by the never marker, and DIFF_SIZE and
				// DIFF_RATIO are left as the NAS row had them.
				if (null != diff) {
					nasVolume.put("DIFF_SIZE", diff);
					nasVolume.put("DIFF_RATIO", tsmVolume.get("DIFF_RATIO"));
				} else {
					nasVolume.put("LAST_DIFF", never);
				}
			} else {
				nasVolume.put("LAST_BACKUP", never);
				nasVolume.put("LAST_FULL", never);
				nasVolume.put("LAST_DIFF", never);
			}
		}
		
		// The NAS array is changed in place and then serialised, so the returned JSON carries both
		// the NAS fields and the merged backup fields.
		return new JSONString(nasVolumes.toString());
	}
	
	public JSONString getVmAtriskInterval(String serverName, String clientName, int fsid) {
		// fsid selects the VM filespace whose at-risk interval is read.
		String command = TsmSelectFactory.getSelectCommand("vm_atrisk_interval", clientName, fsid);
		return this.getJSONData(serverName, command);		
	}
	
	
	public JSONString getNodeAtriskInterval(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("node_atrisk_interval", clientName);
		return this.getJSONData(serverName, command);		
	}

	
	// Runs commands to gather information needed for the AddClientDlg
	public JSONObject getSvrInfoAddClient(String serverName, boolean includeServers) {
		
		JSONObject output = null;
		
		// add authority check here to avoid unnecessary query if it fails.
		AdminCmdsProcessor adminCmds = new AdminCmdsProcessor();
		// The privilege check runs before any other query. An admin with neither system nor policy
		// privilege gets TsmCmdException(9) and nothing else is queried.
		TsmAdminInfo admin = adminCmds.getAuthorityLevel(serverName);
		boolean sysPriv = admin.getSystemPrivilege();
		boolean polPriv = admin.getPolicyPrivilege();
		
		String serverAddress = null;
		
		if ((sysPriv || polPriv) == false) {
			throw new TsmCmdException(9);
		}
		// The first row of add_client_svrinfo becomes the output object. Every later field is
		// added onto it.
		JSONString results = getJSONData(serverName, TsmSelectFactory.getSelectCommand("add_client_svrinfo"));
		output = JSONUtils.getFirstObjectFromItemsArray(results);
		output.put("SERVER_NAME", serverName);
		ServerCmdsProcessor serverCmds = new ServerCmdsProcessor();
		output.put("ATRISK_SETTINGS", serverCmds.getMonitorAtRiskSettings(serverName));
		output.put("SUPPORT_LDAP", checkLDAPSetup(serverName));
		output.put("DEFAULT_AUTHENTICATION", getDefaultAuthentication(serverName));
		TsmServerInfo hubInfo = ConnectionManager.getMainServerInfo();
		
		// On the main server, an address missing from the query is filled from the main server's
		// HLA. If that HLA is localhost, the placeholder {address_of_NAME} is stored instead.
		// Other servers get SERVERADDRESS from add_client_svrinfo2, which runs without a server
		// argument and takes the server name as a template value.
		if (serverName.equalsIgnoreCase(hubInfo.getServerName())) {
			serverAddress = (String) output.get("SERVERADDRESS");
			if (serverAddress == null) {
				if (hubInfo.getServerHLA().equalsIgnoreCase("localhost")) {
					output.put("SERVERADDRESS", "{address_of_"+serverName + "}");  // placeholder that indicates the address needs to be determined.
				} else {
					output.put("SERVERADDRESS", hubInfo.getServerHLA());
				}
			}
		} else {
			results = getJSONData(TsmSelectFactory.getSelectCommand("add_client_svrinfo2", serverName));
			JSONObject props = JSONUtils.getFirstObjectFromItemsArray(results);
			output.put("SERVERADDRESS", props.get("SERVERADDRESS"));
		}
		
		JSONObject objAgent = new JSONObject();
		
	    // Failures while reading server properties or object agent details are logged and
	    // swallowed. OBJECT_AGENT then holds whatever was assigned before the failure, which is an
	    // empty object if nothing was assigned.
	    try {
	    	JSONObject serverProperties = JSONObject.parse(serverCmds.getServerProperties(serverName).toString());
	    	// When the properties carry no SERVER_HLA, the server name is stored in its place.
	    	String serverHLA = (serverProperties.get("SERVER_HLA") != null) ? serverProperties.get("SERVER_HLA").toString() : serverName; 
	    	output.put("SERVER_HLA", serverHLA);
	    	output.put("PLATFORM", serverProperties.get("PLATFORM"));
	    	if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.OBJECT_AGENT_SUPPORT)) {
	    		JSONString objAgentData = ServerCmdsProcessor.getObjectAgentsForServer(serverName, serverHLA);
	    		objAgent = JSONUtils.getFirstObjectFromItemsArray(objAgentData);
	    		// A certificate is fetched only when an agent row with SERVER_NAME was found. It
	    		// is parsed as a JSON array and stored under the certificate key.
	    		if (objAgent.get("SERVER_NAME") != null) {
	    			JSONString cert = ServerCmdsProcessor.getObjectAgentCertificate(serverName, objAgent.get("SERVER_NAME").toString());
	    			objAgent.put("certificate", JSONArray.parse(cert.toString()));
	    		}
	    	}
	    } catch (Exception ex) {
	    	logger.debug("getSvrInfoAddClient - Unable to retrieve Object Agent information");
	    	logger.logException(ex);
	    }
	    
	    output.put("OBJECT_AGENT", objAgent);
	    
	    // Servers below OBJECT_DOMAIN_SUPPORT get an empty POLICY_DOMAIN array, so the key is
	    // always present.
	    JSONArray policyDomain = ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.OBJECT_DOMAIN_SUPPORT)
	    		? ServerCmdsProcessor.getAddClientPolicyDomains(serverName)
	    		: new JSONArray();

	    output.put("POLICY_DOMAIN", policyDomain);

	    // SERVERS is added only when requested. It holds the items array of the server-names
	    // query.
	    if (includeServers) {
	    	JSONArray servers = JSONUtils.getFirstItemsArray(serverCmds.getServersNames().getValue());	
			output.put("SERVERS", servers);
		}

		return output;
	}
	
	// Checks whether the node already exists on the server and, optionally, on the target server.
	public JSONObject checkNodeAddClient(String serverName, String nodeName, boolean checkTargetServer) {

		JSONObject output = new JSONObject();
		
		// Verify that the command returns a not found...		
		String cmd = TsmSelectFactory.getSelectCommand("client_url", nodeName);
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		
		int rc = tsmResults.getErrorCode();
		// errorCode is always reported. Return code 0 means the node exists, 11 means it does not,
		// and any other code throws with the full results.
		output.put("errorCode", rc);
		if (rc == 0) {
			output.put("EXISTS", true);	
		} else if (rc == 11) {
			output.put("EXISTS", false);

			// Now check if the client exist on target
			if (checkTargetServer) {
				// Builds the server:node form that validateClientOnTarget splits, so the clash
				// check covers just this one node.
				String[] targetClient = {serverName+":"+nodeName};
				output.put("TARGET_CLIENT", validateClientOnTarget(targetClient));
			}
		} else {
			throw new TsmCmdException(tsmResults);
		}
		
		return output;
	}
	
	
	
	public static String getDefaultAuthentication(String serverName) {

		String defaultAuth;
		
		String cmd = TsmSelectFactory.getSelectCommand("default_authentication");
		// Throws if the query fails. The first result string is then searched without regard to
		// case, with local checked before ldap; text containing neither yields an empty string.
		TSMCommandResults tsmResults = _executeCommands(serverName, cmd).throwIfNotOK();
		defaultAuth = tsmResults.getFirstResultAsString();
		
		if (defaultAuth.toLowerCase().contains("local".toLowerCase())) {
			return "local";
		} else if (defaultAuth.toLowerCase().contains("ldap".toLowerCase())) {
			return "ldap";
		} else {
			return "";
		}
	}

	//
	// Check that LDAP has been setup on the server.
	//
	public static boolean checkLDAPSetup(String serverName) {		
		boolean ldapSetup = false;
		String cmd = TsmSelectFactory.getSelectCommand("check_ldap_setup");
		JSONString ldapOptions = getJSONData(serverName, cmd);
		JSONArray ldapOptionsArray = JSONUtils.getFirstItemsArray(ldapOptions.getValue());
		
		// The result becomes true when any row has LDAP_PASSSET, LDAP_URL and LDAP_USER all
		// non-null. A row missing any of the three is ignored.
		for (Object obj : ldapOptionsArray) {
			JSONObject ldapObj = (JSONObject) obj;
			if (((String)ldapObj.get("LDAP_PASSSET"))!=null &&
					((String)ldapObj.get("LDAP_URL"))!=null &&
					((String)ldapObj.get("LDAP_USER"))!=null) {
				ldapSetup = true;
			}
		}
		return ldapSetup;
	}
	
	
	// Tests that the provided credentials connect to the NAS and whether it is clustered.
	public JSONObject testNAS(String serverName, String filerAddress, int port, String user, @IgnoreLogging String password) {

		JSONObject output = new JSONObject();
		
		int rc;
		String NASInfo;
		String cmd = TsmSelectFactory.getSelectCommand("test_nas", filerAddress, port, user, password);
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		
		// Return code 0 means the device connected, and CLUSTERED comes from a case-insensitive
		// search for "clustered" in the first result. Codes 9 and 4 are reported as
		// CONNECTION_FAILURE with CONNECTS false, and any other code throws.
		rc = tsmResults.getErrorCode();
		NASInfo = tsmResults.getFirstResultAsString();
		output.put("errorCode", rc);
		if (rc == 0) {
			output.put("CONNECTS", true);
			output.put("CONNECTION_FAILURE", 0);
			if (NASInfo.toLowerCase().contains("Clustered".toLowerCase())) {
				output.put("CLUSTERED", true);
			} else {
				output.put("CLUSTERED", false);
			}
		} else if (rc == 9) {
			output.put("CONNECTS", false);
			output.put("CONNECTION_FAILURE", 9);
			output.put("CLUSTERED", false);  // for clarity
		} else if (rc == 4) {
			output.put("CONNECTS", false);
			output.put("CONNECTION_FAILURE", 4);
			output.put("CLUSTERED", false);  // for clarity
		}else {
			throw new TsmCmdException(tsmResults);
		}
		
		return output;
	}
	
	
	public TSMCommandResults addClient(String serverName, String []cmds) {
		// Runs the caller's prepared command array on the server unchanged and returns the
		// combined results.
		return _executeCommands(serverName, cmds);
	}

	// set atrisk interval for the client or vm
		public TSMCommandResults updateClientAtRiskInterval(String serverName, String clientName, String vmFsid, String type, int interval) {
			StringBuilder command = new StringBuilder();
			
			// vmFsid is parsed as an integer, and a value above 0 selects the VM form. For
			// example, "5" with type custom and interval 24 gives "SET VMATRISKINTERVAL NODE1 5
			// TYPE=custom INTERVAL=24". A value of "0" gives the node form, and non-numeric text
			// makes Integer.valueOf throw.
			if (Integer.valueOf(vmFsid).intValue() > 0) {
				//SET VMATRISKINTERVAL
				command.append(String.format(SET_VM_ATRISK, clientName, Integer.valueOf(vmFsid).intValue(), type));
			} else {
				command.append(String.format(SET_ATRISK, clientName, type));
			}
			if (type.equalsIgnoreCase("custom")) {
				command.append(String.format(SET_ATRISK_INTERVAL, interval));
			}
			return executeCommand(serverName, command.toString());
		}
		

	
	public JSONObject getBackupNowSchedule(String server, String clientName) {
		
		String command = TsmSelectFactory.getSelectCommand("get_associations", clientName);
		TSMCommandResults cmdResult;
		JSONObject scheduleObj = null;
		JSONObject result = new JSONObject();
		
		// result codes: 1 means the schedule could not be determined, 0 means schedule properties
		// were returned, and 11 and 35 are passed through from the commands. Any other first-query
		// code throws.
		result.put("result", 1);   // default: couldn't determine the schedule.
		
		cmdResult = executeCommand(server, command);
		int rc = cmdResult.getErrorCode();
		if (rc == 0) {
			JSONArray array = JSONUtils.getFirstItemsArray(cmdResult.getJSONResultList()[0]);
			JSONArray associations = array;
			// A single association is used directly. With several associations, the last scheduled
			// backup that ran decides which one is used. With none, the result stays at 1.
			if (associations.size() == 1) {
				scheduleObj = (JSONObject) associations.get(0);
			} else if (associations.size() > 1) {
				command = TsmSelectFactory.getSelectCommand("get_last_scheduled_backup_ran", clientName, clientName);
				cmdResult = executeCommand(server, command);
				if (cmdResult.getErrorCode() == 0) {
					array = JSONUtils.getFirstItemsArray(cmdResult.getJSONResultList()[0]);
					if (array.size() > 0) {
						scheduleObj = (JSONObject) array.get(0);	
					}
				} else if (cmdResult.getErrorCode() == 11) {
					result.put("result", 11);
				}
			}
			// The schedule properties are looked up only when a row with SCHEDULE_NAME was chosen.
			// DOMAIN_NAME comes from that same row.
			if ((scheduleObj != null) && (scheduleObj.get("SCHEDULE_NAME") != null)) {
				String scheduleName = (String) scheduleObj.get("SCHEDULE_NAME");
				String domainName = (String) scheduleObj.get("DOMAIN_NAME");
				command = TsmSelectFactory.getSelectCommand("get_schedule_props", scheduleName);
				cmdResult = executeCommand(server, command);
				if (cmdResult.getErrorCode() == 0) {
					array = JSONUtils.getFirstItemsArray(cmdResult.getJSONResultList()[0]);
					if (array.size() > 0) {
						// The properties row replaces the result object, so SCHEDULE_NAME,
						// DOMAIN_NAME and the result code are re-added onto it.
						result = (JSONObject) array.get(0);
						result.put("SCHEDULE_NAME", scheduleName);
						result.put("DOMAIN_NAME", domainName);
						result.put("result", 0);   // schedule returned. 0=success.
					}
				}
			}
		} else if (rc == 11) {
			result.put("result", 11);
		} else if (rc == 35) {
			result.put("result", 35);
		} else {
			throw new TsmCmdException(cmdResult);
		}
		
		return result;
	}	
	

	/**
	 * Launch a backup
	 * @param server serverName 
	 * @param domainName domain for the client
	 * @param clientName client name to backup
	 * @param action action for the policyDomain
	 * @param options options for the dsmc
	 * @param objects objects of the dsmc.(i.g: file, netware, etc)
	 * @return success or failure
	 */
	public TSMCommandResults backupClient(String server,String domainName, String clientName, String action, String options, String objects) {
		StringBuilder command = new StringBuilder(String.format(DEFINE_CLIENTACTION, clientName, domainName, action));
		if (options != null) {
			// options is inserted exactly as given inside single quotes.
			command.append(String.format(OPTIONS, options));
		}
		if (objects != null) {
			// Single quotes in objects are doubled so the value stays inside the quoted literal.
			// For example, /data/it's becomes objects='/data/it''s'.
			command.append(String.format(OBJECTS, objects.replace("'", "''")));
		}
		return executeCommand(server, command.toString());
	}
	
	/**
	 * Check if the clients are scheduled
	 * Save a list (from 'getScheduledClients') on the cache for 1 minute.
	 * We use the cached list when processing every client.
	 * 
	 * @param clients list of clients in serverName:clientName format
	 * @return json with scheduled attribute that can be 0 or 1
	 */
	public JSONObject isScheduled(String[] clients) {
		// The scheduled-client set is shared through CacheManager.DEFAULT for one minute, so
		// repeated calls in that window reuse one query. Entries are the KEY column values and are
		// matched against the caller's strings exactly.
		ICache cache = CacheManager.DEFAULT;
		
		JSONObject result = new JSONObject();
		result.put("scheduled", 1); 
		
		Set<String> scheduledClientsSet = (Set<String>) cache.get("SCHEDULED_CLIENTS_SET");
		if (null == scheduledClientsSet) {
			scheduledClientsSet = new HashSet<String>();
			
			String command = TsmSelectFactory.getSelectCommand("getScheduledClients");		
			JSONString strScheduledClients = getJSONData(command);
			JSONArray scheduledClients = JSONUtils.getFirstItemsArray(strScheduledClients.getValue());		

			for ( Object client : scheduledClients ) {
				JSONObject jsonObj = (JSONObject) client;
				scheduledClientsSet.add((String) jsonObj.get("KEY"));
			}
			cache.put("SCHEDULED_CLIENTS_SET", scheduledClientsSet, BaseLogic.ONE_MINUTE, null, null);
		}
		
		// The result becomes 0 at the first client not in the set. An empty client array leaves it
		// at 1.
		for (String client : clients) {
			// Now verify if the client is in the list
			if (!scheduledClientsSet.contains(client)) {
				result.put("scheduled", 0);
				break;
			}
		}
		
		return result;
	}
	
	
	/**
	 * Check if all selected clients are in the same domain.
	 * 
	 * @param selectedItems array of clients in serverName:clientName format
	 * @return true if are in same domain and false if not
	 */
	public boolean isSameDomain(String[] selectedItems) {
		boolean isSameDomain = true;
		
		// Only the first entry's server is used. Its first client's domain is looked up, and every
		// client name is then checked against that server's member list for the domain.
		String serverName = selectedItems[0].split(":")[0];

		ArrayList<String> clientNames = new ArrayList<String>();
		
		for (String item : selectedItems) {
			String[] split = item.split(":"); 
			clientNames.add(split[1]);
		}
		
		String command = TsmSelectFactory.getSelectCommand("get_client_domain", serverName, clientNames.get(0));
		JSONObject domainObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(command));
		
		String domainName = (String)domainObj.get("DOMAIN");
		
		command = TsmSelectFactory.getSelectCommand("get_domain_clients", serverName, domainName);
		JSONArray clients = JSONUtils.getFirstItemsArray(getJSONData(command).toString());
		
		HashSet<String> clientsSet = new HashSet<String>(clients.size());
		for (Object client : clients) {
			String domainClient = (String)((JSONObject)client).get("NAME"); 
			clientsSet.add(domainClient);
		}
		
		// Stops at the first name not in the domain. An empty member list makes every name fail.
		for (String client : clientNames) {
			if (!clientsSet.contains(client)) {
				isSameDomain = false;
				break;
			}
		}
		
		return isSameDomain;
	}
	
	
	public JSONObject isClientBackupAvailable(String[] clients) {
		JSONObject result = new JSONObject();
		
		boolean isClientNAS = isClientNAS(clients);
		result.put("clientNAS", isClientNAS);		
		
		boolean isObjClient = isObjClient(clients);
		result.put("clientS3", isObjClient);

		
		// backupAvail is reported only when no client is a NAS or object client. In those cases
		// the key is left out entirely.
		if (!isClientNAS && !isObjClient) {
			int bckupAvailRes = 1;
			for (String client : clients) {
				
				// The limit of 3 keeps anything after a second colon in split[2], which is not
				// used here.
				String[] split = client.split(":",3); 
				String serverName = split[0];
				String clientName = split[1];
				
				Set<String> eligibility = new HashSet<String>();
				JSONObject jObj = null;
				// The eligible-client query is rerun for every client, even when several clients
				// share a server.
				String command = TsmSelectFactory.getSelectCommand("get_eligible_clients");
				TSMCommandResults tsmResult = executeCommand(serverName, command);
				
				if (tsmResult.isOK()) {
					String row = tsmResult.getResultList()[0].getValue();
					JSONArray itemArray = JSONUtils.getFirstItemsArray(row);
					if (itemArray.size() > 0) {
						// The first row is removed and its DATA is stored as a marker. The
						// remaining rows' DATA become server:name entries in the same set.
						jObj = (JSONObject) itemArray.remove(0);
						eligibility.add((String) jObj.get("DATA"));
						
						for (Object obj : itemArray) {
							JSONObject temp = (JSONObject) obj;
							String clientNameData = (String) temp.get("DATA");
							eligibility.add(serverName+":"+clientNameData);
						}
					}
				}
	
				// Without the PROMPTED marker, which also covers a failed query or no rows, the
				// result is -1. Marker present but this client missing gives 0, and both cases
				// stop the loop. When every client passes, the result is 1.
				if (eligibility.contains("PROMPTED")) {
					if (eligibility.contains(serverName+":"+clientName)) {
						bckupAvailRes = 1;
					} else {
						bckupAvailRes = 0;
						break;
					}
				} else {
					bckupAvailRes = -1;
					break;
				}
			}
			
			result.put("backupAvail", bckupAvailRes);
		}
		
		// isOSSM is always added, using the cached lookup in isOSSMclient.
		result.put("isOSSM", isOSSMclient(clients).get("isOSSM"));
		
		return result;
	}
	

	
	// Determine if NAS clients (some or all)
	//    Used to indicate that 'backup now' will not work.
	public  boolean isClientNAS(String[] selectedClients) {
		
		boolean isClientNAS = false;
		//
		// Iterates selected reporting clients extracting the client names in a set.
		//
		HashSet<String> listClients = new HashSet<String>(selectedClients.length);
		
		// Only the client part after the colon is kept, so the match ignores which server the
		// client was selected from.
		for (String client : selectedClients) {
			String[] split = client.split(":");
			listClients.add(split[1]);
		}
		
		JSONArray tsmVolumes = JSONUtils.getFirstItemsArray(getJSONData(TsmSelectFactory.getSelectCommand("get_nas_clients")));
		
		for (Object element : tsmVolumes) {
			JSONObject volume = (JSONObject)element;
			String name = (String)volume.get("NAME");
			// The first selected name found among the NAS clients makes the whole result true.
			if (listClients.contains(name)) {
				isClientNAS = true;
				break;
			}
		}

		return isClientNAS;
	}
	
	
	public  boolean isObjClient(String[] selectedClients) {
		
		boolean isObjClient = false;
		//
		// Iterates selected reporting clients extracting the client names in a set.
		//
		HashSet<String> listClients = new HashSet<String>(selectedClients.length);
		
		// Same name extraction as isClientNAS, but matched against the object-client query.
		for (String client : selectedClients) {
			String[] split = client.split(":");
			listClients.add(split[1]);
		}
		
		JSONArray tsmVolumes = JSONUtils.getFirstItemsArray(getJSONData(TsmSelectFactory.getSelectCommand("get_obj_clients")));
		
		for (Object element : tsmVolumes) {
			JSONObject volume = (JSONObject)element;
			String name = (String)volume.get("NAME");
			if (listClients.contains(name)) {
				isObjClient = true;
				break;
			}
		}

		return isObjClient;
	}
	
	
	
public static JSONString isSessionAlive(String serverName, String clientName) {
	// escape quotes so the name stays inside the SQL string literal
	String safeName = clientName != null ? clientName.replace("'", "''") : null;
	// The result is one row per active node session. An empty items array means the node has no
	// session open.
	String sql = "select SESSION_ID as IS_ALIVE from sessions where SESSION_TYPE='Node' and CLIENT_NAME='" + safeName + "'";
	return getJSONData(serverName, sql);
}

/*****************************************************************************************************************
	Multiple clients update/actions **************************************************************
*****************************************************************************************************************/

//Calculates Server isSource, clients replication state and if clients are OSSM
public static JSONObject getClientsReplicationState(String[] selectedClients) {

	String[] aClient = selectedClients[0].split(":");
	String server = aClient[0];
	String client = aClient[1];

	JSONObject result = new JSONObject();
	boolean replStateOK = true;
	
	boolean serverIsSource = true;
	// When any selected client is OSSM, the replication checks are skipped and both flags stay
	// true.
	boolean isOSSM = ((Boolean) isOSSMclient(selectedClients).get("isOSSM"));
	if (isOSSM) {
		replStateOK = true;
		
	} else {

		// The first client's state is the reference value. The loop reads that client again, so
		// its state is compared with itself first.
		String command =TsmSelectFactory.getSelectCommand("getReplicationState", server, client);
		JSONObject clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(command));
		long firstState = (Long) clientObj.get("REPL_STATE");
		
		//Enhance represent the not defined as 2
		if (firstState == 0L) {
			firstState = 2L;
		}
		
		for(String selectedClient: selectedClients) {
			
			// Split the client name from the server name 
			aClient = selectedClient.split(":");
			server = aClient[0];
			client = aClient[1];	
	
			command =TsmSelectFactory.getSelectCommand("getReplicationState", server, client);
			clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(command));
			long state = (Long) clientObj.get("REPL_STATE");
			
			//Enhance represent the not defined as 2
			if (state == 0L) {
				state = 2L;
			}
						
			// Stops at the first client whose state differs from the reference. While states
			// match, each client's server must report isSource, and the loop also stops at the
			// first server that does not.
			if (firstState != state) {
				replStateOK = false;
				break;
			} else {

				JSONObject targetObj = ServerCmdsProcessor.hasServerReplication(server);
				serverIsSource = ((Boolean)targetObj.get("isSource"));
				
				if (!serverIsSource) {
					break;
				}
			}
		}
		
	}
	
	result.put("serverIsSource", serverIsSource);
	result.put("replStateOK", replStateOK);
	result.put("isOSSM", isOSSM);
	
	return result;		
}


public static JSONObject getClientsTargetState(String[] selectedClients) {

	String[] aClient = selectedClients[0].split(":");
	String server = aClient[0];
	String client = aClient[1];

	JSONObject result = new JSONObject();
	boolean replStateOK = true;
	
	boolean serverIsSource = true;
	boolean isOSSM = ((Boolean) isOSSMclient(selectedClients).get("isOSSM"));
	boolean targetAvailable = true;
	
	if (!isOSSM) {
		
		for(String selectedClient: selectedClients) {
			
			// Split the client name from the server name 
			aClient = selectedClient.split(":");
			server = aClient[0];
			client = aClient[1];	
	
			String command =TsmSelectFactory.getSelectCommand("getReplicationState", server, client);
			JSONObject clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(command));
			long state = (Long) clientObj.get("REPL_STATE");
						
			// Every client must have REPL_STATE exactly 1. The first client that does not sets
			// replStateOK false and stops the loop.
			if (state != 1L) {
				replStateOK = false;
				break;
			} else {

				// For clients in state 1, the server must be a replication source with its target
				// available. The first failure stops the loop, and the last values read are
				// reported.
				JSONObject targetObj = ServerCmdsProcessor.hasServerReplication(server);
				serverIsSource = ((Boolean)targetObj.get("isSource"));
				targetAvailable = ((Boolean)targetObj.get("targetAvailable"));
				
				if (!serverIsSource || !targetAvailable) {
					break;
				}
			}
		}
		
	}
	
	result.put("serverIsSource", serverIsSource);
	result.put("replStateOK", replStateOK);
	result.put("isOSSM", isOSSM);
	result.put("targetAvailable", targetAvailable);
	
	return result;		
}

//Returns true if the client's replication state is enabled
public static boolean getReplicationState(String server, String client) {
	boolean state = false;
	
	String command =TsmSelectFactory.getSelectCommand("getReplicationState", server, client);
	JSONObject clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(command));
	Long replstate = (Long) clientObj.get("REPL_STATE");
	// Only state 1 returns true. Every other value, including the 0 used for undefined elsewhere,
	// returns false.
	if(replstate == 1){
		state =  true;
	}

	return state;
}


/**
 * Enables or disables replication for a client
 * @param serverName serverName 
 * @param clientName client name
 * @param setValue modification value
 * @return success or failure
 */
public static TSMCommandResults updateClientReplication(String serverName, String clientName, boolean setValue) {
	StringBuilder command = new StringBuilder();
	
	if (setValue) {
		// The client name is inserted without quotes into the UPDATE NODE command.
		command.append(String.format(SET_REPL_ENABLED , clientName));
	} else {
		command.append(String.format(SET_REPL_DISABLED, clientName));
	}
	
	return _executeCommands(serverName, command.toString());
}

/**
 * Updates decommission value.
 * If the replication state is greater than 0 and replication servers != '', the node is first
 * handled on those servers.
 *  
 * @param serverName serverName 
 * @param nodeName node name
 * @param vmOwner vm owner
 * @param vmFsid vm fsid
 * @return results of the decommission command on serverName
 */
public static TSMCommandResults updateClientDecommission(String serverName, String nodeName, String vmOwner, int vmFsid) {

	TSMCommandResults res = null;

	String cmd = TsmSelectFactory.getSelectCommand("getReplicationState", serverName, nodeName);
	JSONObject clientObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(cmd));
	long replState = (Long) clientObj.get("REPL_STATE");
	String replServ = (String) clientObj.get("REPLSERV");

	// Target servers are handled only when the node replicates and REPLSERV is non-blank. The list
	// is split on commas, so "TGT1,TGT2" gives two passes.
	if (replState > 0L && replServ.trim().length() > 0) {
		String[] targets = replServ.split(",");
		for (String target : targets) {
			// For a node, each pass removes the replication link on the source, then on the
			// target, and then decommissions the node on that target. For a VM (vmFsid above 0),
			// each pass only decommissions the VM on the target. The results of these calls are
			// discarded.
			if (vmFsid <= 0) {
				removeReplNode(serverName, nodeName, target);
			}
			if (vmFsid > 0 ) {
				setDecommissionVM(target, nodeName, vmOwner);
			} else {
				removeReplNode(target, nodeName, serverName);
				setDecommission(target, nodeName);
			}
		}
	}
	
	// The decommission on the original server always runs last, after every target, and its result
	// is the only one returned.
	if (vmFsid > 0 ) {
		res = setDecommissionVM(serverName, nodeName, vmOwner);
	} else {
		res = setDecommission(serverName, nodeName);
	}

	return res;
}


private static TSMCommandResults removeReplNode(String serverName, String nodeName, String targetName) {
	StringBuilder command;
	
	// The version check is made against the server that runs the command. Newer servers name the
	// partner server explicitly, while older ones remove the node's replication without naming a
	// target.
	if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.MULTITARGET_REPL)) {
		command = new StringBuilder(String.format(REMOVE_REPL_NODE_MULTITARGET, nodeName, targetName));
	} else {
		command = new StringBuilder(String.format(REMOVE_REPL_NODE, nodeName));
	}

	return _executeCommands(serverName, command.toString());
}

// Set decommission value
private static TSMCommandResults setDecommission(String serverName, String nodeName) {
	StringBuilder command = new StringBuilder(String.format(SET_DECOM_ENABLED, nodeName));
	return _executeCommands(serverName, command.toString());
}

//Set decommission value
private static TSMCommandResults setDecommissionVM(String serverName, String nodeName, String clientName) {
	// The third parameter fills the second quoted name in DECOMMISSION VM.
	// updateClientDecommission passes the VM owner there.
	StringBuilder command = new StringBuilder(String.format(SET_DECOM_ENABLED_VM, nodeName, clientName));
	return _executeCommands(serverName, command.toString());
}


/**
 * Deactivates the data of a client up to the given date and time
 * @param serverName serverName 
 * @param clientName client name
 * @param toDate todate
 * @param toTime totime
 * @return success or failure
 */
public static TSMCommandResults cleanupClient(String serverName, String clientName, String toDate, String toTime) {
	// Date and time strings go into the DEACTIVATE command unchanged, and the command is issued
	// with WAIT=NO.
	return _executeCommands(serverName, String.format(DEACTIVATE_DATA, clientName, toDate, toTime));
}

/**
 * Verifies if the clients are supported for database cleanup.
 * @param clients list of clients in serverName:clientName format
 * @return json with isClientsNAS, isCleanupSupported and isOSSM attributes
 */
public JSONObject isCleanupSupported(String[] clients) {
	JSONObject results = new JSONObject();
	
	// When a NAS client is selected, isCleanupSupported is left out of the result and only
	// isClientsNAS and isOSSM are reported.
	boolean isClientsNAS = isClientNAS(clients);
	results.put("isClientsNAS", isClientsNAS);

	if (!isClientsNAS) {
		boolean isCleanupSupported = true;
		
		// An empty client array reports false instead of the vacuous true the loop would give.
		if (clients == null || clients.length == 0) {
			isCleanupSupported = false;
		} 
		if (isCleanupSupported) {
			for (String client : clients) {
				if (!isCleanupSupported(client)) {
					isCleanupSupported = false;
					break;
				} 
			} 
		}
		results.put("isCleanupSupported", isCleanupSupported);
	}
	
	results.put("isOSSM", isOSSMclient(clients).get("isOSSM"));	
	
	return results;
}

// Returns 'true' if client supported for database cleanup. 
// client is in format serverName:clientName
public boolean isCleanupSupported(String client) {
	
	if (client == null) {
		return false;
	}
	
	String[] clientInfo = client.split(":");
	String serverName = clientInfo[0];
	String clientName = clientInfo[1];
	
	JSONObject clientTypeInfo = JSONUtils.getFirstObjectFromItemsArray(getClientL3Type(serverName, clientName));
	// Cleanup is supported only when TYPE equals 0 and PLATFORM, upper-cased, contains ORACLE. For
	// example, a platform of "Oracle DB" on an application client returns true.
	Boolean isApplication = ((long)clientTypeInfo.get("TYPE") == APPLICATION);
	Boolean isOracle = ((String)clientTypeInfo.get("PLATFORM")).toUpperCase().contains(ORACLE);
	
	if (isApplication && isOracle) {
		return true;
	} else {
		return false;
	}	
}


	/**
	 * Defines a nodegroup on a server.
	 * @param serverName serverName 
	 * @param nodegroupName name of the nodegroup.
	 */
	public static void defineNodegroup(String serverName, String nodegroupName) {
		String defineNodegroup = String.format(DEFINE_NODEGROUP, nodegroupName);
		// Each nodegroup step throws on failure through throwIfNotOK. A caller that chains define,
		// add members and replicate stops at the first failing step.
		_executeCommands(serverName, defineNodegroup).throwIfNotOK();
	}

	/**
	 * Defines a nodegroup member (client name) to the specified nodegroup.
	 * @param serverName serverName 
	 * @param clientName name of the client.
	 * @param nodegroupName name of the nodegroup.
	 */
	public static void defineNodegroupMember(String serverName, String clientName, String nodegroupName) {
		String defNodegrpMbr = String.format(DEFINE_NODEGROUPMEMBER, nodegroupName, clientName);
		_executeCommands(serverName, defNodegrpMbr).throwIfNotOK();
	}
	

	/**
	 * Replicates the nodegroup.
	 * @param serverName serverName 
	 * @param nodegroupName name of the nodegroup.
	 */
	public static void replicateNodegroup(String serverName, String nodegroupName) {
		String replicateNodegroup = String.format(REPLICATE_NODEGROUP, nodegroupName);
		_executeCommands(serverName, replicateNodegroup).throwIfNotOK();
	}


	/**
	 * Deletes a nodegroup on the specified server.
	 * @param serverName serverName 
	 * @param nodegroupName name of the nodegroup.
	 */
	public static TSMCommandResults cleanupNodegroup(String serverName, String nodegroupName) {
		String deleteNodegrpMbr = String.format(DELETE_NODEGROUPMEMBER, nodegroupName);
		// All members are deleted first and that result is ignored. Only the result of deleting
		// the group is returned to the caller.
		_executeCommands(serverName, deleteNodegrpMbr);

		String deleteNodegroup = String.format(DELETE_NODEGROUP, nodegroupName);
		return _executeCommands(serverName, deleteNodegroup);
	}
	
	//This method checks if target server has a client(s) of same name as selected(clash check)
	//If so, it returns a JSON with the attributes describing the clash.
	@SuppressWarnings("unchecked")
	public static JSONArray validateClientOnTarget(String[] selected_names) {
		JSONArray result = new JSONArray();
		for(String selected_name: selected_names) {	
			// The source domain and TYPE come from the client's own server. The target server name
			// is read from that same server's STATUS row, and a clash is then looked for under
			// that target.
			String[] split = selected_name.split(":", 3);
			String serverName = split[0];
			String clientName = split[1];
			
			String sourceDomain = "";
			String targetDomain = null;
			Long clientType = null;
			String command = null;
			JSONObject domainObj = null;
			boolean invalidMode= false;
			boolean dissimilarPolicy = false;
			
			// Get local domain
			command = TsmSelectFactory.getSelectCommand("get_client_domain", serverName, clientName);
			domainObj = JSONUtils.getFirstObjectFromItemsArray(getJSONData(command));
			sourceDomain = (String) domainObj.get("DOMAIN");
			clientType = (Long) domainObj.get("TYPE");
			
			// First get the target server name
			command = GET_SERVER_TARGET; //  Uses current defined target server name
			JSONObject targetSrvObj = JSONUtils.getFirstObjectFromItemsArray(getJSONDataString(serverName, command));
			String targetName = (String) targetSrvObj.get("TARGET");
			
			command = TsmSelectFactory.getSelectCommand("get_client_domain", targetName, clientName);
			domainObj = JSONUtils.getFirstObjectFromItemsArray(getJSONData(command));
			targetDomain = (String) domainObj.get("DOMAIN");
			
			// A domain found for the client on the target sets INVALID_REPL_MODE, reports the
			// target's TYPE, and flags differing domain names as DISSIMILAR_POLICY.
			if (null != targetDomain) {
				// client mode is invalid
				clientType = (Long) domainObj.get("TYPE");
				invalidMode = true;
				// Check policy match
				if (sourceDomain != null && !sourceDomain.equals(targetDomain)) {
					dissimilarPolicy = true;
				}
			} else {

				command = TsmSelectFactory.getSelectCommand("client_details", clientName);
				// Otherwise the client's details are read directly on the target. A non-null
				// DOMAIN_NAME found here still adds an entry, with INVALID_REPL_MODE false.
				targetDomain  = (String) JSONUtils.getFirstObjectFromItemsArray(getJSONData(targetName, command)).get("DOMAIN_NAME"); 
				if (sourceDomain != null && targetDomain!= null && !sourceDomain.equals(targetDomain)) {
					dissimilarPolicy = true;
				}
			}
			// Clients with no domain on the target under either lookup add nothing, so an empty
			// array means no clash was found.
			if (invalidMode || dissimilarPolicy || targetDomain!= null) {
				JSONObject data = new JSONObject();
				data.put("CLIENT_NAME", clientName);
				data.put("CLIENT_TYPE", clientType);
				data.put("INVALID_REPL_MODE", invalidMode);
				data.put("DISSIMILAR_POLICY", dissimilarPolicy);
				data.put("TARGET_DOMAIN", targetDomain);
				result.add(data);
			}
		}	
		//
		// Returns data. May be empty or contain one added option with either invalid policy, mode or both.
		//
		return result;
	}

	
	//Silent Password Update
	public JSONString putUpdatePassword(String serverName,String clientName, @IgnoreLogging String password) {	
		// The password is placed into the update_password template and run on the named server.
		String command = TsmSelectFactory.getSelectCommand("update_password", clientName, password);
		return this.getJSONData(serverName, command);	
	}
	
	//get client detailed information
	public JSONString getClientFilespaceDetail(String serverName,String clientName,String filespace) {	
		// Servers at MULTITARGET_REPL or later use the _8113 filespace template, and older servers
		// use the base one.
		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.MULTITARGET_REPL) ) {
			return getJSONData(serverName, TsmSelectFactory.getSelectCommand("client_filespace_detail_8113", clientName, filespace));
		} else {
			return getJSONData(serverName, TsmSelectFactory.getSelectCommand("client_filespace_detail", clientName, filespace));
		}
	}
	
	//lock the client
	public JSONString putLockClient(String serverName, String clientName) {		 
		String cmd = "LOCK NODE %s";
		// The node name is upper-cased before being inserted into the lock command. Every result
		// set is returned, not just the first.
		cmd = String.format(cmd, clientName.toUpperCase());
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		return tsmResults.getAllResults();
	}
	
	//unlock the client
	public JSONString putUnlockClient(String serverName, String clientName) {		 
		String cmd = "UNLOCK NODE %s";
		// Mirrors putLockClient, with the same upper-casing and the same return of all results.
		cmd = String.format(cmd, clientName.toUpperCase());
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		return tsmResults.getAllResults();
	}
	
	//get client details
	public JSONString getCliDetail(String serverName, String clientName) {
		String command = TsmSelectFactory.getSelectCommand("cli_detail", clientName);
		return getJSONData(serverName, command);
	}
	
	//Generates the client keys
	public static JSONArray generateKeys(String serverName, String clientName) {
		String command = String.format(UPDATE_NODE_KEYS, clientName);
		// Key generation throws on failure before the endpoints are read. The later select reads
		// OBJECT_CLIENT_ENDPOINTS for the upper-cased name, with its quotes doubled.
		TSMCommandResults tsmResults = _executeCommands(serverName, command.toString()).throwIfNotOK();
		JSONObject result2 = null;
		String command2 = "select OBJECT_CLIENT_ENDPOINTS from nodes where node_name='" + clientName.toUpperCase().replace("'", "''") + "'";
		TSMCommandResults tsmResults2 = _executeCommands(serverName, command2);
		result2 = JSONUtils.getFirstObjectFromItemsArray(tsmResults2);
		// A missing endpoint value is replaced by an empty string, so the returned array always
		// ends with one extra element.
		Object endpoint = "";
		if (result2.get("OBJECT_CLIENT_ENDPOINTS") != null)
			endpoint = result2.get("OBJECT_CLIENT_ENDPOINTS");
		// The result is the "ins" array of the first message-stripped result from the key command,
		// with the endpoint value appended as its last element.
		List list = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
		// array for return value
		JSONArray result = (JSONArray) ((JSONObject) list.get(0)).get("ins");
		// adding endpoints value
		result.add(endpoint);
		return result;
	}
	
	//get OSSM clients snapshots
	public static JSONString getOSSMClientSnapshots(String server, String fsid) {
		String command = TsmSelectFactory.getSelectCommand("getOSSMClientSnapshots", fsid);
		return getJSONData(server, command);
	}
	
	/**
	 * Check if any of the clients are OSSM
	 * @param clients list of clients in serverName:clientName format
	 * @return json with isOSSM attribute
	 */
	public static JSONObject isOSSMclient(String[] clients) {
		ICache cache = CacheManager.DEFAULT;
		
		JSONObject result = new JSONObject();
		// Stays false for an empty array. Otherwise it becomes true when any client has OSSM above
		// 0, and it never goes back to false.
		result.put("isOSSM", false);
		
		for (String client : clients) {

			// The cache key is isOSSMclient_ followed by the full client string, so the same node
			// given in two different forms is cached twice.
			String cacheKey = "isOSSMclient_"+client;
			JSONObject cachedClient = (JSONObject) cache.get(cacheKey);
			
			if (cachedClient == null) {
				ClientId clientId = new ClientId(client);
				
				String serverName = clientId.getServer();
				String clientName = clientId.getName(); // Node name
				String vmOwnerName = clientId.getVmOwner();
				
				String command = TsmSelectFactory.getSelectCommand("getClientOSSMflag", serverName, clientName, vmOwnerName);		
				JSONString results = getJSONData(command);	
				JSONObject clientDataObj = JSONUtils.getFirstObjectFromItemsArray(results);
				
				// The cache holds a clone of the first returned row for one hour, so later checks
				// on that client skip the query.
				cachedClient = (JSONObject) clientDataObj.clone();
				cache.put(cacheKey, cachedClient, BaseLogic.ONE_HOUR, null,null);
			}
			
			// The loop does not stop on the first OSSM client. Every client is looked up and
			// cached, even after the result is already true.
			Long isOSSM = (Long)cachedClient.get("OSSM");
			if (isOSSM > 0) {
				result.put("isOSSM", true);
			} 

		}					

		return result;
	}
	
}
