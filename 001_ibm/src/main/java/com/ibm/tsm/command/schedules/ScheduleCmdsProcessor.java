/*
 * Builds server select queries and administrative commands for client and administrative
 * schedules, runs them through the inherited helpers such as getJSONData and executeCommand, and
 * returns the results as JSON for callers. Query output arrives wrapped in an ITEMS array and is
 * unwrapped with JSONUtils. Several methods treat return code 0 as rows found and 11 as no rows,
 * and raise TsmCmdException for any other code. Names placed inside select literals go through
 * escapeSqlLiteral, and names placed in administrative commands go through commandToken.
 */
package com.ibm.tsm.command.schedules;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;
import com.ibm.tsm.gui.tasks.schedules.BaseClientSched;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public class ScheduleCmdsProcessor extends BaseCmdsProcessor {

	/**
	 * Runs one select for every schedule and indexes the rows by ID, so a later row with the same
	 * ID replaces an earlier one. It then walks the selection in order: IDs with no row are
	 * skipped, and an ID selected twice is added twice.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray getSelectedClientSchedules(String[] selectedSchedules){
		
		// Capacity follows the selection size; an empty selection still runs the query and returns
		// an empty array.
		JSONArray returnList = new JSONArray(selectedSchedules.length);
		String cmdStr = TsmSelectFactory.getSelectCommand("getSelectedClientSchedules");
		JSONString allSchedule = getJSONData(cmdStr);
		JSONArray allScheduleList = JSONUtils.getFirstItemsArray(allSchedule.getValue());
		Map<String, JSONObject> allObjectMap = new HashMap<String, JSONObject>();
		for(Object listObjRaw: allScheduleList){
			JSONObject listObj = (JSONObject) listObjRaw;
			String selectedID = (String)listObj.get("ID");
			allObjectMap.put(selectedID, listObj);
		}
		for(String selectedSchedule: selectedSchedules){
			if(allObjectMap.containsKey(selectedSchedule)){
				returnList.add(allObjectMap.get(selectedSchedule));
			}
			
		}
		return returnList;
	}//getSelectedClientSchedules

	/**
	 * selectedClients must have at least one entry, because only the first client's domain picks
	 * which schedules are listed. Each listed schedule row gets an ASSIGN tristate. For example,
	 * with clients A and B and only "S1:A" in the association set, row S1 finds A (anySelected)
	 * and misses B (anyUnselected), so it gets TRISTATE_CB_MIXED (1).
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public static JSONArray getSelectedClientsMemberships(String serverName, String[] selectedClients) {
		
		//Get the domain of the first node
		String cmdStr = TsmSelectFactory.getSelectCommand("get_client_domain", serverName, selectedClients[0]);
		JSONObject domainObj = JSONUtils.getFirstObjectFromItemsArray(getJSONData(cmdStr));
		String domainName = (String) domainObj.get("DOMAIN");
		cmdStr = TsmSelectFactory.getSelectCommand("getClientAssociations", serverName);
		JSONString allAssociations = getJSONData(cmdStr);
		JSONArray allAssociationList = JSONUtils.getFirstItemsArray(allAssociations.toString());
		if (allAssociationList == null) {
			//There are no associations; use an empty array.
			allAssociationList = new JSONArray();
		}
		// The set holds association IDs and is matched against a row ID joined to a client name
		// with ":", so both must use that same format.
		HashSet allAssociationSet = new HashSet();
		for(Object listObjRaw: allAssociationList){
			JSONObject listObj = (JSONObject) listObjRaw;
			String selectedID = (String)listObj.get("ID");
			allAssociationSet.add(selectedID);
		}

		//Now to compute the return list
		cmdStr = TsmSelectFactory.getSelectCommand("getSelectedClientMemberships", serverName, domainName);
		JSONString allMembership = getJSONData(cmdStr);
		JSONArray returnList = JSONUtils.getFirstItemsArray(allMembership.toString());
		if (returnList == null ) {
			//There must be no schedules; return an empty array.
			returnList = new JSONArray();
		}
		boolean anySelected, anyUnselected;
		// Both flags are reset for each row. The inner loop stops as soon as both are true,
		// because the remaining clients cannot change a MIXED result.
		for(Object rowRaw: returnList){
			JSONObject row = (JSONObject) rowRaw;
			//For this row, iterate through all selected clients
			anySelected = false;
			anyUnselected = false;
			for(String selectedClient: selectedClients){
				if(allAssociationSet.contains((String)row.get("ID")+":"+selectedClient)){
					anySelected = true;
					if(anyUnselected) break;
				}else{
					anyUnselected = true;
					if(anySelected) break;
				}
			}
			if(anySelected && anyUnselected){
				row.put("ASSIGN", TRISTATE_CB_MIXED);
			}else if(anySelected){
				row.put("ASSIGN", TRISTATE_CB_ON);
			}else{
				row.put("ASSIGN", TRISTATE_CB_FALSE);
			}
		}

		return returnList;
	}

	public static JSONString getCliAssNodes(String parent_id) {
		return getJSONData(TsmSelectFactory.getSelectCommand("getParentAssociations",parent_id));
	}
	

	/* Send a command to get the schedule details for this client node and parse the 
	 * output into a JSONObject, then add the day, month and start date fields of the
	 * server schedule.
	 */
	public static JSONObject getScheduleDetails(String serverName, String parent_id) {

		// The first query, keyed by parent_id, gives the base detail row; the server schedule
		// query below adds the calendar fields to it.
		String cmdStr = getJSONDataString(TsmSelectFactory.getSelectCommand("getL2ScheduleDetails",parent_id));
		JSONObject returnObj = JSONUtils.getFirstObjectFromItemsArray(cmdStr);
		
		//For Classic and Enhanced, the DAY OF WEEK field has different values so we need to look up the 
		//schedule style.
		Map<String, String> daysMap = new HashMap<String, String>();
		daysMap.put("0", "SUN");
		daysMap.put("1", "MON");
		daysMap.put("2", "TUE");
		daysMap.put("3", "WED");
		daysMap.put("4", "THU");
		daysMap.put("5", "FRI");
		daysMap.put("6", "SAT");
		daysMap.put("22", "WEEKEND");
		daysMap.put("55", "WEEKDAY");
		daysMap.put("70", "ANY");
		
		// parent_id is split on ":" and needs at least four tokens (token 2 is the schedule, token
		// 3 is the domain); with fewer tokens the split throws ArrayIndexOutOfBoundsException.
		String tokens[] = parent_id.split(":");
		String domainName = tokens[3];
		String scheduleName = tokens[2];
		cmdStr = getJSONDataString(serverName, TsmSelectFactory.getSelectCommand("getServerScheduleDetails", scheduleName, domainName));
		JSONObject rowObj = JSONUtils.getFirstObjectFromItemsArray(cmdStr);
		String schedStyle = (String)rowObj.get("SCHED_STYLE");
		String dow = (String)rowObj.get("DAYOFWEEK");
		// For CLASSIC schedules the numeric day code is mapped through daysMap, for example "3"
		// becomes "WED", and a code missing from the map stores null. Other styles keep the raw
		// DAYOFWEEK value.
		if(schedStyle.equals("CLASSIC")){
			returnObj.put("DAYOFWEEK", daysMap.get(dow));
		}else{
			returnObj.put("DAYOFWEEK", dow);
		}
		returnObj.put("SCHEDSTYLE", schedStyle);
		returnObj.put("MONTH", rowObj.get("ENH_MONTH"));
		returnObj.put("DAYOFMONTH", rowObj.get("DAYOFMONTH"));
		returnObj.put("WEEKOFMONTH", rowObj.get("WEEKOFMONTH"));
		returnObj.put("STARTDATE", rowObj.get("STARTDATE"));
		return returnObj;
	}

	/**
	 * Values written to each row's ASSIGN field by getSelectedClientsMemberships.
	 */
	private static final int TRISTATE_CB_FALSE = 0;
	private static final int TRISTATE_CB_MIXED = 1;
	private static final int TRISTATE_CB_ON    = 2;

	
	
	
	
	/**
	 * Requires system or policy privilege on the server and throws TsmCmdException(9) otherwise.
	 * The result holds the server name, a DOMAINS_EXIST flag, the domain list and, if requested,
	 * the server names.
	 */
	public JSONObject getSvrInfoCrtClientSched(String serverName, boolean includeServers) {

		
		AdminCmdsProcessor processor = new AdminCmdsProcessor();
		TsmAdminInfo adminInfo = processor.getAuthorityLevel(serverName);
		if(!adminInfo.getSystemPrivilege() && !adminInfo.getPolicyPrivilege()){
			throw new TsmCmdException(9);
		}

		JSONObject output = new JSONObject();
		output.put("SERVER_NAME", serverName);
		
		//We use getFirstItemsArray since the JSONstring being returned contains the tag ITEMS.
		TSMCommandResults domainResult = executeCommand(serverName, TsmSelectFactory.getSelectCommand("cmd_help_domains"));
		// Code 0 means domains were returned and 11 means none exist; any other code is raised as
		// an exception before the result list is read.
		if(domainResult.getErrorCode() == 0){
			output.put("DOMAINS_EXIST", "YES");
		}else if(domainResult.getErrorCode() == 11){
			output.put("DOMAINS_EXIST", "NO");
		}else{
			throw new TsmCmdException(domainResult);
		}
		
		JSONArray domainList = JSONUtils.getFirstItemsArray(domainResult.getResultList()[0].getValue());
		output.put("DOMAINS", domainList);
		
		if(includeServers){
			// The server list comes from a separate processor and goes into the same output object
			// under SERVERS.
			ServerCmdsProcessor serverProcessor = new ServerCmdsProcessor();
			JSONArray servers = JSONUtils.getFirstItemsArray(serverProcessor.getServersNames().getValue());
			output.put("SERVERS", servers);
		}
		
		return output;
	}
 
	public static JSONString getSelectedClientSchedules(String serverName, String domainName) {
		JSONString jsonResults = null;
		return jsonResults;
	}
 
	/* This method is used to get nodes when creating a client schedule. The type is
	 * the client platform type; its ordinal is passed to the select command.
	 */
	public JSONString getClientsInDomain(String serverName, String domainName, String clientType) {
		String cmd;
		JSONString jsonResults;
		// The enum ordinal, not the name, is passed to the select, so reordering ClientTypes
		// constants changes which nodes the query returns.
		BaseClientSched.ClientTypes cts = BaseClientSched.ClientTypes.fromString(clientType);
		int ordinal = cts.ordinal();
		cmd = TsmSelectFactory.getSelectCommand("get_nodes_by_domain", serverName, domainName, ordinal);
		jsonResults = getDataDirectCommand( serverName, cmd);
		return jsonResults;
	}

	/* This method is used get a list of existing node that can be the target of a directory
	 * client schedule.
	 */
	public JSONObject getTargetNodesInDomain(String serverName, String domainName) {
		JSONObject results = new JSONObject();
		TSMCommandResults tsmResults;
		String cmd;
		
		// Only the domain goes into the select; serverName picks where the command runs.
		cmd = TsmSelectFactory.getSelectCommand("get_nodes_with_proxy_agent", domainName);
		tsmResults = executeCommand( serverName, cmd);
		int rc = tsmResults.getErrorCode();
		// Code 11 (no rows) gives an empty NODES array instead of an error, so callers can always
		// read NODES.
		if (rc == 0) {
			JSONArray nodes = JSONUtils.getFirstItemsArray(tsmResults.getFirstResultAsString());
			results.put("NODES", nodes);
		} else if (rc == 11) {
			results.put("NODES", new JSONArray());
		} else {
			throw new TsmCmdException(tsmResults);
		}
			
		return results;
	}
	
	
	/* Checks whether the client schedule exists and, if requested, gets the list of
	 * selectable target nodes in the domain.
	 */
	public JSONObject getClientSchedInfo( String serverName, String domainName, 
	                              String schedName, boolean needDCNodes) {
		JSONObject results = new JSONObject();
		TSMCommandResults tsmResults = null;
		String cmdTemplate = 
			"select schedule_name from client_schedules where DOMAIN_NAME='%s' and SCHEDULE_NAME='%s'";
		String cmd;
		
		results.put("SERVER_NAME", serverName);
		results.put("OBJECT_NAME", schedName);

		// Names are uppercased before quotes are doubled, so "o'day" is sent as 'O''DAY'. The raw
		// return code is also put into the result as errorCode.
		cmd = String.format(cmdTemplate, escapeSqlLiteral(domainName.toUpperCase()), escapeSqlLiteral(schedName.toUpperCase()));
		logger.text(this, "getClientSchedInfo", "exists: " + domainName + "  " + schedName);
		tsmResults = executeCommand(serverName, cmd);
		int rc = tsmResults.getErrorCode();
		results.put("errorCode", rc);
		// Code 0 means the select returned the schedule name, so the schedule exists; 11 means no
		// match.
		if (rc == 0) {
			results.put("EXISTS", true);
		} else if (rc == 11) {
			results.put("EXISTS", false);
		} else {
			throw new TsmCmdException(tsmResults);
		}
		
		// Reuses getTargetNodesInDomain, which can throw for return codes other than 0 and 11.
		if (needDCNodes) {
			JSONObject nodes = getTargetNodesInDomain(serverName, domainName);
			results.put("NODES", nodes.get("NODES"));			
		}
		return results;
	}//getClientSchedInfo
	
	
	/**
	 * Get particular "fact" about domains and schedules (ie. counting of domains. and schedules.)
	 * @param selectedItems
	 */
	public static JSONObject domSchedCount(String[] selectedItems) {
		// Each selected item is a colon-separated string beginning with server and client. NAS and
		// object clients skip the domain count, so domainScheduleCount stays 0 and isSameDomain
		// stays false for them.
		JSONObject result = new JSONObject();

		//NAS check
		ClientCmdsProcessor clientProcessor = new ClientCmdsProcessor();
		boolean isClientNAS = clientProcessor.isClientNAS(selectedItems);
		
		result.put("clientNAS", isClientNAS);
		
		//S3
		boolean isObjClient = clientProcessor.isObjClient(selectedItems);
		result.put("clientS3", isObjClient);
		
		int domainScheduleCount = 0;
		boolean isSameDomain =false;
		if (!isClientNAS && !isObjClient){
			isSameDomain = clientProcessor.isSameDomain(selectedItems);
			if(isSameDomain){
				// When all items share a domain, the first item stands for the whole selection.
				String[] anAssign = selectedItems[0].split(":");
				String serverName = anAssign[0];
				String clientName = anAssign[1];
				// serverName is passed twice because the count template takes it in two places.
				String cmdStr = TsmSelectFactory.getSelectCommand("count_domain_schedules",serverName,serverName, clientName);
				JSONObject countObj = JSONUtils.getFirstObjectFromItemsArray(getJSONData(cmdStr));
				// COUNT is read as a Long and narrowed to int for the result.
				Long count = (Long) countObj.get("COUNT");
				domainScheduleCount = count.intValue();
			}
		}
		result.put("domainScheduleCount", domainScheduleCount);
		result.put("isSameDomain", isSameDomain);
		result.put("isOSSM", ClientCmdsProcessor.isOSSMclient(selectedItems).get("isOSSM"));
		return result;
	}

	public JSONString getScheduleList() {
		
		String cmdStr = TsmSelectFactory.getSelectCommand("schedule_list");
		return getJSONData(cmdStr);
	}//getScheduleList

	/* Get the current schedule assignments for this schedule. Return them in a JSON form.
	 */
	public JSONString getClientScheduleAssignees(String serverName, String domainName, String schedName) {
	    
	    String        cmdTemplate =
		"select node_name as Name from associations where DOMAIN_NAME='%s' and SCHEDULE_NAME='%s'";
		String  cmd ;
		// Same uppercase-then-escape order as getClientSchedInfo; the node names come back under
		// the column alias Name.
		cmd = String.format(cmdTemplate, escapeSqlLiteral(domainName.toUpperCase()), escapeSqlLiteral(schedName.toUpperCase()));
	     TSMCommandResults tsmResults = executeCommand(serverName, cmd);
	     JSONString clients = tsmResults.getFirstResultAsJSONString();
	     return clients;
	} //getClientScheduleAssignees
    
	/* Convenient method for getting "useful" data about an existing
	 * schedule.
	 */
	public JSONString getClientSchedule(String serverName, 
			String domainName, 
			String clientName) {
		JSONString allSchedule;
		String cmdStr = TsmSelectFactory.getSelectCommand("client_schedule", serverName.toUpperCase(),domainName.toUpperCase(),clientName.toUpperCase());
		allSchedule = getJSONData(cmdStr);
		return allSchedule;
	}

	public JSONString putSchedule(String serverName, String domainName, String clientName, String scheduleName) {
		String cmdTemplate =
			"DEFINE ASSOCIATION %s %s %s";
		String cmd;
		// The argument order is domain, schedule, then client. commandToken rejects empty names
		// and names containing whitespace, so each name stays a single command token.
		cmd = String.format(cmdTemplate, commandToken(domainName.toUpperCase()), commandToken(scheduleName.toUpperCase()), commandToken(clientName.toUpperCase()));
		TSMCommandResults tsmResults = executeCommand(serverName, cmd);
		JSONString allResults = tsmResults.getAllResults();
		return allResults;
	}

	public static boolean hasAdminSchedule(String sourceServer, String scheduleName) {
		// True when the first returned row has any field, meaning a schedule with that name was
		// found.
		if (getAdminSchedule(sourceServer, scheduleName).size() > 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public static JSONObject getAdminSchedule(String serverName, String scheduleName) {
		JSONObject adminSchedule;
		String cmdStr = TsmSelectFactory.getSelectCommand("getAdminSchedule", scheduleName);
		adminSchedule = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmdStr));
		return adminSchedule;
	}

	public static JSONObject getConvertAdminSchedule(String serverName, String poolName) {
		// Finds the schedule name first, then loads that schedule's full row.
		String adminScheduleName = getConvertAdminScheduleName(serverName, poolName);
		JSONObject adminSchedule = getAdminSchedule(serverName, adminScheduleName);
		return adminSchedule;
	}

	public static String getConvertAdminScheduleName(String serverName, String poolName) {
		// %% in the format yields a literal % wildcard for LIKE. For pool POOL1 the condition
		// becomes like 'CONVERT STGPOOL POOL1 %', and the first matching row supplies the name.
		String cmd = String.format("select schedule_name from admin_schedules where command like 'CONVERT STGPOOL %s %%'", escapeSqlLiteral(poolName));
		JSONObject record = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmd));
		String scheduleName = (String)record.get("SCHEDULE_NAME");
		return scheduleName;
	}
	
	public static void setAdminScheduleInactive(String serverName, String scheduleName) {
		// The schedule name is checked by commandToken before it is placed into the update
		// command.
		String cmd = String.format("update schedule %s type=administrative active=no", commandToken(scheduleName));
		_executeCommands(serverName, cmd);
	}

	/* Doubles single quotes so the value stays inside an SQL string literal. */
	private static String escapeSqlLiteral(String value) {
		// null is returned as is; A'B becomes A''B.
		return value == null ? null : value.replace("'", "''");
	}

	/* Ensures a value forms exactly one token of an administrative command. */
	private static String commandToken(String value) {
		// "DAILY" is returned unchanged; "MY SCHED" throws because of the space, and null or ""
		// throws as missing.
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("Missing name in command");
		}
		for (int i = 0; i < value.length(); i++) {
			if (Character.isWhitespace(value.charAt(i))) {
				throw new IllegalArgumentException("Invalid name in command: " + value);
			}
		}
		return value;
	}

}//ScheduleCmdsProcessor
