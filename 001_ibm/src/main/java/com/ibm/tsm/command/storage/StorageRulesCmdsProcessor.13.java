package com.ibm.tsm.command.storage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	private static JSONArray updateReplicationSubrule(String oid, String ruleName, List<JSONObject> params_list) {
		JSONArray results = new JSONArray();
		for (JSONObject params : params_list) {
			results.add(sendUpdate(oid, ruleName, params));
		}
		return results;
	}

	private static JSONObject sendUpdate(String oid, String ruleName, JSONObject params) {
		String method = "sendUpdate";
		// The subrule name is taken out of the caller's object so it goes only into the URL path
		// and not into the PUT body; the caller's map is changed.
		String subRuleName = (String) params.remove("subRuleName");
		String jsonString = "";
		String url = String.format("servers/%s/storageRules/%s/subRules/%s", oid, ruleName, subRuleName);
		JSONObject jsonObj = new JSONObject();
		try {
			logger.text("StorageRulesCmdsProcessor", method,
					"Issuing Rest command - url: " + url + " params: " + params.toString());
			jsonString = BaseRestProcessor.httpRequest(url, "PUT", params.serialize());
			// A null or empty response becomes "{}", so every result entry always has a "results"
			// string.
			if (jsonString != null && !(jsonString.equals(""))) {
				jsonObj.put("results", jsonString);
			} else {
				jsonObj.put("results", "{}");
			}

		} catch (IOException e) {
			// The IOException is rethrown unchecked, which stops any remaining updates in the
			// list.
			throw new TsmRestException(e);
		}

		return jsonObj;
	}

	private static JSONArray deleteReplicationSubrule(String oid, String ruleName, List<JSONObject> params_list) {
		String method = "deleteReplicationSubrule";
		JSONArray results = new JSONArray();
		// One DELETE is sent per entry, and the results come back in the same order as
		// params_list.
		for (JSONObject params : params_list) {
			String subRuleName = (String) params.remove("subRuleName");
			String url = String.format("servers/%s/storageRules/%s/subRules/%s", oid, ruleName, subRuleName);
			logger.text("StorageRulesCmdsProcessor", method,
					"Issuing Rest command - url: " + url + " subRuleName: " + subRuleName);
			String jsonString = BaseRestProcessor.httpRequest(url, "DELETE");

			JSONObject jsonObj = new JSONObject();
			if (jsonString != null && !(jsonString.equals(""))) {
				jsonObj.put("results", jsonString);
			} else {
				jsonObj.put("results", "{}");
			}
			results.add(jsonObj);
		}
		return results;
	}
	
	@SuppressWarnings("unchecked")
	public static JSONArray getReplicationStgruleClients(String server, String ruleName, String action) {

	    JSONArray items = null;
	    // A non-numeric action throws NumberFormatException before any select is run.
	    int actionType = Integer.valueOf(action);
	    
	    switch (actionType) {
	    case 13: 
	    case 15: {
	    
	    	// for replicating VMs or physical nodes
	    	
	    	items = new JSONArray();
	    	String[] argList = {ruleName};
			String command = TsmSelectFactory.getSelectCommand("get_repl_clients_from_memberships", argList);
	    	JSONArray clients = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	// filter to remove multiple subrule entries for the same node
	    	
	    	HashSet<Object> ids = new HashSet<>(clients.size());
	
	    	// HashSet.add returns false for an ID already seen, so only the first row per ID is
	    	// kept, in the original order.
	    	items = (JSONArray) clients.stream()
	                 .filter(client -> ids.add(((JSONObject)client).get("ID")))
	                 .collect(Collectors.toCollection(JSONArray::new));
	    	
	    	break;
	    }
	    	
	    // This covers every action other than 13 and 15.
	    default: {
	    	
	    	JSONArray results = new JSONArray();

	    	String command = TsmSelectFactory.getSelectCommand("get_repl_clients_excluded_part1", ruleName);

	    	JSONArray excludes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	HashSet<String> excludeSet = new HashSet<>(excludes.size());
	    	
	    	excludes.forEach(e -> {
	    		// IDs are trimmed here and at both lookups so that padded values still match.
	    		excludeSet.add(((String) ((JSONObject) e).get("ID")).trim());
	    		
	    	});
	    	
	    	command =  TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
	    	excludes = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	    	
	    	// also exclude the potential VM owner nodes, keyed as "<node name>:-"
	    	
	    	excludes.forEach(e -> {
	    		excludeSet.add(((String) ((JSONObject) e).get("NODE_NAME")).trim()+":-");
	    		
	    	});
	    	
	    	command = TsmSelectFactory.getSelectCommand("get_repl_clients_excluded_part2", ruleName);
	    	
	    	JSONArray nodesWithFS = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			
			// keep the nodes with filespaces that are not excluded
	    	nodesWithFS.forEach(n -> {
			    
	    		JSONObject node_fs = (JSONObject) n;		    		
	    	       if (!(excludeSet.contains(((String) node_fs.get("ID")).trim())) )  {
	    	    	   // Rows from this select come first, then rows from part 3; an ID returned
	    	    	   // by both is added twice.
	    	    	   results.add(node_fs);
	    	       } 
	    	});
	    	
	    	String part3Select = "get_repl_clients_excluded_part3";
	    	// actions 14 and 140 use the OSSM variant of the select
	    	if (actionType == 14 || actionType == 140)
	    		part3Select = "get_OSSM_repl_clients_excluded_part3";
	    	String command_part3 = TsmSelectFactory.getSelectCommand(part3Select, server);
	    	JSONArray nodesAndVMs = JSONUtils.getFirstItemsArray(getJSONData(command_part3));

	    	// keep the nodes and VMs that are not excluded
	    	nodesAndVMs.forEach(n -> {
			    
	    		JSONObject node_vm = (JSONObject) n;		    		
	    	       if (!(excludeSet.contains(((String) node_vm.get("ID")).trim())) ) {
	    	    	   results.add(node_vm);
	    	       }
	    	});
	    	
	    	items = results;
	    	break;
	    }
			}
	    return items;
		
	}
	

}
