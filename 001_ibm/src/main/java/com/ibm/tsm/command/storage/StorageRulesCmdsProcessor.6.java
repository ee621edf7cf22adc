package com.ibm.tsm.command.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import java.util.Iterator;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	// Removes the given IDs from the cached subrule members and posts an event with the updated counts.
	@SuppressWarnings("unchecked")
	public static Boolean deleteSpecificSubruleMember(JSONObject args) {
		Boolean success = true;	
		String panelInstanceID = (String)args.get("panelInstanceID");
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		if (membersCache == null){
			throw new RPCException("Subrules membersCache expired");
		} 
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		int allClientsCount = (int)membersCounts.get("allClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");		
		JSONArray IDs = (JSONArray)args.get("IDs");
		// For each ID received from grid		
		for (int i=0; i < IDs.size(); i++){	
			String gridID = (String)IDs.get(i);
			/*
			 * Find the first subrule member matching the current grid id and remove it.
			 * If it was a vm in a pattern, reinsert it as a pattern member.
			 */			
			Iterator<JSONObject> it = subruleMembersArray.listIterator();
			while(it.hasNext()){
				JSONObject curr = it.next();
				String currID = (String) curr.get("ID");
				if (currID.equals(gridID)){
					String vmPattern = (String) curr.get("VM_PATTERN");
					it.remove();
					indivClientsCount--;
					// It's not an individual vm so it must be a specific client
					if (isValidVMPattern(vmPattern) == false) {
						allClientsCount--;
					}
					// It was a 'vm in pattern', so convert to a pattern member and reinsert.
					else {
						currID = makePatternMember(currID);
						curr.put("ID", currID);
						subruleMembersArray.add(curr);
					}
					break;
				}
			}		
		}
		membersCounts.put("allClients", allClientsCount);
		membersCounts.put("indivClients", indivClientsCount);
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// Send event with the updated counts
		JSONObject event = new JSONObject();  
		// Add the removed IDs to the event
		event.put("removedSpecificClients", IDs);
		if (indivClientsCount > 0) {
			event.put("refreshMainGridCurrentSideFilter", true);
		}
		else {
			event.put("refreshMainGridAllClients", true);
		}
		event.put("allClientsCount", Integer.toString(allClientsCount));
		event.put("indivClientsCount", Integer.toString(indivClientsCount));
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);	
		return success;		
	}

	@SuppressWarnings("unchecked")
	// Deletes all caches associated to the subrule grids
	public static Boolean deleteTieringSubruleCaches(JSONObject args) {
		String panelInstanceID = (String)args.get("panelInstanceID");
		if (panelInstanceID != null) {
			CacheManager.DEFAULT.remove(panelInstanceID + "subruleMembersGrid");
			CacheManager.DEFAULT.remove(panelInstanceID + "subruleMembersCache");
			CacheManager.DEFAULT.remove(panelInstanceID + "addSubruleClients");
			CacheManager.DEFAULT.remove(panelInstanceID + "viewSpecificSubruleClients");

			return true;	
		}
		throw new RPCException("panelInstanceID was null in deleteTieringSubruleCaches");
	}

	@SuppressWarnings({ "unchecked" })
	// Removes the members that match the given vm pattern from the cached subrule members; specific
	// clients matching the pattern are kept as specific members. Posts an event with the updated counts.
	public static Boolean deleteVMPattern(String server, JSONObject args) {
		Boolean success = true;	
		JSONObject pattern = (JSONObject)args.get("pattern");
		String panelInstanceID = (String)args.get("panelInstanceID");
		String vmDefOwner = (String)pattern.get("nodeName");
		String patternToRemove = (String)pattern.get("patternName");
		JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelInstanceID + "subruleMembersCache");
		if (membersCache == null){
			throw new RPCException("Subrules membersCache expired");
		} 
		JSONArray subruleMembersArray = (JSONArray)membersCache.get("membersArray");
		JSONObject membersCounts = (JSONObject)membersCache.get("membersCounts");
		int allClientsCount = (int)membersCounts.get("allClients");
		int patternClientsCount = (int)membersCounts.get("patternClients");
		int indivClientsCount = (int)membersCounts.get("indivClients");	
		/*
		 * Iterate over all subrule members, and modify matches to vm pattern passed in
		 */
		JSONObject currClient = null;
		Iterator<JSONObject> it = subruleMembersArray.listIterator();
		JSONArray updatedSubruleMembers = new JSONArray();
		int membersRemoved = 0;
		while(it.hasNext()){
			currClient = it.next();
			String currID = (String) currClient.get("ID");
			String clientVMDefOwner = (String) currClient.get("VM_OWNER");
			// Is current client even associated with the vm pattern passed in?
			if (clientVMDefOwner == null) {
				continue;
			}
			// The current subrule member is associated with this vm, so now does its vm def pattern 
			// match the one passed in?
			if (clientVMDefOwner.equals(vmDefOwner)) {
				String vmDefPattern = (String) currClient.get("VM_PATTERN");
				if (vmDefPattern == null) {
					continue;
				}
				if (vmDefPattern.equals(patternToRemove)){
					// Is this an individual vm or a specific client with an associated vm def owner and pattern
					// that we should keep?
					if (isClientIDSpecificMember(currID) == false) {
						// This isn't a specific member so is an individual vm that matched the pattern.  
						// Remove it from the main list.
						it.remove();
						membersRemoved++;
					} else {
						// It's a specific client so keep it, and switch it from being treated as a VM_PATTERN member
						// to a specific member instead.
						it.remove();
						currClient.put("VM_PATTERN", null);
						currID = makeSpecificMember(currID);
						currClient.put("ID", currID);
						updatedSubruleMembers.add(currClient);
					}					
				}  
			}			
		}
		// Was there an individual vm assigned to this rule?  If so, add back to subruleMembers with
		// the vm pattern removed so it also appears in the specific client portion of the grid.
		if (updatedSubruleMembers.size() > 0){
			indivClientsCount++;
			subruleMembersArray.addAll(updatedSubruleMembers);
		}
		allClientsCount = allClientsCount-membersRemoved;		
		membersCounts.put("allClients", allClientsCount);	
		membersCounts.put("patternClients", patternClientsCount);	
		membersCounts.put("indivClients", indivClientsCount);
		membersCache.put("membersCounts", membersCounts);
		membersCache.put("membersArray", subruleMembersArray);
		CacheManager.DEFAULT.put(panelInstanceID + "subruleMembersCache", membersCache);
		// Send event with the updated counts
		JSONObject event = new JSONObject();  
		event.put("allClientsCount", Integer.toString(allClientsCount));	
		event.put("indivClientsCount", Integer.toString(indivClientsCount));	
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
		PollingManager.addEvent(evt);	
		return success;		
	}

	// This operates based on the ID in the grid data.  Determines if the member type associated to this
	// client id is a specific member.
	private static boolean isClientIDSpecificMember(String currID) {
		boolean isSpecific = false;
		String[] idFields = currID.split(":");
		String currMemberType = idFields[CLIENTID.MEMBER_TYPE];
		if (currMemberType.equals("0")){
			isSpecific = true;
		} 		
		return isSpecific;
	}

	private static boolean isValidVMPattern(String vmPattern) {
		boolean isValid = false;
		if ((vmPattern != null) && (vmPattern.equals("") == false)) {
			isValid = true;
		}
		return isValid;
	}

	@SuppressWarnings("unchecked")
	/*  Called in either create or modify scenarios.  Returns a JSON array
	 * of specific clients (each stored in node/filespace/fsid form) for this subrule.
	 * isCreate indicates whether arg is the create request object (members taken from
	 * the cache, with all vm patterns appended) or the modify array of client IDs.
	 */
	private static JSONArray getClientsForCreateModifySubrule(Object arg, Boolean isCreate) {
		JSONArray subruleMembersToAdd = new JSONArray();
		JSONArray subruleMembersArray = null;
		if (isCreate) {
			JSONObject args = (JSONObject)arg;
			String panelID = (String)args.remove("panelInstanceID");
			JSONObject membersCache = (JSONObject)CacheManager.DEFAULT.get(panelID + "subruleMembersCache");
			if (membersCache == null){
				throw new RPCException("Subrules membersCache expired");
			} 
			subruleMembersArray = (JSONArray)membersCache.get("membersArray");			
		} else {
			subruleMembersArray = (JSONArray)arg;
		}

		// Constructed from translating the client IDs into JSON format in to-be-added format.
		String node = null; 
		String filespace = "";
		String clientID = null;
		for (Object member : subruleMembersArray){
			if (isCreate) {
				clientID = (String)(((JSONObject)member).get("ID"));
			} else {
				clientID = (String)member;
			}
			String[] idFields = clientID.split(":");
			String name = idFields[CLIENTID.NAME];
			String vmOwner = idFields[CLIENTID.VM_OWNER];
			String fsid = idFields[CLIENTID.FSID];	
			String currMemberType = idFields[CLIENTID.MEMBER_TYPE];
			if (currMemberType.equals("0")){
				if (vmOwner.equals(" ")) {
					node = name;
					fsid = "";
				}
				else {
					node = vmOwner;
				}
				JSONObject entry = new JSONObject();
				entry.put("node", node);
				entry.put("filespace", filespace);
				entry.put("fsid", fsid);
				subruleMembersToAdd.add(entry);
			}
		}
		if (!isCreate) {
			return subruleMembersToAdd;
		}
		JSONArray allVMPatternsArray = (JSONArray)((JSONObject)arg).remove("allVMPatternsArr");
		for (Object pattern : allVMPatternsArray){
			subruleMembersToAdd.add(pattern);
		}
		return subruleMembersToAdd;
	}

	private static String getIDWithMemberTypeRemoved(String id) {
		String[] idFields = id.split(":");
		String memberTypeRemoved = idFields[0];
		// Client IDs have five fields
		for (int i=1; i < 5; i++) {
			if (i != CLIENTID.MEMBER_TYPE) {
				memberTypeRemoved += ":" + idFields[i];
			}
		}
		return memberTypeRemoved;
	}

	// Obtains the activity log of a tiering job, specified by jobID; null on older servers
	public static JSONString getTieringJobActivityLog(String server, String jobID){
		JSONString jsonData = null;
		if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.SERVER_8_1_11)) {
			String command = TsmSelectFactory.getSelectCommand("tiering_job_activity_log", jobID, jobID);
			jsonData = getJSONData(server, command);		
		}
		return jsonData;
	}

	// Obtains the definition of a specific subrule via the REST API
	public static JSONString getTieringSubrule(String server, String ruleName, String subruleName) {
		String command = "getTieringSubrule";
		String logger_msg = "";
		JSONString jsonData = null;
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", server, ruleName, subruleName);
		logger_msg = "Issuing Rest command - url: " + url;
		logger.text("StorageRulesCmdsProcessor", command, logger_msg);
		jsonData = new JSONString(BaseRestProcessor.httpRequest(url, "GET"));
		return jsonData;
	}

	// Obtains the client candidates for a subrule, or the clients of the given node that match
	// the given pattern.
	public static JSONString getTieringSubruleClientCandidates(String server, String parentRule, String pattern, String rawPattern, String sqlPattern) {
		String method = "getTieringSubruleClientCandidates";
		String command = null;
		String logger_msg = "";
		JSONString jsonData = null;
		if (ConfigurationManager.isLaterVersion(server, TsmServerVRMF.TIERING_PHASE_3)) {
			if (pattern == null) {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_candidates_with_domain", server, parentRule);
			} else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_pattern_matches_with_domain", rawPattern, server, pattern, sqlPattern, parentRule);
			}
		} else {
			if (pattern == null) {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_candidates", parentRule);
			} else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_client_pattern_matches", rawPattern, pattern, sqlPattern, parentRule);
			}
		}
		logger_msg = "Issuing command - Server: " + server + " command: " + command;
		logger.text("StorageRulesCmdsProcessor", method, logger_msg);
		jsonData = getJSONData(server, command);
		return jsonData;
	}
}
