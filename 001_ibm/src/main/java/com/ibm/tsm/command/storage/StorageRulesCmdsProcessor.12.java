package com.ibm.tsm.command.storage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {
	
	/**
	 * Decides per subrule whether the removal empties it, in which case it is deleted, or only
	 * shrinks it, in which case it is updated.
	 */
	private static JSONObject removeSubruleMembers(String server, String stgruleName, Integer ruleActionType, Map<String, Set<NodePattern>> removeMembers) {
		
		//  Get all the patterns that we will need to work with to decide what we will be deleting and what
		//  we will be updating
		String SELECT = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", stgruleName);
		JSONArray srmResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		
		// Get the array of vm nodes - we need to differentiate different patterns for virtual machines
		SELECT = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
		JSONArray vmNodeResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		// VM owner node names, used to tell VM filespace patterns from ordinary ones.
		String[] nodeNames = JSONUtils.pluckAttribute(String.class, vmNodeResults, "NODE_NAME");
		Set<String> vmNodeSet = new HashSet<String>(Arrays.asList(nodeNames));
		
		// For easier processing keep the existing stgrule filespace patterns in sets
		// by subrule name
		HashMap<String, Set<NodePattern>> SubRuleToPatternMap = new HashMap<String, Set<NodePattern>>();
		
		// For easier processing keep the node and subrule name relationship in a separate map
		HashMap<String, String> nodeToSubruleNameMap = new HashMap<String, String>();
		
		// Process the member results to find out what we have
		for (Object obj : srmResults) {
			JSONObject resultRow = (JSONObject) obj;
			String stgruleName1 = (String) resultRow.get("SUBRULE"); //SUBRULE
			String nodePattern = (String) resultRow.get("NODEPAT");
			
			if (nodePattern == null) {
				// No node pattern in this row
				continue;
			}
			String fsPattern = (String) resultRow.get("FSPAT");
			Long fsId = (Long) resultRow.get("FSID"); // if it is an individual fspace
			Set<NodePattern> nodePatterns = SubRuleToPatternMap.get(stgruleName1);
			if (nodePatterns == null) {
				nodePatterns = new HashSet<NodePattern>(2);
				SubRuleToPatternMap.put(stgruleName1, nodePatterns);
			}
			
			NodePattern.NodePatternType patType = null;
			// A VM node listed with filespace "-" is not treated as a VM here; it falls through to
			// INDIV_NODE like any whole node.
			if (vmNodeSet.contains(nodePattern) && !fsPattern.equals("-")) {
				// It is a virtual machine
				if ((!fsPattern.contains("*") && !fsPattern.contains("?"))) {
					patType = NodePattern.NodePatternType.INDIV_VM; // single vm
				} else {
					patType = NodePattern.NodePatternType.VM_PAT; // set of vm's node/fs pattern
				}
			} else {
				if ("-".equals(fsPattern)) {
					patType = NodePattern.NodePatternType.INDIV_NODE; // node or whole vm node with no filespace
				} else {
					// It is a regular node with a filespace
					if ((!fsPattern.contains("*") && !fsPattern.contains("?"))) {							
						patType = NodePattern.NodePatternType.INDIV_FS; // single filespace
						// A literal filespace is keyed by its FSID, not its name. Removal requests
						// carry the id for INDIV_FS (sent as "fsid" below), so the set removal
						// only matches if both sides use the id.
						fsPattern = fsId.toString();
					} else {
						patType = NodePattern.NodePatternType.FS_PAT; // filespace pattern								
					}
				}
			}
			
			NodePattern nodePatOb = new NodePattern(patType, nodePattern, fsPattern);
			nodePatterns.add(nodePatOb);
			// If a node pattern appears in more than one subrule, the last row's subrule is kept.
			nodeToSubruleNameMap.put(nodePattern, stgruleName1);
		}
		// end process results
		
		ArrayList<JSONObject> updateCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> deleteCommands = new ArrayList<JSONObject>();
		
		// Whole-node removals, grouped by subrule name
		HashMap<String, JSONArray> subRuleToRemovePatternsMap = new HashMap<String, JSONArray>();
		
		// We now need to iterate the removeMembers map
		for (String nodePat : removeMembers.keySet()) {
			
			JSONArray patToRemove = new JSONArray();
			String subruleName = nodeToSubruleNameMap.get(nodePat);
			boolean hasFilespaces = false;
			
			for(NodePattern nodePattern : removeMembers.get(nodePat)) {
				JSONObject jobj = new JSONObject();
				if (nodePattern.hasFilespace()) {
					hasFilespaces = true;
					String filespace = nodePattern.getFilespace();
					// Embedded double quotes are doubled, so a"b becomes a""b.
					filespace = filespace.replace("\"", "\"\"");
					NodePattern.NodePatternType patType = nodePattern.getType();
					
					if (patType == NodePattern.NodePatternType.INDIV_FS)
						jobj.put("fsid", filespace);
					else 
						jobj.put("filespace", filespace);
					patToRemove.add(jobj);
				}
				
				// remove the pattern from our existing pattern map for the subrule
				// that it is being deleted from
				Set<NodePattern> removePatterns = SubRuleToPatternMap.get(subruleName);
				// Removal depends on NodePattern equality with the patterns built above; a pattern
				// not in the set leaves it unchanged. Every key of removeMembers must be a node
				// found in the current members, or no subrule set is found.
				removePatterns.remove(nodePattern);
			}

			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", ruleActionType);
			
			// Any filespace pattern turns the node's request into a filespace removal; only the
			// filespace patterns are sent. The subrule is deleted when nothing remains in it at
			// this point.
			if (hasFilespaces) { // add it to the list of fspace patterns to remove
				Set<NodePattern> patternSet = SubRuleToPatternMap.get(subruleName);
				if (patternSet.isEmpty()) {
					jobj.put("subRuleName", subruleName);
					deleteCommands.add(jobj);
				} else {
					jobj.put("subRuleName", subruleName);
					jobj.put("removeMembers", patToRemove);
					updateCommands.add(jobj);
				}
			} else { // remove whole node
				JSONObject memb = new JSONObject();
				memb.put("node", nodePat);
				JSONArray nodePats = subRuleToRemovePatternsMap.get(subruleName);
				if (nodePats == null) {
					nodePats = new JSONArray();
				}
				nodePats.add(memb);
				subRuleToRemovePatternsMap.put(subruleName, nodePats);
			}
		}
		
		
		// Now spin through the subRuleToRemovePatternsMap and process each subrule
		for (String subrule : subRuleToRemovePatternsMap.keySet()) {
			JSONObject commandParms = new JSONObject();
			commandParms.put("ruleActionType", ruleActionType);
			
			Set<NodePattern> patternSet = SubRuleToPatternMap.get(subrule);
			if (patternSet.isEmpty()) { // Remove the whole subrule
				commandParms.put("subRuleName", subrule);
				deleteCommands.add(commandParms);
			} else { // remove the individual nodes or whole vm-nodes
				JSONArray removeArray = subRuleToRemovePatternsMap.get(subrule);
				commandParms.put("subRuleName", subrule);
				commandParms.put("removeMembers", removeArray);
				updateCommands.add(commandParms);
			}
		}
		
		JSONObject resultCommands = new JSONObject();
		// Updates are sent before deletes.
		resultCommands.put("resultsUpdateDel", updateReplicationSubrule(server, stgruleName, updateCommands));
		resultCommands.put("resultsDelete", deleteReplicationSubrule(server, stgruleName, deleteCommands));
		return resultCommands;		
	}

	
	/**
	 * Every key of newMembers needs an entry in clientdata with DATATYPE and NODEID.
	 */
	private static JSONObject addSubruleMembers(String server, String stgruleName, Integer ruleActionType, Map <String,Set<NodePattern>> newMembers, Map <String,HashMap<String,String>> clientdata) {

		//  Get the current subrule information in order to process the adds.
		//  We will need to know if the node belongs to any subrules already defined.
		//  If it is not defined then we will need to make a determination of which subrule
		//  to define it to - or possibly to add a new subrule.
		String SELECT = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", stgruleName);
		JSONArray srmResults = JSONUtils.getFirstItemsArray(getJSONData(server, SELECT));
		
		//  Keep a map by node to pick up the information on any existing node definitions
		HashMap<String,String> nodePatToSubRuleMap = new HashMap<String,String>();
		
		//  Subrules holding whole nodes are detected by a filespace of '-'.
		//  Keep one of them for each datatype.
		HashMap<String,JSONObject> unique_DT_ToSubrule_Map = new HashMap<String,JSONObject>();
		
		//  Process the member results to find out what we have
		HashSet<String> setOfSubRuleNames = new HashSet<String>();
		for (Object obj : srmResults) {
			JSONObject resultRow = (JSONObject) obj;
			String stgruleName1 = (String) resultRow.get("SUBRULE"); //SUBRULE
			// Names are recorded before the null-pattern skip, so subrules with no members still
			// reserve their names.
			setOfSubRuleNames.add(stgruleName1);
			String nodePattern = (String) resultRow.get("NODEPAT");
			if (nodePattern == null)
				continue;
			
			nodePatToSubRuleMap.put(nodePattern, stgruleName1);
			
			String fsPattern = (String) resultRow.get("FSPAT");
			// Whole-node subrules are those with filespace "-". When several exist for one
			// datatype, the last row read wins.
			if ("-".equals(fsPattern)) {
				JSONObject nodeInfo = unique_DT_ToSubrule_Map.get((String) resultRow.get("DATATYPE"));
				if (nodeInfo == null) {
					nodeInfo = new JSONObject();
					unique_DT_ToSubrule_Map.put((String) resultRow.get("DATATYPE"), nodeInfo);
				}
				nodeInfo.put("SUBRULE", nodePatToSubRuleMap.get(nodePattern));
			}
		}
		// end process results
		
		
		// Commands to send, by kind
		ArrayList<JSONObject> defineNodeFSCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> defineNodeCommands = new ArrayList<JSONObject>();
		ArrayList<JSONObject> updateCommands = new ArrayList<JSONObject>();
		JSONObject resultCommands = null;
		
		//  We now need to iterate the new members map
		for (String nodePat : newMembers.keySet()) {
			
			JSONArray newPatArray = new JSONArray();
			HashMap<String,String> hmap = clientdata.get(nodePat);
			String datatype = hmap.get("DATATYPE");
			String nodeId = hmap.get("NODEID");
			
			boolean hasFilespaces = false;
			
			for(NodePattern nodePattern : newMembers.get(nodePat)) {
				JSONObject jobj = new JSONObject();
				if (nodePattern.hasFilespace()) {
					hasFilespaces = true;
					String filespace = nodePattern.getFilespace();
					filespace = filespace.replace("\"", "\"\"");
					if (nodePattern.getType() == NodePattern.NodePatternType.INDIV_FS)
						jobj.put("fsid", filespace);
					else 
						jobj.put("filespace", filespace);
					newPatArray.add(jobj);
				}
			}
			
			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", ruleActionType);
			// Nodes with filespace members each get their own define or update command.
			if (hasFilespaces) { // filespace members go to the subrule of their own node
				jobj.put("addMembers", newPatArray);
				String subruleName = nodePatToSubRuleMap.get(nodePat);
				if (subruleName != null) {
					//We will update the subrule by adding the entry since the node 
					//is already defined.
					jobj.put("subRuleName", subruleName);
					jobj.put("dataType", datatype);						
					updateCommands.add(jobj);
				} else {
					// The node is not defined - so let's find a new name for the next one
					if(!setOfSubRuleNames.contains(nodeId)) { // prefer the node ID as the subrule name
						subruleName = nodeId;
					} else {
						subruleName = getNextSubruleName(setOfSubRuleNames);
					}
					jobj.put("nodeName", nodePat);
					jobj.put("subRuleName", subruleName);
					jobj.put("dataType", datatype);						
					defineNodeFSCommands.add(jobj);
				}
				
			} else { // whole node, added to the subrule for its datatype
				// The first whole node of a new datatype defines the subrule. Later nodes of that
				// datatype reuse the same command object through this map and are appended to its
				// addMembers.
				JSONObject jobj2 = unique_DT_ToSubrule_Map.get(datatype);
				// If there is already a subrule for this datatype we add the node to it,
				// else we create a new subrule and update the map
				if (jobj2 != null) {
					String suleName = (String) jobj2.get("SUBRULE");
					JSONObject jobj3 = (JSONObject) jobj2.get("COMMAND");
					// At most one update command per existing subrule, created on first use and
					// shared by every node added to it.
					if (jobj3 == null) {
						//  No command for this subrule yet, so start an update command
						//  with an empty member array
						jobj3 = new JSONObject();
						jobj2.put("COMMAND", jobj3);
						jobj3.put("ruleActionType", ruleActionType);
						jobj3.put("subRuleName", suleName);
						jobj3.put("dataType", datatype);
						JSONArray ja = new JSONArray();
						jobj3.put("addMembers", ja);
						updateCommands.add(jobj3);
					}
					JSONArray ja = (JSONArray) jobj3.get("addMembers");
					if (ja != null) {
						JSONObject memb = new JSONObject();
						memb.put("node", nodePat);
						ja.add(memb);
					}
				} else {
					// No subrule for this datatype yet, so get a new subrule name.
					// We need to add the defining node - which must be listed first in the command
					// all nodes after that can be added with a single update command
					jobj2 = new JSONObject();
					unique_DT_ToSubrule_Map.put(datatype, jobj2);
					
					String suleName = getNextSubruleName(setOfSubRuleNames);
					jobj2.put("SUBRULE",suleName);
				
					JSONObject jobj3 = new JSONObject();
					jobj2.put("COMMAND", jobj3);
				
					jobj3.put("ruleActionType", ruleActionType);
					jobj3.put("subRuleName", suleName);
					jobj3.put("dataType", datatype);
					JSONArray ja = new JSONArray();
					jobj3.put("addMembers", ja);
					jobj3.put("nodeName", nodePat);
					defineNodeCommands.add(jobj3);
				}
			}
		}
		
		resultCommands = new JSONObject();
		resultCommands.put("resultsUpdateAdd", updateReplicationSubrule(server, stgruleName, updateCommands));
		resultCommands.put("resultsDefineNodeFS", defineReplicationSubruleWithFS(server, stgruleName, defineNodeFSCommands));
		resultCommands.put("resultsDefineNode", defineReplicationSubrule(server, stgruleName, defineNodeCommands));
		return resultCommands;		
	}
	
	/**
	 * Returns the first unused SUBR<n> counting from 1 and reserves it in the set, so later calls
	 * in the same run get a different name. For example, with {SUBR1, SUBR3} taken, this returns
	 * SUBR2.
	 */
	private static String getNextSubruleName(Set<String> setOfSubRuleNames) {
		String suleName = null;
		Integer i = 1; // start with 1
		while (true) { // first unused name of the form SUBR<n>
			suleName = "SUBR"+i;
			if (setOfSubRuleNames.contains(suleName)) {
				i++;
				continue;
			}
			break;
		}
		setOfSubRuleNames.add(suleName);
		return suleName;
	}
	
	/**
	 * One POST for each command.
	 */
	private static JSONArray defineReplicationSubruleWithFS(String server, String parentRuleName, List<JSONObject> commands) {
		JSONArray results = new JSONArray();
		for (JSONObject commandParms : commands) {
			//These are in the separate command because they need to be put in
			//individual define commands because of the individual filespaces
			results.add(sendDefine(server, parentRuleName, commandParms));
		}
		return results;
	}
	
	private static JSONArray defineReplicationSubrule(String server, String parentRuleName, List<JSONObject> commands) {
		JSONArray results = new JSONArray();
		for (JSONObject commandParms : commands) {
			
			//  This define command could contain the defining nodename pattern
			//  With a rest call there should be separate calls for each subrule
			//  So one to create the subrule with a single node - then another call
			//  to add the remaining nodes to the newly created subrule.
			JSONObject jobj = new JSONObject();
			jobj.put("ruleActionType", commandParms.get("ruleActionType"));
			jobj.put("subRuleName", commandParms.get("subRuleName"));
			jobj.put("dataType", commandParms.get("dataType"));
			// The defining node is removed from the shared command object, so the update pass
			// below sends only the nodes added after it. The subrule must exist before that
			// update, which is why the defines go first.
			jobj.put("nodeName", commandParms.remove("nodeName"));
			JSONObject resCode = sendDefine(server, parentRuleName, jobj);
			results.add(resCode);
		}
		results.addAll(updateReplicationSubrule(server, parentRuleName, commands));
		return results;
	}
	
	private static JSONObject sendDefine(String server, String parentRuleName, JSONObject commandParms) {
		
		String methodName = "sendDefine";
		
		String url = String.format("servers/%s/storageRules/%s/subRules", server, parentRuleName);

        JSONObject res = new JSONObject();
        String results;
        
        try {
            logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + url + " params: " + commandParms.toString());
            // An empty or null response is recorded as "{}".
            results = BaseRestProcessor.httpRequest(url, "POST", commandParms.serialize());
            
            if (results != null && !results.equals("")) {
                res.put("results", results);
            } else {
            	res.put("results", "{}");
            }
        } catch (IOException e) {
            // The failure propagates out of the calling loop, so the remaining commands are not
            // sent.
            throw new TsmRestException(e);
        }
        return res;
	}
	
}
