package com.ibm.tsm.command.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.rpc.RPCException;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.HashMap;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	public static JSONArray getTieringSubruleClientCandidatesGridData(Boolean firstLoad, 
			                                                      String panelInstanceID, 
			                                                      String gridMode, 
			                                                      String serverName, 
			                                                      String parentRuleName) {
		JSONArray jsonGridData = null;
		ICache cache = CacheManager.DEFAULT;
		String addSubruleClientsKey = panelInstanceID + "addSubruleClients";
		// firstLoad is unboxed here; a null value throws NullPointerException.
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(addSubruleClientsKey);
			if(jsonGridData == null) {
				throw new RPCException("Subrule add clients grid cache expired");
				
			}
		} else {
			String subruleMembersCacheKey = panelInstanceID + "subruleMembersCache";
			//Clean the cache
			HashMap<String, JSONObject> map = new HashMap<>();
			// Removed before the backend call, so if it fails, later non-first loads report the
			// cache as expired instead of showing old rows.
			cache.remove(addSubruleClientsKey);
			//Retrieve data from the backend
			JSONArray candidates = jsonGridData;
			// Any mode other than "name" caches an empty grid; a null gridMode throws
			// NullPointerException.
			if (gridMode.equals("name")) {
				//Recalculate client candidate list from all candidates
				candidates = JSONUtils.getFirstItemsArray(
						getTieringSubruleClientCandidates(serverName, parentRuleName, null, null, null));
				for(Object o : candidates) {
					JSONObject candidate = (JSONObject) o; 
					String ID = (String) candidate.get("ID");
					map.put(ID, candidate);
				}

				//Now subtract the already existing members
				JSONObject cacheEntry = (JSONObject) CacheManager.DEFAULT.get(subruleMembersCacheKey);
				if(cacheEntry == null) {
					throw new RPCException("Subrules membersCache expired");
				}
				JSONArray existingMembers = (JSONArray) cacheEntry.get("membersArray");
				for(Object o : existingMembers) {
					JSONObject member = (JSONObject) o;
					String ID = (String) member.get("ID");
					// Matches on the full ID string, member type included, unlike the member grid
					// merge, which ignores member type.
					map.remove(ID);
				}
 
				//Create the JSONArray
				jsonGridData = new JSONArray();
				// HashMap order is unspecified, so candidates do not keep backend order, and
				// duplicate IDs have collapsed to the last one.
				for(JSONObject candidate : map.values()) {
					jsonGridData.add(candidate);
				}
			}
			else {
				//The grid is empty, return the empty set
				jsonGridData = new JSONArray();
			}
			//Cache data
			cache.put(addSubruleClientsKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}

	/**
	 * Retrieves the tiering client overview grid data and caches it for later loads.
	 * 
	 * @param firstLoad
	 * @param panelInstanceID
	 * @param serverName
	 * @param parentRuleName
	 * @param tierType
	 * @param tierDelay
	 * @param parentTargetPool
	 * @param ruleType
	 * @return A JSONArray with the tiering client overview grid data
	 */
	public static JSONArray getTieringClientsOverviewGridData(Boolean firstLoad, 
			                                                  String panelInstanceID, 
			                                                  String serverName, 
			                                                  String parentRuleName, 
			                                                  String tierType, 
			                                                  String tierDelay, 
			                                                  String parentTargetPool, 
			                                                  String ruleType) {
		JSONArray jsonGridData = new JSONArray();
		ICache cache = CacheManager.DEFAULT;
		String cacheKey = panelInstanceID + "tieringClientsOverview";
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(cacheKey);
			if(jsonGridData == null) {
				throw new RPCException("Clients overview grid cache expired");
			}
			return jsonGridData;
		} 
		else {
			//Clean the cache
			cache.remove(cacheKey);

			String command = null;

			// ruleType is read only on later servers, where a null value throws
			// NullPointerException.
			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {
				/**
				 * Rule type "1" uses the tiering query.
				 */
				if(ruleType.equals("1")) {
					// Arguments are positional for the select template; serverName and
					// parentRuleName are passed twice on purpose to fill both places.
					command = TsmSelectFactory.getSelectCommand("get_clients_overview_with_domain_tiering", 
							                                     tierType, tierDelay, serverName, parentTargetPool, parentRuleName, serverName, parentRuleName);
				}
				/**
				 * Any other rule type uses the copy query.
				 */
				else {
					command = TsmSelectFactory.getSelectCommand("get_clients_overview_with_domain_copy", 
							                                    tierType, serverName, parentTargetPool, parentRuleName, serverName, parentRuleName);
				}
			} else {
				command = TsmSelectFactory.getSelectCommand("get_clients_overview", 
						                                    tierType, tierDelay, serverName, parentRuleName, serverName, parentRuleName);
			}

			String methodName = "getTieringClientsOverviewGridData";
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);

			//Get data from backend
			jsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));	
		    // Non-first loads within three hours read this copy; after expiry they throw.
		    cache.put(cacheKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}


	/**
	 * getTieringSubruleClientMembersGridData
	 * Get the subrule members of given parameters with node/pattern flag and cache them for later use
	 *
	 * @param firstLoad
	 * @param panelInstanceID
	 * @param serverName
	 * @param parentRuleName
	 * @param subruleName
	 * @return
	 */
	public static JSONArray getTieringSubruleClientMembersGridData(
			Boolean firstLoad, String panelInstanceID, String serverName,
			String parentRuleName, String subruleName) {
		JSONArray jsonGridData = new JSONArray();

		String methodName = "getTieringSubruleClientMembersGridData";
		String subruleMembersGridKey = panelInstanceID + "subruleMembersGrid";
		String subruleMembersCacheKey = panelInstanceID + "subruleMembersCache";
		ICache cache = CacheManager.DEFAULT;
		if (firstLoad == false) {
			//Get the data from the previous time that we retrieved all the data from the
			//backend
			jsonGridData = (JSONArray) cache.get(subruleMembersGridKey);
			if(jsonGridData == null) {
				throw new RPCException("Subrule members grid expired");
			}
		} else {
			//Clean the caches
			cache.remove(subruleMembersGridKey);
			// Cleared together with the grid so the candidates grid cannot subtract members from
			// an earlier load.
			cache.remove(subruleMembersCacheKey);

			String command = null;

			// Older servers use a different command

			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {	
				command = TsmSelectFactory.getSelectCommand("get_subrule_specific_members_with_domain", serverName, parentRuleName, subruleName);
			} 
			else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_specific_members", parentRuleName, subruleName);
			}

			//Issue command
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
			jsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

			// Init additional counters
			int allClientsCount = jsonGridData.size();
			// Counts the specific members only, before pattern rows are appended; later steps
			// never change it.
			int indivClientsCount = allClientsCount;
			int patternClientsCount = 0;

			if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3)) {	
				command = TsmSelectFactory.getSelectCommand("get_subrule_pattern_members_with_domain", serverName, parentRuleName, subruleName);
			} 
			else {
				command = TsmSelectFactory.getSelectCommand("get_subrule_pattern_members", parentRuleName, subruleName);
			}

			//Issue command
			logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
			JSONArray patternJsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

			// Compare grids, building maps as we go.
			// The pattern ID here will have its member type removed
			HashMap<String, JSONObject> subruleMembersMap = makeMapKeyWithoutPattern(jsonGridData);
			for(Object clientObject : patternJsonGridData) {
				JSONObject client = (JSONObject)clientObject;
				String nodeID = (String)client.get("ID");
				nodeID = getIDWithMemberTypeRemoved(nodeID);
				// Check to see if this pattern ID exists in the specific members

				if(subruleMembersMap.containsKey(nodeID)) { 
					// Just add in the pattern only (but replace in position in the table where the nodename was placed) and make sure all the rest are the same)
					JSONObject specific = subruleMembersMap.get(nodeID);
					// The index was stored on this object by makeMapKeyWithoutPattern; removing it
					// returns the slot and drops the helper field, so matched entries leave
					// without it. The member is already counted as individual, so no counter
					// changes.
					int index = (int)specific.remove("index");
					String pattern = (String)client.get("VM_PATTERN");
					specific.put("VM_PATTERN", pattern);
					jsonGridData.set(index, specific);
				} else { // wildcard pattern without static node definition.

					jsonGridData.add(client);
					allClientsCount++;
					patternClientsCount++;
				}				
			}

			// Send the member counts to the panel through the Polling Manager
			JSONObject objReturned = new JSONObject();
			objReturned.put("allClientsCount", Integer.toString(allClientsCount));
			objReturned.put("indivClientsCount", Integer.toString(indivClientsCount));
			// The event carries the counts as strings; the cached membersCounts below keeps them
			// as ints.
			objReturned.put("refreshMainGridAllClients", true);

			TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, objReturned, panelInstanceID);
			PollingManager.addEvent(evt);

			// Populate the cache
			JSONObject membersCounts = new JSONObject();
			membersCounts.put("allClients", allClientsCount);
			membersCounts.put("indivClients", indivClientsCount);
			membersCounts.put("patternClients", patternClientsCount);

			JSONObject value = new JSONObject();
			value.put("membersArray", jsonGridData);
			value.put("membersCounts", membersCounts);

			//Cache data
			cache.put(subruleMembersGridKey, jsonGridData, null, BaseLogic.THREE_HOURS, null);
			cache.put(subruleMembersCacheKey, value, null, BaseLogic.THREE_HOURS, null);
		}
		return jsonGridData;
	}

	public static void getTieringSubruleExistingPatterns(String serverName,
			String parentRuleName, String subruleName, String panelInstanceID) {
		// Create the command
		String methodName = "getTieringSubruleExistingPatterns";
		String command = TsmSelectFactory.getSelectCommand("get_subrule_patterns", parentRuleName, subruleName);

		//Issue command
		logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+serverName+" command: "+command);
		JSONArray patternJsonGridData = JSONUtils.getFirstItemsArray(getJSONData(serverName, command));

		// No event is sent when the subrule has no patterns.
		if (patternJsonGridData.size() > 0) {
			JSONObject objReturned = new JSONObject();
			objReturned.put("loadExistingPatterns", patternJsonGridData);


			TsmResourceEvent evt = new TsmResourceEvent(
					TsmResourceEvent.EventType.TIERING, objReturned, panelInstanceID);
			PollingManager.addEvent(evt);
		}

	}

	public static JSONObject getVMOwnerNodes(String server, JSONObject params) {
		// Create the command
		String methodName = "getVMOwnerNodes";
		String command = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
		//Issue command
		logger.text("StorageRulesCmdsProcessor", methodName,  "Issuing command - Server: "+server+" command: "+command);
		JSONArray ownerNodes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
		JSONObject objToReturn = new JSONObject();
		objToReturn.put("nodes", ownerNodes);
		objToReturn.put("success", true);
		return objToReturn;

	}

	/**
	 * Duplicate IDs collapse; the last node with a given ID wins.
	 */
	private static HashMap<String,JSONObject> makeBasicMap(JSONArray nodesArray) {
		HashMap<String,JSONObject> map = new HashMap<>();
		for (Object obj : nodesArray) {
			JSONObject node = (JSONObject) obj; 
			map.put((String) node.get("ID"), node);
		}
		return map;
	}

	private static HashMap<String,JSONObject>  makeMapKeyWithoutPattern(JSONArray nodesArray) {

		JSONObject node;
		HashMap<String,JSONObject> map = new HashMap<>();
		String nodeID;
		for (int i = 0; i < nodesArray.size(); i++) {
			node = (JSONObject)nodesArray.get(i);

			// This writes onto the same objects held in the grid array, so entries never matched
			// by a pattern keep "index" in the returned and cached data.
			node.put("index", i); // Record current place in array in case the entry needs to be replaced

			// Key on the ID with its member type removed
			nodeID = getIDWithMemberTypeRemoved((String)node.get("ID"));

			// IDs that differ only in member type share one key; the later entry wins and the
			// earlier one cannot be merged with a pattern.
			map.put(nodeID, node); // Use new key and original node object		
		}
		return map;
	}


	/**
	 * Takes a tiered client ID and sets its member type flag to the pattern version.
	 * @param specificMemberID a colon-separated client ID
	 * @return Returns the same ID but with the type flag set to pattern.
	 */
	private static String makePatternMember(String specificMemberID) {
		// First split it

		String[] elements = specificMemberID.split(":");
		// An ID with too few fields throws ArrayIndexOutOfBoundsException. split drops trailing
		// empty fields, so "a:b:" is rejoined as "a:b".
		elements[CLIENTID.MEMBERTYPE] = "1";
		String pattern = String.join(":", elements);

		return pattern;

	}

	/**
	 * Takes a tiered client ID and sets its member type flag to a specific member.
	 * @param patternID a colon-separated client ID
	 * @return The same ID but with the type flag set to specific.
	 */
	private static String makeSpecificMember(String patternID) {
		String[] elements = patternID.split(":");
		// Same rule as makePatternMember, with "0" marking a specific member.
		elements[CLIENTID.MEMBERTYPE] = "0";
		String specific = String.join(":", elements);

		return specific;

	}
}
