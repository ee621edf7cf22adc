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
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;
import com.ibm.tsm.logging.AJLogger;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	public static JSONObject testSubrulePattern(String serverName, JSONObject params){
		final String method = "testSubrulePattern";
		String panelInstanceID = (String)params.get("panelInstanceID");
		String parentRuleName = (String)params.get("parentRuleName");
		String subruleName = (String)params.get("subruleName");
		String node = (String)params.get("node");
		String rawPattern = (String)params.get("rawPattern");
		JSONObject result = new JSONObject();
		
		try{
			// Test the new pattern against the existing patterns of the same node
			JSONObject testParams = new JSONObject();
			testParams.put("newPattern", rawPattern);
			JSONArray existingPatArr = (JSONArray)params.get("existingPatterns");
			JSONArray testPatternArray = new JSONArray();
			
			Iterator iter = existingPatArr.iterator();
			while(iter.hasNext()){
				JSONObject existingObj = (JSONObject) iter.next();
				String ppNode = (String) existingObj.get("node");
				if( ppNode.equals(node) ){
					String ppFilespace = (String)existingObj.get("filespace");
					testPatternArray.add(ppFilespace);
				}
			}// while
			
			if( testPatternArray.size() > 0 ) {
				testParams.put("existingPatterns", testPatternArray );
				String resource = String.format("servers/%s/storageRules/testPattern", serverName);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + resource +
							" params: " + testParams.toString());
				BaseRestProcessor.httpRequest(resource, "POST", testParams.serialize());
			}
			
		}catch(Exception ex){
			// Check if the attempt to test the pattern returned an overlap error 
			result.put("successful", false );
			
			if (ex instanceof TsmRestException ) {
				JSONObject jsErrorResponse = null;
				try {
					jsErrorResponse = JSONObject.parse(((TsmRestException)ex).getErrorResponse());
					String overlapPattern = (String)jsErrorResponse.get("overlapPattern");
					result.put( "conflictingPattern", overlapPattern );
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			return result;
		}
		
		
		// Check via command line if the pattern is used by other subrules
		String cmdTestSubruleMember = "TEST SUBRULEMEMBER %s NODE=%s FILESPACE='%s'";
		cmdTestSubruleMember = String.format(cmdTestSubruleMember, parentRuleName, node, rawPattern);
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command line test pattern, "
				+ "server: " + serverName + " cmd: " + cmdTestSubruleMember);
		
		TSMCommandResults tsmResults = _executeCommands(serverName, cmdTestSubruleMember);
		
		if( !tsmResults.isOK() ){
			JSONArray items = JSONUtils.getFirstItemsArray(tsmResults);
			
			if( items == null ){
				tsmResults.throwIfNotOK();
			}
			
			JSONObject item = (JSONObject) items.get(0);
			String subruleExisting = (String) item.get("26477");
			
			if (subruleName == null || !subruleName.equals(subruleExisting)) { //If a subrule name and conflicting subrule passed in at start are different then there is a conflict
				String nodePatt = (String) item.get("26478");
				int colonIndex = nodePatt.indexOf(":");
				String patternExisting = nodePatt.substring(colonIndex+1);
				
				result.put( "conflictingSubrule", subruleExisting );
				result.put( "conflictingPattern", patternExisting );
				result.put("successful", false );
				return result;
			}
		}
		result.put("successful", true );
		
		// Get the client match and member count
		String sqlPattern = (String)params.get("sqlPattern");
		JSONArray testSubruleClientsArray = JSONUtils.getFirstItemsArray(getTieringSubruleClientCandidates(serverName, parentRuleName, node, rawPattern, sqlPattern));
		CacheManager.DEFAULT.put(panelInstanceID + "addSubruleClients", testSubruleClientsArray, null, BaseLogic.THREE_HOURS, null);
		
		String command = null;
		// Get the member count  
		if (subruleName != null)
			command = TsmSelectFactory.getSelectCommand("count_vms_other_subrule_members", node, sqlPattern, parentRuleName, subruleName);
		else
			command = TsmSelectFactory.getSelectCommand("count_vms_all_subrule_members", node, sqlPattern, parentRuleName);
		
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: "+ command);
		JSONArray countResult = JSONUtils.getFirstItemsArray( getJSONData(serverName, command));
		JSONObject countObj = (JSONObject)countResult.get(0 );
		Long memberCount = (Long)countObj.get("MEMBERCOUNT");
		
		result.put("matchCount", Integer.toString( testSubruleClientsArray.size() ) );
		result.put("memberCount", Long.toString(memberCount) );

		return result;
	}

	public static JSONString updateTieringSubrule(String serverName, String ruleName, JSONObject params){
		final String method = "updateTieringSubrule";
		
		params.remove("panelInstanceID");
		String subRuleName = (String)params.remove("subRuleName");
		String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, subRuleName);
		
		JSONArray addedSpecificClients = (JSONArray)params.remove("addedSpecificClients");
		JSONArray addedClientsParms;
		
		if( addedSpecificClients != null && addedSpecificClients.size() > 0 ){
			addedClientsParms = getClientsForCreateModifySubrule(addedSpecificClients, false);
		}
		else
			addedClientsParms = new JSONArray();
		
		JSONArray addedVMPatternsArr = (JSONArray)params.remove("addedVMPatternsArr");
		Iterator iter = addedVMPatternsArr.iterator();
		while( iter.hasNext()){
			Object patternObj = iter.next();
			addedClientsParms.add( patternObj );
		}
		
		if( addedClientsParms.size() > 0 )
			params.put("addMembers", addedClientsParms);
		
		JSONArray removedSpecificClients = (JSONArray)params.remove("removedSpecificClients");
		JSONArray removedClientsParms;
		
		if( removedSpecificClients != null && removedSpecificClients.size() > 0 ){
			removedClientsParms = getClientsForCreateModifySubrule(removedSpecificClients, false);
		}
		else
			removedClientsParms = new JSONArray();
		
		JSONArray removedVMPatternsArr = (JSONArray)params.remove("removedVMPatternsArr");
		Iterator iterRemoved = removedVMPatternsArr.iterator();
		while( iterRemoved.hasNext()){
			Object patternObj = iterRemoved.next();
			removedClientsParms.add( patternObj );
		}
		
		if( removedClientsParms.size() > 0 ) {
			params.put("removeMembers", removedClientsParms);
		}
		
		try {
			logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command - url: " + resource +
					" params: " + params.toString());
			
			String result = BaseRestProcessor.httpRequest(resource, "PUT", params.serialize());
			if( result==null || result.equals(""))
				return new JSONString("{}");
			else
				return new JSONString(result);
			
		} catch (IOException e) {
			throw new TsmRestException("Unable to serialize input params");
		}
		
	}
	
	public static JSONString assignTieringSubrules(String serverName, String ruleName, JSONObject params){
		final String method = "assignTieringSubrule";
		
		String panelInstanceID = (String)params.get("panelInstanceID");
		JSONArray clientsArray = (JSONArray)params.get("clientsArray");
		String targetSubrule = (String)params.get("subrule");
		JSONArray deleteFromSubruleArray = null;
		HashMap<String, JSONArray> deleteFromSubruleMap = new HashMap<String, JSONArray>();
		JSONArray addToSubruleArray = new JSONArray();
		
		Iterator iter = clientsArray.iterator();
		while( iter.hasNext()){
			String clientRecord = (String)iter.next();
			String[] recordValues = clientRecord.split(":");
			String vmOwner, fsid, subruleParent, node;
			node = recordValues[CLIENTID.nodeGroups];
			vmOwner = recordValues[CLIENTID.vmOwnerGroup];
			fsid = recordValues[CLIENTID.fsidGroup];
			subruleParent = recordValues[CLIENTID.subruleParentGroup];
			
			if( vmOwner.equals(" ") ) {
				vmOwner = node;
				fsid = "";
			}
			
			JSONObject clientParm = new JSONObject();			
			clientParm.put("node", vmOwner);
			clientParm.put("fsid", fsid);
			clientParm.put("filespace", "");
			
			if( !subruleParent.equals(" ") && ! subruleParent.equals(targetSubrule)){ // a deletion needs to occur
				deleteFromSubruleArray = deleteFromSubruleMap.get(subruleParent);
				if( deleteFromSubruleArray == null ){
					deleteFromSubruleArray = new JSONArray();
				}
				deleteFromSubruleArray.add(clientParm);
				deleteFromSubruleMap.put(subruleParent, deleteFromSubruleArray);
			}
			
			if( !subruleParent.equals(targetSubrule))	// a client has been added to this subrule
				addToSubruleArray.add(clientParm);

		}// End while on clients
		
		// Remove the clients from their current subrules
		JSONString result = new JSONString("{}");
		try {
			Iterator itSubrules = deleteFromSubruleMap.entrySet().iterator();
			while( itSubrules.hasNext() ){
				Map.Entry cmdPairs = (Map.Entry)itSubrules.next();
				String subruleName = (String)cmdPairs.getKey();
				String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, subruleName);
				JSONArray cmdArray = (JSONArray)cmdPairs.getValue();
				JSONObject cmdParams = new JSONObject();
				cmdParams.put("removeMembers", cmdArray);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command to remove clients from subrule - url: " + resource +
						" params: " + cmdParams.toString());
				
				String httpResult = BaseRestProcessor.httpRequest(resource, "PUT", cmdParams.serialize());
				if( httpResult==null || httpResult.equals(""))
					result = new JSONString("{}");
				else
					result = new JSONString(httpResult);
			}
			
			// Send the actual add command
			if( addToSubruleArray.size() > 0 ){
				String resource = String.format("servers/%s/storageRules/%s/subRules/%s", serverName, ruleName, targetSubrule);
				JSONObject cmdParams = new JSONObject();
				cmdParams.put("addMembers", addToSubruleArray);
				logger.text("StorageRulesCmdsProcessor", method, "Issuing Rest command to add clients to subrule - url: " + resource +
						" params: " + cmdParams.toString());
				
				String httpResult = BaseRestProcessor.httpRequest(resource, "PUT", cmdParams.serialize());
				if( httpResult==null || httpResult.equals(""))
					result = new JSONString("{}");
				else
					result = new JSONString(httpResult);
			}
			
		} catch (IOException e) {
			throw new TsmRestException("Unable to serialize input params");
		}
		
		// Update this subrule's client grid 
		JSONObject event = new JSONObject();
        event.put("refreshClientsOverviewGrid", 1);
        TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, event, panelInstanceID);
        PollingManager.addEvent(evt);
		
		return result;
		
	}
	
	/**
	 * Obtains the subrule clients grid data, from the cache or, on first load, from the server
	 */
	public static JSONArray getTieringSubruleViewSpecificClientsGridData(Boolean firstLoad, String panelInstanceID, String serverName, String parentRuleName, String subruleName, String node, String sqlPattern) {
		final String method = "getTieringSubruleViewSpecificClientsGridData";
		JSONArray viewSpecificClientsArray = null;
		
		ICache cache = CacheManager.DEFAULT;

		String key = panelInstanceID + "viewSpecificSubruleClients";
		if (!firstLoad) {
			viewSpecificClientsArray = (JSONArray) cache.get(key);
			if (viewSpecificClientsArray == null)
				throw new RPCException("Subrule view Specific subrule clients grid cache expired");
			else{
				return viewSpecificClientsArray;
			}
		}

		cache.remove(key);
		String command = null;
		if ( ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_PHASE_3) ) {	
			if (subruleName == null)
				command = TsmSelectFactory.getSelectCommand("get_vms_all_subrule_members_with_domain", serverName, node, sqlPattern, parentRuleName);
			else
				command = TsmSelectFactory.getSelectCommand("get_vms_other_subrule_members_with_domain", serverName, node, sqlPattern, parentRuleName, subruleName);
	    }
		else
		{
			if (subruleName == null)
				command = TsmSelectFactory.getSelectCommand("get_vms_all_subrule_members", node, sqlPattern, parentRuleName);
			else
				command = TsmSelectFactory.getSelectCommand("get_vms_other_subrule_members", node, sqlPattern, parentRuleName, subruleName);
		}
		logger.text("StorageRulesCmdsProcessor", method, "Issuing command - Server: " + serverName + " command: "+ command);
		viewSpecificClientsArray = JSONUtils.getFirstItemsArray( getJSONData(serverName, command) );
		
		cache.put(key , viewSpecificClientsArray, null, BaseLogic.THREE_HOURS, null);
		
		return viewSpecificClientsArray;
	}
}
