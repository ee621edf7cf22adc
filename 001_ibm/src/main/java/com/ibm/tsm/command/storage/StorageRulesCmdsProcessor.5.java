package com.ibm.tsm.command.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.logging.AJLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Optional;

@AJLog
public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {
	@AJLog
	public static JSONObject getReplicationHistoryOver2Weeks(String serverName, String ruleName,
			String targetServerName, Boolean isOSSM) throws IOException {
		final String method = "getReplicationHistoryOver2Weeks";
		int timeFrame = 14;

		String cmdGetDate = TsmSelectFactory.getSelectCommand("current_date"); // this command will get the date from the server
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdGetDate).throwIfNotOK();
		JSONArray currentDate = JSONUtils.getFirstItemsArray(tsmResults); // the current date array
		// An empty first result means the date query returned no row, and the server messages are
		// raised instead.
		if (currentDate == null) {
			List jo = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
			throw new RPCException(jo.toString());
		}
		JSONObject current_date = (JSONObject)currentDate.get(0); // the current date JSONobject
		// DAYOFWEEK is parsed from its string form, so a non-numeric value throws
		// NumberFormatException.
		Long dayOfWeek = Long.parseLong(current_date.get("DAYOFWEEK").toString()); // parse the long from the JSONobject and find the current day of the week
		Object date = current_date.get("DATE"); // grab the current date object
		JSONArray dailyArray = new JSONArray();
		for (int i = 0; i <= timeFrame; ++i) {
			// Columns run over the inclusive range 0..14, so there are 15 of them and the weekday
			// wraps every 7. With DAYOFWEEK 3, column 0 gets dow 2, column 5 gets 0 and column 14
			// gets 2 again.
			int d = (dayOfWeek.intValue() + i - 1) % 7; // day of the week for this column
			JSONObject dailyColumn = new JSONObject();
			dailyColumn.put("dow", d); // current date of the week
			dailyColumn.put("workload", 0L); // the workload on that day
			dailyColumn.put("logicalBytesMoved", 0L); // the number of bytes that were logically moved on that day
			dailyColumn.put("status", "noData"); // the status of the rule for that day
			dailyColumn.put("completionCode", -99L); // completion code of its status
			dailyColumn.put("reasonCode", 0L); // reason code of its status
			dailyColumn.put("diagCode", 0L); // diagnostic code of its status
			dailyColumn.put("numberFilesReplicated", 0L); // number of files that were replicated that day
			dailyColumn.put("numberFilesNotReplicated", 0L); // number of files that were not replicated that day
			dailyArray.add(dailyColumn);
		}

		String selectName = (isOSSM) ? "stgrule_replication_history_chart_OSSM" : "stgrule_replication_history_chart";
		String command = TsmSelectFactory.getSelectCommand(selectName, ruleName, targetServerName);
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: "+serverName+" command: "+command);

		JSONArray history = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));
		Boolean testedForRunningObject = false;
		JSONObject runningRow = null;
		Long indexCheck = null;
		for (Object o : history) {
			JSONObject taskRow = (JSONObject)o;

			Long index = (Long)taskRow.get("INDEX");

			// INDEX from each history row is used directly as the column position, so it must fall
			// in 0..14. Any other value makes the get throw.
			JSONObject dailyColumn = (JSONObject)dailyArray.get(index.intValue());
			Long dailyWorkload = (Long)dailyColumn.get("workload");
			Long dailyBytesMoved = (Long)dailyColumn.get("logicalBytesMoved");
			Long taskWorkload, taskBytesMoved;

			if (isOSSM) {
				// For OSSM rules, snapshot counts go into the workload and logicalBytesMoved
				// fields, so those fields hold snapshots rather than bytes.
				taskWorkload = Optional.ofNullable((Long)taskRow.get("SNAPSHOTS_TO_REPL")).orElse(new Long(0));
				taskBytesMoved = Optional.ofNullable((Long)taskRow.get("SNAPSHOTS_REPLICATED")).orElse(new Long(0));
			} else {
				taskWorkload = Optional.ofNullable((Long)taskRow.get("WORKLOAD")).orElse(new Long(0));
				taskBytesMoved = Optional.ofNullable((Long)taskRow.get("BYTESMOVED")).orElse(new Long(0));
			}
			dailyColumn.put("logicalBytesMoved", dailyBytesMoved + taskBytesMoved); // add the bytes moved to the running total
			Long dailyFilesMoved = (Long)dailyColumn.get("numberFilesReplicated");
			Long taskFilesMoved = Optional.ofNullable((Long)taskRow.get("FILESREPLICATED")).orElse(new Long(0));
			dailyColumn.put("numberFilesReplicated", dailyFilesMoved + taskFilesMoved); // add the files replicated to the running total

			Long dailyCC = (Long)dailyColumn.get("completionCode");
			// -99 marks a day whose codes are still untouched. Only the first row seen for a day
			// sets its completion, reason and diag codes, and later rows leave them alone.
			if (dailyCC.longValue() == -99L) { // don't change the codes if they were changed already
				Long completionCode = Optional.ofNullable((Long)taskRow.get("COMPLETION_CODE")).orElse(new Long(0));
				if (completionCode != null) {
					dailyColumn.put("completionCode", completionCode);
					Long reasonCode = (Long)taskRow.get("REASON_CODE");
					dailyColumn.put("reasonCode", reasonCode);
					Long diagCode = (Long)taskRow.get("DIAG_CODE");
					dailyColumn.put("diagCode", diagCode);
				}
			}

			String status = "";
			Object successObj = taskRow.get("SUCCESSFUL");

			if (successObj == null) {
				// Check the process that has running:1 whenever a successful yes/no is null
				if (!testedForRunningObject) {
					// The whole history is scanned once, on the first row with no SUCCESSFUL
					// value. If several rows have RUNNING 1, the last one wins.
					for (Object obj : history) {
						JSONObject testRow = (JSONObject)obj;
						// RUNNING may arrive as a number or a string, so it is compared in string
						// form. A missing value counts as not running.
						String running = Optional.ofNullable(testRow.get("RUNNING")).orElse("0").toString();
						if (running.equals("1")) {
							runningRow = testRow;
						}
					}
					testedForRunningObject = true;
				}
				if (runningRow != null && runningRow.equals(taskRow)) {
					// taskRow has running:1 and successful is null; the element is inProgress
					status = "inProgress";
				} else {
					// taskRow is not running and successful is null; noData without workload, otherwise failed
					status = (taskWorkload == 0) ? "noData" : "failed";
				}
			} else {
				String success = successObj.toString();
				status = ((success.equals("YES")) ? "success" : "failed"); // successful
			}

			if (taskRow.get("FILESNOTREPLICATED") != null && indexCheck != index) {
				dailyColumn.put("numberFilesNotReplicated", taskRow.get("FILESNOTREPLICATED"));
				indexCheck = index;
			}

			// If there are any failures on a given element changes the status
			// If a success is changed to failure, need to add the bytes moved column to the running total
			// If a noData is changed to failure, the workload is set to the failing process's workload
			if (status.equals("failed")) {
				// A day's status is only ever written while it is still noData. The first row that
				// resolves the day fixes its status, and later rows only add to the totals.
				if (dailyColumn.get("status").toString().equals("noData")) {
					dailyColumn.put("workload", taskWorkload);
					dailyColumn.put("status", status);
				} else {
					dailyColumn.put("workload", dailyWorkload + taskBytesMoved);
				}
			} else {
				dailyColumn.put("workload", dailyWorkload + taskWorkload);
				if (dailyColumn.get("status").toString().equals("noData")) {
					dailyColumn.put("status", status);
				}
			}
		}
		
		JSONObject result = new JSONObject();
		result.put("data", dailyArray);
		result.put("success", true);
		result.put("currentDate", date);
		result.put("isOSSM", isOSSM);
		return result;
	}

	@AJLog
	public static Boolean addClientsToSubrule(String server, JSONObject params) {
		Boolean successful = true;
		HashMap<String, JSONObject> addSubruleClientsMap = new HashMap<String, JSONObject>(); // the hash map of the array of clients to be added
		String panelInstanceID = (String)params.get("panelInstanceID");
		JSONArray addSubruleClientsArray = (JSONArray)CacheManager.DEFAULT.get(panelInstanceID + "addSubruleClients");
		String gridMode = (String)params.get("gridMode");

		//get member grid data from the cache
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		
		if(membersCache == null) {
			// The member cache is per panel instance. Once it has expired, nothing can be added
			// until the panel reloads it.
			throw new RPCException("Subrules membersCache expired");
		}
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		//current counts of clients
		int allClientsCount = (int)membersCounts.get("allClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");
		int patternClientsCount = (int)membersCounts.get("patternClients");
		// current members, keyed by their ID without the member type
		HashMap<String, JSONObject> subruleMembersMap = makeMapKeyWithoutPattern(subruleMembersArray);

		JSONObject event = new JSONObject(); // this will be an event that will be sent to the client
		
		if (gridMode.equals("name")) { // if we're in individual mode
			addSubruleClientsMap = makeBasicMap(addSubruleClientsArray);
			JSONArray selectedClientIDs = (JSONArray)params.get("selectedClientIDs");
			for (Object c : selectedClientIDs) {
				String specificClientID = (String)c;
				JSONObject specificClientRow = addSubruleClientsMap.get(specificClientID);
				// Members are matched on the ID with the member type removed. This lets a specific
				// client find an existing pattern member for the same VM.
				JSONObject subruleMember = subruleMembersMap.get(getIDWithMemberTypeRemoved(specificClientID));
				if(subruleMember!=null) {
					String vmPattern = (String)subruleMember.get("VM_PATTERN");
					// An existing pattern member is turned into a specific member in place. Its
					// row is already counted in allClients, so only indivClients grows. A matching
					// member that is not a valid pattern is left unchanged.
					if(isValidVMPattern(vmPattern)) {
						int index = (Integer)subruleMember.get("index");
						JSONObject patternClientRow = (JSONObject)subruleMembersArray.get(index);
						patternClientRow.put("ID", specificClientID); //making it a specific client
						subruleMembersArray.set(index, patternClientRow);
						//Now updating map
						subruleMembersMap.put(getIDWithMemberTypeRemoved(specificClientID), patternClientRow);
						indivClientsCount++;	
					}

				}
				else {
					// The row comes from the cached add list, keyed by the full selected ID.
					subruleMembersArray.add(specificClientRow);
					allClientsCount++;
					indivClientsCount++;
				}
			}
			event.put("addedSpecificClients", selectedClientIDs);
		} else { // we're in pattern mode
			for (Object c : addSubruleClientsArray) {
				JSONObject clientRow = (JSONObject)c;
				String id = (String)clientRow.get("ID");
				id = getIDWithMemberTypeRemoved(id);
				if (!subruleMembersMap.containsKey(id)) {
					subruleMembersArray.add(clientRow);
					allClientsCount++;
					patternClientsCount++;
				} else {
					// replace the VM_PATTERN in subruleMembersArray
					JSONObject mapClient = subruleMembersMap.get(id);
					// The helper index key is removed before the object is written back into the
					// members array.
					int index = (int)mapClient.remove("index"); // take the index out of the map client
					String vmPattern = (String)clientRow.get("VM_PATTERN");
					mapClient.put("VM_PATTERN", vmPattern);
					subruleMembersArray.set(index, mapClient);
				}
			}
			event.put("addPatternNode", (String)params.get("node"));
			event.put("addRawPattern", (String)params.get("rawPattern"));
		}

		// update the counts
		membersCounts.put("allClients", allClientsCount);
		membersCounts.put("indivClients", indivClientsCount);
		membersCounts.put("patternClients", patternClientsCount);

		// update the membersCache
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// The grid entry is reset to the full members array, which drops any side filter applied
		// earlier.
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersGrid", subruleMembersArray);
		
		event.put("allClientsCount", Integer.toString(allClientsCount));
		event.put("indivClientsCount", Integer.toString(indivClientsCount));
		event.put("refreshMainGridAllClients", true);
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);
		return successful;
	}

	/**
	 * Filter the members grid by the given filter type
	 */	
	@AJLog
	public static Boolean applyGridSideFilter(String server, JSONObject params) {
		Boolean successful = true;
		String panelInstanceID = (String)params.get("panelInstanceID");
		String filterType = (String)params.get("filterType");
		JSONObject pattern = (JSONObject)params.get("pattern");
				
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");		
		if(membersCache == null) {
			throw new RPCException("Subrules membersCache expired");
		}
		JSONArray membersArray = (JSONArray)membersCache.get("membersArray");
		JSONArray filteredMembersArray = new JSONArray();
		
		if(filterType.equals("allClients")){
			// The grid shares the same array object as the members cache; no copy is made.
			filteredMembersArray = membersArray;
		}
		else {
			// A filterType other than the four handled here leaves the grid empty.
			for (Object c : membersArray) {
				JSONObject client = (JSONObject)c;
				String vmPattern = (String)client.get("VM_PATTERN");
				String vmNodeName = (String)client.get("VM_OWNER");
				
				if(filterType.equals("indivClients")){
					String clientID = (String)client.get("ID");
					if(isClientIDSpecificMember(clientID)) {
						filteredMembersArray.add(client);
					}			
				}
				else if(filterType.equals("allVMPatterns")){
					if(isValidVMPattern(vmPattern)){
						filteredMembersArray.add(client);						
					}
				}
				else if(filterType.equals("specificPattern")){
					// The specificPattern filter requires a pattern object with patternName and
					// nodeName. A member matches only if both its VM_PATTERN and its VM_OWNER are
					// equal.
					String patternName = (String)pattern.get("patternName");
					String nodeName = (String)pattern.get("nodeName");
					if(vmPattern != null && vmPattern.equals(patternName) && vmNodeName.equals(nodeName)) {
						filteredMembersArray.add(client);
					}
				}
			}

		}
		// Only the grid entry changes. The members cache keeps the full list, so each filter
		// starts from all members.
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersGrid", filteredMembersArray);
		return successful;
	}
	
	@AJLog
	public static JSONString createTieringSubrule(String server, String parentRuleName, JSONObject params) {
		final String method = "createTieringSubrule";
		String url = String.format("servers/%s/storageRules/%s/subRules", server, parentRuleName);
	
		try {
			JSONArray clients = getClientsForCreateModifySubrule(params, true);
			// The clients list is stored into the caller's params object, which is then sent as
			// the request body.
			params.put("addMembers", clients);
			
			logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: "+url+" params: "+params.toString());
			String httpResult = BaseRestProcessor.httpRequest(url, "POST", params.serialize());

			JSONString result;
			// An empty or null response is returned as an empty JSON object so callers always get
			// parseable JSON.
			if (httpResult != null && !httpResult.equals("")) {
				result = new JSONString(httpResult);
			} else {
				result = new JSONString("{}");
			}
			
			return result; 
			
		} catch (IOException e) {
			throw new TsmRestException("REST exception in " + method);
		}		
	}

	@AJLog
	public static JSONString deleteTieringSubrule(String server, String ruleName, String subruleName) {
		final String method = "deleteTieringSubrule";
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", server, ruleName, subruleName);		
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: "+url);
		String httpResult = BaseRestProcessor.httpRequest(url, "DELETE");

		JSONString result;
		// An empty or null response is returned as an empty JSON object, the same as on create.
		if (httpResult != null && !httpResult.equals("")) {
			result = new JSONString(httpResult);
		} else {
			result = new JSONString("{}");
		}
		
		return result; 
	}

}
