package com.ibm.tsm.command.storage;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.logic.BaseLogic;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor{
	
	public static final ICache CACHE;
	
	/**
	 * Lists the nodes that can own VM patterns and are not yet used by the rule.
	 * 
	 * @param parms JSONObject containing the parameters from the client
	 * @return JSONObject with the available nodes
	 * @throws Exception
	 */
	@SuppressWarnings("unused")
	public static JSONObject getVMOwnerNodes(JSONObject parms) throws Exception {
		final String methodName = "getVMOwnerNodes";
		final String server = (String) parms.get("server");
		final String[] params = {"potential_vm_owner_nodes"};
		String cmd = TsmSelectFactory.getSelectCommand(params);
		logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
		return getAvailableOwnerNodes(cmd, parms, NodePatternType.VM_PAT);
	}
	
	public static JSONObject getFSOwnerClients(JSONObject parms) throws Exception {
		final String methodName = "getFSOwnerClients";
		final String server = (String) parms.get("server");
		final String[] params = {"get_repl_subrule_filespace_owners",server};
		String cmd = TsmSelectFactory.getSelectCommand(params);
		logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
		return getAvailableOwnerNodes(cmd, parms, NodePatternType.FS_PAT);
	}
	
	private static JSONObject getAvailableOwnerNodes(final String cmd, final JSONObject parms, final NodePatternType npt) throws Exception {
		final String methodName = "getAvailableOwnerNodes";
		final String server = (String) parms.get("server");
		final String panelInstanceID = (String) parms.get("panelInstanceID");
		final String ruleName = (String) parms.get("clientRule");
		
		JSONArray allNodes = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(server, cmd));
		ClientChooserData ccd = CACHE.get(getCacheID("", panelInstanceID, server, ruleName),
											 new MembersGridDataLoader(panelInstanceID, server, ruleName), 
											 null, BaseLogic.THREE_HOURS,
											 (k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		Map<String, Set<NodePattern>> allMembersView = ccd.allMembersView;
		Set<NodePattern> allVMPatterns = ccd.getAllVMPatternsArr();
		Set<NodePattern> allFSPatterns = ccd.getAllFSPatternsArr();
		
		JSONArray nodes = allNodes.stream().filter( node -> {
				String nodeName = (String) ((JSONObject) node).get("NODE_NAME");
				String key = nodeName + ":" + "-";
				NodePattern cp = new NodePattern(npt, nodeName, "*");
				/**Exclude nodes already members of the rule and nodes
				 * already used with a "*" pattern in the VM or the FS patterns
				 */
				return !(allMembersView.containsKey(key) || allVMPatterns.contains(cp) || allFSPatterns.contains(cp));
		}).collect(Collectors.toCollection(JSONArray::new));
		
		JSONObject resp = new JSONObject();
		resp.put("nodes", nodes);
		resp.put("success", true);
		return resp; 
	}
	
	/**
	 * Asks the server whether the test pattern overlaps the patterns
	 * already defined for the given owner node.
	 * @param server name of the server
	 * @param allPatterns patterns to select the owner's existing patterns from
	 * @param nodeFsOwner the owner node of the patterns
	 * @param testPattern the supplied pattern to test for
	 * @return the overlapping pattern, "conflictingPattern" if the error response cannot be read, or null if there is no overlap
	 */
	@SuppressWarnings("unchecked")
	private static String doPatternsOverlap(String server, Set<NodePattern> allPatterns, String nodeFsOwner, String testPattern)  {
		final String methodName = "doPatternsOverlap";
		String detectedConflict = null;
		JSONArray existingPatterns = new JSONArray();
		for (NodePattern p: allPatterns) {
			if (p.getNode().equals(nodeFsOwner)) {
				existingPatterns.add(p.getFilespace());// all patterns associated with this node
			}
		}
		try {
			JSONObject params = new JSONObject();
			params.put("newPattern", testPattern);
			params.put("existingPatterns", existingPatterns);
			String url = String.format("servers/%s/storageRules/testPattern", server);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + url + " params: " + params.toString());
			BaseRestProcessor.httpRequest(url, "POST", params.serialize());
		} catch (Exception re) {
			if (re instanceof TsmRestException){
				try {
					JSONObject jo = JSONObject.parse(((TsmRestException) re).getErrorResponse());
					detectedConflict = (String) jo.get("overlapPattern");
				} catch (IOException e) {
					e.printStackTrace();
					detectedConflict = "conflictingPattern";
				}
			}
		}
		return detectedConflict;
	}
	
	
	/**
	 * Tests a new subrule member pattern of an owner node against the patterns already defined.
	 * If it does not overlap, the matching candidate members are cached and their count and the
	 * owner's data type are returned, otherwise the conflicting pattern is returned.
	 */
	@SuppressWarnings("unchecked")
	public static JSONObject testReplSubrulePattern(JSONObject parms) throws Exception { 
		final String methodName = "testRulePattern";
		
		final String panelInstanceID = (String) parms.get("panelInstanceID");
		final String server = (String) parms.get("server");
		final String ruleName = (String) parms.get("clientRule");
		final String node = (String) parms.get("node");
		final String sqlPattern = (String) parms.get("sqlPattern");
		final String gridMode = (String) parms.get("gridMode"); // originating grid
		final String rawPattern = (String) parms.getOrDefault("rawPattern", "");
		JSONObject rc = new JSONObject();
		
		Map<String, HashMap<String, String>> newClientsBank = null;
		Set<NodePattern> allClientsSet = null;
		String conflictingPattern = null; // stays null when the pattern does not overlap
		
		ClientChooserData ccd = CACHE.get(getCacheID("", panelInstanceID, server, ruleName),
				 new MembersGridDataLoader(panelInstanceID, server, ruleName), 
				 null, BaseLogic.THREE_HOURS,
				 (k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		
		newClientsBank = ccd.getClientDetailsBank();
		if (gridMode.equals("vmPattern")) {
			/**
			 *  VM patterns are only checked against the VM patterns
			 */
			allClientsSet = ccd.getAllVMPatternsArr();
		}else {
			allClientsSet = ccd.getAllFSPatternsArr();
		}
		
		conflictingPattern = doPatternsOverlap(server, allClientsSet, node, rawPattern);
		if (conflictingPattern == null) {
			String cmd = null;							
			if (gridMode.equals("vmPattern")) {
				final String[] params = {"test_repl_subrule_VM_pattern", server, node, sqlPattern};
				cmd = TsmSelectFactory.getSelectCommand(params);
			} else if (gridMode.equals("filespacePattern")) {
				final String[] params = {"get_repl_subrule_single_owner", server, node};
				cmd = TsmSelectFactory.getSelectCommand(params);
			}
			logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,"Issuing command - Server: " + server + " command: " + cmd);
			JSONArray clients = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(cmd));
			
			Map<String, JSONObject> possibleMembersBank = new HashMap<String, JSONObject>();
			for (Object ob: clients) {
				JSONObject client = (JSONObject) ob;
				client.put("MEMBER_PATTERN", rawPattern);
				// consider vm *and* client patterns
				if (gridMode.equals("vmPattern") || gridMode.equals("clientPattern")) {
					possibleMembersBank.put((String)client.get("ID"), client);
				} else if (gridMode.equals("filespacePattern")) {
					final String fsCmd = TsmSelectFactory.getSelectCommand("test_repl_subrule_filespace_pattern", server, node, sqlPattern);
					JSONArray fss  = JSONUtils.getFirstItemsArray(BaseCmdsProcessor.getJSONData(server, fsCmd));
					for (Object fsOb: fss) {
						JSONObject fs = (JSONObject) fsOb;
						fs.put("DOMAIN", client.get("DOMAIN"));
						fs.put("MEMBER_PATTERN", client.get("MEMBER_PATTERN"));
						possibleMembersBank.put((String)fs.get("ID"), fs);
					}
					
					/**
					 *  a "*" pattern also makes the owner node itself a candidate
					 */
					if (rawPattern.equals("*")) {
						possibleMembersBank.put((String)client.get("ID"), client);
					}
				}
			} 
			//cache the candidate members
			CACHE.put(getCacheID("addReplicationSubruleClients", panelInstanceID, server, ruleName), possibleMembersBank,
					null, BaseLogic.THREE_HOURS, null);
			
			String dataTypeResult = "";
			for (String n: newClientsBank.keySet() ) {
				if (n.equals(node)) {
					HashMap<String, String> nodeDetails = newClientsBank.get(n);
					dataTypeResult = (String) nodeDetails.get("DATATYPE");
				}
			}
			rc.put("dataType", dataTypeResult);
			rc.put("successful", true);
			rc.put("matchCount", Integer.toString(possibleMembersBank.size()));
			rc.put("memberCount","0"); // none selected yet
		} else {
			// report the overlapping pattern
			rc.put("successful", false);
			rc.put("conflictingPattern", conflictingPattern);	  
		}
		
		return rc;
	}
	
	public static JSONObject applySubruleChanges(JSONObject parms) throws Exception { 
		final String methodName = "applySubruleChanges";
		
		final String cacheID = (String) parms.get("cacheID");
		
		final String server = (String) parms.get("server");
		final String stgruleName =   (String) parms.get("storageRule");
		
		Long ruleActionType = (Long)parms.get("ruleActionType");
		/**
		 *  the subrule action is 12 for a rule action of 13, otherwise 13
		 */
		Integer subruleActionType = ruleActionType == 13 ? 12 : 13;
		
		JSONObject rc = new JSONObject();
		
		ClientChooserData ccd = CACHE.get(cacheID,new MembersGridDataLoader(cacheID, server, stgruleName),
				null, BaseLogic.THREE_HOURS,
				(k,v,r) -> logger.text(StorageRulesCmdsProcessor.class.getSimpleName(),methodName,k+r));
		
		rc.putAll(removeSubruleMembers(server, stgruleName, subruleActionType, ccd.getRemoveClients()));
		/**
		 *  then add the new members
		 */
		rc.putAll(addSubruleMembers(server, stgruleName, subruleActionType, ccd.getAddClients(), ccd.getClientDetailsBank()));
		 
		rc.put("success", true);
		ccd.commitSaved();
		return rc;
	}
}
