package com.ibm.tsm.command.storage;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.BaseRestProcessor;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;

/**
Static methods that fetch, summarise, update and delete storage rules
through the server REST services.
*/
public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	//---------------------- GET ruleStatus data

	public static JSONString getStorageRulesL2HeaderData() {

		// Output the count of each status
		int tieringRulesFailed = 0;
		int tieringRulesWarning = 0;
		int tieringRulesNormal = 0;
		int tieringRulesOther = 0;
		int tieringRulesRunning = 0;
		
		int copyRulesFailed = 0;
		int copyRulesWarning = 0;
		int copyRulesNormal = 0;
		int copyRulesOther = 0;
		int copyRulesRunning = 0;
		
		int retentionRulesFailed = 0;
		int retentionRulesWarning = 0;
		int retentionRulesNormal = 0;
		int retentionRulesOther = 0;
		int retentionRulesRunning = 0;
		
		int replicationRulesFailed = 0;
		int replicationRulesWarning = 0;
		int replicationRulesNormal = 0;
		int replicationRulesOther = 0;
		int replicationRulesRunning = 0;
		
		JSONArray dataArr = null;
		try {
			// Get data and parse into JSONArray			
			JSONString returnJSONStr = getStorageRules();
			JSONArray ruleStatuses = JSONArray.parse(returnJSONStr.toString());
			// Only the first result set is read. An empty response throws here and lands in the
			// catch, giving all -1 counts.
			JSONObject firstEl = (JSONObject) ruleStatuses.get(0);            	    		

			// Determine the SERVER command result set (parent)
			dataArr = (JSONArray) firstEl.get("items");    					

		} catch (Exception e) {
			logger.logException(e,
					"An exception occurred retrieving dashboard/header tiering data. " +
					"This most likely occurred because the server REST services are down. ");

			// Even if we have errors retrieving the status counts, still return JSONString with -1's
			dataArr = new JSONArray();
			// Every count becomes -1 so the header can show a failed fetch apart from a server
			// with no rules. dataArr is left empty so the loop below keeps these -1 values.
			tieringRulesFailed = -1;
			tieringRulesWarning = -1;
			tieringRulesNormal = -1;
			tieringRulesOther = -1;
			tieringRulesRunning = -1;
			
			copyRulesFailed = -1;
			copyRulesWarning = -1;
			copyRulesNormal = -1;
			copyRulesOther = -1;
			copyRulesRunning = -1;
			
			retentionRulesFailed = -1;
			retentionRulesWarning = -1;
			retentionRulesNormal = -1;
			retentionRulesOther = -1;
			retentionRulesRunning = -1;
			
			replicationRulesFailed = -1;
			replicationRulesWarning = -1;
			replicationRulesNormal = -1;
			replicationRulesOther = -1;
			replicationRulesRunning = -1;
		}

		// Generate each object containing number of storage rules for each status type
		for (Object obj: dataArr) {
			// This loop is outside the try. An item without overallStatus or ruleActionType, or
			// with a non-numeric ruleActionType, throws to the caller instead of yielding -1
			// counts.
			JSONObject ruleStatus = (JSONObject)obj;
			Long jobStatus = (Long)ruleStatus.get("overallStatus");
			
			int ruleType = Integer.parseInt(ruleStatus.get("ruleActionType").toString());
			
			// Tiering rule
			if (ruleType == 1 || ruleType == 7 || ruleType == 6) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    tieringRulesNormal++;
	                    break;
	                case 4:
	                    tieringRulesWarning++;
	                    break;
	                case 5:
	                    tieringRulesFailed++;
	                    break;
	                case 6:
	                    tieringRulesWarning++;
	                    break;
	                case 7:
	                    tieringRulesWarning++;
	                    break;
	                case 10:
	                    tieringRulesRunning++;
	                    break;
	                default:
	                    tieringRulesOther++;
	            }
			}
			
			// Retention rule
			else if (ruleType == 8) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    retentionRulesNormal++;
	                    break;
	                case 4:
	                    retentionRulesWarning++;
	                    break;
	                case 5:
	                    retentionRulesFailed++;
	                    break;
	                case 6:
	                    retentionRulesWarning++;
	                    break;
	                case 7:
	                    retentionRulesWarning++;
	                    break;
	                case 10:
	                    retentionRulesRunning++;
	                    break;
	                default:
	                    retentionRulesOther++;
	            }
			}
			
			// Copy rule
			else if (ruleType == 10 || ruleType == 9) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    copyRulesNormal++;
	                    break;
	                case 4:
	                    copyRulesWarning++;
	                    break;
	                case 5:
	                    copyRulesFailed++;
	                    break;
	                case 6:
	                    copyRulesWarning++;
	                    break;
	                case 7:
	                    copyRulesWarning++;
	                    break;
	                case 10:
	                    copyRulesRunning++;
	                    break;
	                default:
	                    copyRulesOther++;
	            }
			}
			
			// Replication rule
			else if (ruleType == 12 || ruleType == 13 || ruleType == 14 || ruleType == 120 || ruleType == 140 || ruleType == 15) {
			    switch (jobStatus.intValue()) {
	                case 0:
	                    replicationRulesNormal++;
	                    break;
	                case 4:
	                    replicationRulesWarning++;
	                    break;
	                case 5:
	                    replicationRulesFailed++;
	                    break;
	                case 6:
	                    replicationRulesWarning++;
	                    break;
	                case 7:
	                    replicationRulesWarning++;
	                    break;
	                case 10:
	                    replicationRulesRunning++;
	                    break;
	                default:
	                    replicationRulesOther++;
	            }
			}
			
		}

		JSONObject statusCounts = new JSONObject();
		statusCounts.put("tieringRulesNormal", tieringRulesNormal);
		statusCounts.put("tieringRulesWarning", tieringRulesWarning);
		statusCounts.put("tieringRulesFailed", tieringRulesFailed);
		statusCounts.put("tieringRulesOther", tieringRulesOther);
        statusCounts.put("tieringRulesRunning", tieringRulesRunning);
        
        statusCounts.put("copyRulesNormal", copyRulesNormal);
        statusCounts.put("copyRulesWarning", copyRulesWarning);
        statusCounts.put("copyRulesFailed", copyRulesFailed);
        statusCounts.put("copyRulesOther", copyRulesOther);
        statusCounts.put("copyRulesRunning", copyRulesRunning);
        
        statusCounts.put("retentionRulesNormal", retentionRulesNormal);
        statusCounts.put("retentionRulesWarning", retentionRulesWarning);
        statusCounts.put("retentionRulesFailed", retentionRulesFailed);
        statusCounts.put("retentionRulesOther", retentionRulesOther);
        statusCounts.put("retentionRulesRunning", retentionRulesRunning);
        
        statusCounts.put("replicationRulesNormal", replicationRulesNormal);
        statusCounts.put("replicationRulesWarning", replicationRulesWarning);
        statusCounts.put("replicationRulesFailed", replicationRulesFailed);
        statusCounts.put("replicationRulesOther", replicationRulesOther);
        statusCounts.put("replicationRulesRunning", replicationRulesRunning);

        // We need to build ELEMENT and SUBELEMENT in order for the results processing to function as intended.
        JSONObject jobStatusRoot = new JSONObject();
        jobStatusRoot.put("ELEMENT", "STORAGE_RULES");
        jobStatusRoot.put("SUBELEMENT", "NUM_STORAGE_RULES");
        jobStatusRoot.put("DATA", statusCounts);

        JSONArray itemsArray = new JSONArray();
        itemsArray.add(jobStatusRoot);          
        // Output shape is [{"items":[{"ELEMENT":..., "SUBELEMENT":..., "DATA":{...}}]}], one item
        // holding twenty counts.
        JSONString jsonStr = new JSONString("[{ \"items\":[" + jobStatusRoot.toString() + "]}]");
        return jsonStr;
    }

	/**
	 * The rule name fills the select, and serverName only picks the server that runs it.
	 */
	public static JSONString queryProcessForRunningRule(String serverName, String ruleName) {
		
		String selectCmd = TsmSelectFactory.getSelectCommand("get_process_for_running_rule", ruleName);
		return getJSONData(serverName, selectCmd);
		
	}

	/**
	 * Returns the raw REST body listing all rules on the server, unparsed.
	 */
	public static JSONString getStorageRulesByServer(String serverName) {

		String methodName = "getStorageRulesByServer";
		
		
		String resource = String.format("servers/%s/storageRules", serverName);
		
		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		JSONString restResults = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));
		
		return restResults;
		
	}

	    public static JSONString getStorageRulesByServerWithCloudPools(String serverName) {

        String methodName = "getStorageRulesByServerWithCloudPools";
        
        // Get the storage rules
        String resource = String.format("servers/%s/storageRules", serverName);
        
        logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
        JSONString serverRules = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));
        
        // Need to get the server cloud pools so we know which rule targets are offsite (cloud pools)
        // Look at cloud pool selects
        String cloudPoolSelect = "tiering_offPrem_cloudPool_list";
        // Servers later than SERVER_8_1_13 need a different cloud pool select.
        if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_13)) {
            cloudPoolSelect = "tiering_offPrem_cloudPool_list_8113";
        }
        
        String cloudPoolCmd = TsmSelectFactory.getSelectCommand(cloudPoolSelect, serverName);
        logger.text("StorageRulesCmdsProcessor", methodName, "Issuing command - Server: " + serverName + " command: " + cloudPoolCmd);  
        JSONArray cloudPools = JSONUtils.getFirstItemsArray(getJSONData(serverName,cloudPoolCmd));
        // The result is {"serverRules": <REST body>, "cloudPools": <select rows>}. The REST body
        // is spliced in as text without being parsed, so it must already be valid JSON.
        JSONString cloudPoolsJSONStr =new JSONString(cloudPools.toString());
        
        // Now need to combine the storage rules and cloud pools into 1 JSON object
        JSONString restResults = new JSONString("{ \"serverRules\":" + serverRules + ", \"cloudPools\":" + cloudPoolsJSONStr + "}");
        
        return restResults;
        
    }

	/**
	 * Keeps only rules whose sourceStoragePools holds a pool named exactly spName, compared
	 * case-sensitively. Every rule must carry that array and every pool a name, or the scan
	 * throws.
	 */
	@SuppressWarnings("unchecked")
	public static JSONArray getStorageRulesByServerAndSourcePool(String serverName, String spName) {
		
		JSONString allRules = getStorageRulesByServer(serverName);
		
		// Parse results into JSONArray
		JSONArray rulesArray = JSONUtils.parseTsmResultsArray(allRules.toString());
		
		// Parse through the rule results then parse through every sourcePoolList to see if it matches
		for (Iterator<JSONObject> it = rulesArray.listIterator(); it.hasNext();) {
			JSONObject ruleObj = it.next();
			JSONArray sourcePoolArray = (JSONArray) ruleObj.get("sourceStoragePools");
			boolean foundInRule = false;
			for (Iterator<JSONObject> it2 = sourcePoolArray.listIterator(); it2.hasNext();) {
				JSONObject sourcePoolObj = it2.next();
				String curSourcePool = (String)sourcePoolObj.get("name");
				if (curSourcePool.equals(spName)) {
					foundInRule = true;
					break;
				}
			}
			// Removal goes through the iterator so the list can shrink while it is being walked.
			if (!foundInRule)
				it.remove();
		}
		
		
		return rulesArray;
	}

	/**
	 * Returns the raw REST body for one rule, unparsed.
	 */
	public static JSONString getStorageRule(String serverName, String ruleName) {   	

		String methodName = "getStorageRule";


		String resource = String.format("servers/%s/storageRules/%s", serverName, ruleName);

		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		JSONString restResults = new JSONString(BaseRestProcessor.httpRequest(resource, "GET"));

		return restResults;

	}

	/**
	 * Fetches the subrules over REST, then adds each subrule's member count from a select and, on
	 * newer servers, its target pool name.
	 */
	public static JSONString getTieringSubrules(String serverName, String ruleName) {
		String methodName = "getTieringSubrules";
		// Returned unchanged when anything in the block raises IOException, so callers get an
		// empty array rather than an error.
		String jsonResultStr = "[]";
		try {
			
			// Get rest results
			String resource = String.format("servers/%s/storageRules/%s/subRules", serverName, ruleName);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
			String restResultStr = BaseRestProcessor.httpRequest(resource, "GET");
			JSONArray restResults = JSONArray.parse(restResultStr);

			// Get main result select
			String subruleMembersSelect = TsmSelectFactory.getSelectCommand("subrules_members_count",ruleName);
			logger.text("StorageRulesCmdsProcessor", methodName, "Issuing command - Server: " + serverName + " command: " + subruleMembersSelect);  	        
			JSONArray subruleMembersArray = JSONUtils.getFirstItemsArray(getJSONData(serverName,subruleMembersSelect));

			// Keyed by subrule name, so if the select returns the same SUBRULE twice, the later
			// row wins.
			HashMap<String,String> subruleMembersMap = new HashMap<String,String>();
			// Iterate through every count record
			for (Object resultItem : subruleMembersArray) {
				JSONObject subruleMemberObj = (JSONObject)resultItem;
				String subruleName = (String)subruleMemberObj.get("SUBRULE");
				// A row without MEMBERCOUNT fails when unboxed below. Only IOException is caught,
				// so that error reaches the caller.
				Long memberCount = (Long)subruleMemberObj.get("MEMBERCOUNT");
				String memberCountStr = Long.toString(memberCount);
				subruleMembersMap.put(subruleName, memberCountStr);
			}

			// Iterate through every subrule result and find the count
			for (Object restResultObj : restResults) {
				JSONObject restResultObjObj = (JSONObject)restResultObj;
				String subruleName = (String)restResultObjObj.get("subRuleName");
				// A subrule with no row in the count select gets a null count. Counts are strings,
				// so a MEMBERCOUNT of 12 becomes "12".
				String subruleMemberCount = subruleMembersMap.get(subruleName);
				restResultObjObj.put("count", subruleMemberCount);
				// Update subrules results to include a pool name
				if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.TIERING_TO_TAPE)) {
					// Find the target storage pool name for each pool type and place under a new name
					JSONObject targetStoragePoolObj = (JSONObject)restResultObjObj.get("targetStoragePool");
					String targetPoolName = (String)targetStoragePoolObj.get("name");
					restResultObjObj.put("targetPoolName", targetPoolName);
				}
			}
			jsonResultStr = restResults.serialize();
		} catch (IOException e) {
			e.printStackTrace();
		}

		JSONString jsonResult = new JSONString(jsonResultStr);
		return jsonResult;

	}
	
	/**
	 * Deletes one rule with a REST DELETE and always returns a JSON string, never null.
	 */
	public static JSONString deleteTieringRule(String currentServer, String ruleName) {
		String methodName = "deleteTieringRule";
		String resource = String.format("servers/%s/storageRules/%s", currentServer, ruleName);
		logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource);  
		String tmpReturnString = BaseRestProcessor.httpRequest(resource, "DELETE");
        JSONString restResults = null;
        // DELETE may reply with no body, and "{}" keeps the returned value valid JSON.
        if (tmpReturnString == null || tmpReturnString.equals("")) {
        	tmpReturnString = "{}";
        }
		restResults = new JSONString(tmpReturnString);
		return restResults;
	}
	
	/**
	 * Sends params as the PUT body for the named rule.
	 */
	public static JSONString updateTieringRule(String currentServer, String ruleName, JSONObject params) {
	    String methodName = "updateTieringRule";
	    String resource = String.format("servers/%s/storageRules/%s", currentServer, ruleName);
        JSONString restResults = null;
        try {
            logger.text("StorageRulesCmdsProcessor", methodName, "Issuing Rest command - url: " + resource + " params: " + params.toString());  
            // Any IOException in this block, including from serialize, is rethrown unchecked as
            // TsmRestException.
            String tmpReturnString = BaseRestProcessor.httpRequest(resource, "PUT", params.serialize());
            // As with DELETE, an empty PUT reply is turned into "{}".
            if (tmpReturnString == null || tmpReturnString.equals("")) {
                tmpReturnString = "{}";
            }
            restResults = new JSONString(tmpReturnString);
        } catch (IOException e) {
            throw new TsmRestException("Unable to serialize input params");
        }
        return restResults;
	}
	

}
